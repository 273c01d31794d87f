// Stand-in for the Baidu location SDK (a device service, not served by any registry): only the members this app and a LocationService wrapper call.
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;
    private int locType;
    private double latitude;
    private double longitude;

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
}
