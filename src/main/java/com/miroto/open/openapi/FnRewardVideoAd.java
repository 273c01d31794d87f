/*
 * Loads a rewarded video ad through one shared instance, following the same flow as the other ad
 * types: store the caller's container, activity, position id and listener, validate, post to the
 * reward endpoint, verify the reply's signature, then hand the ad off to the loader chosen by
 * channelIdentifier. Unlike the interstitial and splash flows, success depends on the reply
 * carrying data with a channelIdentifier, not on its code. An activity check is also added before
 * its package name is read. Errors go to the listener as Map2String code/message strings, and
 * onRoundRequest retries up to FnConfigs.ROUND_COUNT times, one second apart.
 */
package com.miroto.open.openapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.advertising.ms.MsRewardVideoAds;
import com.miroto.open.advertising.sig.SigRewardVideoAds;
import com.miroto.open.advertising.zhike.ZkRewardVideoAd;
import com.miroto.open.config.FnConfigs;
import com.miroto.open.core.FNAdConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnAdListener;
import com.miroto.open.listener.FnRewardVideoListener;
import com.miroto.open.model.FnOpenScreenMainBean;
import com.miroto.open.network.IResponse;
import com.miroto.open.network.NetworkRequest;
import com.miroto.open.util.StringUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * All request state is held in the single instance's fields, so a new loadAd replaces what any
 * pending retry will read.
 */
public class FnRewardVideoAd implements FnAdListener<FnRewardVideoListener> {

    /**
     * Debug TAG
     */
    private static final String TAG = FnSPlashAd.class.getCanonicalName();
    /**
     * the ad sdk activity
     */
    private Activity activity;
    /**
     * application posid
     */
    private String posId;
    /**
     * reward listener
     */
    private FnRewardVideoListener listener;
    /**
     * advertising view container
     */
    private ViewGroup adContainer;

    /**
     * Retries scheduled since the last loadAd, compared against FnConfigs.ROUND_COUNT in
     * onRoundRequest.
     */
    private int requestCount = 0;

    /**
     * get reward instance
     *
     * @param fnAdConfig config used when none has been set yet
     * @return instance's object
     */
    public static FnRewardVideoAd getInstanceConfig(FNAdConfig fnAdConfig) {
        // Sets the global config only when none exists and a non-null one is passed; an existing
        // config is kept.
        if (FnOpenSDK.fnAdConfig == null && fnAdConfig != null) {
            FnOpenSDK.fnAdConfig = fnAdConfig;
        }
        return FnRewardVideoAd.LazyHolder.INSTANCE;
    }

    /**
     * get reward instance
     *
     * @return instance's object
     */
    public static FnRewardVideoAd getInstance() {
        return FnRewardVideoAd.LazyHolder.INSTANCE;
    }

    /**
     * The holder class defers creating INSTANCE until first use, and class initialization runs it
     * once.
     */
    private static class LazyHolder {
        private static FnRewardVideoAd INSTANCE = new FnRewardVideoAd();
    }

    @Override
    public void loadAd(ViewGroup adContainer, Activity activity, String posId, FnRewardVideoListener listener) {
        this.adContainer = adContainer;
        this.posId = posId;
        this.activity = activity;
        this.listener = listener;
        // Reset so every new load starts with the full retry budget.
        this.requestCount = 0;
        // Validation order: config, app id, position id, then activity; each failure reports 4008
        // and returns without a request.
        if (FNAdConfig.getConfig() == null) {
            Log.e(TAG, "请先进行初始化操作");
            if (listener != null) {
                listener.onError(StringUtil.Map2String(4008, "请先进行初始化操作"));
            }
            return;
        }
        if (TextUtils.isEmpty(FNAdConfig.config().appId())) {
            Log.e(TAG, "appId错误");
            if (listener != null) {
                listener.onError(StringUtil.Map2String(4008, "appId错误"));
            }
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            Log.e(TAG, "激励视频广告ID错误");
            if (listener != null) {
                listener.onError(StringUtil.Map2String(4008, "激励视频广告ID错误"));
            }
            return;
        }
        if (activity == null) {
            if (listener != null) {
                listener.onError(StringUtil.Map2String(4008, "activity 错误"));
            }
            return;
        }

        requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
    }

