/*
 * Builds the personal-centre screen: it labels a row of reusable tab views with icons and strings,
 * wires each one to a destination screen, a WeChat share or a WeChat mini-program launch, and
 * shows the login state in a header. Most destinations first check the login flag kept in the host
 * activity's sharePreferenceLogin and send logged-out users to the login screen instead. The host
 * activity is cached in init and read by the click listeners, so init must run before any tab can
 * be clicked. The header is refreshed on each onStart and whenever the fragment is shown again
 * after being hidden, and an ad-config event from the RxBus decides whether the help tab is
 * revealed.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityAboutUs;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCarefulrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMessageOnline;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityPaytypeBind;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySettings;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityTitleHelpWeb;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.view.RefundRecordsActivity;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgMyselfBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.AdConfigBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.rx.RxBus;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class FrgMyself extends BaseBindFragment<FrgMyselfBinding> {
    /**
     * Host activity, cast once in init; it supplies the login state, navigation through transAty,
     * dialogs and progress dismissal. A host that is not a ParentActivity fails this cast in init.
     */
    private ParentActivity activity;

    /**
     * Inflates the view binding with the fragment's own layout inflater; the base class exposes it
     * as binding, which initView, initTitle and initLoginStatus use for the header views.
     */
    @Override
    protected FrgMyselfBinding initBinding() {
        return FrgMyselfBinding.inflate(getLayoutInflater());
    }

    /**
     * The activity must be cached before initView, because the click listeners read it. The
     * subscription is registered through addDisposable so the base class can dispose of it, and
     * events are observed on the main thread because the handler changes view visibility.
     */
    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        activity = (ParentActivity)getActivity();
        initView(rootView);
        addDisposable(RxBus.getDefault().toObservableSticky(AdConfigBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AdConfigBean>() {
                    @Override
                    public void accept(AdConfigBean adConfigBean) throws Exception {
                        // Both the bean and its help-icon part may be null. Only a show flag of
                        // exactly "1" reveals the help tab, and nothing here hides it again, so
                        // any other value leaves the tab as it was.
                        if(adConfigBean != null && adConfigBean.getHelpIcon() != null){
                            AdConfigBean.HelpIcon helpIcon = adConfigBean.getHelpIcon();
                            if(helpIcon != null && "1".equals(helpIcon.getShowFlag())){
                                rootView.findViewById(R.id.tab_usehelp).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));
    }

    /**
     * Every tab is an included layout that shares the same child ids (iv_tab_img, tv_tab_title,
     * rl_tab), so each lookup first finds the tab container and then the child inside it. The
     * clickable area is rl_tab, not the container.
     */
    private void initView(View view){
        ((ImageView) view.findViewById(R.id.tab_mypurse).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_mypurse));
        ((ImageView) view.findViewById(R.id.tab_deposit).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_deposit));
        ((ImageView) view.findViewById(R.id.tab_little_horse).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.ic_little_horse_order));
        ((ImageView) view.findViewById(R.id.tab_refund_record).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.ic_refund));
        ((ImageView) view.findViewById(R.id.tab_cardcareful).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_cardcareful));
        ((ImageView) view.findViewById(R.id.tab_usehelp).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_usehelp));
        ((ImageView) view.findViewById(R.id.tab_aboutus).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_aboutus));
        ((ImageView) view.findViewById(R.id.tab_settings).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_settings));
        ((ImageView) view.findViewById(R.id.tab_share).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
        ((ImageView) view.findViewById(R.id.tab_paytype).findViewById(R.id.iv_tab_img)).setImageDrawable(getResources().getDrawable(R.drawable.frg_myself_paytype));

        ((TextView) view.findViewById(R.id.tab_mypurse).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_mypurse));
        ((TextView) view.findViewById(R.id.tab_deposit).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_deposit));
        ((TextView) view.findViewById(R.id.tab_little_horse).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_little));
        ((TextView) view.findViewById(R.id.tab_refund_record).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_refund_record));
        ((TextView) view.findViewById(R.id.tab_cardcareful).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_cardcareful));
        ((TextView) view.findViewById(R.id.tab_paytype).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_upaytype));
        ((TextView) view.findViewById(R.id.tab_usehelp).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_usehelp));
        ((TextView) view.findViewById(R.id.tab_aboutus).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_calls));
        ((TextView) view.findViewById(R.id.tab_settings).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_settings));
        ((TextView) view.findViewById(R.id.tab_share).findViewById(R.id.tv_tab_title)).setText(getString(R.string.myself_tab_share));

        // Purse, pay type, deposit records, mini-program, refund records and card records are
        // login-gated: each opens its screen only when the stored login flag is true, and
        // otherwise opens the login screen.
        view.findViewById(R.id.tab_mypurse).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity.sharePreferenceLogin.getLoginStatus()){
                    activity.transAty(ActivityMypurse.class);
                }else{
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        view.findViewById(R.id.tab_paytype).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity.sharePreferenceLogin.getLoginStatus()){
                    activity.transAty(ActivityPaytypeBind.class);
                }else{
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        view.findViewById(R.id.tab_deposit).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity.sharePreferenceLogin.getLoginStatus()){
                    // The deposit tab reuses the consumption-records screen, passing the
                    // "ConsumeRecord" key instead of naming a dedicated screen class.
                    IntentUtils.toActivityConsumrecords(getContext(),"ConsumeRecord");
                }else{
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        view.findViewById(R.id.tab_little_horse).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.sharePreferenceLogin.getLoginStatus()) {
                    goToWechatSmallProgram();
                } else {
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        view.findViewById(R.id.tab_refund_record).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.sharePreferenceLogin.getLoginStatus()) {
                    activity.transAty(RefundRecordsActivity.class);
                } else {
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        view.findViewById(R.id.tab_cardcareful).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activity.sharePreferenceLogin.getLoginStatus()){
                    activity.transAty(ActivityCardCarefulrecords.class);
                }else{
                    IntentUtils.toLogin(mActivity);
                }
            }
        });

        // Help, about and settings open without a login check.
        view.findViewById(R.id.tab_usehelp).findViewById(R.id.rl_tab).setOnClickListener(v -> {
            doContact();
        });

        view.findViewById(R.id.tab_aboutus).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.transAty(ActivityAboutUs.class);
            }
        });

        view.findViewById(R.id.tab_settings).findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.transAty(ActivitySettings.class);
            }
        });
        // Sharing is also login-gated, but a logged-out user gets a toast rather than the login
        // screen. A logged-in user must confirm in a two-button dialog before shareApp runs.
        view.findViewById(R.id.tab_share).findViewById(R.id.rl_tab).setOnClickListener(v -> {
            if (activity.sharePreferenceLogin.getLoginStatus()) {
                activity.showTwoButtonAlertDialog("是否分享至微信", view1 -> shareApp());
            } else {
                ToastUtils.showToast(activity, "请先登录再使用此功能");
            }
        });
        // Tapping the phone text or the avatar opens login. initLoginStatus turns the phone text's
        // clickability off while logged in and back on when logged out.
        binding.tvPhone.setOnClickListener(v -> IntentUtils.toLogin(activity));
        binding.ivUsericon.setOnClickListener(v -> IntentUtils.toLogin(activity));
        initTitle();
    }
    /**
     * 分享app
     */
    private void shareApp(){
        // Builds a WeChat webpage message that points at the app download page, attaches a PNG
        // thumbnail of the app logo, and sends it through the api held by the host. The host
        // therefore has to be an ActivityMain, or the cast fails.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://mobileqrcode-manage.example:8443/AppServerManage/getDownloadHtml.do?appId=YOUR_APP_ID";             // 消息链接
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "湘潭出行 ";                             // 消息标题，可在消息显示
        msg.description = "湘潭出行 下载链接";                        // 消息描述，可在消息显示
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes; the resulting
        // array becomes the message thumbnail.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray(); // 消息缩略图数据信息
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // 消息类型标记
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送至微信会话
        ((ActivityMain)activity).api.sendReq(req);
    }
    /**
     * Makes a per-call transaction tag by appending the current time in milliseconds to the type,
     * so "webpage" becomes "webpage" followed by the millisecond count. An empty or null type
     * yields the millisecond count alone.
     */
    private String buildTransaction(final String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 跳转小程序
     */
    private void goToWechatSmallProgram(){
        // Checks for WeChat by scanning the installed packages for the name com.tencent.mm and
        // stopping at the first match. Without that package the user only sees a toast asking to
        // install WeChat.
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        boolean isWechat = false;
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if ("com.tencent.mm".equals(packageInfo.packageName)){
                isWechat = true;
                break;
            }
        }
        if (isWechat){
            toWeChatProgram("YOUR_MINI_PROGRAM_ID","/views/my/index");
        }else{
            ToastUtils.showToast(activity, "请安装微信后进入小程序");
        }
    }

    /**
     * 初始化titled的layout
     */
    private void initTitle(){
        // Looks up the system's status_bar_height dimension by name. getIdentifier returns 0 when
        // it is absent, in which case the padding stays 0; otherwise the top padding pushes the
        // content below the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        binding.rlContent.setPadding(0,statusBarHeight,0,0);
    }

    /**
     * Show/hide switching of fragments does not trigger onStart, so the header is also refreshed
     * here whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initLoginStatus();
        }
    }

    /**
     * Refreshes the header each time the fragment starts and dismisses any progress indicator the
     * host activity left open.
     */
    @Override
    public void onStart() {
        super.onStart();
        initLoginStatus();
        activity.dissmissProgress();
    }

    /**
     * 初始化登录状态
     */
    private void initLoginStatus(){
        // Chooses the header contents from the stored login flag. Logged in shows the masked phone
        // and the user avatar; logged out shows the please-login text and the no-login avatar.
        if(activity.sharePreferenceLogin.getLoginStatus()){
            String phone = activity.sharePreferenceLogin.getLoginPhone();
            // Masks the middle of the stored phone number by keeping the first three characters
            // and everything from index 7 on, so "12345678901" becomes "123****8901". The number
            // must have at least seven characters for the substrings to succeed.
            phone = phone.substring(0,3) + "****" + phone.substring(7,phone.length());
            binding.tvPhone.setText(phone);
            binding.ivUsericon.setImageDrawable(MyDrawableUtils.getDrawble(mActivity, R.drawable.userhead));
            binding.tvPhone.setClickable(false);
        }else{
            binding.tvPhone.setText(getString(R.string.myself_pleaselogin));
            binding.ivUsericon.setImageDrawable(MyDrawableUtils.getDrawble(mActivity, R.drawable.nologin_userhead));
            binding.tvPhone.setClickable(true);
        }
    }

    /**
     * 跳转小程序
     * @param sourceId 小程序原始ID
     * @param path 小程序页面路径
     */
    private void toWeChatProgram(String sourceId, String path){
        // Creates a new WeChat API instance on each call and requests the release build of the
        // mini-program at the given page path. Unlike shareApp, it does not depend on the host's
        // api field.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = sourceId;// 不用修改 为服务端给的原始ID
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 正式版本还有测试版本和体验版本
        api.sendReq(req);
    }

    /**
     * 使用须知/留言反馈
     */
    private void doContact() {
        // Shows a cancellable action sheet with two entries. The first opens the help web screen
        // with "REQUEST_HELP" as its weburl extra and a localized title; the second opens the
        // online message screen.
        ActionSheetDialog dialog =  new ActionSheetDialog(activity).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        dialog.addSheetItem("使用须知", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", "REQUEST_HELP");
                        bundle.putString("webtitle", getString(R.string.usehelp_title));
                        ((ParentActivity)getActivity()).transAty(ActivityTitleHelpWeb.class, bundle);
                    }
                });
        dialog.addSheetItem("留言反馈",ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        activity.transAty(ActivityMessageOnline.class);
                    }
                });
        dialog.show();
    }
}
