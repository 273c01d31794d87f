/*
 * Shows one piece of content (news, notice or advert) fetched by content id and lets pages in the
 * web view upload photos. The content id comes from the intent and is sent with
 * QueryNewsContentAction. The answer's content type chooses how it is shown: an image in an
 * ImageView, a decoded URL in the web view, or rich text turned into HTML. When a page asks for a
 * file, its callback is stored, permissions are requested and the camera opens. The results with
 * request codes 3000 to 3002 then flow through onActivityResult, mActivityResult and
 * onActivityResultAboveL. Each of these ends by answering and clearing the stored callback. The
 * uri field carries the camera or crop output between those steps.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.ALog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsContentAckBody;
import com.valteren.whpe.qrcode.utils.RichText2Html;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryNewsContentAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CameraUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.MyWebViewClient;
import com.prinolix.qrcode.hunan_xiangtan.utils.glide.GlideUtil;
import com.prinolix.qrcode.hunan_xiangtan.utils.permission.PermissionInterceptor;
import com.prinolix.qrcode.hunan_xiangtan.view.ProgressWebView;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * 咨询、新闻、公告、广告统一功能
 * */
public class ActivityNewsAndAdvertiseWeb extends NormalTitleActivity implements QueryNewsContentAction.Inter_QueryNewsContent {
    private ProgressWebView wv;
    private String title;
    private String contentid;
    private String tag;
    private TextView tv_title;
    private ImageView iv_info;
    /**
     * Output location of the latest camera or crop step; set by openCamera and openCrop and read
     * when answering the page.
     */
    private Uri uri;
    /**
     * Callback from the older openFileChooser entry point; it takes a single Uri.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; it takes an array and takes precedence when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    @Override
    public void titleback(View v) {
        back();
    }
    @Override
    public void onBackPressed() {
        back();
    }
    private void back(){
        // Back first walks the web view's own history and only leaves the screen when there is
        // none.
        if(wv!=null&&wv.canGoBack()){
            wv.goBack();
        }else {

            // Opened with TAG "JPUSH", the screen goes to the index page before finishing, so
            // leaving does not end on an empty task.
            if("JPUSH".equals(tag)){
                IntentUtils.goIndex();
            }
            finish();
        }
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        title = getIntent().getStringExtra("title");
        contentid = getIntent().getStringExtra("contentid");
        tag = getIntent().getStringExtra("TAG");
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_truenewsweb);
    }

    @Override
    protected void onCreateInitView() {
        // Relies on tv_title and wv having been looked up in onCreatebindView beforehand;
        // otherwise setText and getSettings would fail on null.
        super.onCreateInitView();

        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        initWebview();
        requestForNewsContent();
    }
    /*
     * 获取新闻的网址
     * */
    private void requestForNewsContent() {

        new QueryNewsContentAction(this, this).sendAction(contentid);
    }
    private void initWebview(){
        WebSettings webSettings = wv.getSettings();//获取WebView属性设置
        // setMixedContentMode exists only from API 21, so keeps http resources from loading
        // inside https pages there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //https页面中不加载http资源
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);//设置WebView是否支持JavaScript
        webSettings.setDefaultTextEncodingName("UTF-8");
        //让js获取到浏览器弹出的方法alert,confirm...
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Every load goes to the network, so edited content shows without stale copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        webSettings.setDomStorageEnabled(true);//开启dom
        webSettings.setDatabaseEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//页面缩放
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);

        wv.getSettings().setBlockNetworkImage(false);
        wv.setWebViewClient(new MyWebViewClient(this,true,true));
        // Both chooser entry points store their callback and go straight to the camera; the page
        // is answered later from the activity result or the permission denial.
        wv.setWebChromeClient(new WebChromeClient(){
            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                openCamera();
            }
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> uploadMsg,
                                             FileChooserParams fileChooserParams) {

                mUploadCallbackAboveL = uploadMsg;

                openCamera();

                // Returning true tells WebView the app will call uploadMsg itself; the callback
                // must then be answered once, even with null, or the page's chooser stays pending.
                return true;
            }
        });
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        wv = (ProgressWebView) findViewById(R.id.wv);
        tv_title= (TextView) findViewById(R.id.tv_title);
        iv_info=(ImageView)findViewById(R.id.iv_info);
    }

    /*
     * 加载网页网址
     * */
    private void loadUrl(String url){
        wv.loadUrl(url);
    }
    /*
     * 加载照片
     * */
    private void loadimg(String url){
        // Image content hides the web view and shows the image layout instead, so only one of the
        // two is visible.
        wv.setVisibility(View.GONE);
        findViewById(R.id.imgLayout).setVisibility(View.VISIBLE);
        GlideUtil.loadObjectCache(ActivityNewsAndAdvertiseWeb.this,url,iv_info);
    }
    /*
     * 加载Html代码
     * */
    private void loadHtml(String html){
        // Uses an empty base URL, while the HTML branch of the success callback loads with a null
        // base.
        wv.loadDataWithBaseURL("", html, "text/html" , "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (wv != null) {
            // Removes the web view from its parent before stopping and destroying it, so it is no
            // longer in the view hierarchy when destroyed.
            ViewParent parent = wv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wv);
            }

            wv.stopLoading();

            wv.getSettings().setJavaScriptEnabled(false);
            wv.clearHistory();
            wv.clearView();
            wv.removeAllViews();


            wv.destroy();
        }
        super.onDestroy();
    }

    /*
     * 请求成功
     * */
    @Override
    public void onQueryQueryNewsContentSucces(QueryNewsContentAckBody QueryNewsContentAckBody) {

        // Dispatches on content type: "IMAGE", "URL" and "HTML" are handled, and any other type
        // leaves the screen unchanged.
        if (QueryNewsContentAckBody.getContentType().equals("IMAGE")) {
            loadimg(QueryNewsContentAckBody.getContent());

        } else if (QueryNewsContentAckBody.getContentType().equals("URL")) {
            String Url = QueryNewsContentAckBody.getContent();
            // Decodes percent escapes in the URL the server sent, e.g. "%3A" becomes ":" and "%2F"
            // becomes "/".
            String url = URLDecoder.decode(Url);
            loadUrl(url);
        } else if (QueryNewsContentAckBody.getContentType().equals("HTML")) {
            // Rich text from the server is turned into HTML before it is loaded.
            String content = RichText2Html.INSTANCE.transContent(QueryNewsContentAckBody.getContent());
            wv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
    /*
     * 请求失败
     * */
    @Override
    public void onQueryQueryNewsContentFaild(String Cause) {
        // The server's cause is not shown; the user sees the generic request-failure text.
        ToastUtils.showToast(this,getString(R.string.app_request_exception_msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(uri != null) {
            ALog.e("TAG", "activity回调，uri：" + uri);
        }
        if(data != null) {
            ALog.e("TAG", "activity回调，data：" + data);
        }
        // 3000 goes on to cropping the current uri when the capture succeeded, and otherwise
        // answers the page with a cancel. 3001 takes the uri from the returned data.
        // 3002 needs uri to be set, registers it with the system, and then answers the page.
        if(requestCode == 3000) {
            if(resultCode == RESULT_OK) {
                openCrop();
            } else {
                mActivityResult(requestCode, resultCode, data);
            }
        }else if (requestCode == 3001) {
            if(data != null) {
                uri = data.getData();
            }
            mActivityResult(requestCode, resultCode, data);
        }else if (requestCode == 3002) {
            // Without a uri there is nothing to register, and the page is not answered on this
            // path.
            if(uri == null) {
                return;
            }
            CameraUtils.updateSystem(this, uri);
            mActivityResult(requestCode, resultCode, data);
        }
    }

    protected void mActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores request codes outside 3000 to 3002, so other results never reach a page
        // callback.
        if (requestCode != 3000 && requestCode != 3001 && requestCode != 3002) {
            return;
        }

        // Nothing to answer when no chooser is pending, for example on a repeated result.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            return;
        }

        // The legacy callback gets a Uri only for RESULT_OK with data; a cancel or a null intent
        // yields null, which tells the page nothing was chosen.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

        if(mUploadCallbackAboveL != null){
            onActivityResultAboveL(requestCode, resultCode, data);
        }else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            // Cleared after answering so a later result is not delivered to a finished chooser.
            mUploadMessage = null;
        }

    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 3000 && requestCode != 3001 && requestCode != 3002 || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        // Any non-OK result leaves results null, which the page reads as a cancel.
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                // A camera capture may return no intent because the photo was written to uri, so
                // uri itself is the answer.
                results = new Uri[]{uri};
            }else{
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picked items are copied into the array first, but the single-element
                // array built from dataString or uri below replaces it in either case.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                else {
                    results = new Uri[]{uri};
                }
            }
        }

        if (results != null) {
            ALog.v(Arrays.asList(results));
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        // Cleared so the next onShowFileChooser starts with a fresh callback.
        mUploadCallbackAboveL = null;
    }

    private void openCamera() {
        // Asks for camera and image/storage permissions behind an explanatory dialog before
        // opening the camera.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("存储、相机权限使用说明","该业务需要申请您的存储、相机权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera opens only when every permission was granted; a partial grant
                        // does nothing and leaves the page's chooser pending.
                        if(all) {
                            uri = null;
                            uri = CameraUtils.openCamera(mActivity,"test","albumDir");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showNoPermission("为了功能正常使用需要您开启【相机】【文件存储】权限");
                        // Denial answers the page with a cancel: with code 3001 and
                        // RESULT_CANCELED, either callback receives null.
                        mActivityResult(3001, RESULT_CANCELED, null);
                    }
                });
    }


    private void openAlbum() {

        // Requests only storage permissions and, on a full grant, also goes through
        // CameraUtils.openCamera; denial shows a message without answering the page.
        XXPermissions.with(ActivityNewsAndAdvertiseWeb.this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("存储权限使用说明","该业务需要申请您的存储权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all) {
                            uri = null;
                            uri = CameraUtils.openCamera(mActivity,"test","albumDir");                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        showNoPermission("为了功能正常使用需要您开启【文件存储】权限");
                    }
                });
    }
    private void openCrop() {
        // Replaces uri with the crop output, so the later steps answer the page with the cropped
        // image instead of the raw capture.
        uri = CameraUtils.openCrop(this, uri, "testCrop", "cropDir", 1, 1.5f);
    }
}
