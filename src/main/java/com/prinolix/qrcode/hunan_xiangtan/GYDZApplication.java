package com.prinolix.qrcode.hunan_xiangtan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prinolix.qrcode.hunan_xiangtan.bigtools.BDLocation.LocationService;
import com.ytong.media.interaction.PandaInteractionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app-wide ad manager, the location service and the list of open ParentActivity screens.
 * Push and analytics SDKs are not started here: ActivityMain starts them once the privacy terms are accepted.
 */
public class GYDZApplication extends Application {

    private static GYDZApplication instance;
    /** Last location fix, written by ActivityMain's location listener. */
    public static double latitude;
    public static double longitude;

    /** Interstitial ad manager: the splash loads the ad, ActivityMain shows it. */
    public PandaInteractionManager manager;
    /** True while an interstitial ad is on screen. */
    public boolean adIsShow;
    /** True while no activity of the app is started (the app is in the background). */
    public boolean isBackGroundRun;
    public LocationService locationService;

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static GYDZApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        manager = new PandaInteractionManager(this);
        locationService = new LocationService(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                isBackGroundRun = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                isBackGroundRun = startedCount <= 0;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void addAty(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every screen added with addAty. */
    public void clearAllAty() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
