/*
 * Adapts banner ads from the bundled AdSdk library to the app's FnBannerAdListener, through a
 * single shared instance. getInstance runs the one-time AdSdk init that the shared
 * FnOpenSDK.msInit flag guards. loadAd stores the request's position, container, order id and
 * listener in fields, then createAd builds a BannerAdLoader. That loader's callbacks forward each
 * event to the listener and report load, error and close to the DataReporting endpoints. The same
 * object receives each report's outcome through IResponse and only logs it. Callbacks read the
 * fields when they fire, so a later loadAd changes what still-pending callbacks use.
 */
package com.miroto.open.advertising.ms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.BuildConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnBannerAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;

public class MsBannerAd implements IResponse {
    private static final String TAG = MsInterstitialAd.class.getCanonicalName();

    /**
     * May be null: every forward checks it first, and the reports are sent either way.
     */
    private FnBannerAdListener interstitialAdListener;

    private ViewGroup container;

    private String posId;

    private String orderId;

    private Activity mContext;

    private BannerAdLoader bannerAdLoader;


    /**
     * msInit is shared by all four Ms ad classes. Whichever getInstance runs first while it is
     * true calls AdSdk.init with its own appId and debug value, and later calls from any of them
     * skip init.
     */
    public static MsBannerAd getInstance(Activity mContext, String appId,boolean debug) {
        if (FnOpenSDK.msInit) {
            initMs(mContext, appId,debug);
            FnOpenSDK.msInit = false;
        }
        return MsBannerAd.LazyHolder.INSTANCE;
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


    /**
     * The holder class is only loaded when INSTANCE is first read, so the JVM creates exactly one
     * MsBannerAd, lazily and without explicit locking.
     */
    private static class LazyHolder {
        private static MsBannerAd INSTANCE = new MsBannerAd();
    }

    /**
     * Calls createAd on the caller's thread; the interstitial and reward adapters instead post it
     * to the UI thread.
     */
    public void loadAd(Activity mContext, String posId, ViewGroup group, String orderId, FnBannerAdListener interstitialAdListener) {

        this.container=group;
        this.interstitialAdListener=interstitialAdListener;
        this.posId=posId;
        this.orderId=orderId;
        this.mContext=mContext;
        createAd();
    }


    private void createAd() {
        BannerAdLoader bannerAdViewLoader = new BannerAdLoader(mContext, this.posId, new BannerAdListener() {
            @Override
            public void onAdLoaded(IBannerAd bannerAd) {
                Log.e(TAG, "onAdLoaded");
                // Without a container the ad loads but is never shown, yet onBegin and the success
                // report still happen.
                if (container!=null) {

                    bannerAd.showAd(container);
                }
                if (interstitialAdListener!=null) {
                    interstitialAdListener.onBegin();
                }
                DataReporting.upLoad(BuildConfig.FN_BANNER_REQ_SUCCESS_URL, StringUtil.order(orderId), MsBannerAd.this);

            }

            @Override
            public void onAdError() {
                Log.e(TAG, "onAdError");
                if (interstitialAdListener!=null) {
                    // A generic load failure carries no SDK detail, so it is reported with the
                    // fixed code 4002.
                    interstitialAdListener.onError(StringUtil.Map2String(4002,"onAdError"));
                }
                DataReporting.upLoad(BuildConfig.FN_BANNER_REQ_ERROR_URL, StringUtil.order(orderId,"onAdError"), MsBannerAd.this);
            }

            @Override
            public void onAdExposure() {
                Log.e(TAG, "onAdExposure");
                if (interstitialAdListener!=null) {
                    interstitialAdListener.onExposure();
                }
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
                if (interstitialAdListener!=null) {
                    interstitialAdListener.onClose();
                }
                // Releases the loader on close and nulls the field so it is not destroyed twice;
                // the error paths leave it in place.
                if (bannerAdLoader!=null) {
                    bannerAdLoader.destroy();
                    bannerAdLoader=null;
                }
                DataReporting.upLoad(BuildConfig.FN_BANNER_REQ_CLOSED_URL, StringUtil.order(orderId,2), MsBannerAd.this);
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                Log.e(TAG, "onAdPlatformError=>"+error.toString());

                if (interstitialAdListener!=null) {
                    interstitialAdListener.onError(StringUtil.Map2String(error.getCode(),error.getMessage()));
                }
                DataReporting.upLoad(BuildConfig.FN_BANNER_REQ_ERROR_URL, StringUtil.order(orderId,error.toString()), MsBannerAd.this);
            }
        });
        bannerAdViewLoader.loadAd();
        // Kept in a field so onAdClosed can destroy it.
        this.bannerAdLoader=bannerAdViewLoader;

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