    /**
     * 请求广告
     *
     * @param params
     */
    private void requestAdvertisement(Map<String, Object> params) {
        // isTest on the global config selects the test host (HTTP) or the production host (HTTPS);
        // the path selects the reward slot.
        NetworkRequest.okHttpPos((FnOpenSDK.fnAdConfig.isTest() ? "http://sdk.adplatform.example" : "https://s.adplatform.example") + "/v1/reward", params, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                FnOpenScreenMainBean bean = new Gson().fromJson(response.toString(), FnOpenScreenMainBean.class);
                // The reply code is not checked here: a bean with non-empty channelIdentifier
                // proceeds to signature checking whatever its code, and any other reply is
                // reported with the bean's code and message, or 4008 when the bean is null.
                if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.channelIdentifier)) {
                    // The data object is serialized back to a map and signed with the first 16
                    // characters of dynamicKey, which needs at least that many; the MD5 result
                    // must match bean.sign, or 4001 is reported.
                    Map<String, Object> map = StringUtil.getMap(new Gson().toJson(bean.data));
                    String dynamicKey = bean.data.dynamicKey.substring(0, 16);
                    if (StringUtil.buildMd5Sign(map, dynamicKey).equals(bean.sign)) {
                        // Channel "1", "2" and "3" pick the three loaders; Sig and Zk get
                        // bean.data.isTest == 1, Ms gets false, and Zk receives no container.
                        // Unknown channels report 4001.
                        if (bean.data != null && bean.data.channelIdentifier.equals("1")) {
                            MsRewardVideoAds.getInstance(activity, bean.data.thirdAppId, false).loadAd(activity, bean.data.thirdAdsId, adContainer, bean.data.orderId, listener);
                        } else if (bean.data.channelIdentifier.equals("2")) {
                            SigRewardVideoAds.getInstance(activity, bean.data.thirdAppId, bean.data.secretKey, bean.data.isTest == 1).loadAd(activity, bean.data.thirdAdsId, adContainer, bean.data.orderId, listener);
                        } else if (bean.data.channelIdentifier.equals("3")) {
                            ZkRewardVideoAd.getInstance(activity, bean.data.isTest == 1).loadAd(activity, bean.data.thirdAdsId, bean.data.orderId, listener);
                        } else {
                            if (listener != null) {
                                listener.onError(StringUtil.Map2String(4001, "平台没有此类型广告"));
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(StringUtil.Map2String(4001, "数据验签失败"));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onError(bean == null ? StringUtil.Map2String(4008, "获取数据为空") : StringUtil.Map2String(bean.code, bean.message));
                    }
                }
            }

            @Override
            public void onError(Object errorMsg) {
                // Network failures become 4001, with the error text appended.
                if (listener != null) {
                    listener.onError(StringUtil.Map2String(4001, "获取广告失败," + errorMsg.toString()));
                }
            }

            @Override
            public void onRoundRequest() {
                // With a limit of 3, calls seeing counts 0, 1 and 2 each schedule a retry, and the
                // fourth call reports 4001.
                if (requestCount < FnConfigs.ROUND_COUNT) {
                    // Sleeps one second off the callback thread, then rebuilds the parameters from
                    // the current posId and activity fields.
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                            requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                    // Incremented as soon as the retry thread starts, so the count reflects
                    // scheduled attempts.
                    requestCount++;
                } else {
                    if (listener != null) {
                        listener.onError(StringUtil.Map2String(4001, "获取广告失败"));
                    }
                }
            }
        });
    }
}
