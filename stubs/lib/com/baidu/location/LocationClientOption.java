// Stand-in for the Baidu location SDK (a device service, not served by any registry): only the members this app and a LocationService wrapper call.
package com.baidu.location;

/** The stand-in client has no provider to apply options to, so the setters keep nothing. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }
}
