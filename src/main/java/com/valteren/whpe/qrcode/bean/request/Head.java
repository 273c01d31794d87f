/*
 * Plain holder for the request head's string fields. Each field is null until set, except
 * currentTime, which is stamped when the object is created. Gson reads the fields by reflection,
 * so the field names become the JSON keys.
 */
package com.valteren.whpe.qrcode.bean.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Request head: sent as JSON text in the "head" field; Gson leaves out null fields. */
public class Head {
    private String appId;
    private String appVersion;
    private String cityCode;
    private String uid;
    private String token;
    private String cityQrParamVersion;
    private String cmdType;
    private String interfaceType;
    /**
     * Formatted in the device's default time zone as 14 digits with a 24-hour clock, so 2:05:09 PM
     * ends in 140509. Locale.US keeps the digits ASCII. A reused Head keeps its creation time
     * unless setCurrentTime replaces it.
     */
    private String currentTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getCityQrParamVersion() { return cityQrParamVersion; }
    public void setCityQrParamVersion(String cityQrParamVersion) { this.cityQrParamVersion = cityQrParamVersion; }
    public String getCmdType() { return cmdType; }
    public void setCmdType(String cmdType) { this.cmdType = cmdType; }
    public String getInterfaceType() { return interfaceType; }
    public void setInterfaceType(String interfaceType) { this.interfaceType = interfaceType; }
    public String getCurrentTime() { return currentTime; }
    public void setCurrentTime(String currentTime) { this.currentTime = currentTime; }
}
