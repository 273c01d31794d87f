/*
 * Builds the app's standard dialogs: alert messages through CommAlertDialog under the app's alert
 * title, and a loading dialog that cannot be cancelled.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.tu.loadingdialog.LoadingDailog;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.CommAlertDialog;

public class DialogUtil {

    /** A message with one "确定" button that only closes it. */
    public static void showMessageDialog(Activity activity, String msg) {
        CommAlertDialog.showDialog(activity, activity.getString(R.string.app_alertdialog_title), msg, null, "确定", null, (View.OnClickListener) null);
    }

    /** A message with "取消" and "确定"; sureListener runs on "确定". */
    public static void showMessageDialog(Activity activity, String msg, View.OnClickListener sureListener) {
        // The left button text is 取消 and the right is 确定; only the right button gets the listener.
        CommAlertDialog.showDialog(activity, activity.getString(R.string.app_alertdialog_title), msg, "取消", "确定", null, sureListener);
    }

    public static LoadingDailog getLoadingDialog(Context context) {
        // Returned unshown, so the caller shows and dismisses it; because it cannot be cancelled
        // by the user, the caller must always dismiss it, even on failure.
        return new LoadingDailog.Builder(context).setMessage("加载中...").setCancelable(false).create();
    }
}
