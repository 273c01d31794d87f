// Stand-in for LoadingDailog of com.android.tu.loadingdialog (not served by any registry): only the members this app calls.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A dialog with a spinner and a message, built in code. */
public class LoadingDailog extends Dialog {
    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDailog create() {
            LoadingDailog dialog = new LoadingDailog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            if (message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                layout.addView(text);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
