// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.meishu.sdk.core.AdSdk;

/**
 * A network that has an ad: loadAd answers on the main looper with loaded, then a placeholder in the container
 * (present, exposure), closed when it is tapped.
 */
public class SplashAdLoader {
    private final ViewGroup container;
    private final String posId;
    private final SplashAdListener listener;

    public SplashAdLoader(Activity activity, ViewGroup container, String posId, SplashAdListener listener, int timeoutMillis) {
        this.container = container;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MeishuAd", "splash " + posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ISplashAd ad = new ISplashAd() {
            };
            listener.onAdLoaded(ad);
            AdSdk.showPlaceholder(container, ViewGroup.LayoutParams.MATCH_PARENT, listener::onAdClosed);
            listener.onAdPresent(ad);
            listener.onAdExposure();
        });
    }
}
