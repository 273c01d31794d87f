// Stand-in for the Meishu ad SDK (com.meishu.sdk.core, an ad service no registry serves): only the members com.miroto.open calls.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface RewardVideoAdListener {
    void onVideoCached();

    void onReward();

    void onAdLoaded(RewardVideoAd ad);

    void onAdError();

    void onAdExposure();

    void onAdClosed();

    void onAdPlatformError(AdPlatformError error);
}
