// Stand-in for NetEase Yidun's one-tap login SDK (see QuickLogin.java): the login page's look, which
// the stand-in never shows. Only the custom views and the login listener are kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    public final List<View> customViews;
    public final LoginListener loginListener;

    private UnifyUiConfig(Builder builder) {
        customViews = builder.customViews;
        loginListener = builder.loginListener;
    }

    public static class Builder {
        private final List<View> customViews = new ArrayList<>();
        private LoginListener loginListener;

        public Builder setActivityTranslateAnimation(String enter, String exit) {
            return this;
        }

        public Builder setStatusBarDarkColor(boolean dark) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setBackgroundImage(String name) {
            return this;
        }

        public Builder setLogoIconName(String name) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoTopYOffset(int offset) {
            return this;
        }

        public Builder setMaskNumberColor(int color) {
            return this;
        }

        public Builder setMaskNumberDpSize(int size) {
            return this;
        }

        public Builder setMaskNumberTypeface(android.graphics.Typeface typeface) {
            return this;
        }

        public Builder setMaskNumberTopYOffset(int offset) {
            return this;
        }

        public Builder setMaskNumberXOffset(int offset) {
            return this;
        }

        public Builder setSloganSize(int size) {
            return this;
        }

        public Builder setSloganColor(int color) {
            return this;
        }

        public Builder setSloganTopYOffset(int offset) {
            return this;
        }

        public Builder setSloganXOffset(int offset) {
            return this;
        }

        public Builder setLoginBtnText(String text) {
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            return this;
        }

        public Builder setLoginBtnBackgroundRes(String name) {
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            return this;
        }

        public Builder setLoginBtnHeight(int height) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnTopYOffset(int offset) {
            return this;
        }

        public Builder setPrivacyTextStart(String text) {
            return this;
        }

        public Builder setProtocolText(String text) {
            return this;
        }

        public Builder setProtocolLink(String link) {
            return this;
        }

        public Builder setPrivacyTextEnd(String text) {
            return this;
        }

        public Builder setProtocol2Text(String text) {
            return this;
        }

        public Builder setProtocol2Link(String link) {
            return this;
        }

        public Builder setPrivacyTextColor(int color) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int color) {
            return this;
        }

        public Builder setPrivacySize(int size) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            return this;
        }

        public Builder setPrivacyTextMarginLeft(int margin) {
            return this;
        }

        public Builder setPrivacyCheckBoxWidth(int width) {
            return this;
        }

        public Builder setPrivacyCheckBoxHeight(int height) {
            return this;
        }

        public Builder setHidePrivacyCheckBox(boolean hide) {
            return this;
        }

        public Builder setHidePrivacySmh(boolean hide) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setPrivacyTopYOffset(int offset) {
            return this;
        }

        public Builder setCheckedImageName(String name) {
            return this;
        }

        public Builder setUnCheckedImageName(String name) {
            return this;
        }

        public Builder setProtocolPageNavTitle(String title, String title2, String title3) {
            return this;
        }

        public Builder setProtocolPageNavColor(int color) {
            return this;
        }

        /**
         * Only the view is kept: the id, the position type and the click listener are dropped. A
         * custom view's listener is therefore never called here, unlike in the SDK, which calls it
         * when the view is tapped.
         */
        public Builder addCustomView(View view, String id, int type, LoginUiHelper.CustomViewListener listener) {
            customViews.add(view);
            return this;
        }

        public Builder setLoginListener(LoginListener listener) {
            loginListener = listener;
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
