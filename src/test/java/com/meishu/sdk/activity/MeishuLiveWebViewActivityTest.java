package com.meishu.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.meishu.sdk.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Meishu live page: live pages (/virtual on the live host) stay in its WebView, other URLs go to LiveProcessor. */
@RunWith(RobolectricTestRunner.class)
public class MeishuLiveWebViewActivityTest {
    @Test
    public void livePagesLoadInTheWebViewAndOtherUrlsGoToLiveProcessor() {
        String list = "https://stream.media.example/virtual/list?room=1";
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), MeishuLiveWebViewActivity.class)
                .putExtra(MeishuLiveWebViewActivity.EXTRA_URI, list);
        MeishuLiveWebViewActivity page = Robolectric.buildActivity(MeishuLiveWebViewActivity.class, start).setup().get();
        WebView web = page.findViewById(R.id.live_web_view);
        assertEquals(list, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://live.stream.media.example/virtual/room/7"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.example/item/7"));
        Intent handedOn = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
        assertEquals("https://shop.example/item/7", handedOn.getDataString());
    }
}
