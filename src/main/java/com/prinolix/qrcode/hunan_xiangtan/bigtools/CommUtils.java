package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

import java.io.File;
import java.util.List;

/** Small helpers that need no Context of their own (they use the application). */
public class CommUtils {

    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isListNull(list);
    }

    public static boolean isListNotNull(List<?> list) {
        return !isListNull(list);
    }

    /** Not null, not empty and not the text "null". */
    public static boolean isNoEmpty(String str) {
        return str != null && str.length() != 0 && !str.equals("null");
    }

    /** Sets the text, or "" for null. */
    public static void setTextValues(TextView textView, String value) {
        if (textView != null) {
            textView.setText(value == null ? "" : value);
        }
    }

    public static int dip2px(float dp) {
        return (int) (dp * GYDZApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(GYDZApplication.getInstance(), colorRes);
    }

    /** A content Uri through the app's FileProvider (authority: package name + ".fileprovider"). */
    public static Uri getUriForFile(File file) {
        GYDZApplication app = GYDZApplication.getInstance();
        return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
    }
}
