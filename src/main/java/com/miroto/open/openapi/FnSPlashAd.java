/*
 * Loads a splash ad through one shared instance. loadAd records the container, activity, position
 * id and listener, checks the SDK config, app id and position id, then posts the request to the
 * splash endpoint. A reply with code 1000 and non-empty channel data is signature-checked, and
 * channelIdentifier then chooses the loader that shows the ad in the container and reports to the
 * caller's listener. Failures reach onError as Map2String code/message strings. onRoundRequest
 * retries on a background thread up to FnConfigs.ROUND_COUNT times, rereading the stored fields
 * each time.
 */
package com.miroto.open.openapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.advertising.ms.MsSplashAd;
import com.miroto.open.advertising.sig.SigSplashAd;
import com.miroto.open.advertising.zhike.ZkSplashAd;
import com.miroto.open.config.FnConfigs;
import com.miroto.open.core.FNAdConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnAdListener;
import com.miroto.open.listener.FnSplashAdListener;
import com.miroto.open.model.FnOpenScreenMainBean;
import com.miroto.open.network.IResponse;
import com.miroto.open.network.NetworkRequest;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Implements FnAdListener for splash ads; the caller's inputs are kept in fields so the
 * asynchronous callbacks and retries can reach them.
 */
public class FnSPlashAd implements FnAdListener<FnSplashAdListener> {
    /**
     * TAG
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
     * splash listener
     */
    private FnSplashAdListener linstener;
    /**
     * advertising view container
     */
    private ViewGroup adContainer;

    /**
     * Number of retries scheduled since the latest loadAd; the limit is FnConfigs.ROUND_COUNT.
     */
    private  int requestCount = 0;

    /**
     * get splash instance
     *
     * @param fnAdConfig config used when none has been set yet
     * @return instance's object
     */
    public static FnSPlashAd getInstanceConfig(FNAdConfig fnAdConfig) {
        // A config passed here is kept only when no global config exists yet; otherwise it is
        // ignored and the same singleton is returned.
        if (FnOpenSDK.fnAdConfig == null && fnAdConfig != null) {
            FnOpenSDK.fnAdConfig = fnAdConfig;
        }
        return LazyHolder.INSTANCE;
    }

    /**
     * get splash instance
     *
     * @return instance's object
     */
    public static FnSPlashAd getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * INSTANCE is created on first access to LazyHolder, once, under the JVM's class
     * initialization.
     */
    private static class LazyHolder {
        private static FnSPlashAd INSTANCE = new FnSPlashAd();
    }

    @Override
    public void loadAd(ViewGroup adContainer, Activity activity, String posId, FnSplashAdListener linstener) {
        this.adContainer = adContainer;
        this.activity = activity;
        this.linstener = linstener;
        this.posId = posId;
        // Reset before validation so each load, even one that fails early, leaves a full retry
        // budget.
        this.requestCount = 0;
        // Config, app id and position id are checked in that order; the first failure sends 4008
        // and returns with no request made.
        if (FNAdConfig.getConfig() == null) {
            Log.e(TAG, "请先进行初始化操作");
            if (linstener != null) {
                linstener.onError(StringUtil.Map2String(4008,"请先进行初始化操作"));
            }
            return;
        }
        if (TextUtils.isEmpty(FNAdConfig.config().appId())) {
            Log.e(TAG, "appId错误");
            if (linstener != null) {
                linstener.onError(StringUtil.Map2String(4008,"appId错误"));
            }
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            Log.e(TAG, "开屏广告ID错误");
            if (linstener != null) {
                linstener.onError(StringUtil.Map2String(4008,"开屏广告ID错误"));
            }
            return;
        }
        // Precondition: activity must be non-null, since its package name is part of the request
        // parameters.
        requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
    }

