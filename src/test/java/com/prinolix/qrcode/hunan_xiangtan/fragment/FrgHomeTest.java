/*
 * Each test starts a ReplacementServer, stores privacy agreement and a true parameter status,
 * builds activities with Robolectric and polls with AppDriver.idleUntil until the server's data
 * shows. Robolectric does not launch started activities, so navigation is checked by reading the
 * next started Intent from the activity's shadow and then building the target activity from that
 * Intent by hand. drainStartedActivities first discards intents queued during startup, so the
 * Intent read after a click is the click's own. findText searches a view tree for a shown label.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewList;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsWebNotitle;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import stubserver.ReplacementServer;

/**
 * The home tab against the replacement backend (stubs/server/data/news.json): the news list, a news item's
 * page for each content type, a grid entry that opens a web page, and the news list page.
 */
@RunWith(RobolectricTestRunner.class)
public class FrgHomeTest {

    private ReplacementServer server;

    @Before
    public void start() throws Exception {
        // A new server for each test; stop closes it, so no test depends on another's requests.
        server = new ReplacementServer();
        Context context = ApplicationProvider.getApplicationContext();
        SPUtils.saveBoolean(context, "isHaveAgreedPrivacy", true);
        // screens other than ActivityMain go back to it while the city parameters are not loaded
        new SharePreferenceParam(context).saveParamStatus(true);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void homeListsTheNewsAndATappedItemShowsItsContent() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView news = main.findViewById(R.id.rl_news);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the home refreshes itself after 200 ms
        // homePage, space 2: three items
        AppDriver.idleUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3
                && news.findViewHolderForAdapterPosition(2) != null);
        View first = news.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("线路调整公告", ((TextView) first.findViewById(R.id.tv_maintitle)).getText().toString());
        assertEquals("节假日运营时间", ((TextView) news.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_maintitle)).getText().toString());

        drainStartedActivities(main);
        first.performClick();
        // getNextStartedActivity removes and returns the oldest queued Intent, which is why the
        // queue is emptied just before the click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ActivityNewsAndAdvertiseWeb.class.getName(), intent.getComponent().getClassName());
        // The clicked row must pass its item's id as the contentid extra.
        assertEquals("201", intent.getStringExtra("contentid"));

        // item 201 is HTML: it goes into the page as rich text
        ActivityNewsAndAdvertiseWeb web = Robolectric.buildActivity(ActivityNewsAndAdvertiseWeb.class, intent).setup().get();
        // The shadow records the last loadDataWithBaseURL call, so both the HTML string and its
        // MIME type can be checked.
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv));
        AppDriver.idleUntil(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<b>请留意站牌</b>"));
        assertEquals("text/html", page.getLastLoadDataWithBaseURL().mimeType);
        // The title shown is the text the home row put in the Intent.
        assertEquals("新闻", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void urlItemLoadsItsDecodedAddress() throws Exception {
        // openContent builds the Intent directly, so this test skips the home screen and needs no
        // list from the server.
        ActivityNewsAndAdvertiseWeb web = openContent("202");
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv));
        AppDriver.idleUntil(() -> page.getLastLoadedUrl() != null);
        // The loaded URL must match the decoded address exactly, query parameters included.
        assertEquals("https://api.example:8443/server/files/pages/guide.html?from=app&lang=zh", page.getLastLoadedUrl());
    }

    @Test
    public void imageItemShowsThePictureInsteadOfThePage() throws Exception {
        ActivityNewsAndAdvertiseWeb web = openContent("203");
        View imgLayout = web.findViewById(R.id.imgLayout);
        AppDriver.idleUntil(() -> imgLayout.getVisibility() == View.VISIBLE);
        // For an image item the web view is hidden and the picture layout is shown in its place.
        assertEquals(View.GONE, web.findViewById(R.id.wv).getVisibility());
        assertNotNull(web.findViewById(R.id.iv_info));
    }

    @Test
    public void gridEntryOpensItsWebPage() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The label is read from the string resources, so the check follows whatever text the app
        // ships.
        String name = main.getString(R.string.home_function0);
        // A one-element array lets the polling lambda hand the found view back, since a lambda can
        // only capture effectively final locals.
        View[] entry = new View[1];
        AppDriver.idleUntil(() -> (entry[0] = findText(main.findViewById(R.id.vp_function), name)) != null);

        drainStartedActivities(main);
        ((View) entry[0].getParent()).performClick();
        // Tapping the label's parent, which is taken to carry the click handler, must start
        // ActivityNewsWebNotitle.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ActivityNewsWebNotitle.class.getName(), intent.getComponent().getClassName());
        String url = "https://web.chelaile.net.cn/wwd/index?src=app_xiangtanchuxing";
        // The target address travels in the weburl extra and must equal this literal exactly.
        assertEquals(url, intent.getStringExtra("weburl"));

        ActivityNewsWebNotitle web = Robolectric.buildActivity(ActivityNewsWebNotitle.class, intent).setup().get();
        // The URL is checked right after setup without waiting, so the page has to load it during
        // setup.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals(main.getString(R.string.realtimebushome_title), ((TextView) web.findViewById(R.id.tv_back)).getText().toString());
    }

    @Test
    public void newsListPageShowsTheNewsRows() throws Exception {
        // the home entry 新闻资讯 starts it with no extras
        ActivityNewList page = Robolectric.buildActivity(ActivityNewList.class).setup().get();
        // Built with no Intent extras, the same way the home entry starts it.
        RecyclerView news = page.findViewById(R.id.mRecyclerView);
        // homePage, space 27: two items
        AppDriver.idleUntil(() -> news.getAdapter().getItemCount() == 2 && news.findViewHolderForAdapterPosition(1) != null);
        // Each row must be shown, have a height above zero and have a visible rectangle on screen,
        // so a row laid out collapsed or off screen fails.
        for (int i = 0; i < 2; i++) {
            View row = news.findViewHolderForAdapterPosition(i).itemView;
            assertTrue(row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        }
        assertEquals("文明乘车倡议", ((TextView) news.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_maintitle)).getText().toString());
    }

    private static ActivityNewsAndAdvertiseWeb openContent(String contentId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityNewsAndAdvertiseWeb.class)
                .putExtra("contentid", contentId).putExtra("title", "新闻");
        return Robolectric.buildActivity(ActivityNewsAndAdvertiseWeb.class, intent).setup().get();
    }

    private static void drainStartedActivities(ActivityMain main) {
        // The loop body is empty: each call in the condition removes one queued Intent, until none
        // remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    /** The TextView under root that shows text (null: none). */
    private static View findText(View root, String text) {
        // A match needs the exact text and a shown view, so hidden copies, such as labels on pager
        // pages off screen, are skipped; the tree is searched depth first in child order and the
        // first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
