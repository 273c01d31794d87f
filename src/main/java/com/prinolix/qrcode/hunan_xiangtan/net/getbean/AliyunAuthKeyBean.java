/*
 * Carries the single authKey string of the reply, filled only by JSON parsing since there is no
 * setter.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/** getAliyunAuthKey reply data. */
public class AliyunAuthKeyBean {

    private String authKey;

    public String getAuthKey() {
        return authKey;
    }
}
