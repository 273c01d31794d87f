package com.prinolix.qrcode.hunan_xiangtan.bigtools.BDLocation;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one Baidu LocationClient for the whole app (created by GYDZApplication). Screens register their
 * listener, pick an option, then start and stop the client.
 */
public class LocationService {

    private final LocationClient client;
    private final Object lock = new Object();
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /** Applies the option; a running client is stopped first, so start() must follow. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
            customOption = option;
            client.setLocOption(option);
        }
        return true;
    }

    /** High accuracy, bd09ll coordinates, a fix every 3 s, with address. */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setOpenGps(true);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
        }
        return defaultOption;
    }

    /** The option last given to setLocationOption, or a plain one. */
    public LocationClientOption getOption() {
        if (customOption == null) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    public void start() {
        synchronized (lock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
