/*
 * Shows interstitial ads through the DoNews ad SDK and relays its callbacks to an
 * FnInterstitialAdListener. getInstance runs the SDK's one-time setup when the shared flag
 * FnOpenSDK.zkInit is set, clears the flag, and returns one lazily created instance.
 * SplashAdLoader then checks its inputs, builds the ad request and registers a callback adapter.
 * The IResponse methods only log what they receive.
 */
package com.miroto.open.advertising.zhike;

import static com.miroto.open.config.Constants.PARAMETER_ERROR_CODE;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.donews.b.utils.DnLogSwitchUtils;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnInterstitialAdListener;
import com.miroto.open.network.IResponse;
import com.miroto.open.util.LogUtils;
import com.miroto.open.util.StringUtil;

public class ZkInterstitialAd implements IResponse {

    private static final String TAG = ZkInterstitialAd.class.getSimpleName();

    /**
     * The flag is shared with the splash and reward classes, so whichever of them is asked first
     * does the setup, and isDebug only matters on that call.
     */
    public static ZkInterstitialAd getInstance(Activity activity, boolean isDebug) {

        if (FnOpenSDK.zkInit) {
            ZkInterstitialAd.init(activity, isDebug);
            FnOpenSDK.zkInit = false;
        }
        return LazyHolder.INSTANCE;
    }

    /**
     * Must run before DoNewsAdManagerHolder.get() is used to create ads.
     */
    private static void init(Activity activity, boolean isDebug) {
        DnLogSwitchUtils.setEnableLog(isDebug);
        DoNewsAdManagerHolder.init(activity);
    }

    public void SplashAdLoader(Activity activity, String posId, String appId, FnInterstitialAdListener interstitialAdListener) {

        // A null or empty posId is reported before activity is checked, and both checks return
        // before any SDK call. The error is the parameter code joined with the text by
        // StringUtil.Map2String.
        if (TextUtils.isEmpty(posId)) {
            Log.d("", "广告ID错误");
            if (interstitialAdListener != null)
                interstitialAdListener.onError(StringUtil.Map2String(PARAMETER_ERROR_CODE, "广告ID错误"));
            return;
        }

        if (activity == null) {
            if (interstitialAdListener != null)
                interstitialAdListener.onError(StringUtil.Map2String(PARAMETER_ERROR_CODE, "activity is null"));
            return;
        }

        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(posId)           //广告ID
                .build();

        // Every call builds a new native ad object. showAd maps to onBegin, while close, click and
        // error each map to their matching listener call; exposure is ignored.
        DoNewsAdManagerHolder.get()
                .createDoNewsAdNative()
                .onCreateInterstitial(activity, doNewsAD, new DoNewsAdNative.DonewsInterstitialADListener() {
                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void showAd() {
                        if (interstitialAdListener != null) {
                            interstitialAdListener.onBegin();
                        }
                    }

                    @Override
                    public void onADClosed() {
                        if (interstitialAdListener != null) {
                            interstitialAdListener.onClose();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (interstitialAdListener != null) {
                            interstitialAdListener.onClick();
                        }
                    }

                    // SDK errors pass through as the raw message, without the parameter code used
                    // in the checks above.
                    @Override
                    public void onAdError(String msg) {
                        if (interstitialAdListener != null) {
                            interstitialAdListener.onError(msg);
                        }
                    }
                });
    }

    /**
     * INSTANCE is created on first access, which the JVM's class initialization does only once.
     */
    private static class LazyHolder {
        private static ZkInterstitialAd INSTANCE = new ZkInterstitialAd();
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
