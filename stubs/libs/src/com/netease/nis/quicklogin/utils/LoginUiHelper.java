// Stand-in for NetEase Yidun's one-tap login SDK (see QuickLogin.java).
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
