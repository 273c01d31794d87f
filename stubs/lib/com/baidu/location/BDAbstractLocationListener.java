// Stand-in for the Baidu location SDK (a device service, not served by any registry): only the members this app and a LocationService wrapper call.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
