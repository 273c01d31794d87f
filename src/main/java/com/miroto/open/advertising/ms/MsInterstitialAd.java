/*
 * Loads an interstitial ad from AdSdk, shows it as soon as it loads, and relays its events to a
 * FnInterstitialAdListener, through a single shared instance. loadAd stores the request in fields
 * and posts createAd to the activity's UI thread. createAd builds an InterstitialAdLoader whose
 * callbacks forward click, show, error and close to the listener and report them to DataReporting.
 * The same callbacks destroy the loader once the ad ends in an error or a close. AdSdk init
 * happens once across all Ms adapters, through the shared FnOpenSDK.msInit flag in getInstance.
 * Report outcomes arrive through the IResponse methods and are only logged.
 */
package com.miroto.open.advertising.ms;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.miroto.open.BuildConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnInterstitialAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;

public class MsInterstitialAd implements IResponse {

    private static final String TAG = MsInterstitialAd.class.getCanonicalName();

    private FnInterstitialAdListener interstitialAdListener;
    private String posId;

    private Activity mContext;

    private String orderId;


    public static MsInterstitialAd getInstance(Activity mContext, String appId,boolean debug) {
        if (FnOpenSDK.msInit) {
            initMs(mContext, appId,debug);
            FnOpenSDK.msInit = false;
        }
        return MsInterstitialAd.LazyHolder.INSTANCE;
    }

    private static void initMs(Context context, String appId,boolean debug) {
        AdSdk.init(context, new MSAdConfig.Builder()
                // 应用ID
                .appId(appId)
                // 正式环境关闭
                .isTest(debug)
                .enableDebug(true)
                .downloadConfirm(0)
                .build());
    }


    private static class LazyHolder {
        private static MsInterstitialAd INSTANCE = new MsInterstitialAd();
    }

    /**
     * The fields are written before posting, so createAd, which runs later on the UI thread, reads
     * this request's values.
     */
    public void loadAd(Activity mContext, String posId, ViewGroup group, String orderId,FnInterstitialAdListener interstitialAdListener) {
        this.mContext = mContext;
        this.posId = posId;
        this.orderId = orderId;
        this.interstitialAdListener = interstitialAdListener;
        // With a null activity nothing is loaded and no listener callback ever fires.
        if (mContext != null) {
            mContext.runOnUiThread(() -> {

                createAd();
            });
        }
    }


    private void createAd() {
        // The anonymous listener is created before the loader it is passed to exists, and a
        // captured local must stay effectively final. A one-element array lets the listener reach
        // the loader once it is stored.
        final InterstitialAdLoader[] loaderHolder = new InterstitialAdLoader[1];
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(mContext, posId, new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The click listener is attached before showAd, so clicks on the shown ad are
                // forwarded.
                interstitialAd.setInteractionListener(() -> {
                    if (interstitialAdListener != null) {
                        interstitialAdListener.onClick();
                    }
                });
                interstitialAd.showAd();
                if (interstitialAdListener != null) {
                    interstitialAdListener.onBegin();
                }
                DataReporting.upLoad(BuildConfig.FN_INTERSTITIAL_REQ_SUCCESS_URL, StringUtil.order(orderId), MsInterstitialAd.this);

            }

            @Override
            public void onAdError() {
                if (interstitialAdListener != null) {
                    interstitialAdListener.onError(StringUtil.Map2String(4001,"onAdError"));
                }
                DataReporting.upLoad(BuildConfig.FN_INTERSTITIAL_REQ_ERROR_URL, StringUtil.order(orderId,"onAdError"), MsInterstitialAd.this);
                // Each request has its own holder, so this destroys only this request's loader.
                if (loaderHolder[0] != null) {
                    loaderHolder[0].destroy();
                }
            }

            @Override
            public void onAdClosed() {
                if (interstitialAdListener != null) {
                    interstitialAdListener.onClose();
                }
                DataReporting.upLoad(BuildConfig.FN_INTERSTITIAL_REQ_CLOSED_URL, StringUtil.order(orderId,2), MsInterstitialAd.this);
                if (loaderHolder[0] != null) {
                    loaderHolder[0].destroy();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                if (interstitialAdListener != null) {
                    interstitialAdListener.onError(StringUtil.Map2String(adPlatformError.getCode(),adPlatformError.getMessage()));
                }
                DataReporting.upLoad(BuildConfig.FN_INTERSTITIAL_REQ_ERROR_URL, StringUtil.order(orderId,adPlatformError.toString()), MsInterstitialAd.this);
                if (loaderHolder[0] != null) {
                    loaderHolder[0].destroy();
                }
            }

            // Exposure is not forwarded; onBegin after showAd is the listener's only show signal.
            @Override
            public void onAdExposure() {

            }
        });
        // Stored before loadAd so that any callback fired during loading already sees the loader.
        loaderHolder[0] = interstitialAdLoader;
        interstitialAdLoader.loadAd();
    }


    @Override
    public void onSuccess(Object object) {
        LogUtils.debug("上报结果 onSuccess",object.toString());
    }

    @Override
    public void onError(Object object) {
        LogUtils.debug("上报结果 onError",object.toString());
    }

    @Override
    public void onRoundRequest() {

    }


}
