/*
 * An immutable WeChat payment result whose success flag, error code and message are all fixed in
 * the constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.toolbean;

/** Posted on EventBus by the WeChat pay result screen (wxapi.WXPayEntryActivity). */
public class WechatPayEvent {

    /**
     * Final fields and no setters mean every subscriber of one event reads the same values.
     */
    private final boolean success;
    private final int errorCode;
    private final String message;

    public WechatPayEvent(boolean success, int errorCode, String message) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
