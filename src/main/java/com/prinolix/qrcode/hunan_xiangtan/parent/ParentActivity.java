/*
 * Provides the shared base for the app's screens: onCreate registers the activity with the
 * application, builds preference and database helpers and dialogs, checks for stored base
 * parameters, then calls five abstract hooks in a fixed order that subclasses implement. When the
 * activity is an ActivityMain it requests the base parameters and an auth key on each creation,
 * and the callbacks save the results in preferences. Other screens without stored parameters send
 * the user back to ActivityMain. Server responses arrive as string lists whose first entry is a
 * code, and checkAllUpadate routes codes to update, parameter reload, relogin or recharge handling
 * before falling back to an error dialog. The rest are helpers for dialogs, guarded navigation,
 * paging state in mPage, pull-to-refresh empty views, permission-checked update downloads and ad
 * loading.
 */
package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.ALog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.prinolix.jpush.JPushUtil;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityLogin;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMain;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsWebNotitle;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcode;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySplash;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.RechargeCardError;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceOther;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.database.DBCustombusHelper;
import com.prinolix.qrcode.hunan_xiangtan.download.DownloadUtils;
import com.prinolix.qrcode.hunan_xiangtan.listener.Listener;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.AliyunAuthKeyAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.CheckVersionCodeAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.LoadQrcodeParamAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.AdConfigBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.AliyunAuthKeyBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.GetCheckVersioncodeBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.rx.RxBus;
import com.prinolix.qrcode.hunan_xiangtan.utils.ButtonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.permission.PermissionInterceptor;
import com.prinolix.qrcode.hunan_xiangtan.view.AlertDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.DownloadProgressView;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.CommAlertDialog;
import com.ytong.media.flow.PandaFlowManager;
import com.ytong.media.listener.PandaFlowListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 
 * layout加载及初始化动作顺序
 * */
