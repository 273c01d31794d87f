package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.text.TextUtils;

/** Text for the recharge centre's error replies (server code 98, whose message carries the error). */
public class RechargeCardError {

    public static String getErrorByCode(String code) {
        return TextUtils.isEmpty(code) ? "充值失败，请稍后重试" : "充值失败：" + code;
    }
}
