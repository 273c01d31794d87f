/*
 * Hosts a WebView that loads the URI passed in EXTRA_URI, with JavaScript, DOM storage and file
 * access turned on. Navigations to live /virtual pages stay in the WebView, and every other URL is
 * handed to LiveProcessor. Download links go to an external app, and page scripts can call back()
 * through the "android" bridge. If the start URI is not a live /virtual/list page, the activity
 * closes itself on resume.
 */
package com.meishu.sdk.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meishu.sdk.core.uri.LiveProcessor;
import com.meishu.sdk.live.R;

import java.util.Locale;

public class MeishuLiveWebViewActivity extends Activity {
    public static final String EXTRA_URI = "EXTRA_URI";

    /**
     * isLivePage accepts this host exactly or any subdomain of it, compared after lower-casing the
     * URL host.
     */
    private static final String LIVE_HOST = "stream.media.example";

    private WebView webView;
    /**
     * Because onResume runs right after onCreate, a true value closes the activity at its first
     * resume.
     */
    private boolean autoFinish;

    private Object jsMethods = new Object() {
        @JavascriptInterface
        public void back() {
            // JS bridge calls arrive off the UI thread; WebView must be touched on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back through WebView history first, and closes the activity only when
                    // no history is left.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else
                        finish();
                }
            });
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load the page itself; for example,
            // m.stream.media.example/virtual/room passes this check.
            if (isLivePage(url, "/virtual")) {
                return false;
            }

            Uri uri = Uri.parse(url);
            // A true result from LiveProcessor stops the WebView from loading the URL, and false
            // lets it load.
            return new LiveProcessor().process(MeishuLiveWebViewActivity.this, uri, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meishu_live_web_view);

        // The extra may be null, and isLivePage then returns false, so autoFinish gets set.
        String uri = getIntent().getStringExtra(EXTRA_URI);
        webView = findViewById(R.id.live_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Downloads are not handled inside the WebView; they are sent out as a browsable VIEW
        // intent.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can handle this download link; ignore it.
                }
            }
        });
        // The client and the bridge are attached before loadUrl so that the first load already
        // goes through them.
        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(jsMethods, "android");
        webView.loadUrl(uri);

        if (!isLivePage(uri, "/virtual/list")) {
            autoFinish = true;
        }
    }

    /**
     * Needs both a host and a path: "xstream.media.example" fails the host test, while
     * "a.stream.media.example" passes it. The path check is a plain prefix match, so "/virtualx"
     * also matches "/virtual".
     */
    private static boolean isLivePage(String url, String pathPrefix) {
        if (url == null) {
            return false;
        }
        Uri parsed = Uri.parse(url);
        String host = parsed.getHost();
        String path = parsed.getPath();
        if (host == null || path == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        boolean hostMatches = host.equals(LIVE_HOST) || host.endsWith("." + LIVE_HOST);
        return hostMatches && path.startsWith(pathPrefix);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoFinish) {
            finish();
        }
    }
}
