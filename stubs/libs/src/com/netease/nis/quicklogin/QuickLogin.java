// Stand-in for NetEase Yidun's one-tap login SDK (a sign-in service, not served here). It never
// reaches an operator: the number pre-fetch fails as on a device with no operator number, so the app
// takes its other sign-in ways.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private boolean privacyChecked;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError("", "no operator number on this device");
    }

    public void setPrivacyState(boolean checked) {
        privacyChecked = checked;
    }

    public void quitActivity() {
    }
}
