/*
 * Shows splash ads through the DoNews ad SDK inside a caller-supplied ViewGroup and relays
 * callbacks to an FnSplashAdListener. getInstance runs the SDK's one-time setup only while the
 * shared flag FnOpenSDK.zkInit is set, then returns one lazily created instance. SplashAdLoader
 * checks the position ID and container, builds a request that carries the container, and maps the
 * SDK's show, click, dismiss, no-ad and extra callbacks to listener calls. The IResponse methods
 * only log the response.
 */
package com.miroto.open.advertising.zhike;

import static com.miroto.open.config.Constants.PARAMETER_ERROR_CODE;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.donews.b.utils.DnLogSwitchUtils;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnSplashAdListener;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;

public class ZkSplashAd implements IResponse {

    private static final String TAG = ZkSplashAd.class.getSimpleName();

    /**
     * isDebug only takes effect if this call is the one that clears the shared flag; otherwise the
     * earlier setup stands.
     */
    public static ZkSplashAd getInstance(Activity activity, boolean isDebug) {

        if (FnOpenSDK.zkInit) {
            ZkSplashAd.init(activity, isDebug);
            FnOpenSDK.zkInit = false;
        }
        return LazyHolder.INSTANCE;
    }

    /**
     * Setup must happen before DoNewsAdManagerHolder.get() creates the native ad object in
     * SplashAdLoader.
     */
    private static void init(Activity activity, boolean isDebug) {
        DnLogSwitchUtils.setEnableLog(isDebug);
        DoNewsAdManagerHolder.init(activity);
    }


    //===============================开屏=========================================//

    public void SplashAdLoader(Activity activity, ViewGroup container, String posId, String appId, FnSplashAdListener fnSplashAdListener) {

        // Each failed check reports PARAMETER_ERROR_CODE with a message via StringUtil.Map2String
        // and returns before any SDK call. The ID is checked first, so a null container together
        // with an empty ID is reported as an ID error.
        if (TextUtils.isEmpty(posId)) {
            Log.d("", "广告ID错误");
            if (fnSplashAdListener != null)
                fnSplashAdListener.onError(StringUtil.Map2String(PARAMETER_ERROR_CODE, "广告ID错误"));
            return;
        }

        if (container == null) {
            if (fnSplashAdListener != null)
                fnSplashAdListener.onError(StringUtil.Map2String(PARAMETER_ERROR_CODE, "adContainer null"));
            return;
        }

        // The container goes to the SDK through setView, so it must be non-null by this point.
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(posId)           //广告ID
                .setView(container)
                .build();


        // activity is passed on unchecked, and each call creates a new native ad object.
        DoNewsAdManagerHolder.get().createDoNewsAdNative()
                .onCreateAdSplash(activity, doNewsAD, new DoNewsAdNative.SplashListener() {
                    /**
                     * 广告显示时的回调
                     */
                    @Override
                    public void onShow() {
                        if (fnSplashAdListener != null) {
                            fnSplashAdListener.onBegin();
                        }
                    }

                    @Override
                    public void onClicked() {
                        if (fnSplashAdListener != null) {
                            fnSplashAdListener.onClick();
                        }
                    }

                    /**
                     * 广告关闭时回调
                     */
                    @Override
                    public void onADDismissed() {
                        Log.i(TAG, "onADDismissed: ");
                        if (fnSplashAdListener != null) {
                            fnSplashAdListener.onClose();
                        }
                    }

                    /**
                     * 无广告时回调此方法
                     */
                    @Override
                    public void onNoAD(String message) {
                        Log.i(TAG, "onNoAD: " + message);
                        if (fnSplashAdListener != null) {
                            fnSplashAdListener.onError(message);
                        }
                    }

                    /**
                     * 扩展返回参数，作为错误转发
                     */
                    @Override
                    public void extendExtra(String argument) {
                        // Any extra argument from the SDK is treated as a failure, so the listener
                        // may receive onError from here as well as from onNoAD.
                        Log.i(TAG, "extendExtra: " + argument);
                        if (fnSplashAdListener != null) {
                            fnSplashAdListener.onError(argument);
                        }
                    }

                    // onPresent is ignored; onShow alone drives onBegin.
                    @Override
                    public void onPresent() {

                    }
                });
    }

    private static class LazyHolder {
        private static ZkSplashAd INSTANCE = new ZkSplashAd();
    }

    @Override
    public void onSuccess(Object response) {
        LogUtils.debug("上报结果 onSuccess", response.toString());
    }

    @Override
    public void onError(Object response) {
        LogUtils.debug("上报结果 onError", response.toString());
    }

    @Override
    public void onRoundRequest() {

    }
}
