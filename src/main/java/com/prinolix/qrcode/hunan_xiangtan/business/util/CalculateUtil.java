package com.prinolix.qrcode.hunan_xiangtan.business.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculateUtil {

    /** a / b rounded half-up to two decimals (e.g. fen / 100.0 gives yuan). */
    public static double divideTwoDecimalPlaces(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
