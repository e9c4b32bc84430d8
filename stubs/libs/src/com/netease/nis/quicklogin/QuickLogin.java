// Stand-in for NetEase Yidun's one-tap login SDK (a sign-in service, not served here). It never
// reaches an operator: the number pre-fetch fails as on a device with no operator number, so the app
// takes its other sign-in ways.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private boolean privacyChecked;
    private UnifyUiConfig uiConfig;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /**
     * The context and business id are dropped here, while the SDK sets itself up with them.
     */
    public void init(Context context, String businessId) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError("", "no operator number on this device");
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    /** Would show the login page and hand back its token; with no operator number there is none. */
    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError("", "no operator number on this device");
    }

    public void setPrivacyState(boolean checked) {
        privacyChecked = checked;
    }

    public void quitActivity() {
    }
}
