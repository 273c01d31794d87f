/*
 * Loads a splash ad with WindSplashAD and shows it in a container the caller supplies. It relays
 * the ad's events to a FnSplashAdListener and reports load success, load failure and close through
 * DataReporting. getInstance initializes WindAds only while the shared FnOpenSDK.sigInit flag is
 * set, then clears it; the interstitial and reward video classes use the same flag.
 * loadsigSplashAd checks its inputs, builds the request and listener, and hands the container to
 * loadAdAndShow, which loads and presents the ad in one call.
 */
package com.miroto.open.advertising.sig;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnSplashAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

public class SigSplashAd implements IResponse {
    /**
     * Holder idiom: the single instance is created lazily on the first getInstance call.
     */
    private static class LazyHolder {
        private static SigSplashAd INSTANCE = new SigSplashAd();
    }

    /**
     * 单例模式
     */
    public static SigSplashAd getInstance(Activity activity, String appId, String appKey, boolean userMediation) {
        if (FnOpenSDK.sigInit) {
            init(activity, appId, appKey, userMediation);
            FnOpenSDK.sigInit = false;
        }
        return SigSplashAd.LazyHolder.INSTANCE;
    }

    /**
     * 初始化SDK
     *
     * @param activity     上下文
     * @param appId        AppId
     * @param appKey       AppKey
     */
    private static void init(Activity activity, String appId, String appKey, boolean userMediation) {
        // The first caller's appId, appKey and userMediation become the options for the shared
        // WindAds.
        WindAds ads = WindAds.sharedAds();

        WindAdOptions option = new WindAdOptions(appId, appKey, userMediation);

        ads.startWithOptions(activity, option);
    }

    /**
     * 开屏
     *
     * @param activity                 上下文
     * @param adId                     开屏广告ID
     * @param adContainer              广告容器父布局
     * @param fnSplashAdListener       开屏回调
     */
    public void loadsigSplashAd(final Activity activity, String adId, final ViewGroup adContainer, String orderId, final FnSplashAdListener fnSplashAdListener) {
        // Checks activity, then adId, then adContainer; the first one that fails gives a single
        // onError with code 4008 and returns before any ad object is built.
        if (activity == null) {
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "activity null"));
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "广告ID错误"));
            return;
        }

        if (adContainer == null) {
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "adContainer null"));
            return;
        }
        // The request carries only the ad id; the fetch delay set below is applied to it before
        // the ad is constructed.
        WindSplashAdRequest request = new WindSplashAdRequest(adId, null, null);
        request.setFetchDelay(5);                                             // 开屏拉取广告的最大超时时间
        // Each callback captures orderId, so every report for this splash is built from the order
        // passed in.
        WindSplashAD splashAd = new WindSplashAD(activity, request, new WindSplashADListener() {
            @Override
            public void onSplashAdSuccessPresent() {
                LogUtils.debug("onSplashAdSuccessPresent");
                if (fnSplashAdListener != null) fnSplashAdListener.onBegin();
            }

            @Override
            public void onSplashAdSuccessLoad() {
                LogUtils.debug("onSplashAdSuccessLoad");
                // onBegin fires on present; the load step sends the success report.
                DataReporting.upLoad("/v1/splash/success", StringUtil.order(orderId), SigSplashAd.this);
            }

            @Override
            public void onSplashAdFailToLoad(WindAdError windAdError, String s) {
                LogUtils.debug("onSplashAdFailToLoad", s);
                LogUtils.debug("onSplashAdFailToLoad windAdError", windAdError.toString());
                if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(windAdError.getErrorCode(), windAdError.getMessage()));
                DataReporting.upLoad("/v1/splash/error", StringUtil.order(orderId, windAdError.toString()), SigSplashAd.this);
            }

            @Override
            public void onSplashAdClicked() {
                LogUtils.debug("onSplashAdClicked");
                if (fnSplashAdListener != null) fnSplashAdListener.onClick();
            }

            @Override
            public void onSplashClosed() {
                LogUtils.debug("onSplashClosed");

                if (fnSplashAdListener != null) fnSplashAdListener.onClose();
                DataReporting.upLoad("/v1/splash/closed", StringUtil.order(orderId, 1), SigSplashAd.this);
            }
        });

        // A single call both loads the ad and shows it in adContainer, so the ad is never loaded
        // without being shown.
        splashAd.loadAdAndShow(adContainer);
    }

    @Override
    public void onSuccess(Object result) {
        LogUtils.debug("上报结果 onSuccess", result.toString());
    }

    @Override
    public void onError(Object result) {
        LogUtils.debug("上报结果 onError", result.toString());
    }

    @Override
    public void onRoundRequest() {

    }
}
