/*
 * Requests an information-flow placement of one to three items, and when the platform reply passes
 * its signature check it hands loading to MsInformationFlowAd.RecyclerAdLoader. loadAd checks the
 * appId, position id and item count, then posts the request. The IResponse callbacks parse and
 * verify the reply and route by channel, or retry after one second until requestCount reaches
 * FnConfigs.ROUND_COUNT. A single shared instance keeps the latest call's listener, activity,
 * count and position id, and the asynchronous callbacks read those fields when they run.
 */
package com.miroto.open.openapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.miroto.open.advertising.ms.MsInformationFlowAd;
import com.miroto.open.config.FnConfigs;
import com.miroto.open.core.FNAdConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnInformationFlowAdListener;
import com.miroto.open.model.FnOpenScreenMainBean;
import com.miroto.open.network.IResponse;
import com.miroto.open.network.NetworkRequest;
import com.miroto.open.util.StringUtil;
import com.google.gson.Gson;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

import java.util.Map;

/**
 * 信息流
 */
public class FnInformationFlowAd {
    private static final String TAG = FnSPlashAd.class.getCanonicalName();
    private static FnInformationFlowAd instance = null;
    private FnInformationFlowAdListener linstener;
    private Activity activity;
    /**
     * Number of items requested; loadAd accepts only 1 to 3 and passes the value unchanged to
     * RecyclerAdLoader.
     */
    private int count;
    private String posId;
    private int requestCount = 0;
    private ViewGroup adContainer;
    private RecyclerAdData adData1;

    /**
     * Lazily created shared instance; class initialization runs once, so both getters return the
     * same object.
     */
    private static class LazyHolder {
        private static FnInformationFlowAd INSTANCE = new FnInformationFlowAd();
    }

    /**
     * A config is recorded only if FnOpenSDK has none yet and the argument is non-null; later
     * configs are ignored.
     */
    public static FnInformationFlowAd getInstanceConfig(FNAdConfig fnAdConfig) {
        if(FnOpenSDK.fnAdConfig==null&&fnAdConfig!=null){
            FnOpenSDK.fnAdConfig=fnAdConfig;
        }
        return FnInformationFlowAd.LazyHolder.INSTANCE;
    }

    public static FnInformationFlowAd getInstance() {
        return FnInformationFlowAd.LazyHolder.INSTANCE;
    }

    /**
     * 请求广告
     */
    public void loadAd(Activity activity, String posId, int count, FnInformationFlowAdListener linstener) {
        // State is stored before validation, so even a rejected call replaces the listener, count
        // and position id that earlier pending callbacks will use.
        this.linstener=linstener;
        this.activity=activity;
        this.count=count;
        this.posId=posId;
        this.requestCount = 0;

        // Validation stops at the first failing rule, so each rejected call produces one 4008
        // error and sends no request.
        if (TextUtils.isEmpty(FNAdConfig.config().appId())) {
            Log.e(TAG, "appId错误");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"appId错误"));
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            Log.e(TAG, "informationFlowAdId 广告ID错误");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"informationFlowAdId 广告ID错误"));
            return;
        }
        // count must lie in 1 to 3: 0 or -1 gives the "cannot be 0" error, 4 gives the "only 3"
        // error, and 2 passes.
        if (count <= 0) {
            Log.e(TAG, "信息流个数不能为0");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"信息流个数不能为0"));
            return;
        } else if (count > 3) {
            Log.e(TAG, "信息流个数只能为3个");
            if (linstener != null)
                linstener.onError(StringUtil.Map2String(4008,"信息流个数只能为3个"));
            return;
        }
        requestAdvertisement(StringUtil.adMap(FNAdConfig.config().appId(), posId, activity.getPackageName()));
    }

    private void requestAdvertisement(Map<String, Object> map) {
        // Test or production host as chosen by isTest, with the /v1/infoflow path.
        String domain = FnOpenSDK.fnAdConfig.isTest()? "http://sdk.adplatform.example": "https://s.adplatform.example";
        NetworkRequest.okHttpPos(domain+ "/v1/infoflow", map, new IResponse() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                FnOpenScreenMainBean fnOpenScreenMainBean = gson.fromJson(result.toString(), FnOpenScreenMainBean.class);
                // A 1000 reply still needs data with a non-empty channel identifier, otherwise a
                // generic 4001 failure is sent; a non-1000 code instead passes on the server's own
                // code and message.
                if (fnOpenScreenMainBean != null && fnOpenScreenMainBean.code == 1000) {
                    if(fnOpenScreenMainBean.data != null && !TextUtils.isEmpty(fnOpenScreenMainBean.data.channelIdentifier)) {
                        Map<String, Object> params = StringUtil.getMap(gson.toJson(fnOpenScreenMainBean.data));
                        // The signature is computed over the data map with the first 16 characters
                        // of dynamicKey as key, and a mismatch stops the load with 4001.
                        String sign = StringUtil.buildMd5Sign(params, fnOpenScreenMainBean.data.dynamicKey.substring(0, 16));
                        if (sign.equals(fnOpenScreenMainBean.sign)) {
                            if (fnOpenScreenMainBean.data.channelIdentifier.equals("1")) {
                                // Channel "1" forwards the third-party ids, the requested count,
                                // the order id and this listener to MsInformationFlowAd, which
                                // then reports to that listener.
                                MsInformationFlowAd.getInstance(activity, fnOpenScreenMainBean.data.thirdAppId, false).RecyclerAdLoader(activity, fnOpenScreenMainBean.data.thirdAdsId, count,fnOpenScreenMainBean.data.orderId, linstener);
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
                            linstener.onError(StringUtil.Map2String(4001,"获取广告失败"));
                    }
                } else {
                    if (linstener != null)
                        linstener.onError(fnOpenScreenMainBean == null ? StringUtil.Map2String(4001,"获取广告失败") : StringUtil.Map2String(fnOpenScreenMainBean.code,fnOpenScreenMainBean.message));
                }
            }

            @Override
            public void onError(Object error) {
                // Transport errors end the load with a 4001 error including the error text; only
                // onRoundRequest retries.
                if (linstener != null)
                    linstener.onError(StringUtil.Map2String(4001,"获取广告失败, " +error.toString()));
            }

            @Override
            public void onRoundRequest() {
                // Each retry waits one second on a new thread and rebuilds the request from the
                // current fields. requestCount grows by one per scheduled retry, and once it
                // reaches ROUND_COUNT the next call reports failure.
                if(requestCount< FnConfigs.ROUND_COUNT) {
                    new Thread(()-> {
                        try {
                            Thread.sleep(1000);
                            requestAdvertisement(StringUtil.adMap( FNAdConfig.config().appId(), posId, activity.getPackageName()));
                        } catch ( InterruptedException e ) {
                            // An interrupted pause skips that retry without notifying the
                            // listener.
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
