// Stand-in for NetEase Yidun's one-tap login SDK (see QuickLogin.java).
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    /** Whether the login page handled a tap on login while its privacy box was not ticked. */
    boolean onDisagreePrivacy(TextView privacyTv, Button btnLogin);
}
