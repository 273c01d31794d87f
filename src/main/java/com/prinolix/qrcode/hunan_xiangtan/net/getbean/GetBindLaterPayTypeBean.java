/*
 * Wraps one string field, signParam, whose documented sample is JSON object text that stays
 * unparsed here.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

public class GetBindLaterPayTypeBean {

    /**
     * signParam : {"partner":"<partner-id>","sign":"<sign>"}
     */

    private String signParam;

    public String getSignParam() {
        return signParam;
    }

    public void setSignParam(String signParam) {
        this.signParam = signParam;
    }
}