    /**
     * 请求广告
     * @param params
     */
    private void requestAdvertisement(Map<String, Object> params){
        // isTest on the global config chooses the test host over HTTP or the production host over
        // HTTPS; the path selects the splash slot.
        NetworkRequest.okHttpPos((FnOpenSDK.fnAdConfig.isTest() ? "http://sdk.adplatform.example" : "https://s.adplatform.example") + "/v1/splash", params, new IResponse() {
            @Override
            public void onSuccess(Object response) {
                FnOpenScreenMainBean bean = new Gson().fromJson(response.toString(), FnOpenScreenMainBean.class);
                // Code 1000 is the only success; any other code is forwarded with the server's
                // message, and a null bean or empty data becomes 4008.
                if (bean != null && bean.code == 1000) {
                    if (bean.data != null && !TextUtils.isEmpty(bean.data.channelIdentifier)) {
                        // Signs the re-serialized data map with the first 16 characters of
                        // dynamicKey, which needs at least that length; a mismatch with bean.sign
                        // reports 4001 and no loader runs.
                        Map<String, Object> map = StringUtil.getMap(new Gson().toJson(bean.data));
                        String  dynamicKey = bean.data.dynamicKey.substring(0, 16);
                        if (StringUtil.buildMd5Sign(map, dynamicKey).equals(bean.sign)) {
                            // Channel "1", "2" and "3" map to the three splash loaders, each
                            // passed the container, ad id, order id and listener; Sig and Zk get
                            // bean.data.isTest == 1, Ms gets false. Other values report 4001.
                            if (bean.data.channelIdentifier.equals("1")){
                                MsSplashAd.getInstance(activity,bean.data.thirdAppId,false).SplashAdLoader(adContainer,activity,bean.data.thirdAdsId,bean.data.orderId,linstener);
                            }else if (bean.data.channelIdentifier.equals("2")){
                                SigSplashAd.getInstance(activity,bean.data.thirdAppId,bean.data.secretKey,bean.data.isTest == 1).loadsigSplashAd(activity,bean.data.thirdAdsId,adContainer,bean.data.orderId,linstener);
                            } else if (bean.data.channelIdentifier.equals("3")){
                                ZkSplashAd.getInstance(activity,bean.data.isTest == 1).SplashAdLoader(activity,adContainer,bean.data.thirdAdsId,bean.data.orderId,linstener);
                            }else {
                                if (linstener != null) {
                                    linstener.onError(StringUtil.Map2String(4001,"未知渠道类型"));
                                }
                            }
                        } else {
                            if (linstener != null) {
                                linstener.onError(StringUtil.Map2String(4001,"数据验签失败"));
                            }
                        }
                    }else {
                        if (linstener != null) {
                            linstener.onError(StringUtil.Map2String(4008,"获取数据为空"));
                        }
                    }
                } else {
                    if (linstener != null) {
                        linstener.onError(bean == null ? StringUtil.Map2String(4008,"获取数据为空") : StringUtil.Map2String(bean.code,bean.message));
                    }
                }
            }

            @Override
            public void onError(Object errorMsg) {
                // Logs the raw error before wrapping it, since the listener only receives the
                // prefixed 4001 string.
                LogUtils.debug("OnError",errorMsg.toString());
                if (linstener != null) {
                    linstener.onError(StringUtil.Map2String(4001,"获取广告失败,"+errorMsg.toString()));
                }
            }

            @Override
            public void onRoundRequest() {
                // With a limit of 2, counts 0 and 1 each schedule a retry, and the call that sees
                // 2 reports 4001.
                if (requestCount < FnConfigs.ROUND_COUNT) {
                    // The one-second wait runs on a separate thread so the callback returns at
                    // once; the retry rebuilds its parameters from the current fields.
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                            requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
                        } catch (InterruptedException e){
                            e.printStackTrace();
                        }
                    }).start();
                    // Counted at scheduling time, so the limit bounds how many retries are
                    // started.
                    requestCount ++;
                } else {
                    if (linstener != null) {
                        linstener.onError(StringUtil.Map2String(4001,"获取广告失败"));
                    }
                }
            }
        });
    }
}
