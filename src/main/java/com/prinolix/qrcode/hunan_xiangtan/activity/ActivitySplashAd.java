/*
 * Alternative launch screen that passes its three bound views to CommonUtils.showSplashAd, with
 * jumpMainAty as the callback that opens ActivityMain and finishes this screen. Back and Home key
 * presses are swallowed and onBackPressed does nothing, so the screen is left only through that
 * callback.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.parent.SpecialActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

public class ActivitySplashAd extends SpecialActivity {
    private FrameLayout container;
    private ImageView iv_bottom;
    private RelativeLayout ll_bg;

    @Override
    protected void beforeLayout() {

    }


    @Override
    protected void afterLayout() {

    }

    private void jumpMainAty(){
        transAty(ActivityMain.class);
        finish();
    }

    @Override
    protected void setActivityLayout() {
        setContentView(R.layout.activity_splash_ad);
    }

    @Override
    protected void onCreatebindView() {
        container=findViewById(R.id.container);
        iv_bottom=findViewById(R.id.iv_bottom);
        ll_bg=findViewById(R.id.ll_bg);
    }

    @Override
    protected void onCreateInitView() {
        showSplashAd();
    }

    private void showSplashAd(){
        CommonUtils.showSplashAd(ll_bg, iv_bottom, container, this, this::jumpMainAty);
    }

    /**
     * 拦截返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as consumed so the default handling never runs; all other
        // keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }
}
