package com.prinolix.qrcode.hunan_xiangtan.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;

/**
 * The wait before a new SMS code may be asked for: the button shows the seconds left and is disabled until
 * the time is up, then offers to ask again.
 */
public class CountDownTimerUnregisterUtils extends CountDownTimer {
    private final TextView textView;

    public CountDownTimerUnregisterUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.login_get_code_again);
        textView.setEnabled(true);
    }
}
