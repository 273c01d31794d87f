/*
 * Wraps DESUtils with a key read from the data_password string resource. For null or empty input
 * both methods return an empty string instead of calling the cipher.
 */
package com.prinolix.qrcode.hunan_xiangtan.data;

import android.content.Context;
import android.text.TextUtils;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.utils.DESUtils;

public class DataEncrypt {

    public static String encode(Context context, String content) {
        if (TextUtils.isEmpty(content)) return "";
        return DESUtils.encode(content, context.getString(R.string.data_password));
    }

    public static String decode(Context context, String decodeContent) {
        if (TextUtils.isEmpty(decodeContent)) return "";
        return DESUtils.decode(decodeContent, context.getString(R.string.data_password));
    }

}
