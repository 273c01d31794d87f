/*
 * Builds a titled alert dialog with an icon for an Activity, holding that Activity only weakly.
 * get() hands out one shared instance and replaces it when called with a different context.
 * showDialog inflates and shows the dialog, then fills in its icon, text, colors and up to two
 * buttons, and remembers it so dismissDialog can close it. Because the dialog is shown before its
 * views are filled, all setup happens on an already visible window.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.listener.Listener;

import java.lang.ref.WeakReference;

public class IconAlertDialog {


    /**
     * volatile so the double-checked creation in get() never publishes a half-built instance.
     */
    private static volatile IconAlertDialog instance;

    /**
     * A weak reference, so the static instance does not keep a closed screen's context reachable.
     */
    private final WeakReference<Context> contextWeakReference;

    /**
     * The literal text "null" also counts as empty: isEmpty("null") is true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static boolean isNoEmpty(String str) {
        return str != null && str.length() != 0 && !str.equals("null");
    }

    public IconAlertDialog(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    public static IconAlertDialog get(Context context) {
        // Double-checked creation; a call with another context (a later screen) makes a new instance.
        if (instance == null || instance.contextWeakReference.get() != context) {
            synchronized (IconAlertDialog.class) {
                if (instance == null || instance.contextWeakReference.get() != context) {
                    instance = new IconAlertDialog(context);
                }
            }
        }
        return instance;
    }

    /**
     * The most recent dialog; cleared by its dismiss listener or by dismissDialog.
     */
    private Dialog showDialog;

    /**
     * 显示对话框
     *
     * @param title          标题
     * @param msg            消息内容(没有传不显示对话框)
     * @param btnSureTex     确定按钮文本(没有传隐藏按钮)
     * @param btnCancleText  取消按钮文本(没有传隐藏按钮)
     * @param sureListener   确定按钮回调
     * @param cancelListener 取消按钮回调
     * @param iconId         图标ID
     * @param params         确定、取消按钮文本颜色
     */
    public Dialog showDialog(String title, String msg,
                             String btnSureTex, String btnCancleText,
                             Listener sureListener, Listener cancelListener,
                             int iconId, String... params) {


        // The context must still be reachable and must be an Activity, because it is cast to
        // Activity below.
        Context context = contextWeakReference.get();
        Dialog dialog = new Dialog(context);

        // requestFeature has to run before setContentView, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //居中显示
        dialog.getWindow().setGravity(Gravity.CENTER);
        //渲染布局
        dialog.setContentView(R.layout.icon_show_dialog);

        //禁止返回键关闭
        dialog.setCancelable(false);
        //持有该对话框, 用于关闭操作
        showDialog = dialog;
        // Let go of it once closed, so the static instance keeps no finished screen alive.
        dialog.setOnDismissListener(d -> {
            if (showDialog == d) showDialog = null;
        });

        // With an empty or "null" msg the dialog is built and returned but never shown.
        if (!((Activity) context).isFinishing() && isNoEmpty(msg)) {
            dialog.show();
        }

        //设置头图标
        dialog.findViewById(R.id.IvIcon).setBackgroundResource(iconId);

        LinearLayout lyShow_frame = (LinearLayout) dialog.findViewById(R.id.lyShow_Frame);
        Button btnShow_sure = (Button) dialog.findViewById(R.id.btShow_sure);
        Button btnShow_cancle = dialog.findViewById(R.id.btShow_cancle);
        TextView tvShow_content = (TextView) dialog.findViewById(R.id.tvShow_content);

        // The frame is four fifths of the screen width, e.g. 1080 px gives 864 px.
        lyShow_frame.getLayoutParams().width = (ScreenUtils.getScreenWidth() * 4) / 5;


        //设置中间文本
        tvShow_content.setText(msg);
        // msg may be null, in which case the dialog is not shown. Texts
        // of 20 or more characters are aligned to the start.
        if (msg != null && msg.length() >= 20) {
            tvShow_content.setGravity(Gravity.START);
        } else {
            tvShow_content.setGravity(Gravity.CENTER);
        }
        // params are color strings for Color.parseColor, such as "#FF0000". With one entry only
        // the confirm button is recolored; with none, both buttons use ui_blue.
        if (params != null && params.length > 0) {
            btnShow_sure.setTextColor(Color.parseColor(params[0]));
            if (params.length > 1) {
                btnShow_cancle.setTextColor(Color.parseColor(params[1]));
            }
        } else {
            setTextColor(btnShow_sure, R.color.ui_blue);
            setTextColor(btnShow_cancle, R.color.ui_blue);
        }


        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        // An empty title leaves the layout's own title text.
        if (isNoEmpty(title)) {
            tvTitle.setText(title);
        }

        //设置按钮返回信息
        if (isEmpty(btnSureTex)) {
            btnShow_sure.setVisibility(View.GONE);
            dialog.findViewById(R.id.spit).setVisibility(View.GONE);
        } else {
            btnShow_sure.setText(btnSureTex);
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            btnShow_sure.setOnClickListener(v -> {
                dialog.dismiss();
                if (sureListener != null) {
                    sureListener.onResult();
                }
            });
        }
        if (isEmpty(btnCancleText)) {
            btnShow_cancle.setVisibility(View.GONE);
            dialog.findViewById(R.id.spit).setVisibility(View.GONE);
        } else {
            btnShow_cancle.setText(btnCancleText);

            btnShow_cancle.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onResult();
                }
            });
        }

        // The divider is kept only when both buttons are visible.
        if (isEmpty(btnCancleText) || isEmpty(btnSureTex)) {
            dialog.findViewById(R.id.spit).setVisibility(View.GONE);
        }

        return dialog;
    }

    public static void setTextColor(TextView tv, int color) {
        // color is a color resource id, not a color value.
        tv.setTextColor(tv.getContext().getResources().getColor(color));
    }

    public void dismissDialog() {
        if (showDialog != null && showDialog.isShowing()) {
            showDialog.dismiss();
            // Clearing the reference means a later get() with the same context creates a new
            // instance, because get() compares against the now-null referent.
            contextWeakReference.clear();
            showDialog = null;
        }
    }
}
