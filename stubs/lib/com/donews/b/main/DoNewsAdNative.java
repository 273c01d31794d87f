// Stand-in for the DoNews ad SDK (com.donews.b, an ad service no registry serves): only the members com.miroto.open calls.
package com.donews.b.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donews.b.main.info.DoNewsAD;

/**
 * A network that has an ad, answering on the main looper: a splash shows a placeholder in the request's view, dismissed
 * when it is tapped; an interstitial and a reward video have no view, so they are shown and closed at once.
 */
public class DoNewsAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardVideoAdCacheListener rewardListener;

    public interface SplashListener {
        void onShow();

        void onClicked();

        void onADDismissed();

        void onNoAD(String message);

        void extendExtra(String argument);

        void onPresent();
    }

    public interface DonewsInterstitialADListener {
        void onADExposure();

        void showAd();

        void onADClosed();

        void onADClicked();

        void onAdError(String message);
    }

    public interface RewardVideoAdCacheListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoCached();

        void onRewardVerify(boolean verified);

        void onADLoad();

        void onAdVideoBarClick();

        void onError(int code, String message);
    }

    public void onCreateAdSplash(Activity activity, DoNewsAD ad, SplashListener listener) {
        Log.i("DoNewsAd", "splash " + ad.getPositionid());
        ViewGroup container = ad.getView();
        main.post(() -> {
            if (container == null) {
                listener.onShow();
                listener.onADDismissed();
                return;
            }
            TextView view = new TextView(activity);
            view.setText("DoNews ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF6A1B9A);
            view.setOnClickListener(v -> {
                container.removeView(view);
                listener.onADDismissed();
            });
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onPresent();
            listener.onShow();
        });
    }

    public void onCreateInterstitial(Activity activity, DoNewsAD ad, DonewsInterstitialADListener listener) {
        Log.i("DoNewsAd", "interstitial " + ad.getPositionid());
        main.post(() -> {
            listener.showAd();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void preLoadRewardAd(Activity activity, DoNewsAD ad, RewardVideoAdCacheListener listener) {
        Log.i("DoNewsAd", "reward " + ad.getPositionid());
        rewardListener = listener;
        main.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Shows the cached reward video: played to its end, rewarded, closed. */
    public void showRewardAd() {
        RewardVideoAdCacheListener listener = rewardListener;
        main.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true);
            listener.onAdClose();
        });
    }
}
