/*
 * Loads pre-rendered feed ads through AdSdk's PreRenderAdLoader and relays them to a
 * FnInformationFlowAdListener, through a single shared instance. getInstance runs the one-time
 * AdSdk init guarded by FnOpenSDK.msInit. RecyclerAdLoader stores the listener and order id and
 * starts a load with this object as the RecyclerAdListener. The callback methods forward events
 * and report success, error and close to DataReporting. Report outcomes come back through the
 * IResponse methods and are only logged.
 */
package com.miroto.open.advertising.ms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.miroto.open.BuildConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnInformationFlowAdListener;
import com.miroto.open.network.DataReporting;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.prerender.PreRenderAdLoader;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.List;

public class MsInformationFlowAd implements IResponse, RecyclerAdListener {
    private static final String TAG = MsSplashAd.class.getCanonicalName();

    private RecyclerAdLoader adLoader;
    private FnInformationFlowAdListener linstener;
    private String posId;

    private String orderId;


    /**
     * Uses the same shared msInit check as the other Ms adapters: the first getInstance to run
     * initializes AdSdk for all of them.
     */
    public static MsInformationFlowAd getInstance(Activity mContext, String appId,boolean debug) {
        if (FnOpenSDK.msInit) {
            initMs(mContext, appId,debug);
            FnOpenSDK.msInit = false;
        }
        return MsInformationFlowAd.LazyHolder.INSTANCE;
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
        private static MsInformationFlowAd INSTANCE = new MsInformationFlowAd();
    }

    /**
     * count goes to the loader as the number of ads to request. Each call replaces adLoader and
     * the stored listener and order id, which the callbacks read when they fire.
     */
    public void RecyclerAdLoader(Activity mContext, String posId, int count, String orderId, FnInformationFlowAdListener listener) {

        this.linstener=listener;
        this.posId=posId;

        this.orderId=orderId;
        adLoader = new PreRenderAdLoader(mContext, posId, count, this);
        if (adLoader != null) {
            adLoader.loadAd();
        }
    }

    @Override
    public void onSuccess(Object object){
        LogUtils.debug("上报结果 onSuccess",object.toString());
    }

    @Override
    public void onError(Object object) {
        LogUtils.debug("上报结果 onError",object.toString());
    }



    @Override
    public void onAdLoaded(List<RecyclerAdData> list) {
        Log.e(TAG,"RecyclerAdLoader");
        // A null or empty list is not forwarded, but the success report below is sent regardless.
        if (list!=null&&!list.isEmpty()) {
            if (linstener!=null) {
                linstener.onLoaded(list);
            }
        }
        DataReporting.upLoad(BuildConfig.FN_INFOFLOW_REQ_SUCCESS_URL, StringUtil.order(orderId), MsInformationFlowAd.this);
    }

    @Override
    public void onAdError() {
        if (linstener!=null) {
            // A generic failure has no SDK detail, so the fixed code 4001 is used.
            linstener.onError(StringUtil.Map2String(4001,"onAdError"));
        }
        DataReporting.upLoad(BuildConfig.FN_INFOFLOW_REQ_ERROR_URL, StringUtil.order(orderId,"onAdError"), MsInformationFlowAd.this);
    }

    @Override
    public void onAdExposure() {
        if (linstener!=null) {
            linstener.onExposure();
        }
    }

    @Override
    public void onAdClosed() {
        if (linstener!=null) {
            linstener.onClosed();
        }
        DataReporting.upLoad(BuildConfig.FN_INFOFLOW_REQ_CLOSED_URL, StringUtil.order(orderId,2), MsInformationFlowAd.this);

    }

    @Override
    public void onAdPlatformError(AdPlatformError adPlatformError) {
        if (linstener!=null) {
            // Platform errors go to onPlatformError rather than onError, keeping SDK-reported
            // failures apart from the generic onAdError path.
            linstener.onPlatformError(StringUtil.Map2String(adPlatformError.getCode(),adPlatformError.getMessage()));
        }
        DataReporting.upLoad(BuildConfig.FN_INFOFLOW_REQ_ERROR_URL, StringUtil.order(orderId,adPlatformError.toString()), MsInformationFlowAd.this);
    }

    @Override
    public void onRoundRequest() {

    }
}
