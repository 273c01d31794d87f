package com.prinolix.qrcode.hunan_xiangtan.bigtools;

public class GlobalConfig {
    /** Withholding (代扣) state: ENABLE opens ActivityQrcode directly, DISABLE goes through ActivityQrcodeBefore. */
    public static DaiKouEnum daikouEnum = DaiKouEnum.DISABLE;
}
