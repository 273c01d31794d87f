/*
 * Requests a banner placement from the ad platform and, when the reply checks out, hands rendering
 * to MsBannerAd. loadAd checks the activity, container, SDK config, appId and position id,
 * reporting the first failure as a 4008 error, then posts the map built by StringUtil.adMap.
 * requestAdvertisement parses the reply, verifies its MD5 signature and routes by channel
 * identifier. onRoundRequest re-posts the request after a one-second pause until requestCount
 * reaches FnConfigs.ROUND_COUNT. One shared instance holds the latest call's listener, activity,
 * container and position id, and every callback reads them.
 */
package com.miroto.open.openapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.advertising.ms.MsBannerAd;
import com.miroto.open.config.FnConfigs;
import com.miroto.open.core.FNAdConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnAdListener;
import com.miroto.open.listener.FnBannerAdListener;
import com.miroto.open.model.FnOpenScreenMainBean;
import com.miroto.open.network.IResponse;
import com.miroto.open.network.NetworkRequest;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * banner 广告
 */
public class FnBannerAd implements FnAdListener<FnBannerAdListener> {
    private static final String TAG = FnBannerAd.class.getCanonicalName();
    private FnBannerAdListener linstener;
    private Activity activity;
    private ViewGroup adContainer;
    private String posId;
    /**
     * Retries scheduled for the current load; reset to zero by each loadAd and compared with
     * FnConfigs.ROUND_COUNT in onRoundRequest.
     */
    private int requestCount = 0;

    /**
     * INSTANCE is created the first time LazyHolder is touched, through getInstance or
     * getInstanceConfig, and class initialization makes it a single shared object.
     */
    private static class LazyHolder {
        private static FnBannerAd INSTANCE = new FnBannerAd();
    }

    /**
     * The given config is stored in FnOpenSDK only when none is set yet and the argument is
     * non-null, so the first non-null config wins; the shared instance is returned either way.
     */
    public static FnBannerAd getInstanceConfig(FNAdConfig fnAdConfig) {
        if(FnOpenSDK.fnAdConfig==null&&fnAdConfig!=null){
            FnOpenSDK.fnAdConfig=fnAdConfig;
        }
        return LazyHolder.INSTANCE;
    }

    public static FnBannerAd getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 请求广告
     */
    @Override
    public void loadAd(ViewGroup adContainer,Activity activity, String posId, FnBannerAdListener linstener) {
        // Fields are overwritten before validation, so a second loadAd on the shared instance
        // sends callbacks still pending from the first call to the new listener and container.
        this.adContainer=adContainer;
        this.linstener=linstener;
        this.activity=activity;
        this.posId=posId;
        this.requestCount = 0;
        if (activity == null) {
            linstener.onError(StringUtil.Map2String(4008,"mContext is null"));
            return;
        }


        if (adContainer == null) {
            linstener.onError(StringUtil.Map2String(4008,"adContainer is null"));
            return;
        }

        // Checks run in a fixed order and stop at the first failure, so a rejected call reports
        // one error and sends no request.
        if (FNAdConfig.getConfig() == null) {
            Log.e(TAG, "请先进行初始化操作");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"请先进行初始化操作"));
            return;
        }
        if (TextUtils.isEmpty(FNAdConfig.config().appId())) {
            Log.e(TAG, "appId错误");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"appId错误"));
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            Log.e(TAG, "banner广告ID错误");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"banner广告ID错误"));
            return;
        }

        requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
    }

    /**
     * 获取广告
     */
    private void requestAdvertisement(Map<String, Object> map) {
        // isTest selects the test host over plain HTTP, otherwise the HTTPS production host, each
        // with the /v1/banner path.
        String domain = FnOpenSDK.fnAdConfig.isTest()?"http://sdk.adplatform.example":"https://s.adplatform.example";
        NetworkRequest.okHttpPos(domain+ "/v1/banner", map, new IResponse() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                FnOpenScreenMainBean fnOpenScreenMainBean = gson.fromJson(result.toString(), FnOpenScreenMainBean.class);
                // Code 1000 marks success; any other code goes to the listener with the server's
                // message, and a null parse result becomes a 4008 empty-data error.
                if (fnOpenScreenMainBean != null && fnOpenScreenMainBean.code == 1000) {
                    if(fnOpenScreenMainBean.data != null && !TextUtils.isEmpty(fnOpenScreenMainBean.data.channelIdentifier)) {
                        Map<String, Object> params = StringUtil.getMap(gson.toJson(fnOpenScreenMainBean.data));
                        // The signature is recomputed from data serialised back to JSON and
                        // flattened by StringUtil.getMap, keyed with the first 16 characters of
                        // dynamicKey. It must equal the top-level sign field, or the listener gets
                        // a 4001 verification error.
                        String sign = StringUtil.buildMd5Sign(params, fnOpenScreenMainBean.data.dynamicKey.substring(0, 16));
                        if (sign.equals(fnOpenScreenMainBean.sign)) {
                            // Only channel "1" is served, through MsBannerAd with the third-party
                            // app id, ad id and order id; any other channel gives a 4001 error.
                            if (fnOpenScreenMainBean.data.channelIdentifier.equals("1")) {
                                MsBannerAd.getInstance(activity, fnOpenScreenMainBean.data.thirdAppId, false).loadAd(activity, fnOpenScreenMainBean.data.thirdAdsId, adContainer,fnOpenScreenMainBean.data.orderId,linstener);
                            } else {
                                if (linstener != null)
                                    linstener.onError(StringUtil.Map2String(4001,"平台没有此类型广告"));
                            }
                        } else {
                            if (linstener != null)
                                linstener.onError(StringUtil.Map2String(4001,"数据验签失败"));
                        }
                    }else {
                        if (linstener != null)
                            linstener.onError(StringUtil.Map2String(4008,"获取数据为空"));
                    }
                } else {
                    if (linstener != null)
                        linstener.onError(fnOpenScreenMainBean == null ? StringUtil.Map2String(4008,"获取数据为空") : StringUtil.Map2String(fnOpenScreenMainBean.code,fnOpenScreenMainBean.message));
                }
            }

            @Override
            public void onError(Object error) {
                // Transport failures end the load with one 4001 error carrying the error text;
                // this path makes no retry.
                LogUtils.debug("OnError", error.toString());
                if (linstener != null)
                    linstener.onError(StringUtil.Map2String(4001,"获取广告失败,"+error.toString()));
            }

            @Override
            public void onRoundRequest() {
                // Each allowed call starts a thread that sleeps one second and re-posts the
                // request with appId, posId and activity read afresh. If ROUND_COUNT were 2, the
                // first two calls raise requestCount to 1 and then 2, and the third reports a 4001
                // failure.
                if(requestCount< FnConfigs.ROUND_COUNT) {
                    new Thread(()-> {
                        try {
                            Thread.sleep(1000);
                            requestAdvertisement(StringUtil.adMap( FNAdConfig.config().appId(), posId, activity.getPackageName()));
                        } catch ( InterruptedException e ) {
                            // An interrupt during the pause drops that retry, and the listener is
                            // not told.
                            e.printStackTrace();
                        }
                    }).start();
                    requestCount++;
                }else {
                    if (linstener != null)
                        linstener.onError(StringUtil.Map2String(4001,"获取广告失败"));
                }
            }
        });
    }
}
