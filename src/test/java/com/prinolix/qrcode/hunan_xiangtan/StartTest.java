package com.prinolix.qrcode.hunan_xiangtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySplash;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.pop.PopRequestAgainPrivacy;
import com.prinolix.qrcode.hunan_xiangtan.pop.PopRequestPrivacy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReplacementServer;

/**
 * The start: launcher → splash (the ad SDK has no ad) → ActivityMain, which loads the city parameters; then the
 * privacy consent asked on the first run. `mvn test -Dtest=StartTest#launcherOpensTheMainScreen` starts the app and
 * prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        server = new ReplacementServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void launcherOpensTheMainScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

        AppDriver.startMain(next);
        SharePreferenceParam param = new SharePreferenceParam(app);
        assertTrue(param.getParamStatus());
        assertTrue(param.getParamInfos().contains("cityQrParamConfig"));
        System.out.println("ActivityMain shows:");
        for (String text : AppDriver.visibleTexts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    @Test
    public void acceptingThePrivacyTermsStoresTheConsent() throws Exception {
        ActivityMain main = AppDriver.startMain(new Intent(app, ActivityMain.class)).get();
        PopRequestPrivacy pop = AppDriver.field(main, "mPopRequestPrivacy");
        pop.btn_pos.performClick(); // the box is not ticked yet: only a toast
        assertFalse(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
        pop.cb_privacy.setChecked(true);
        pop.btn_pos.performClick();
        assertTrue(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void decliningTwiceClosesTheMainScreen() throws Exception {
        ActivityMain main = AppDriver.startMain(new Intent(app, ActivityMain.class)).get();
        PopRequestPrivacy pop = AppDriver.field(main, "mPopRequestPrivacy");
        pop.btn_neg.performClick();
        assertFalse(main.isFinishing());
        PopRequestAgainPrivacy again = AppDriver.field(main, "mPopRequestAgainPrivacy");
        again.btnNeg.performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
    }
}
