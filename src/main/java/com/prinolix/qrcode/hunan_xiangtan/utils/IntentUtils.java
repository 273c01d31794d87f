/*
 * Starts screens that several screens share: login, the terms pages, home, ride records, card
 * review, order details and news pages. Most helpers build an explicit Intent, add extras and
 * start it. toLogin is a callback chain: it sets a token listener, supplies the auth key and
 * checks the environment, and the helper's replies then lead to the login page, the one-click
 * server request, and finally either saved credentials or the SMS login screen.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.TokenRet;
import com.valteren.whpe.qrcode.bean.ack.LoginAckBody;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCheck;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityConsumrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityLogin;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsWebNotitle;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityOrderDetail;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.AliyunOneClickLoginAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.ConsumrecordsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.aliauth.FullPortConfig;

import java.util.ArrayList;

/** The screen changes shared by several screens. */
public class IntentUtils {

    /**
     * Pages for the user agreement and the privacy policy, opened by toUserTerms and
     * toPrivacyTerms.
     */
    private static final String USER_TERMS_URL = "https://docs.example/register.html";
    private static final String PRIVACY_TERMS_URL = "https://docs.example/privacy.html";

    /**
     * Login: the one-click login with the carrier's number (Aliyun number auth, key stored by AliyunAuthKeyAction)
     * where the phone can do it; otherwise, or when it fails, the SMS login ActivityLogin. activity must be a
     * ParentActivity.
     */
    public static void toLogin(Activity activity) {
        // Supplies the auth key below and stores the credentials of a successful one-click login.
        SharePreferenceLogin login = new SharePreferenceLogin(activity);
        // The same helper receives the key, checks the environment, configures the page and
        // requests the token, and each callback below talks back to it.
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(activity, null);
        helper.setAuthListener(new TokenResultListener() {
            // Handles two success stages, the environment check passing and the page returning a
            // token; any other success code is ignored.
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                if (tokenRet != null && ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                    // The page is configured before getLoginToken shows it; 5000 is the timeout in
                    // milliseconds for the token.
                    new FullPortConfig(activity, helper).configAuthPage();
                    helper.getLoginToken(activity, 5000);
                } else if (tokenRet != null && ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // The token goes to the server action, whose answer list is read by index: 0
                    // is the result code, 1 the message, 2 the login body as JSON.
                    new AliyunOneClickLoginAction(activity, new AliyunOneClickLoginAction.Inter_AliyunOneClickLogin() {
                        @Override
                        public void onAliyunOneClickLoginSucces(ArrayList<String> list) {
                            // Closing the page and dropping the listener first ends this attempt,
                            // so no later token callback reaches it.
                            helper.quitLoginPage();
                            helper.setAuthListener(null);
                            // Only code "01" counts as success; a null list or any other code
                            // leads to the SMS login.
                            if (list != null && list.get(0).equals("01")) {
                                // On success the stored phone, uid, token and logged-in status are
                                // updated, and no screen is started here.
                                LoginAckBody ack = (LoginAckBody) JsonComomUtils.parseAllInfo(list.get(2), new LoginAckBody());
                                login.saveLoginPhone(ack.getPhoneNum());
                                login.saveUid(ack.getUid());
                                login.saveToken(ack.getToken());
                                login.saveLoginStatus(true);
                            } else {
                                // A null list has no message, so the generic request error text
                                // replaces element 1.
                                ToastUtils.showToast(activity, list == null ? activity.getString(R.string.app_request_exception_msg) : list.get(1));
                                activity.startActivity(new Intent(activity, ActivityLogin.class));
                            }
                        }

                        @Override
                        public void onAliyunOneClickLoginFaild(String msg) {
                            // A failed server request ends the same way as a refused login: close
                            // the page, show the generic error, open the SMS login.
                            helper.quitLoginPage();
                            helper.setAuthListener(null);
                            ToastUtils.showToast(activity, activity.getString(R.string.app_request_exception_msg));
                            activity.startActivity(new Intent(activity, ActivityLogin.class));
                        }
                    }).sendAction(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // The page is closed and the listener dropped before the code is read, so every
                // failure ends the attempt.
                helper.quitLoginPage();
                helper.setAuthListener(null);
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Cancelled by the user: nothing; one-click not available or failed: the SMS login.
                if (tokenRet == null || !ResultCode.CODE_ERROR_USER_CANCEL.equals(tokenRet.getCode())) {
                    activity.startActivity(new Intent(activity, ActivityLogin.class));
                }
            }
        });
        // The key is set and the listener is in place before the environment check starts the
        // callbacks.
        helper.setAuthSDKInfo(login.getAuthKey());
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    public static void toPrivacyTerms(Activity activity) {
        toWeb(activity, "隐私政策", PRIVACY_TERMS_URL);
    }

    public static void toUserTerms(Activity activity) {
        toWeb(activity, "用户协议", USER_TERMS_URL);
    }

    private static void toWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, ActivityNewsWebNotitle.class);
        intent.putExtra("webtitle", title);
        intent.putExtra("weburl", url);
        activity.startActivity(intent);
    }

    /** Back to the home screen, closing the screens above it. */
    public static void goIndex() {
        // The application context lets this run without an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is added.
        Context context = GYDZApplication.getInstance();
        Intent intent = new Intent(context, ActivityMain.class);
        // CLEAR_TOP with SINGLE_TOP finishes the screens above a running ActivityMain and hands it
        // this intent through onNewIntent instead of creating another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** The ride (consumption) records; type is e.g. "ConsumeRecord" (extra "type"). */
    public static void toActivityConsumrecords(Context context, String type) {
        Intent intent = new Intent(context, ActivityConsumrecords.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** The student card annual review (ActivityCardCheck with isOldCard false); needs login. */
    public static void toStudentCareful(ParentActivity activity) {
        // startActivityNeedLogin receives both the target class and this bundle, so the isOldCard
        // flag travels with the start.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOldCard", false);
        activity.startActivityNeedLogin(ActivityCardCheck.class, bundle);
    }

    public static void toActivityOrderDetail(Context context, ConsumrecordsBean bean) {
        Intent intent = new Intent(context, ActivityOrderDetail.class);
        // This uses putExtra's Serializable overload, so every field of the bean must stay
        // serializable.
        intent.putExtra("ConsumrecordsBean", bean);
        context.startActivity(intent);
    }

    /** A news or ad content page (extras "title", "contentid"). */
    public static void toActivityNewsAndAdvertiseWeb(Context context, String title, String contentId) {
        Intent intent = new Intent(context, ActivityNewsAndAdvertiseWeb.class);
        intent.putExtra("title", title);
        intent.putExtra("contentid", contentId);
        context.startActivity(intent);
    }
}
