/*
 * Builds the full-screen portrait page for the phone-number auth SDK held in mAuthHelper.
 * configAuthPage first registers a listener for the SDK's control click codes, then clears
 * previously registered custom views and layouts. It adds a button that switches to ActivityLogin
 * and installs an activity-result listener. Finally it picks the screen orientation, sizes the
 * privacy dialog from the screen dimensions and applies the whole appearance through a single
 * AuthUIConfig. mActivity, mContext, mAuthHelper, updateScreenSize, initSwitchView, createTypeface
 * and the screen-size fields are inherited from BaseUIConfig.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils.aliauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏配置
 */
public class FullPortConfig extends BaseUIConfig{
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {

        super(activity,authHelper);
    }

    public void configAuthPage(){
        /**
         * 授权页控件点击回调
         */
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Malformed JSON is turned into an empty object, so the opt lookups below then
                // return false or an empty string instead of failing.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Codes not listed fall to default and are ignored; only 700000, 700010 and 700011
                // close the SDK login page.
                switch (code) {

                    case "700003":
                        //checkbox状态
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;

                    case "700004":
                        //点击协议
                        Log.e(TAG, "点击协议，name: "+jsonObject.optString("name")+", url: "+jsonObject.optString("url"));
                        break;

                    case "700002":
                        // This toast is the app's own replacement for the SDK prompt, which is
                        // hidden further down with setLogBtnToastHidden(true).
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case "700001":
                        //点击切换其他登录方式
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;

                    case "700000":
                        //点击授权页默认关闭按钮
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // Unlike 700010 and 700011, which only quit the SDK page, this case also
                        // finishes the hosting activity, so the user leaves the screen completely.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;

                    case "700011":
                        //用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;

                    case "700010":
                        //用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        break;

                    default:
                        break;
                }
            }
        });

        //移除并删除控件
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        //登录按钮背景
        Drawable loginBtnDrawable = mActivity.getDrawable(R.drawable.login_btn_bg);

        //隐私同意提示框按钮背景
        Drawable privacyAlertBtnDrawable = mActivity.getDrawable(R.drawable.login_btn_bg);

        //添加切换登录方式
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(440))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Toast.makeText(mContext, "切换到短信登录方式", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mActivity, ActivityLogin.class);
                        // ActivityLogin is started before the SDK page is closed, so the new
                        // screen has already been launched when the auth page goes away.
                        mActivity.startActivity(intent);
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());

        //设置页面返回监听
        mAuthHelper.setActivityResultListener(new ActivityResultListener() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.i(TAG, "requestcode=" + requestCode + ";resultcode=" + resultCode + ";data=" + data);
                // Only request code 1002 with result code 1 closes the login page; every other
                // result is just logged.
                if (requestCode == 1002 && resultCode == 1) {
                    mAuthHelper.quitLoginPage();
                }

            }
        });

        // The orientation chosen here is passed both to updateScreenSize and to
        // setScreenOrientation, so the dialog sizes and the page itself use the same value.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //Android 8.0 上跟随前一个界面的方向
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        updateScreenSize(screenOrientation);

        // mScreenWidthDp and mScreenHeightDp are read only after updateScreenSize has run. The
        // dialog is half the screen height and three quarters of its width, truncated: a 360x640
        // dp screen gives a 270x320 dialog.
        int privacyAlertHeight = (int) (mScreenHeightDp / 2f);
        int privacyAlertWidth = (int) (mScreenWidthDp *3/ 4f);

        //配置授权页参数
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //协议相关
                .setPrivacyBefore("")
                .setAppPrivacyOne("《用户协议》", "https://docs.example/register.html")
                .setAppPrivacyTwo("《隐私政策》", "https://docs.example/privacy.html")
                .setAppPrivacyColor(ContextCompat.getColor(mActivity, R.color.black), Color.parseColor("#002E00"))
                .setPrivacyOneColor(ColorUtils.getColor(R.color.app_theme))
                .setPrivacyTwoColor(ColorUtils.getColor(R.color.app_theme))
                .setPrivacyOperatorColor(ColorUtils.getColor(R.color.app_theme))
                .setNumberTextSpace(0.3f)
                //协议名字前后添加《 》
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccHidden(true)
                //左侧复选框没有选中时点击登录不弹提示
                .setLogBtnToastHidden(true)
                //状态栏相关
                .setNavColor(ColorUtils.getColor(R.color.app_theme))
                .setStatusBarColor(ColorUtils.getColor(R.color.app_theme))
                .setWebViewStatusBarColor(ColorUtils.getColor(R.color.app_theme))
                .setWebHiddeProgress(true)

                //直接传递包名
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPackageName(com.nirvana.tools.core.AppUtils.getPackageName(mActivity))

                .setCheckedImgPath("login_checked")
                //协议名字体和下划线
                .setProtocolNameTypeface(Typeface.SANS_SERIF)
                .protocolNameUseUnderLine(true)
                //隐私弹窗协议提示字体和下划线
                .setPrivacyAlertProtocolNameTypeface(createTypeface(mContext, "globalFont.ttf"))
                .privacyAlertProtocolNameUseUnderLine(true)

                //特殊机型使用底部虚拟按键位置调整
                .setLightColor(false)
                .setBottomNavColor(Color.alpha(0))

                //服务条款页面标题字号
                .setWebNavTextSizeDp(20)
                //设置授权页面的进出动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")

                .setProtocolShakePath("protocol_shake")
                // 复选框抖动动画资源id
                .setCheckBoxShakePath("protocol_shake")
                .setLogoImgPath("app_logo")
                .setLogoOffsetY(100)
                .setSloganOffsetY(260)
                .setNumFieldOffsetY(290)
                .setLogBtnOffsetY(360)

                .setScreenOrientation(screenOrientation)
                .setLogBtnBackgroundDrawable(loginBtnDrawable)

                //设置隐私栏弹窗样式
                .setPrivacyAlertBtnBackgroundImgDrawable(privacyAlertBtnDrawable)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertWidth(privacyAlertWidth)
                .setPrivacyAlertHeight(privacyAlertHeight)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(15)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(Color.RED)
                .setPrivacyAlertContentHorizontalMargin(40)
                .setPrivacyAlertContentVerticalMargin(30)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")

                .create());
    }
}
