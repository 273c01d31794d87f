/*
 * Loads a rewarded video from AdSdk, shows it as soon as it loads, and relays its lifecycle to a
 * FnRewardVideoListener, through a single shared instance. loadAd stores the request and posts
 * createAd to the UI thread. createAd destroys any previous loader, then builds a
 * RewardVideoLoader whose callbacks forward cache, reward, error and close events. Those callbacks
 * also report success, reward, error and close to DataReporting. The first getInstance call across
 * all Ms adapters initializes AdSdk through the shared FnOpenSDK.msInit flag. Report results
 * return through IResponse and are only logged.
 */
package com.miroto.open.advertising.ms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.BuildConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnRewardVideoListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;

public class MsRewardVideoAds implements IResponse {
    private static final String TAG = MsInterstitialAd.class.getCanonicalName();

    private FnRewardVideoListener fnRewardVideoListener;
    private String posId;

    private Activity mContext;

    private String orderId;

    /**
     * Kept between requests so the next createAd can destroy it before starting another.
     */
    private RewardVideoLoader rewardVideoAdLoader;


    public static MsRewardVideoAds getInstance(Activity mContext, String appId,boolean debug) {
        if (FnOpenSDK.msInit) {
            initMs(mContext, appId,debug);
            FnOpenSDK.msInit = false;
        }
        return MsRewardVideoAds.LazyHolder.INSTANCE;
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
        private static MsRewardVideoAds INSTANCE = new MsRewardVideoAds();
    }

    public void loadAd(Activity mContext, String posId, ViewGroup group, String orderId, FnRewardVideoListener fnRewardVideoListener) {
        this.mContext = mContext;
        this.posId = posId;
        this.orderId = orderId;
        this.fnRewardVideoListener = fnRewardVideoListener;
        // A null activity means no load and no callback at all.
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createAd();
                }
            });
        }
    }


    private void createAd() {
        // Releases the previous request's loader first, so at most one reward loader is held at a
        // time.
        if (this.rewardVideoAdLoader != null) {
            this.rewardVideoAdLoader.destroy();
        }
        RewardVideoLoader rewardVideoAdLoader = new RewardVideoLoader(mContext, posId, new RewardVideoAdListener() {
            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
                if (fnRewardVideoListener!=null) {

                    fnRewardVideoListener.onLoaded();
                }
            }

            @Override
            public void onReward() {
                Log.e(TAG, "onReward");

                if (fnRewardVideoListener!=null) {

                    fnRewardVideoListener.onReward();
                }

                // Reward delivery has its own report, FN_REWARD_REQ_SEND_URL, separate from the
                // success report sent when the ad loads.
                DataReporting.upLoad(BuildConfig.FN_REWARD_REQ_SEND_URL, StringUtil.order(orderId), MsRewardVideoAds.this);

            }

            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdLoaded");
                // Shown as soon as it loads; the listener gets no call here, only the success
                // report is sent.
                rewardVideoAd.showAd();


                DataReporting.upLoad(BuildConfig.FN_REWARD_REQ_SUCCESS_URL, StringUtil.order(orderId), MsRewardVideoAds.this);

            }

            @Override
            public void onAdError() {
                Log.e(TAG, "onAdError");

                if (fnRewardVideoListener!=null) {

                    // The generic failure reaches the listener without any error details.
                    fnRewardVideoListener.onError("");
                }

                DataReporting.upLoad(BuildConfig.FN_REWARD_REQ_ERROR_URL, StringUtil.order(orderId,"onAdError"), MsRewardVideoAds.this);

            }

            @Override
            public void onAdExposure() {
                // Exposure is only logged, not forwarded.
                Log.e(TAG, "onAdExposure");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
                if (fnRewardVideoListener!=null) {

                    fnRewardVideoListener.onClosed();
                }

                DataReporting.upLoad(BuildConfig.FN_REWARD_REQ_CLOSED_URL, StringUtil.order(orderId,2), MsRewardVideoAds.this);

            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                Log.e(TAG, "onAdPlatformError:" + adPlatformError.getCode() + ", message:" + adPlatformError.getMessage());
                if (fnRewardVideoListener!=null) {
                    // Unlike the other adapters, the listener gets adPlatformError.toString()
                    // rather than a Map2String code and message.
                    fnRewardVideoListener.onError(adPlatformError.toString());
                }

                DataReporting.upLoad(BuildConfig.FN_REWARD_REQ_ERROR_URL, StringUtil.order(orderId,adPlatformError.toString()), MsRewardVideoAds.this);

            }
        });
        rewardVideoAdLoader.loadAd();
        this.rewardVideoAdLoader = rewardVideoAdLoader;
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
