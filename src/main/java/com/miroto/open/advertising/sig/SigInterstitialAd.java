/*
 * Requests an interstitial ad from the shared WindInterstitialAd instance and shows it as soon as
 * it loads. It relays the ad's events to a FnInterstitialAdListener and reports play start, errors
 * and close through DataReporting. getInstance initializes WindAds only while the shared
 * FnOpenSDK.sigInit flag is set, then clears it. SigRewardVideoAds and SigSplashAd test and clear
 * the same flag, so whichever of the three is requested first supplies the appId, appKey and
 * userMediation for all of them. InterstitialAd sets the listener before calling loadAd, and this
 * object is the IResponse for every report.
 */
package com.miroto.open.advertising.sig;

import android.app.Activity;
import android.view.ViewGroup;

import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnInterstitialAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

public class SigInterstitialAd implements IResponse {

    /**
     * 单例模式
     */
    public static SigInterstitialAd getInstance(Activity activity, String appId, String appKey, boolean userMediation) {
        if (FnOpenSDK.sigInit) {
            init(activity, appId, appKey, userMediation);
            FnOpenSDK.sigInit = false;
        }
        return SigInterstitialAd.LazyHolder.INSTANCE;
    }

    /**
     * Holder idiom: the single instance is created lazily on the first getInstance return.
     */
    private static class LazyHolder {
        private static SigInterstitialAd INSTANCE = new SigInterstitialAd();
    }

    /**
     * 初始化SDK
     *
     * @param activity     上下文
     * @param appId        AppId
     * @param appKey       AppKey
     */
    private static void init(Activity activity, String appId, String appKey, boolean userMediation) {
        // WindAdOptions bundles appId, appKey and userMediation, and startWithOptions starts the
        // shared WindAds with them against the given activity.
        WindAds ads = WindAds.sharedAds();

        WindAdOptions option = new WindAdOptions(appId, appKey, userMediation);

        ads.startWithOptions(activity, option);
    }

    /**
     * 插屏广告
     *
     * @param mContext                 上下文
     * @param placementId              插屏广告ID
     * @param fnInterstitialAdListener 插屏广告回调
     */
    public void InterstitialAd(final Activity mContext, String placementId, ViewGroup adContainer, String orderId, final FnInterstitialAdListener fnInterstitialAdListener) {

        //插屏
        WindInterstitialAd windInterstitialAd = WindInterstitialAd.sharedInstance();

        // The request carries only the placement id. The same request object is later passed to
        // isReady and show, so all three calls refer to one placement; adContainer takes no part
        // in this flow.
        final WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, null, null);
        // The listener is installed before loadAd so it is in place when the first load event
        // arrives.
        windInterstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                // Nothing is reported yet: play start sends the one success report.
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onError(StringUtil.Map2String(4001, s));
                }
                DataReporting.upLoad("/v1/interstitial/error", StringUtil.order(orderId, s), SigInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                try {
                    // The ad is shown only when isReady is true for this placement; onBegin and
                    // the success report follow when it starts playing.
                    if (windInterstitialAd.isReady(request.getPlacementId())) {
                        windInterstitialAd.show(mContext, request);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onBegin();
                }
                DataReporting.upLoad("/v1/interstitial/success", StringUtil.order(orderId), SigInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {

            }

            @Override
            public void onInterstitialAdClicked(String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onClick();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onClose();
                }
                DataReporting.upLoad("/v1/interstitial/closed", StringUtil.order(orderId, 2), SigInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onError(StringUtil.Map2String(windAdError.getErrorCode(), windAdError.getMessage()));
                }
                DataReporting.upLoad("/v1/interstitial/error", StringUtil.order(orderId, windAdError.toString()), SigInterstitialAd.this);
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                if (fnInterstitialAdListener != null) {
                    fnInterstitialAdListener.onError(StringUtil.Map2String(windAdError.getErrorCode(), windAdError.getMessage()));
                }
                DataReporting.upLoad("/v1/interstitial/error", StringUtil.order(orderId, windAdError.toString()), SigInterstitialAd.this);
            }
        });
        // loadAd starts the chain: load success leads to show, and play start then sends onBegin
        // and the success report.
        windInterstitialAd.loadAd(mContext, request);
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
