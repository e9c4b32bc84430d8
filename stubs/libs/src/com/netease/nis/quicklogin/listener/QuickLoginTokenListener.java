// Stand-in for NetEase Yidun's one-tap login SDK (see QuickLogin.java).
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String token, String accessCode);

    public abstract void onGetTokenError(String token, String msg);
}
