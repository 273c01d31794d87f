package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/** The pullQrCode reply data. */
public class InitQrcodeBean {

    /** Base64 of the code's hex text. */
    private String qrData;

    public String getQrData() {
        return qrData;
    }
}
