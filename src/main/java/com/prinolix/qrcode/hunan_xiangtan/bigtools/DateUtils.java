package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getNowDateyyyyMMddhhmmss() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** "yyyyMMddHHmmss" (the server's order time) as "yyyy-MM-dd HH:mm:ss"; other text is returned as it is. */
    public static String getNowtext(String time) {
        try {
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
