// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface SplashAdListener {
    void onAdPresent(ISplashAd ad);

    void onAdSkip(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdTick(long millisLeft);

    void onAdLoaded(ISplashAd ad);

    void onAdError();

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);
}
