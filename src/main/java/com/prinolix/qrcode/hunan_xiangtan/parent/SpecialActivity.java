/*
 * Base activity that makes the status bar translucent on KitKat and later, then runs five subclass
 * hooks in a fixed order during onCreate; transAty starts another activity with an explicit
 * intent.
 */
package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class SpecialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The order is fixed: beforeLayout runs before the layout hook, and afterLayout runs last,
        // after every other hook.
        beforeLayout();
        setActivityLayout();
        onCreatebindView();
        onCreateInitView();
        afterLayout();
    }

    protected abstract void beforeLayout();

    protected abstract void setActivityLayout();

    protected abstract void onCreatebindView();

    protected abstract void onCreateInitView();

    protected abstract void afterLayout();

    public void transAty(Class<?> filnalUrl) {
        startActivity(new Intent(this, filnalUrl));
    }
}
