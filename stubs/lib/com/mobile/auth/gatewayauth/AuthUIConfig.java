// Stand-in for the Aliyun number-auth (one-click login) SDK (a sign-in service, not served by any registry): only the members this app and a plain login wrapper call.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** No login page is ever shown by the stand-in, so the builder keeps nothing. */
public class AuthUIConfig {
    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setPrivacyBefore(String a) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int color) { return this; }
        public Builder setPrivacyOneColor(int c) { return this; }
        public Builder setPrivacyTwoColor(int c) { return this; }
        public Builder setPrivacyOperatorColor(int c) { return this; }
        public Builder setNumberTextSpace(float s) { return this; }
        public Builder setVendorPrivacyPrefix(String s) { return this; }
        public Builder setVendorPrivacySuffix(String s) { return this; }
        public Builder setSwitchAccHidden(boolean b) { return this; }
        public Builder setLogBtnToastHidden(boolean b) { return this; }
        public Builder setNavColor(int c) { return this; }
        public Builder setStatusBarColor(int c) { return this; }
        public Builder setWebViewStatusBarColor(int c) { return this; }
        public Builder setWebHiddeProgress(boolean b) { return this; }
        public Builder setProtocolAction(String s) { return this; }
        public Builder setPackageName(String s) { return this; }
        public Builder setCheckedImgPath(String s) { return this; }
        public Builder setProtocolNameTypeface(Typeface t) { return this; }
        public Builder protocolNameUseUnderLine(boolean b) { return this; }
        public Builder setPrivacyAlertProtocolNameTypeface(Typeface t) { return this; }
        public Builder privacyAlertProtocolNameUseUnderLine(boolean b) { return this; }
        public Builder setLightColor(boolean b) { return this; }
        public Builder setBottomNavColor(int c) { return this; }
        public Builder setWebNavTextSizeDp(int dp) { return this; }
        public Builder setAuthPageActIn(String in, String out) { return this; }
        public Builder setAuthPageActOut(String in, String out) { return this; }
        public Builder setProtocolShakePath(String s) { return this; }
        public Builder setCheckBoxShakePath(String s) { return this; }
        public Builder setLogoImgPath(String s) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setScreenOrientation(int o) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable d) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable d) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean b) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean b) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int c) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float a) { return this; }
        public Builder setPrivacyAlertAlignment(int g) { return this; }
        public Builder setPrivacyAlertWidth(int w) { return this; }
        public Builder setPrivacyAlertHeight(int h) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] r) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int s) { return this; }
        public Builder setPrivacyAlertTitleColor(int c) { return this; }
        public Builder setPrivacyAlertContentTextSize(int s) { return this; }
        public Builder setPrivacyAlertContentColor(int c) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int m) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int m) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int c) { return this; }
        public Builder setPrivacyAlertBtnTextColorPath(String s) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String s) { return this; }
        public Builder setPrivacyAlertExitAnimation(String s) { return this; }
        /**
         * create returns a config that holds none of the values given to the setters above.
         * PhoneNumberAuthHelper.setAuthUIConfig in these stubs ignores that config as well. In the
         * real SDK, these settings style the login page and the privacy alert dialog.
         */
        public AuthUIConfig create() { return new AuthUIConfig(); }
    }
}
