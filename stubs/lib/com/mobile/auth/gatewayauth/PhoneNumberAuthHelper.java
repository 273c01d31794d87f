// Stand-in for the Aliyun number-auth (one-click login) SDK (a sign-in service, not served by any registry): only the members this app and a plain login wrapper call.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No carrier to ask here: checkEnvAvailable, getLoginToken and accelerateLoginPage answer, posted on
 * the main looper, through the failure callback with a TokenRet JSON whose code is
 * ResultCode.CODE_ERROR_NO_SIM_FAIL ("600007"). No login page is shown; the UI setters keep nothing.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        main.post(() -> preListener.onTokenFailed("", failure()));
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    private void fail() {
        TokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenFailed(failure()));
    }

    private static String failure() {
        try {
            return new JSONObject().put("code", ResultCode.CODE_ERROR_NO_SIM_FAIL)
                    .put("msg", "no SIM card: one-click login is not available").put("token", "").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
