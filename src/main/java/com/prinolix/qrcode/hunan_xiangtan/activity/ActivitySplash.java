/*
 * Launch screen that asks the application's ad manager for an interstitial ad as soon as its view
 * is initialised, then moves on to ActivityMain from the ad callbacks. A failed load and a
 * successful render both call jumpMainAty, which starts the main screen and finishes this one. The
 * callbacks also keep GYDZApplication's adIsShow flag in line with whether an ad is on screen.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.util.Log;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.parent.SpecialActivity;
import com.ytong.media.listener.PandaInterActionListener;

/**
 * 闪屏页
 */
public class ActivitySplash extends SpecialActivity {

    public boolean canJumpImmediately;//闪屏页面是否可以跳转下一个页面

    public ActivitySplash() {
        this.canJumpImmediately = false;
    }

    @Override
    protected void beforeLayout() {
        // Creating SharePreferenceParam with this context is the only work done before the layout;
        // super.beforeLayout is not called.
        new SharePreferenceParam(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void jump() {
        Intent intent = new Intent(this, ActivityMain.class);
        startActivity(intent);
        this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void setActivityLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onCreateInitView() {
        requestInteractionAd("YOUR_AD_UNIT_ID");
    }
    /**
     * 插屏广告
     *
     * @param adUnitId 广告位id
     */
    private void requestInteractionAd(final String adUnitId) {
        // Only onFailed and onRenderSuccess navigate away, so the splash stays up until one of
        // those two callbacks fires.
        GYDZApplication.getInstance().manager.loadInteractionAd(this, adUnitId, new PandaInterActionListener() {
            @Override
            public void onFailed(String message) {
                Log.e("AdManager", "onFailed: " + message);
                GYDZApplication.getInstance().adIsShow = false;
                jumpMainAty();

            }

            @Override
            public void onAdClosed() {
                Log.e("AdManager", "onAdClosed");
                GYDZApplication.getInstance().adIsShow = false;
            }

            @Override
            public void onAdClicked() {
                Log.e("AdManager", "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.e("AdManager", "onAdShow");
                GYDZApplication.getInstance().adIsShow = true;
            }

            @Override
            public void onRenderSuccess() {
                Log.e("AdManager", "onRenderSuccess");
                // The main screen starts right after the ad renders while adIsShow is still true;
                // onAdClosed clears the flag later.
                GYDZApplication.getInstance().adIsShow = true;
                jumpMainAty();
            }
        });
    }

    private void jumpMainAty(){
        transAty(ActivityMain.class);
        // Finishing removes the splash from the back stack, so pressing Back on the main screen
        // does not return here.
        finish();
    }

    private boolean isDecideToShow() {
        return true;
    }

    public boolean isBarDarkFont() {
        return false;
    }

    @Override
    protected void afterLayout() {
    }

    @Override
    protected void onCreatebindView() {
    }
}
