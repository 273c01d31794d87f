package com.prinolix.qrcode.hunan_xiangtan.bigtools;

public class IDUtils {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** Resident ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isID(String id) {
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
