package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lcw.library.imagepicker.ImagePicker;
import com.prinolix.jpush.JPushUtil;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.listener.Listener;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.IndexBean;
import com.ytong.media.flow.PandaFlowManager;
import com.ytong.media.interaction.PandaInteractionManager;
import com.ytong.media.listener.PandaFlowListener;
import com.ytong.media.listener.PandaInterActionListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    private static final String AD_ID = "YOUR_PANDA_AD_ID";

    /** The last parameters read by getQrcodeParamBean(). */
    public static LoadQrcodeParamBean loadQrcodeParamBean;
    private static boolean sdkStarted;

    /** Starts the SDKs that wait for the privacy consent (push). */
    public static void initSDK(Context context) {
        if (!sdkStarted) {
            sdkStarted = true;
            JPushUtil.init(context.getApplicationContext());
        }
    }

    /** The parameters' version for a request's head, or "" when no parameter config is stored. */
    public static String paramVersion(LoadQrcodeParamBean bean) {
        return bean != null && bean.getCityQrParamConfig() != null ? bean.getCityQrParamConfig().getParamVersion() : "";
    }

    /** The stored city parameters (also kept in loadQrcodeParamBean). */
    public static LoadQrcodeParamBean getQrcodeParamBean() {
        String json = new SharePreferenceParam(GYDZApplication.getInstance()).getParamInfos();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(json, new LoadQrcodeParamBean());
        return loadQrcodeParamBean;
    }

    /** The logged-in user's phone ("" when logged out), which also becomes the push alias of a logged-in user. */
    public static String getLoginPhone() {
        SharePreferenceLogin login = SharePreferenceLogin.getInstance();
        if (login.getLoginStatus()) {
            JPushUtil.setAlias(login.getLoginPhone(), null);
        }
        return login.getLoginPhone();
    }

    /** Text with two clickable, coloured ranges [start1, end1) and [start2, end2). */
    public static CharSequence getTwoClickableSpan(String content, int color, int start1, int end1, int start2, int end2,
                                                   View.OnClickListener click1, View.OnClickListener click2) {
        SpannableString span = new SpannableString(content);
        span.setSpan(clickable(color, click1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickable(color, click2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static ClickableSpan clickable(int color, View.OnClickListener click) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Whether ads show on page (e.g. "homePage", "qrcodePage", "travelPage"): the parameters' validFunction
     * must hold {page: {"showFlag": "1"}}.
     */
    public static boolean isAdEnable(LoadQrcodeParamBean bean, String page) {
        try {
            String validFunction = bean.getCityQrParamConfig().getValidFunction();
            JSONObject pageConfig = new JSONObject(validFunction).optJSONObject(page);
            return pageConfig != null && "1".equals(pageConfig.optString("showFlag"));
        } catch (Exception e) {
            return false;
        }
    }

    /** The same, from the stored parameters' JSON text. */
    public static boolean isAdEnable(String paramInfos, String page) {
        return isAdEnable((LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(paramInfos, new LoadQrcodeParamBean()), page);
    }

    /** Loads an interstitial ad and shows it once rendered. */
    public static void showInterstitialAd(Activity activity) {
        PandaInteractionManager manager = new PandaInteractionManager(activity);
        manager.loadInteractionAd(activity, AD_ID, new PandaInterActionListener() {
            @Override
            public void onFailed(String message) {
            }

            @Override
            public void onAdClosed() {
                GYDZApplication.getInstance().adIsShow = false;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
                GYDZApplication.getInstance().adIsShow = true;
            }

            @Override
            public void onRenderSuccess() {
                if (!activity.isFinishing()) {
                    manager.showInteractionAd(activity);
                }
            }
        });
    }

    /** Puts a banner (flow) ad into rl_ad; the ad's close removes it. */
    public static void showBannerAd(RelativeLayout rl_ad, Activity activity) {
        requestFlowAd(activity, rl_ad, null);
    }

    /** Shows a full-screen ad in container; finished runs when there is no ad or it is closed. */
    public static void showSplashAd(RelativeLayout ll_bg, ImageView iv_bottom, FrameLayout container, Activity activity, Listener finished) {
        requestFlowAd(activity, container, finished);
    }

    private static void requestFlowAd(Activity activity, android.view.ViewGroup container, Listener finished) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        new PandaFlowManager(activity).requestFlowAd(activity, AD_ID, width, 0, new PandaFlowListener() {
            @Override
            public void onAdError(String message) {
                if (finished != null) {
                    finished.onResult();
                }
            }

            @Override
            public void onAdRenderSuccess() {
            }

            @Override
            public void onAdLoaded(View view) {
                container.removeAllViews();
                container.addView(view);
            }

            @Override
            public void onAdExposed() {
            }

            @Override
            public void onAdClose() {
                container.removeAllViews();
                if (finished != null) {
                    finished.onResult();
                }
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /** The shown entries of the home grid. */
    public static List<IndexBean> getIndexBeans(List<IndexBean> all) {
        List<IndexBean> shown = new ArrayList<>();
        for (IndexBean bean : all) {
            if (bean.isShow()) {
                shown.add(bean);
            }
        }
        return shown;
    }

    /** Shows or hides the grid entry called name and refreshes the adapter with the shown entries. */
    public static void setFunctionShow(BaseRecyclerAdapter<IndexBean> adapter, boolean show, List<IndexBean> all, String name) {
        for (IndexBean bean : all) {
            if (TextUtils.equals(bean.getName(), name)) {
                bean.setShow(show);
            }
        }
        adapter.setNewData(getIndexBeans(all));
    }

    /** Text of an order's payPurpose code. */
    public static String getPayPurposeValue(String payPurpose) {
        if ("00".equals(payPurpose)) {
            return "电子卡充值";
        } else if ("02".equals(payPurpose)) {
            return "公交卡充值";
        } else if ("04".equals(payPurpose)) {
            return "年审缴费";
        }
        return payPurpose;
    }

    /** Lets the user pick one picture; the result arrives in activity's onActivityResult with requestCode. */
    public static void startGetPic(Activity activity, int requestCode) {
        ImagePicker.getInstance()
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(1)
                .start(activity, requestCode);
    }

    /** Saves bitmap as JPEG <name>.jpg in the app's external Pictures folder and returns its path ("" on failure). */
    public static String saveImage(String name, Bitmap bitmap) {
        File file = new File(GYDZApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