public abstract class ParentActivity extends AppCompatActivity implements LoadQrcodeParamAction.Inter_loadqrcodeparam,
        CheckVersionCodeAction.Inter_CheckVersioninfo, AliyunAuthKeyAction.Inter_loadAliyunAuthKey {

    /**
     * Both preference helpers are public so subclasses can read them, and onDestroy sets both to
     * null; code that can run after destruction, such as onLoadAliyunAuthKeySucces, checks
     * sharePreferenceLogin for null first.
     */
    public SharePreferenceParam sharePreferenceParam;
    public SharePreferenceLogin sharePreferenceLogin;
    private DBCustombusHelper mdbCustombusHelper;
    private SharePreferenceOther msharePreferenceOther;
    private DownloadManager mdownloadManager;
    public boolean needRequestPermissionOnStart = true;

    private AlertDialog alertDialog;
    private DownloadProgressView downloadProgressView;
    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog dialog;
    /**
     * Holds the same object as this, assigned in onCreate before the progress and dialog helpers
     * that read it are first used.
     */
    protected ParentActivity mActivity;
    private PandaFlowManager pandaBannerManager;
    /**
     * Created lazily by addDisposable and set back to null by unsubscribe, so subscriptions added
     * after an unsubscribe go into a new container.
     */
    private CompositeDisposable mCompositeDisposable;
    protected String TAG = "ParentActivity";
    /**
     * Looked up once by setTitle and cached for later calls.
     */
    private TextView tv_title;

    /** 当前页数，因为服务器请求默认数据是从第一页开始的 */
    public int mPage = 1;

    /**
     * 加载首页，签到和我的根目录页面基础参数的时候，显示progress的Activity不需onclik，因为progress显示的时候界面是不可操作的
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default tag with the concrete subclass name, e.g. ActivityMain, so log
        // lines show which screen wrote them.
        TAG = getClass().getSimpleName();
        ((GYDZApplication) getApplicationContext()).addAty(this);
        // The preference and database helpers are built first because judgeInitParamisHave, the
        // hooks and the response callbacks all read them.
        sharePreferenceLogin = new SharePreferenceLogin(this);
        sharePreferenceParam = new SharePreferenceParam(this);
        msharePreferenceOther = new SharePreferenceOther(this);
        mdbCustombusHelper = new DBCustombusHelper(this);
        mActivity = this;

        // The loading dialog and mActivity must exist before judgeInitParamisHave, which calls
        // showProgress for ActivityMain; with these steps reversed showProgress would see a null
        // dialog and return without showing anything.
        initProgress();// 初始化progress
        initDownloadProgress();
        initAlertDialog();// 初始化对话框
        judgeInitParamisHave();
        checkVersionCode();
        // The five hooks run last, in this fixed order, after the parameter check; they still run
        // when judgeInitParamisHave has just started ActivityMain, because nothing here returns
        // early.
        beforeLayout();// onCreate基础动作
        setActivityLayout();// 设置当前显示页面
        onCreatebindView();// something bind db operation
        onCreateInitView();// 初始化控件及内部逻辑执行，onCreate除了功能逻辑，其它的都写这里
        afterLayout();
    }

    /**
     * 查询progress是否正在显示
     *
     * @return ：返回TRUE，代表正在显示，返回false，当前没显示，可以显示
     */
    protected boolean progressIsShow() {
        // Reads the dialog built by initProgress, so it must not be called before onCreate has
        // run.
        return dialog.isShowing();
    }

    private void initProgress() {
        // The dialog is not cancelable, so Back cannot close it; only dissmissProgress does, which
        // is why the parameter-loading callbacks dismiss it first.
        loadBuilder = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(false);
        dialog = loadBuilder.create();
    }

    /**
     * 显示progress
     * 
     * @return 本次调用显示了progress返回true
     */
    public boolean showProgress() {
        // Returns true only when this call made the dialog visible; it returns false if the
        // activity is finishing, the dialog is missing or it is already showing, so a caller can
        // tell whether it owns the matching dismiss.
        if (!mActivity.isFinishing()) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                    return true;
                }
            }
        }
        return false;
    }

    public void dissmissProgress() {
        // Does nothing when the dialog is null or already hidden, so callbacks may call it whether
        // or not they showed it.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes this activity's alert dialog, then the loading dialog and the dialog held
        // statically by CommAlertDialog, so none stays open after the window goes away.
        if (alertDialog != null) {
            alertDialog.dissmiss();
        }
        // These nulls are what later network callbacks test before writing preferences.
        sharePreferenceLogin = null;
        sharePreferenceParam = null;
        dissmissProgress();
        CommAlertDialog.dismissDialog();
        // Disposes all subscriptions registered through addDisposable so none of them fires into
        // this destroyed activity.
        unsubscribe();
    }

    /**
     * 取消订阅事件的监听
     */
    public void unsubscribe() {
        // A disposed CompositeDisposable disposes anything added to it later, so the field is also
        // nulled; the next addDisposable then starts a new container instead of cancelling the new
        // subscription at once.
        if (mCompositeDisposable != null) {
            this.mCompositeDisposable.dispose();
            this.mCompositeDisposable.clear();
            this.mCompositeDisposable = null;
        }
    }

    /**
     * 将订阅事件加入监听
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initAlertDialog() {
        alertDialog = new AlertDialog(this).builder().setCancelable(false);
    }

    private void initDownloadProgress() {
        downloadProgressView = new DownloadProgressView(this).builder().setCancelable(false);
    }

    private void judgeInitParamisHave() {
        boolean paramStatus = sharePreferenceParam.getParamStatus();
        // ActivityMain reloads the base parameters and the auth key on each creation, whether or
        // not parameters are stored, and shows the loading dialog that onLoadqrcodeparamSucces or
        // onLoadqrcodeparamFaild later dismiss.
        if (this instanceof ActivityMain) {
            showProgress();
            new LoadQrcodeParamAction(this, this).sendAction();// 第一次进入程序加载动作
            // 获取口令接口逻辑
            new AliyunAuthKeyAction(this, this).sendAction();
        } else {
            // Any other screen opened without stored parameters clears the whole activity stack
            // kept by the application and starts ActivityMain, which loads them.
            if (!paramStatus) {// 参数没有，非首页activity
                ((GYDZApplication) getApplicationContext()).clearAllAty();
                transAty(ActivityMain.class);
            }
        }
    }

    private void checkVersionCode() {
        // 目前不进行软件版本检测
        if (sharePreferenceParam.getParamStatus()) {
            if (this instanceof ActivityMain) {
            }
        }
    }
    // OnCreate-->onCreatebindView-->onCreateInitView

    @Override
    protected void onResume() {
        super.onResume();
        // Forces portrait on every resume, calling setRequestedOrientation only when another
        // orientation is requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Paired with MobclickAgent.onPause in onPause, so each resume is matched by a pause for
        // the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * onCreate calls these in exactly this order: beforeLayout, setActivityLayout,
     * onCreatebindView, onCreateInitView, afterLayout.
     */
    protected abstract void beforeLayout();// 以下三个方法有顺序问题

    protected abstract void setActivityLayout();

    protected abstract void onCreatebindView();

    protected abstract void onCreateInitView();

    protected abstract void afterLayout();

    /**
     * 标题栏返回，关闭当前Activity
     * 
     * @param v
     */
    public void titleback(View v) {
        finish();
    }

    /**
     * Overloads Activity.setTitle with a String parameter, so a String argument lands here and
     * writes into the tv_title view of the current layout instead of the window title; the layout
     * must contain R.id.tv_title, or the lookup returns null and setText throws.
     */
    protected void setTitle(String title) {
        if (tv_title == null) {
            tv_title = findViewById(R.id.tv_title);
        }
        tv_title.setText(title);
    }

    /**
     * Despite its name, returns the integer versionCode as a decimal string, e.g. "34"; if the
     * package lookup fails it returns an empty string, which onCheckVersionSucces cannot parse.
     */
    public String getLocalVersionName() {
        String localVersion = "";
        try {
            // 取设备软件版本编号而不是版本名称
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            localVersion = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Returns the human-readable versionName instead, or an empty string if the package lookup
     * fails.
     */
    public String getVersionCustomName() {
        String localVersion = "";
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 此部分为请求类送出和返回后对接请求页面的本地数据存储共公用方法<br/>
     * **/

    public void logOut(final boolean toSplash) {
        // The progress dialog is shown before the asynchronous alias reset; all local cleanup
        // waits for its callback, whatever result that callback reports.
        showProgress();
        JPushUtil.setAlias(null, result -> {
            // Wipes the login, other and parameter preferences and the stored passengers, so the
            // next non-main screen finds no parameters and is sent back to ActivityMain.
            sharePreferenceLogin.clear();
            msharePreferenceOther.clear();
            sharePreferenceParam.clear();
            mdbCustombusHelper.deletePasseners();
            dissmissProgress();
            // The activity stack is cleared before the new start, so only the splash or main
            // screen remains; toSplash false is the path checkIsNeedLogin uses.
            GYDZApplication.getInstance().clearAllAty();
            if (toSplash) {
                transAty(ActivitySplash.class);
            } else {
                transAty(ActivityMain.class);
            }
            ParentActivity.this.finish();
        });
    }

    /**
     * 检测当前请求错误信息中，是否是需要重新加载用户登录操作<br/>
     * 
     * @param code
     * @param codedatas
     * @return 当前错误类型是需要重新登录返回true，正常操作返回false
     */
    public boolean checkIsNeedLogin(String code, ArrayList<String> codedatas) {
        // Response lists put the code at index 0 and the user message at index 1. Example: ["12",
        // "msg"] shows msg and returns true, and confirming logs out to ActivityMain; any
        // exception, such as a null code or a one-item list, returns false so the caller's next
        // check runs.
        try {
            // 请重新登录
            if (code.equals("12")) {
                showAlertDialog(codedatas.get(1), v -> logOut(false));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测当前请求错误信息中，是否是需要重新加载基础参数信息<br/>
     * 
     * @param code
     * @param codedatas
     * @return 当前错误类型是需要重新请求参数返回true，正常操作返回false
     */
    public boolean checkIsNeedLoadParamAgain(String code, ArrayList<String> codedatas) {
        try {
            // For code "15" confirming clears the saved parameters, empties the activity stack and
            // opens ActivityLogin.
            if (code.equals("15")) {
                showAlertDialog(codedatas.get(1), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePreferenceParam.clear();
                        ((GYDZApplication) getApplication()).clearAllAty();
                        transAty(ActivityLogin.class);
                    }
                });
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测当前请求错误信息中，是否是需要更新APP操作<br/>
     * 
     * @param code
     * @param codedatas
     * @return 当前错误类型是更新返回true，正常操作返回false
     */
    public boolean checkIsNeedUpdate(String code, ArrayList<String> codedatas) {
        try {
            if (code.equals("14")) {
                // The update URL is read from the JSON object at index 2 before the dialog is
                // built, so malformed JSON makes the method return false and the caller moves on
                // to its next check.
                String updateurl = new JSONObject(codedatas.get(2)).getString("url");
                // Cancel finishes this activity; confirm URL-decodes the link and starts the
                // download.
                showFinishAndMoreAlertDialog(codedatas.get(1), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useOkhttpDownload(URLDecoder.decode(updateurl));
                    }
                });
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测当前充值中心有错误信息返回
     *
     * @param code
     * @param codedatas
     * @return 当前错误类型是充值返回的信息，需要重新提示，true，正常操作返回false
     */
    public boolean checkRechargeCardError(String code, ArrayList<String> codedatas) {
        try {
            // For code "98" the value at index 1 is mapped through RechargeCardError to a toast
            // text; no dialog is shown.
            if (code.equals("98")) {
                ToastUtils.showToast(this, RechargeCardError.getErrorByCode(codedatas.get(1)));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测多个service 错误信息返回<br/>
     * 需要登陆提示的是提示登陆，需要更新提示的应当进行更新
     * 
     * @param code
     * @param codedatas
     */
    public void checkAllUpadate(String code, ArrayList<String> codedatas) {
            // The checks run in priority order update (14), reload parameters (15), login (12),
            // recharge (98); the first one that matches handles the response and returns.
            if (checkIsNeedUpdate(code, codedatas)) {
                return;
            }
            if (checkIsNeedLoadParamAgain(code, codedatas)) {
                return;
            }
            if (checkIsNeedLogin(code, codedatas)) {
                return;
            }
            if (checkRechargeCardError(code, codedatas)) {
                return;
            }
            // Any other code shows the index 1 message in a dialog that finishes this activity on
            // confirm; this read is outside the checks' try blocks, so a list with fewer than two
            // entries throws to the caller.
            showExceptionAlertDialog(codedatas.get(1));
    }

    /**
     * 检测登录相关返回的错误信息
     * 
     * @param code
     * @param codedatas
     */
    public void loginCheckAllUpadate(String code, ArrayList<String> codedatas) {
        // Same order as checkAllUpadate but without the recharge check, and an unmatched code
        // shows nothing, leaving the caller's screen open.
        if (checkIsNeedUpdate(code, codedatas)) {
            return;
        }
        if (checkIsNeedLoadParamAgain(code, codedatas)) {
            return;
        }
        checkIsNeedLogin(code, codedatas);
    }

    /**
     * 提示信息后跳转二维码界面
     * 
     * @param codedatas
     */
    public void toQrcodeActivity(ArrayList<String> codedatas) {
        // Confirming opens the QR screen chosen by GlobalConfig.daikouEnum, logs a pullCode event
        // with the current time in milliseconds, and finishes this activity.
        showAlertDialog(codedatas.get(1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalConfig.daikouEnum == DaiKouEnum.ENABLE) {
                    transAty(ActivityQrcode.class);
                } else {
                    transAty(ActivityQrcodeBefore.class);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("time", System.currentTimeMillis() + "");
                MobclickAgent.onEventObject(ParentActivity.this, "pullCode", map);
                ParentActivity.this.finish();
            }
        });
    }

    /**
     * CheckNet is true or false
     * 
     * @param context
     * @return
     * */
    public boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED; a
        // missing ConnectivityManager or a null array gives false.
        boolean result = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (int i = 0; i < mNetworkInfo.length; i++) {
                    if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 利用okhttp下载app
     */
    protected void useOkhttpDownload(final String url) {

        // Both storage-related permissions are requested together through XXPermissions, with
        // PermissionInterceptor showing the explanation text before the system prompt.
        XXPermissions.with(ParentActivity.this)
                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("存储权限使用说明","该业务需要申请您的存储权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant, where allGranted is false, starts nothing.
                        if (allGranted) {
                            try {
                                // The listener callbacks below post every view update through
                                // runOnUiThread, so they work whichever thread DownloadUtils calls
                                // them on.
                                downloadProgressView.show();

                                DownloadUtils.get().download(url, new DownloadUtils.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {

                                        // On success the view is closed and reset to 0, so a later
                                        // download starts from an empty bar.
                                        ParentActivity.this.runOnUiThread(() -> {
                                            downloadProgressView.dissmiss();
                                            downloadProgressView.setMsg(0);
                                            downloadProgressView.setProgress(0);
                                        });
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        ParentActivity.this.runOnUiThread(() -> {
                                            // The same progress value drives both the label and
                                            // the bar.
                                            downloadProgressView.setMsg(progress);
                                            downloadProgressView.setProgress(progress);
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        // A failed download closes and resets the view, shows 更新失败
                                        // and finishes this activity; the catch below does the
                                        // same when starting the download throws.
                                        ParentActivity.this.runOnUiThread(() -> {
                                            downloadProgressView.dissmiss();
                                            downloadProgressView.setMsg(0);
                                            downloadProgressView.setProgress(0);
                                            ToastUtils.showToast(ParentActivity.this, "更新失败");
                                            ParentActivity.this.finish();
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                downloadProgressView.dissmiss();
                                ToastUtils.showToast(ParentActivity.this, "更新失败");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }


    /**
     * 加载基础参数结果返回
     */
    @Override
    public void onLoadqrcodeparamSucces(ArrayList<String> codedatas) {
        // Dismisses the loading dialog that judgeInitParamisHave showed for ActivityMain before
        // the result is examined.
        dissmissProgress();
        try {
            // code-->0-4,01代表成功返回 datas-->1:返回值 datas-->2:JSON字符串
            if (codedatas == null) {
                showExceptionAlertDialog();
                return;
            }
            ALog.a("基础参数加载完毕--->");
            String code = codedatas.get(0);
            // On code 01 the raw JSON at index 2 is saved and the parameter status set to true,
            // which stops other screens from redirecting to ActivityMain.
            if (code.equals("01")) {// 加载参数成功，保存参数及广告配置
                sharePreferenceParam.saveParamInfos(codedatas.get(2));
                sharePreferenceParam.saveParamStatus(true);
                // The parameter bean is read only after the save above, and the ad configuration
                // is taken from its validFunction JSON string; a missing config or an empty string
                // skips the ad step.
                LoadQrcodeParamBean loadQrcodeParamBean = CommonUtils.getQrcodeParamBean();
                if (loadQrcodeParamBean != null && loadQrcodeParamBean.getCityQrParamConfig() != null) {
                    String validFunction = loadQrcodeParamBean.getCityQrParamConfig().getValidFunction();
                    if (!TextUtils.isEmpty(validFunction)) {
                        AdConfigBean adConfigBean = JsonComomUtils.parseJsonToBean(validFunction, AdConfigBean.class);
                        SPUtils.saveAdConfigBean(adConfigBean);
                        // The parsed ad configuration is stored and also posted as a sticky RxBus
                        // event for the screens that listen for it.
                        RxBus.getDefault().postSticky(adConfigBean);
                    }
                }
            } else if (code.equals("99")) {
                // Code 99 shows the loading-failed message without finishing, so ActivityMain
                // stays open.
                showExceptionAlertDialog(getString(R.string.app_loading_qrparam_false), false);
            } else {
                // Other codes go through the shared code handling, whose fallback dialog finishes
                // ActivityMain on confirm.
                checkAllUpadate(codedatas.get(0), codedatas);
            }
        } catch (Exception e) {
           // Any exception, including one from parsing the ad JSON after the parameters were
           // already saved, ends in the generic error dialog that finishes the activity.
           ALog.e(e);
            showExceptionAlertDialog();
        }
    }

    /**
     * 加载基础参数失败
     */
    @Override
    public void onLoadqrcodeparamFaild(String result) {
        // A transport failure shows the same loading-failed message as code 99 and keeps the
        // activity open.
        dissmissProgress();
        ALog.e("onLoadqrcodeparamFaild:" + result);
        showExceptionAlertDialog(getString(R.string.app_loading_qrparam_false), false);
    }

    /**
     * 版本更新检测成功
     */
    @Override
    public void onCheckVersionSucces(ArrayList<String> codedatas) {
        // Every error in this handler, including an empty local version that Integer.parseInt
        // rejects, is caught and ignored, so the user sees nothing.
        try {
            /*
             * code-->0-4,01代表成功返回 datas-->1:返回值 datas-->2:JSON字符串
             */
            if (codedatas.get(0).equals("01")) {// 检测成功，有新版本时提示更新
                GetCheckVersioncodeBean getCheckVersioncodeBean = new GetCheckVersioncodeBean();
                // parseAllInfo fills the given bean from the JSON at index 2, and its result is
                // cast back to GetCheckVersioncodeBean.
                final GetCheckVersioncodeBean finalGetCheckVersioncodeBean = (GetCheckVersioncodeBean) JsonComomUtils.parseAllInfo(codedatas.get(2),
                        getCheckVersioncodeBean);
                // Compares integers, not version names. Example: server version 35 against local
                // versionCode "34" gives 35 > 34 and the prompt appears; an equal or lower server
                // version shows nothing.
                if (finalGetCheckVersioncodeBean.getVersion() > Integer.parseInt(getLocalVersionName())) {
                    // Cancel only closes this two-button dialog; confirm downloads from the
                    // decoded URL.
                    showTwoButtonAlertDialog(getString(R.string.settings_havenewversion), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            useOkhttpDownload(URLDecoder.decode(finalGetCheckVersioncodeBean.getUrl()));
                        }
                    });
                }
            } else {// 失败，按错误类型处理
                checkAllUpadate(codedatas.get(0), codedatas);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 版本更新检测失败
     */
    @Override
    public void onCheckVersionFaild(String result) {
        dissmissProgress();
    }

    /**
     * web view // web need all url
     * 
     * @param title
     * @param url
     */
    public void goToWebActivity(String title, String url) {
        // ActivityNewsWebNotitle receives the title and the full URL under the extras webtitle and
        // weburl.
        Intent mIntent = new Intent(this, ActivityNewsWebNotitle.class);
        mIntent.putExtra("webtitle", title);
        mIntent.putExtra("weburl", url);
        startActivity(mIntent);
    }

    public void sendUmengMessage(String key) {
        // Each event logged this way carries one attribute, time, holding the current epoch
        // milliseconds as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis() + "");
        MobclickAgent.onEventObject(this, key, map);
    }

    /**
     * 文本内容的dialog，点击进入确认dialog消失
     *
     * @param msg    内容旁白本内容
     */
    public Dialog showDialogBySure(String msg) {
        // All showDialogBySure overloads end in the three-argument form with a null title and a
        // single 确定 button; the one-argument forms pass no listener.
        return showDialogBySure(msg, null);
    }

    public Dialog showDialogBySure(int msgId) {
        return showDialogBySure(getString(msgId), null);
    }

    /**
     * 文本内容的dialog，点击进入确认回调结果
     *
     * @param msg    内容旁白本内容
     * @param sureListener  进入监听
     */
    public Dialog showDialogBySure(String msg, Listener sureListener) {
        return showDialogBySure(null, msg, sureListener);
    }
    /**
     * 文本内容的dialog，点击进入确认回调结果
     *
     * @param msg    内容旁白本内容
     * @param sureListener  进入监听
     */
    public Dialog showDialogBySure(String title,String msg, Listener sureListener) {
        // Passes null for the first button text and listener and puts 确定 with sureListener in the
        // second slot, the slot showDialogByCancelSure uses for its confirm button.
        return CommAlertDialog.showDialog(mActivity, title, msg, null,
                "确定", null, sureListener);
    }

    /**
     * 含取消和确认按钮的文本内容dialog
     *
     * @param msg    内容旁白本内容

     */
    public Dialog showDialogByCancelSure(String msg, Listener cancelListener,Listener sureListener) {
        return CommAlertDialog.showDialog(mActivity, null, msg,
                "取消", "确定", cancelListener,sureListener);
    }
    /**
     * 含取消和确认按钮的文本内容dialog
     * @param title    自定义标题
     * @param msg    内容旁白本内容
     */
    public Dialog showDialogByCancelSure(String title, String msg, Listener cancelListener,Listener sureListener) {
        return CommAlertDialog.showDialog(mActivity, title, msg, "取消", "确定", cancelListener ,sureListener);
    }

    /**
     * 出现需要提示的Exception，会弹出一个内容固定的dialog
     */
    public void showExceptionAlertDialog() {
        // Confirming closes this activity through finish; the message is the fixed
        // app_alertdialog_exception_msg resource.
        showDialogBySure(getString(R.string.app_alertdialog_exception_msg), () -> finish());
    }

    /**
     * 出现需要提示的错误消息字样
     * 
     * @param msg
     */
    public void showExceptionAlertDialog(String msg) {
        showDialogBySure(msg, () -> finish());
    }

    /**
     * 出现需要提示的错误消息字样
     * 
     * @param msg
     * @param finish 点击确认，关闭当前Activity
     */
    public void showExceptionAlertDialog(String msg, boolean finish) {
        // When finish is false no listener is passed, so confirming leaves the activity open.
        showDialogBySure(msg, finish ? () -> finish() : null);
    }

    /**
     * 只 有一个确认按钮的AlertDialog
     * 
     * @param msg      提示消息旁白
     * @param listener 点击确认触发的回调事件
     */
    public void showAlertDialog(String msg, View.OnClickListener listener) {
        // Unlike showDialogBySure, the single 确定 button and its View.OnClickListener go in the
        // first slot, and the title is app_alertdialog_title.
        CommAlertDialog.showDialog(mActivity, getString(R.string.app_alertdialog_title), msg, "确定", null, listener, null);
    }

    /**
     * 含取消按钮的AlertDialog
     * 
     * @param msg      提示消息旁白
     * @param listener 点击确认触发的回调事件
     */
    public void showTwoButtonAlertDialog(String msg, View.OnClickListener listener) {
        CommAlertDialog.showDialog(mActivity, getString(R.string.app_alertdialog_title), msg, "取消", "确定", null, listener);
    }

    /**
     * 含取消按钮的AlertDialog，当点击dialog取消，提示当前Activity执行finish操作<br/>
     * 
     * @param msg      提示消息旁白
     * @param listener 点击确认触发的回调事件
     */
    public void showFinishAndMoreAlertDialog(String msg, View.OnClickListener listener) {
        // The cancel button finishes this activity, so declining an update offered by
        // checkIsNeedUpdate also leaves the screen.
        CommAlertDialog.showDialog(mActivity, getString(R.string.app_alertdialog_title), msg, "取消", "确定", v -> finish(), listener);
    }

    /**
     * 只 有一个确认按钮的AlertDialog,可以自定义标题
     * 
     * @param title    标题名称
     * @param msg      提示消息旁白
     * @param listener 点击确认触发的回调事件
     */
    public void showTitleAlertDialog(String title, String msg, View.OnClickListener listener) {
        CommAlertDialog.showDialog(mActivity, title, msg, "确定", null, listener, null);
    }

    /**
     * 依据string.xml格式返回format之后的字符串<br/>
     * String.ParentValue=此处%1 = %2 <br/>
     * getStringFormat(R.string.ParentValue,xxx,ccc)
     * 
     * @param format
     * @param formatArgs
     * @return
     */
    public String getStringFormat(int format, Object... formatArgs) {
        // Wraps String.format over a string resource; for example a resource "共%1$d条" with the
        // argument 5 gives "共5条".
        return String.format(getString(format), formatArgs);
    }

    /**
     * 设置水波纹背景,小范围点击有色区域明显的不要调用此方法<br/>
     *
     * @param views
     */
    public void setForegroundPressBg(View... views) {
        // api 23以下不设置前景色
        if (views != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setForeground exists only from API 23, which the version check guards; the
            // drawable is fetched for each view from the application context.
            for (View view : views) {
                view.setForeground(ContextCompat.getDrawable(GYDZApplication.getInstance(), R.drawable.selector_ripple));
            }
        }
    }

    /**
     * 设置水波纹背景,小范围点击有色区域明显的不要调用此方法<br/>
     * 此方法内的控件角度会是圆角<br/>
     * 所以只有背景是圆角的view才适合使用<br/>
     *
     * @param views
     */
    public void setForegroundPressBgs(View... views) {
        // api 23以下不设置前景色
        if (views != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (View view : views) {
                // Same as setForegroundPressBg, but with the borderless ripple selector.
                view.setForeground(ContextCompat.getDrawable(GYDZApplication.getInstance(), R.drawable.selector_ripple_borderless));
            }
        }
    }

    /**
     * 用户选择拒绝之后的弹框
     */
    public void showNoPermission(int resId) {
        showNoPermission(getString(resId));
    }
    /**
     * 用户选择拒绝之后的弹框
     */
    public void showNoPermission(String tip) {
        // The 去设置 button opens this app's system details page, built from a package: URI, and then
        // finishes the current activity; 取消 passes no listener.
        CommAlertDialog.showDialog(mActivity, null, tip, "取消", "去设置", null, () -> {
            Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            startActivity(intent);
            finish();
        });
    }

    public int getColors(int resourId) {
        return ContextCompat.getColor(this, resourId);
    }

    public Drawable getDrawables(int resourId) {
        return ContextCompat.getDrawable(this,resourId);
    }

    public View getView(int resourId) {
        // Inflates with a null parent, so the root's layout_ attributes are dropped; getEmptyView
        // and getNoMoreView therefore set MATCH_PARENT parameters themselves.
        return LayoutInflater.from(this).inflate(resourId, null);
    }

    /**
     * 数据为空时设置emptyView，并结束刷新
     * @param emptyViewValue 空数据的提示字样
     */
    public <U> void showEmptyView(List<U> datas, BaseRecyclerAdapter<U> adapter, SmartRefreshLayout refreshLayout, String... emptyViewValue) {
        // Sets the empty view only for a null or empty list, but in every case turns off load-more
        // and ends the refresh; mPage is not changed here.
        if (CommUtils.isListNull(datas)) {
            adapter.setEmptyView(getEmptyView(emptyViewValue));
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishRefresh();
        }
        ALog.v(adapter.getEmptyViewCount() + "---adapter.getEmptyViewCount()");
    }

    /**
     * datas==null||datas.size()==0？ true：false<br/>
     * adapter.setEmptyView(getEmptyView(emptyViewValue));<br/>
     * @param datas 下拉获得的集合，非null，size()>0说明有数据，否则，设置emptyView
     * @param adapter RecyClerView的Adapter，操作设置emptyView和FooterView都是基于Adapter
     * @param refreshLayout 下拉上拉刷新控件，操作获取，完成和刷新无更多数据是基于它
     * @param isRefresh 是否是下拉刷新，如果是刷新mPage为2，否则有更多数据时页码加一
     * @param noMore 服务器api返回是否可以继续加载数据，无更多时，移除所有底部视图并显示无更多数据
     * @param emptyViewValue 空数据的提示字样
     * @param <U>
     */
    public <U> void showEmptyView(List<U> datas, BaseRecyclerAdapter<U> adapter, SmartRefreshLayout refreshLayout,
                                                 boolean isRefresh, boolean noMore, String... emptyViewValue) {
        // Empty result: show the empty view, end both the refresh and load-more animations and
        // disable load-more; mPage keeps its value.
        if (CommUtils.isListNull(datas)) {
            adapter.setEmptyView(getEmptyView(emptyViewValue));
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            // Paging trace from mPage 1: a successful refresh sets 2 so the next load asks for
            // page 2; a load-more with noMore false moves 2 to 3; with noMore true the page stays,
            // since no further page will be requested.
            if (isRefresh) {// 刷新成功
                mPage = 2;// 下一次请求数据的时候是第二页
            } else {// 加载更多
                if (!noMore) {// 获取更多成功，页码加一
                    ++mPage;
                }
            }
            // Footer changes happen only when a refresh layout is passed; without one the
            // adapter's footer is left as it was.
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(!noMore);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Existing footers are removed first in both branches, so the no-more footer is
                // never added twice.
                if (noMore) {
                    adapter.removeAllFooterView();
                    adapter.setFooterView(getNoMoreView());
                } else {//还有更多-去掉之前的没有更多
                    adapter.removeAllFooterView();
                }
            }
        }
        ALog.v(adapter.getEmptyViewCount() + "---adapter.getEmptyViewCount()---下一次请求的分页数：" + mPage);
    }

    /**
     * 一次性创建EmptyView，加载失败/未加初始化/未搜索到需要提示的位置 <br/>
     *
     * @param emptyValue 对应空数据的提示字样
     * @return
     */
    private View getEmptyView(String... emptyValue) {
        // Builds a new view on each call from R.layout.empty_view; clicking it only logs. Only the
        // first text argument is used, and with none the layout's own text remains.
        final View emptyView = getView(R.layout.empty_view);
        emptyView.setOnClickListener(v -> ALog.i("下拉emptyView可以刷新"));
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (emptyValue != null && emptyValue.length > 0) {
            CommUtils.setTextValues((TextView) emptyView.findViewById(R.id.tv_empty), emptyValue[0]);
        }
        return emptyView;
    }

    /**
     * 当无更多数据需展示时，展示的footView，隐藏了图片<br/>
     * @param noMoreValue 对应无更多的提示，也可以是为空提示
     * @return
     */
    private View getNoMoreView(String... noMoreValue) {
        final View emptyView = getView(R.layout.empty_view);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hides the image so the footer shows text only; showEmptyView calls this with no
        // arguments, so the layout's default text appears.
        emptyView.findViewById(R.id.img_empty).setVisibility(View.GONE);
        if (noMoreValue != null && noMoreValue.length > 0) {
            CommUtils.setTextValues((TextView) emptyView.findViewById(R.id.tv_empty), noMoreValue[0]);
        }
        return emptyView;
    }

    /**
     * 此方法用于activity跳转需要判断是否已经登录,没有登录的话，就弹出登录<br/>
     * <p/>
     * true ----登录成功,默认切换activity<br/>
     * <p/>
     * false----没有登录,弹出登录<br/>     
     * @param clazz
     * @return
     */
    public boolean startActivityNeedLogin(Class<?> clazz, Bundle bundle) {
        // Returns the login status it read: true after starting the target through transAty, false
        // after sending the user to login through IntentUtils.toLogin.
        boolean islogin = sharePreferenceLogin.getLoginStatus();
        if (islogin) {
            transAty(clazz, bundle);
        } else {
            IntentUtils.toLogin(mActivity);
        }
        return islogin;
    }

    /**
     * 此方法用于activity跳转需要判断是否已经登录,没有登录的话，就弹出登录<br/>
     * <p/>
     * true ----登录成功,默认切换activity<br/>
     * <p/>
     * false----没有登录,弹出登录<br/>
     *
     * @param clazz
     * @return
     */
    public boolean startActivityNeedLogin(Class<?> clazz) {
        boolean islogin = sharePreferenceLogin.getLoginStatus();
        if (islogin) {
            transAty(clazz);
        } else {
            IntentUtils.toLogin(mActivity);
        }
        return islogin;
    }

    /**
     * 此方法用于activity跳转需要判断是否已经登录,没有登录的话，就弹出登录<br/>
     * <p/>
     * true ----登录成功,默认切换activity<br/>
     * <p/>
     * false----没有登录,弹出登录<br/>
     * 
     * @param clazz
     * @return
     */
    public boolean startActivityNeedLoginWithData(Class<?> clazz, String keyOne, String valueOne, String keyTwo, String valueTwo) {
        // Same check, but passes exactly two string extras; the login path ignores them.
        boolean islogin = sharePreferenceLogin.getLoginStatus();
        if (islogin) {
            Intent mIntent = new Intent(this, clazz);
            mIntent.putExtra(keyOne, valueOne);
            mIntent.putExtra(keyTwo, valueTwo);
            startActivity(mIntent);
        } else {
            IntentUtils.toLogin(mActivity);
        }
        return islogin;
    }

    /**
     * transAty starts the activity at once, while the startActivity(Class) overloads below skip
     * the start when ButtonUtils.isFastDoubleClick reports a repeated tap.
     */
    public void transAty(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void transAty(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz) {
        // A start rejected as a double click is dropped silently; nothing is queued.
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
        }
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, clazz);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Behaves the same as startActivity(Class, Bundle).
     */
    public void startActivityWithData(Class<?> clazz, Bundle bundlt) {
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this, clazz);
            intent.putExtras(bundlt);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void requestFlowManager(RelativeLayout rl_ad,String adPlaceId) {
        // One PandaFlowManager is created per activity and reused for later ad requests.
        if (pandaBannerManager == null) {
            pandaBannerManager = new PandaFlowManager(this);
        }
        // The ad width is the screen width in pixels; the second size argument is passed as 0.
        pandaBannerManager.requestFlowAd(this, adPlaceId, getResources().getDisplayMetrics().widthPixels,
                0, new PandaFlowListener() {
                    @Override
                    public void onAdError(String errorMessage) {

                    }

                    @Override
                    public void onAdRenderSuccess() {

                    }

                    @Override
                    public void onAdLoaded(View view) {
                        // A loaded ad replaces whatever the container held, onAdClose empties it,
                        // and a null container makes both do nothing.
                        if (rl_ad != null) {
                            rl_ad.removeAllViews();
                            rl_ad.addView(view);
                        }
                    }

                    @Override
                    public void onAdExposed() {

                    }

                    @Override
                    public void onAdClose() {
                        if (rl_ad != null) {
                            rl_ad.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
    }

    /**
     * 阿里云口令返回
     */
    @Override
    public void onLoadAliyunAuthKeySucces(ArrayList<String> codedatas) {
        // This callback can arrive after onDestroy has set sharePreferenceLogin to null, in which
        // case the result is dropped.
        if (sharePreferenceLogin == null) {
            return;
        }
        try {
            // code-->0-4,01代表成功返回 datas-->1:返回值 datas-->2:JSON字符串
            if (codedatas.get(0).equals("01")) {// 加载成功，保存口令
                // On code 01 the key parsed from the JSON at index 2 is stored.
                AliyunAuthKeyBean authKeyBean = new AliyunAuthKeyBean();
                AliyunAuthKeyBean finalAliyunAuthKeyBean = (AliyunAuthKeyBean) JsonComomUtils.parseAllInfo(codedatas.get(2), authKeyBean);
                sharePreferenceLogin.saveAuthKey(finalAliyunAuthKeyBean.getAuthKey());
            } else {
                // Any other code, like any exception below, overwrites the stored key with an
                // empty string, so a key from an earlier load is not kept.
                sharePreferenceLogin.saveAuthKey("");
            }
        } catch (Exception e) {
            sharePreferenceLogin.saveAuthKey("");
        }
    }

    /**
     * 阿里云口令接口加载失败
     */
    @Override
    public void onLoadAliyunAuthKeyFaild(String msg) {
        ALog.e("onLoadAliyunAuthKeyFaild:" + msg);
        // A failed request also clears the stored key, unless the activity has already been
        // destroyed.
        if (sharePreferenceLogin != null) {
            sharePreferenceLogin.saveAuthKey("");
        }
    }
}
