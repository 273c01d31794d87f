package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/** versionCheck reply data: the newest version code and its (URL-encoded) download address. */
public class GetCheckVersioncodeBean {

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
