/*
 * Shows either a given address or server-held help text in a single WebView. init sets up the
 * WebView first, then either loads the weburl extra or, for the REQUEST_HELP marker, asks
 * ShowNewsContentListAction for the help content. On success, the first item's rich text is turned
 * into HTML by RichText2Html and loaded as data. The back key walks the page history before
 * leaving, and onDestroy releases the WebView.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.utils.RichText2Html;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityTitlewebBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowNewsContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.MyWebViewClient;

/**
 * A web page under the title bar (extras "webtitle", "weburl"). weburl "REQUEST_HELP" stands for the usage help
 * the server keeps for the help page (helpPage, space 13): the text of its first item is shown.
 */
public class ActivityTitleHelpWeb extends BaseBindActivity<ActivityTitlewebBinding> implements ShowNewsContentListAction.Inter_ShowNewsContentList {
    /**
     * A marker compared with the weburl extra; it is never loaded as an address.
     */
    private static final String REQUEST_HELP = "REQUEST_HELP";

    @Override
    protected ActivityTitlewebBinding initBinding() {
        return ActivityTitlewebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("webtitle"));
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages served over https will not load any http sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.wv.setWebViewClient(new MyWebViewClient(this, true, true));

        String url = getIntent().getStringExtra("weburl");
        if (REQUEST_HELP.equals(url)) {
            showProgress();
            // The login phone is sent only while logged in, and an empty string otherwise; "13" is
            // the content space of the help page.
            new ShowNewsContentListAction(this, this).sendAction("helpPage",
                    sharePreferenceLogin.getLoginStatus() ? sharePreferenceLogin.getLoginPhone() : "", "13");
        } else {
            binding.wv.loadUrl(url);
        }
    }

    @Override
    public void onShowNewsContentListSucces(QueryNewsListAckBody ackBody) {
        // An empty or null content list returns early and leaves the page blank.
        if (CommUtils.isEmptyList(ackBody.getContentList())) {
            return;
        }
        String content = RichText2Html.INSTANCE.transContent(ackBody.getContentList().get(0).getContentDesc());
        // With a null base URL, relative links inside the help text do not resolve against any
        // site.
        binding.wv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void onShowNewsContentListFaild(String msg) {
        // The server's msg is not shown; the user always sees the app's generic request-error
        // text.
        ToastUtils.showToast(this, getString(R.string.app_request_exception_msg));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView, and only leaves the screen
        // when there is no history.
        if (binding.wv.canGoBack()) {
            binding.wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed while the binding still refers to it, before the activity's own
        // teardown.
        binding.wv.destroy();
        super.onDestroy();
    }
}
