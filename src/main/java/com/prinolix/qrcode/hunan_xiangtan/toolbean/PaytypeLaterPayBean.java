package com.prinolix.qrcode.hunan_xiangtan.toolbean;

/** A later-pay (withholding) way offered to the user (code and name from LoadQrcodeParamBean's payWay list). */
public class PaytypeLaterPayBean {

    private String payWayCode;
    private String payWayName;

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }
}
