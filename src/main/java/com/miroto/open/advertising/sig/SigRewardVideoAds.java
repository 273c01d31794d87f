/*
 * Loads a rewarded video through the shared WindRewardedVideoAd and shows it once it has loaded.
 * On close it grants the reward only if the video was completed. Events are relayed to a
 * FnRewardVideoListener, and success, reward, errors and close are reported through DataReporting.
 * getInstance logs its arguments, initializes WindAds while the shared FnOpenSDK.sigInit flag is
 * set and then clears it, so the first Sig class requested configures the SDK for all three.
 * loadAd builds one request, installs the listener on the shared ad object and then starts the
 * load; this object is the IResponse for every upload.
 */
package com.miroto.open.advertising.sig;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnRewardVideoListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

public class SigRewardVideoAds implements IResponse {
    private static SigRewardVideoAds instance;

    /**
     * Returns the shared instance; initialization depends on the FnOpenSDK.sigInit flag, not on
     * the arguments, once another Sig class has already cleared it.
     */
    public static SigRewardVideoAds getInstance(Activity activity, String appId, String appKey, boolean userMediation) {
        Log.e("appId", "appId:" + appId + ",useMediation:" + userMediation);
        if (FnOpenSDK.sigInit) {
            init(activity, appId, appKey, userMediation);
            FnOpenSDK.sigInit = false;
        }
        return LazyHolder.INSTANCE;
    }

    /**
     * Holder idiom: the one shared instance is created lazily on the first getInstance return.
     */
    private static class LazyHolder {
        private static SigRewardVideoAds INSTANCE = new SigRewardVideoAds();
    }

    /**
     * 初始化SDK
     *
     * @param activity     上下文
     * @param appId        AppId
     * @param appKey       AppKey
     */
    private static void init(Activity activity, String appId, String appKey, boolean userMediation) {
        // Starts the shared WindAds with an options object built from appId, appKey and
        // userMediation.
        WindAds ads = WindAds.sharedAds();

        WindAdOptions option = new WindAdOptions(appId, appKey, userMediation);

        ads.startWithOptions(activity, option);
    }

    /**
     * 激励视频
     *
     * @param mContext                上下文
     * @param postId                  激励视频广告ID
     * @param fnRewardVideoListener 激励视频回调
     */
    public void loadAd(final Activity mContext, final String postId, ViewGroup adContainer, final String orderId, final FnRewardVideoListener fnRewardVideoListener) {
        //激励视频
        final WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();

        //创建广告请求
        Log.e("appId", "postId:" + postId);
        // One request object serves loadAd, isReady and show, so all three use the same placement
        // id postId; adContainer is not used.
        final WindRewardAdRequest request = new WindRewardAdRequest(postId, null, null);
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadSuccess(String s) {
                if (fnRewardVideoListener != null) {
                    // onLoaded fires on preload success, not on load success, and this path
                    // sends the success report.
                    fnRewardVideoListener.onLoaded();
                }
                DataReporting.upLoad("/v1/reward/success", StringUtil.order(orderId), SigRewardVideoAds.this);
            }

            @Override
            public void onVideoAdPreLoadFail(String s) {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onError(s);
                }
                DataReporting.upLoad("/v1/reward/error", StringUtil.order(orderId, s), SigRewardVideoAds.this);
            }

            @Override
            public void onVideoAdLoadSuccess(String s) {
                try {
                    // The video is shown only when isReady is true (the preload above has reported
                    // the success). If it isn't ready, the listener hears nothing more from this callback.
                    if (windRewardedVideoAd.isReady(request.getPlacementId())) {
                        windRewardedVideoAd.show(mContext, request);

                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoAdPlayStart(String s) {
            }

            @Override
            public void onVideoAdPlayEnd(String s) {

            }

            @Override
            public void onVideoAdClicked(String s) {

            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
                // The reward callback and /v1/reward/send happen only when isComplete() is true.
                // The listener's onClosed and the closed report below come either way.
                if (windRewardInfo.isComplete()) {
                    if (fnRewardVideoListener != null) {
                        fnRewardVideoListener.onReward();
                    }
                    DataReporting.upLoad("/v1/reward/send", StringUtil.order(orderId), SigRewardVideoAds.this);
                }
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onClosed();
                }
                // Close is reported with the extra value 2. For example, a completed video sends
                // /v1/reward/send and then /v1/reward/closed, with onReward before onClosed, while
                // an incomplete one sends only the closed report; windRewardInfo is dereferenced,
                // so it has to be non-null.
                DataReporting.upLoad("/v1/reward/closed", StringUtil.order(orderId, 2), SigRewardVideoAds.this);
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String s) {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onError(StringUtil.Map2String(windAdError.getErrorCode(), windAdError.getMessage()));
                }
                DataReporting.upLoad("/v1/reward/error", StringUtil.order(orderId, windAdError.toString()), SigRewardVideoAds.this);
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String s) {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onError(StringUtil.Map2String(windAdError.getErrorCode(), windAdError.getMessage()));
                }
                DataReporting.upLoad("/v1/reward/error", StringUtil.order(orderId, windAdError.toString()), SigRewardVideoAds.this);
            }
        });
        // The load starts only after the listener is in place, so preload and load events are all
        // delivered to it.
        windRewardedVideoAd.loadAd(mContext, request);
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
