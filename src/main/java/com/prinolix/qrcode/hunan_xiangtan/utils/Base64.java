/*
 * Decodes Base64 text to bytes with Android's decoder in DEFAULT mode.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
