// Stand-in for the Baidu location SDK (a device service, not served by any registry): only the members this app and a LocationService wrapper call.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands on to the platform's location service, as the device would: each start() reports, on the main looper,
 * one BDLocation to the registered listeners, unless stop() comes first: the system LocationManager's last known
 * location of an enabled provider as a fix (type 61, its latitude and longitude), or TypeServerError (167) when
 * there is none.
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(() -> {
            if (!started) return;
            BDLocation location = new BDLocation();
            Location last = lastKnown();
            location.setLocType(last == null ? BDLocation.TypeServerError : 61);
            if (last != null) {
                location.setLatitude(last.getLatitude());
                location.setLongitude(last.getLongitude());
            }
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        return null;
    }
}
