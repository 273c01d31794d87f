/*
 * Loads the intent's page into the WebView and routes both tv_back and the system back key through
 * the same onBackPressed. The WebView is released in onDestroy.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityNewswebNotitleBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.MyWebViewClient;

/**
 * A web page (extra "weburl") with its own bar instead of the title bar: tv_back shows extra "webtitle" and
 * steps back through the page history, tv_finish closes the screen.
 */
public class ActivityNewsWebNotitle extends BaseBindActivity<ActivityNewswebNotitleBinding> {

    @Override
    protected ActivityNewswebNotitleBinding initBinding() {
        return ActivityNewswebNotitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.tvBack.setText(getIntent().getStringExtra("webtitle"));
        binding.tvBack.setOnClickListener(v -> onBackPressed());
        binding.tvFinish.setOnClickListener(v -> finish());

        WebSettings webSettings = binding.wv.getSettings();
        // JavaScript and DOM storage are on for script-driven pages. Mixed content is blocked, so
        // an https page loads no http resources. Wide viewport plus overview mode fit the page
        // width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        binding.wv.setWebViewClient(new MyWebViewClient(this, true, true));
        binding.wv.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @Override
    public void onBackPressed() {
        // Back reaches the activity, and closes it, only when the WebView has no earlier page.
        if (binding.wv.canGoBack()) {
            binding.wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the binding still refers to the WebView.
        binding.wv.destroy();
        super.onDestroy();
    }
}
