/*
 * Loads and shows a splash ad through the SDK's SplashAdLoader. It relays the SDK's events to the
 * caller's FnSplashAdListener and reports load success, errors and close to the server through
 * DataReporting. getInstance is the entry point: while the shared FnOpenSDK.msInit flag is set, it
 * initializes the SDK with the given app id and then clears the flag, so later calls reuse that
 * setup and ignore their own arguments. The object itself is the IResponse passed with each
 * report, so report outcomes only reach the debug log.
 */
package com.miroto.open.advertising.ms;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnSplashAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;

public class MsSplashAd implements IResponse {
    private static final String TAG = MsSplashAd.class.getCanonicalName();

    /**
     * 单例模式
     */
    public static MsSplashAd getInstance(Activity activity, String appId, boolean userMediation) {
        // The first caller's activity, appId and userMediation configure the SDK. Clearing the
        // flag right after makes every later call skip straight to the singleton.
        if (FnOpenSDK.msInit) {
            initMs(activity, appId, userMediation);
            FnOpenSDK.msInit = false;
        }
        return MsSplashAd.LazyHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when LazyHolder is first loaded, on the first getInstance
     * return, and that one object is shared by all callers.
     */
    private static class LazyHolder {
        private static MsSplashAd INSTANCE = new MsSplashAd();
    }

    /**
     * Checks activity, then adId, then adContainer, and stops at the first one that fails with a
     * single onError carrying code 4008. For example, a null activity together with an empty adId
     * reports only "activity null", and no SDK call is made.
     */
    public void SplashAdLoader(ViewGroup adContainer, Activity activity, String adId, String orderId, FnSplashAdListener fnSplashAdListener) {
        if (activity == null) {
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "activity null"));
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            Log.d("", "广告ID错误");
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "广告ID错误"));
            return;
        }

        if (adContainer == null) {
            if (fnSplashAdListener != null) fnSplashAdListener.onError(StringUtil.Map2String(4008, "adContainer null"));
            return;
        }

        try {
            // Each callback captures orderId, so every report sent for this request is built from
            // the order passed in; the loader also receives the value 3000.
            SplashAdLoader splashAdLoader = new SplashAdLoader(activity, adContainer, adId, new SplashAdListener() {
                @Override
                public void onAdPresent(ISplashAd iSplashAd) {
                    Log.e(TAG, "onAdPresent");
                }

                @Override
                public void onAdSkip(ISplashAd iSplashAd) {
                    Log.e(TAG, "onAdSkip");
                }

                @Override
                public void onAdTimeOver(ISplashAd iSplashAd) {
                    Log.e(TAG, "onAdTimeOver");
                }

                @Override
                public void onAdTick(long l) {
                    Log.e(TAG, "onAdTick:" + l);
                }

                @Override
                public void onAdLoaded(ISplashAd iSplashAd) {
                    Log.e(TAG, "onAdLoaded");
                    if (fnSplashAdListener != null) fnSplashAdListener.onBegin();
                    DataReporting.upLoad("/v1/splash/success", StringUtil.order(orderId), MsSplashAd.this);
                }

                @Override
                public void onAdError() {
                    Log.e(TAG, "onAdError");
                    if (fnSplashAdListener != null)
                        fnSplashAdListener.onError(StringUtil.Map2String(4001, "onAdError"));
                    DataReporting.upLoad("/v1/splash/error", StringUtil.order(orderId, "onAdError"), MsSplashAd.this);
                }

                @Override
                public void onAdExposure() {
                    Log.e(TAG, "onAdExposure");
                    if (fnSplashAdListener != null) fnSplashAdListener.onExposure();
                }

                @Override
                public void onAdClosed() {
                    Log.e(TAG, "onAdClosed");
                    if (fnSplashAdListener != null) fnSplashAdListener.onClose();
                    DataReporting.upLoad("/v1/splash/closed", StringUtil.order(orderId, 1), MsSplashAd.this);
                }

                @Override
                public void onAdPlatformError(AdPlatformError adPlatformError) {
                    Log.d(TAG, "onAdPlatformError");
                    if (fnSplashAdListener != null) {
                        fnSplashAdListener.onError(StringUtil.Map2String(adPlatformError.getCode(), adPlatformError.getMessage()));
                    }
                    DataReporting.upLoad("/v1/splash/error", StringUtil.order(orderId, adPlatformError.toString()), MsSplashAd.this);
                }
            }, 3000);
            // loadAd only starts the request; every result arrives later through the listener
            // above.
            splashAdLoader.loadAd();
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化SDK
     *
     * @param context     上下文
     * @param appId       AppId
     * @param userMediation 测试模式
     */
    private static void initMs(Context context, String appId, boolean userMediation) {
        // isTest takes the userMediation flag and debug output is always on; AdSdk.init then
        // applies this config to the context passed in from getInstance.
        MSAdConfig msAdConfig = new MSAdConfig.Builder()
                .appId(appId)
                .isTest(userMediation)
                .enableDebug(true)
                .downloadConfirm(0)
                .build();
        AdSdk.init(context, msAdConfig);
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
