/*
 * Drives the app's start-up under Robolectric against a ReplacementServer that is opened before
 * every test and closed after it. AppDriver supplies the Application and the helpers that start
 * ActivityMain, run the main looper until a condition holds, and read the visible texts. Each test
 * builds the activity it needs and then checks whether that activity finishes, which activity it
 * starts next, or what it stores in shared preferences. The privacy tests reach the consent
 * pop-ups by reading ActivityMain's private fields by name. openNotification taps a push message
 * and takes two started intents off the application's queue.
 */
package com.prinolix.qrcode.hunan_xiangtan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;

import com.prinolix.jpush.OpenClickActivity;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCarefulrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySplash;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySplashAd;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubserver.ReplacementServer;

/**
 * The start: launcher → splash (the ad SDK has no ad) → ActivityMain, which loads the city parameters; then the
 * privacy consent asked on the first run; the splash ad screen and a tapped push notification.
 * `mvn test -Dtest=StartTest#launcherOpensTheMainScreen` starts the app and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Backend for the test; tearDown closes it, so each test starts with a fresh one.
     */
    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The Application returned here is the one every test reads preferences, permissions and
        // started activities from.
        app = AppDriver.device();
        server = new ReplacementServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void launcherOpensTheMainScreen() {
        // The launch intent comes from the manifest, so the assertion below checks that
        // ActivitySplash is the declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // Runs the tasks posted to the main looper, which is where the splash finishes and starts
        // the next screen when no ad is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

        // The intent the splash started is handed to the main screen; the checks below need the
        // city parameters to have been loaded and saved by the time this returns.
        AppDriver.startMain(next);
        SharePreferenceParam param = new SharePreferenceParam(app);
        assertTrue(param.getParamStatus());
        assertTrue(param.getParamInfos().contains("cityQrParamConfig"));
        System.out.println("ActivityMain shows:");
        // Newlines are flattened so that a label spanning several lines stays on one printed row.
        for (String text : AppDriver.visibleTexts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    @Test
    public void aMainScreenOpenedOnTopOfTheTaskClosesAtOnce() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a second ActivityMain over an existing task; only
        // create() runs, and the activity must already be finishing at that point.
        ActivityController<ActivityMain> second = Robolectric.buildActivity(ActivityMain.class,
                new Intent(app, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).create();
        assertTrue(second.get().isFinishing());
        second.destroy();
    }

    @Test
    public void aUserWhoAllowsLocationAloneIsLocated() {
        // Denies the other runtime permissions the main screen asks for, so location is the only
        // one the app can use.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.83);
        fix.setLongitude(112.94);
        // Plants a last-known GPS fix; the wait below passes only once the app has copied exactly
        // these coordinates into GYDZApplication's static fields.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppDriver.startMain(new Intent(app, ActivityMain.class));
        AppDriver.idleUntil(() -> GYDZApplication.latitude == 27.83 && GYDZApplication.longitude == 112.94);
    }

    @Test
    public void acceptingThePrivacyTermsStoresTheConsent() throws Exception {
        ActivityMain main = AppDriver.startMain(new Intent(app, ActivityMain.class)).get();
        // The pop-up is read through its private field name, so renaming mPopRequestPrivacy in
        // ActivityMain breaks this test.
        PopRequestPrivacy pop = AppDriver.field(main, "mPopRequestPrivacy");
        pop.btn_pos.performClick(); // the box is not ticked yet: only a toast
        assertFalse(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
        pop.cb_privacy.setChecked(true);
        // With the box ticked, the same button stores isHaveAgreedPrivacy as true.
        pop.btn_pos.performClick();
        assertTrue(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void decliningTwiceClosesTheMainScreen() throws Exception {
        ActivityMain main = AppDriver.startMain(new Intent(app, ActivityMain.class)).get();
        PopRequestPrivacy pop = AppDriver.field(main, "mPopRequestPrivacy");
        // The first refusal only opens the second pop-up; the screen keeps running.
        pop.btn_neg.performClick();
        assertFalse(main.isFinishing());
        PopRequestAgainPrivacy again = AppDriver.field(main, "mPopRequestAgainPrivacy");
        // A second refusal finishes ActivityMain and leaves the consent flag unset.
        again.btnNeg.performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getBoolean(app, "isHaveAgreedPrivacy", false));
    }

    @Test
    public void splashAdWithNoAdGoesOnToTheMainScreen() {
        // Built without an intent; once the looper idles, the ad screen must finish and hand over
        // to ActivityMain.
        ActivitySplashAd ad = Robolectric.buildActivity(ActivitySplashAd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isFinishing());
        assertEquals(ActivityMain.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationOpensItsNewsItemOrTheReviewRecords() {
        new SharePreferenceParam(app).saveParamStatus(true); // loaded by the main screen that opens first
        Intent news = openNotification("{\"newsContent\":\"201\"}");
        assertEquals(ActivityNewsAndAdvertiseWeb.class.getName(), news.getComponent().getClassName());
        ActivityNewsAndAdvertiseWeb web = Robolectric.buildActivity(ActivityNewsAndAdvertiseWeb.class, news).setup().get();
        // The news page's WebView is watched through its shadow for the HTML it loads with a base
        // URL.
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv));
        AppDriver.idleUntil(() -> page.getLastLoadDataWithBaseURL() != null);
        // The item's HTML from the backend must reach the page as given, bold markup included.
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<b>请留意站牌</b>"));

        Intent review = openNotification("{\"cardReview\":\"1\"}");
        assertEquals(ActivityCardCarefulrecords.class.getName(), review.getComponent().getClassName());
    }

    /** What a tapped notification with the extras opens, above the main screen. */
    private Intent openNotification(String extras) {
        // The push message JSON wraps the given extras under n_extras, and OpenClickActivity reads
        // the whole message from the JMessageExtra extra.
        String message = "{\"msg_id\":\"1\",\"n_title\":\"湘潭公交\",\"n_content\":\"通知\",\"n_extras\":" + extras + "}";
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra", message)).setup().get();
        assertTrue(click.isFinishing());
        // getNextStartedActivity removes the most recently started intent first, so the target
        // screen comes out before the ActivityMain started beneath it.
        Intent target = shadowOf(app).getNextStartedActivity(); // the latest first
        // The second intent removed must be ActivityMain, which shows that the target opens on top
        // of the main screen.
        assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return target;
    }
}
