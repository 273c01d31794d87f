/*
 * Plays rewarded videos through the DoNews ad SDK and relays progress to an FnRewardVideoListener.
 * getInstance does the same once-only SDK setup as the other ad classes, keyed on the shared
 * FnOpenSDK.zkInit flag. loadAd asks the SDK to preload a video and, when the cache callback
 * fires, shows it from the same native ad object, so loading and showing are one step for the
 * caller.
 */
package com.miroto.open.advertising.zhike;

import android.app.Activity;

import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.donews.b.utils.DnLogSwitchUtils;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnRewardVideoListener;
import com.miroto.open.network.IResponse;

public class ZkRewardVideoAd implements IResponse {

    private static final String TAG = ZkSplashAd.class.getSimpleName();

    /**
     * Clearing the flag after setup means later calls here or in the splash and interstitial
     * classes skip it.
     */
    public static ZkRewardVideoAd getInstance(Activity activity, boolean isDebug) {

        if (FnOpenSDK.zkInit) {
            ZkRewardVideoAd.init(activity, isDebug);
            FnOpenSDK.zkInit = false;
        }
        return LazyHolder.INSTANCE;
    }

    private static void init(Activity activity, boolean isDebug) {
        DnLogSwitchUtils.setEnableLog(isDebug);
        DoNewsAdManagerHolder.init(activity);
    }


    public void loadAd(Activity activity, String codeId, String appId, FnRewardVideoListener fnRewardVideoListener) {

        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(codeId)           //广告ID
                .setOrientation(1)
                .build();
        // This object is kept in a local so the cache callback can call showRewardAd on the same
        // object that preloaded the video.
        DoNewsAdNative doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative.preLoadRewardAd(activity, doNewsAD, new DoNewsAdNative.RewardVideoAdCacheListener() {

            // onLoaded is sent when the ad is shown, not when it finishes loading.
            @Override
            public void onAdShow() {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onLoaded();
                }
            }

            @Override
            public void onAdClose() {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onClosed();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoCached() {
                doNewsAdNative.showRewardAd();    // 视频缓存完成后展示
            }

            @Override
            public void onRewardVerify(boolean b) {
                // onReward is sent only when the SDK reports a verified reward; false is dropped.
                if (b) {
                    if (fnRewardVideoListener != null) {
                        fnRewardVideoListener.onReward();
                    }
                }
            }

            @Override
            public void onADLoad() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            // Only the message is passed on; the numeric code is dropped.
            @Override
            public void onError(int i, String s) {
                if (fnRewardVideoListener != null) {
                    fnRewardVideoListener.onError(s);
                }
            }
        });// 预加载视频
    }

    private static class LazyHolder {
        private static ZkRewardVideoAd INSTANCE = new ZkRewardVideoAd();
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(Object response) {

    }

    @Override
    public void onRoundRequest() {

    }
}
