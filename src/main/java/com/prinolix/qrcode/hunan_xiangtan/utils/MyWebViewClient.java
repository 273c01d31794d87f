package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.blankj.ALog;

public class MyWebViewClient extends WebViewClient {

    private FragmentActivity activity;
    private boolean canStartThirdApp = false;
    private boolean trustAllSslCertificate = false;

    public MyWebViewClient(FragmentActivity activity, boolean canStartThirdApp, boolean trustAllSslCertificate) {
        this.activity = activity;
        this.canStartThirdApp = canStartThirdApp;
        this.trustAllSslCertificate = trustAllSslCertificate;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        super.onReceivedSslError(view, handler, error);
    }

    /**
     * 用于自定义加载内容
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Starts from the WebView's current URL and replaces it with the requested URL only on API
        // 21+, so on older devices the checks run against the page being left.
        String origin = view.getUrl();
        if (Build.VERSION.SDK_INT >= 21) {
            origin = request.getUrl().toString();
            ALog.e("--> request url = " + request.getUrl() + "\n path =" + origin);
        }
        try {
            if (origin.startsWith("weixin://") ||
                    origin.startsWith("baiduboxapp://") ||
                    origin.startsWith("baiduboxlite://") ||
                    origin.startsWith("market://") ||
                    origin.startsWith("alipays://")) {
                //微信或百度,广告,应用市场
                if (canStartThirdApp) {
                    // The activity is checked so that no launch is attempted from an activity that
                    // is null or already finishing.
                    if (null != activity && !activity.isFinishing()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(origin)));
                        activity.finish();
                    }
                }
                // Returns true even when launching is disabled or skipped, so the WebView never
                // tries to load these schemes itself.
                return true;
            }

            //过滤链接
            if (origin.startsWith("h5.transit.example:8443")) {
                view.loadUrl("http://" + origin);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, origin);
        } catch (Exception e) {

        }
        // Reached only when a check throws, for example on a null URL; the navigation is then
        // consumed and nothing loads.
        return true;
    }


    /**
     * 用于自定义加载内容
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String origin) {
        try {
            if (origin.startsWith("weixin://") ||
                    origin.startsWith("baiduboxapp://") ||
                    origin.startsWith("baiduboxlite://") ||
                    origin.startsWith("market://") ||
                    origin.startsWith("alipays://")) {
                //微信或百度,广告,应用市场
                if (canStartThirdApp) {
                    if (null != activity && !activity.isFinishing()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(origin)));
                        activity.finish();
                    }
                }
                return true;
            }

            //过滤链接
            if (origin.startsWith("h5.transit.example:8443")) {
                view.loadUrl("http://" + origin);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, origin);
        } catch (Exception e) {

        }
        return true;
    }
}
