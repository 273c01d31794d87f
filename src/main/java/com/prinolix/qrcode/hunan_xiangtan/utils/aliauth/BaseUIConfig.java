package com.prinolix.qrcode.hunan_xiangtan.utils.aliauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prinolix.qrcode.hunan_xiangtan.R;

/**
 * Shared parts of the one-click login page configs: the host activity, the auth helper, the screen size in dp
 * and the views they add to the page.
 */
public class BaseUIConfig {
    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;
    protected int mScreenWidthDp;
    protected int mScreenHeightDp;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /** The "switch to SMS login" text, centred, marginTopDp below the top of the page. */
    protected View initSwitchView(int marginTopDp) {
        TextView switchView = new TextView(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 48));
        params.setMargins(0, AppUtils.dp2px(mContext, marginTopDp), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setLayoutParams(params);
        switchView.setText("切换到短信登录");
        switchView.setTextColor(mContext.getResources().getColor(R.color.comon_text_black_less));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return switchView;
    }

    /** Screen width and height in dp as the page will see them in the given orientation. */
    protected void updateScreenSize(int screenOrientation) {
        int widthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int heightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        boolean landscape = screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        mScreenWidthDp = landscape ? Math.max(widthDp, heightDp) : Math.min(widthDp, heightDp);
        mScreenHeightDp = landscape ? Math.min(widthDp, heightDp) : Math.max(widthDp, heightDp);
    }

    /** A font from the assets; the default font when the asset is not there. */
    protected Typeface createTypeface(Context context, String fontPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
