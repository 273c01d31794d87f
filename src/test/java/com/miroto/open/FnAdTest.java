package com.miroto.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.miroto.open.core.FNAdConfig;
import com.miroto.open.core.FnOpenSDK;
import com.miroto.open.listener.FnBannerAdListener;
import com.miroto.open.listener.FnInformationFlowAdListener;
import com.miroto.open.listener.FnInterstitialAdListener;
import com.miroto.open.listener.FnRewardVideoListener;
import com.miroto.open.listener.FnSplashAdListener;
import com.miroto.open.openapi.FnBannerAd;
import com.miroto.open.openapi.FnInformationFlowAd;
import com.miroto.open.openapi.FnInterstitialAd;
import com.miroto.open.openapi.FnRewardVideoAd;
import com.miroto.open.openapi.FnSPlashAd;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.AdServer;

/**
 * The ad SDK as a caller uses it, against the ad and report server stand-in (stubs/server/data/ads.json: ads_id 1
 * Meishu, 2 Sigmob, 3 DoNews, 8 a reply whose sign does not check) and the networks' stand-ins, which log what they load.
 */
@RunWith(RobolectricTestRunner.class)
public class FnAdTest {
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private AdServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        FnOpenSDK.initFnSDK(activity, new FNAdConfig.Builder().appId("fn-app").build());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void splashOfEachNetworkShowsInTheContainerUntilTapped() {
        String[][] networks = {{"1", "MeishuAd", "ms-pos-1"}, {"2", "WindAds", "sig-pos-2"}, {"3", "DoNewsAd", "dn-pos-3"}};
        for (String[] n : networks) {
            heard.clear();
            FnSPlashAd.getInstance().loadAd(container, activity, n[0], new Heard());
            AppDriver.idleUntil(() -> container.getChildCount() == 1);
            assertTrue(loaded(n[1], "splash " + n[2]));
            assertEquals(n[1], 1, Collections.frequency(heard, "begin"));
            container.getChildAt(0).performClick();
            AppDriver.idleUntil(() -> heard.contains("close"));
            assertEquals(0, container.getChildCount());
        }
        // the DoNews wrappers send no reports
        AppDriver.idleUntil(() -> server.reports().containsAll(List.of("/v1/splash/success 1", "/v1/splash/closed 1",
                "/v1/splash/success 2", "/v1/splash/closed 2")));
    }

    @Test
    public void interstitialRewardBannerAndFeedLoadThroughTheirNetworks() {
        FnInterstitialAd.getInstance().loadAd(container, activity, "2", new Heard());
        AppDriver.idleUntil(() -> heard.contains("close"));
        assertTrue(loaded("WindAds", "interstitial sig-pos-2"));
        assertEquals(List.of("begin", "close"), heard);

        heard.clear();
        FnRewardVideoAd.getInstance().loadAd(container, activity, "1", new Heard());
        AppDriver.idleUntil(() -> heard.contains("close"));
        assertTrue(loaded("MeishuAd", "reward ms-pos-1"));
        assertEquals(List.of("loaded", "reward", "close"), heard);

        heard.clear();
        FnBannerAd.getInstance().loadAd(container, activity, "1", new Heard());
        AppDriver.idleUntil(() -> container.getChildCount() == 1);
        assertTrue(loaded("MeishuAd", "banner ms-pos-1"));
        container.getChildAt(0).performClick();
        assertEquals(List.of("begin", "exposure", "close"), heard);

        heard.clear();
        FnInformationFlowAd.getInstance().loadAd(activity, "1", 3, new Heard());
        AppDriver.idleUntil(() -> heard.contains("close"));
        assertTrue(heard.contains("loaded 3"));

        AppDriver.idleUntil(() -> server.reports().containsAll(List.of("/v1/interstitial/success 2",
                "/v1/reward/success 1", "/v1/reward/send 1", "/v1/banner/success 1", "/v1/infoflow/success 1")));
    }

    @Test
    public void noFillABadSignABadPosIdADroppedConnectionAndAnEmptyReplyReachOnError() throws Exception {
        FnSPlashAd.getInstance().loadAd(container, activity, "9", new Heard());
        AppDriver.idleUntil(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).matches("error .*\"code\":4001.*") && heard.get(0).contains("no fill"));

        heard.clear();
        FnInterstitialAd.getInstance().loadAd(container, activity, "8", new Heard());
        AppDriver.idleUntil(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).matches("error .*\"code\":4001.*") && heard.get(0).contains("数据验签失败"));

        heard.clear();
        FnSPlashAd.getInstance().loadAd(container, activity, "", new Heard());
        assertTrue(String.valueOf(heard), heard.get(0).matches("error .*\"code\":4008.*"));

        heard.clear();
        server.close();
        AtomicBoolean answerEmpty = new AtomicBoolean();
        try (ServerSocket dropping = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try {
                    while (true) {
                        try (Socket client = dropping.accept()) {
                            if (answerEmpty.get()) {
                                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                                client.getInputStream().transferTo(OutputStream.nullOutputStream()); // until the app closes
                            }
                        }
                    }
                } catch (Exception closed) {
                    // the test is over
                }
            }).start();
            FnSPlashAd.getInstance().loadAd(container, activity, "1", new Heard());
            AppDriver.idleUntil(() -> !heard.isEmpty());
            assertTrue(heard.get(0), heard.get(0).matches("error .*\"code\":4001.*") && heard.get(0).contains("unexpected end of stream"));
            assertEquals(0, container.getChildCount());

            heard.clear();
            answerEmpty.set(true);
            FnBannerAd.getInstance().loadAd(container, activity, "1", new Heard());
            AppDriver.idleUntil(() -> !heard.isEmpty());
            assertTrue(heard.get(0), heard.get(0).matches("error .*\"code\":4008.*"));
        }
    }

    private static boolean loaded(String network, String ad) {
        return ShadowLog.getLogsForTag(network).stream().anyMatch(l -> l.msg.equals(ad));
    }

    /** Hears every kind's callbacks in order ("error <json>"; a feed's "loaded <count>"). */
    private final class Heard implements FnSplashAdListener, FnInterstitialAdListener, FnRewardVideoListener,
            FnBannerAdListener, FnInformationFlowAdListener {
        @Override public void onBegin() { heard.add("begin"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onClosed() { heard.add("close"); }
        @Override public void onError(Object error) { heard.add("error " + error); }
        @Override public void onPlatformError(Object error) { heard.add("error " + error); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onLoaded(Object ads) { heard.add("loaded " + ((List<?>) ads).size()); }
        @Override public void onReward() { heard.add("reward"); }
    }
}
