/*
 * Main screen that switches between a home tab and a "my" tab, and opens a QR code screen that
 * depends on login state. On creation it asks for privacy consent before starting the SDKs,
 * requests permissions, registers with WeChat and shows an interaction ad. The location listener
 * is registered on the application-owned location service in onStart. It writes each fix into
 * GYDZApplication's static coordinates and falls back to the last good fix on failure. onStop and
 * onStart share a 180-second timer and a render flag, so an ad is shown again only after the app
 * has stayed in the background that long.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.ALog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prinolix.jpush.JPushUtil;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.BDLocation.LocationService;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.fragment.FrgHome;
import com.prinolix.qrcode.hunan_xiangtan.fragment.FrgMyself;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryByStationIDAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.pop.PopRequestAgainPrivacy;
import com.prinolix.qrcode.hunan_xiangtan.pop.PopRequestPrivacy;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.permission.PermissionInterceptor;
import com.ytong.media.interaction.PandaInteractionManager;
import com.ytong.media.listener.PandaInterActionListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends ParentActivity implements View.OnClickListener {

    /**
     * The same id creates the IWXAPI and is passed to every registerApp call, including the
     * re-registration done when the refresh broadcast arrives.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public IWXAPI api;
    public String forWhere;
    public static boolean mIsSupportClickEye;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Starts empty and is replaced in beforeLayout by the bean parsed from the stored parameter
     * info.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();//二维码乘车参数
    private PopRequestPrivacy mPopRequestPrivacy;
    private PopRequestAgainPrivacy mPopRequestAgainPrivacy;

    private TextView tv_home;
    private TextView tv_my;
    private TextView iv_qrcode;
    private FrgHome frgHome;
    private FrgMyself frgMy;

    private PandaInteractionManager manager;

    public static String TAG = "LocationUtil";
    private LocationService locationService;
    private static double latitude = 27.862467;
    private static double longitude = 112.978510;
    /**
     * Last successful fix, kept in static fields so it outlives this instance within the process.
     * 0.0 on either axis is read as "no fix yet" by the failure branch of mListener.
     */
    private static double sucLatitude = 0.0;
    private static double sucLongitude = 0.0;
    /**
     * Set and cleared by the permission callbacks. onStart starts the location service only while
     * this is true.
     */
    private boolean hasLocatePermission;
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Request code for the system location settings screen. onActivityResult reruns getPermissions
     * when that screen returns.
     */
    private final int GPS_REQUEST_CODE = 100;
    /**
     * Keeps the "定位失败" dialog to at most one showing per activity instance.
     */
    private boolean showLocationFailDialog = false;
    private QueryByStationIDAction queryByStationIDAction;
    private boolean showNoDataDialog = false;
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * True once an ad has rendered, and reset by onFailed. onStart uses it to choose between
     * showing the cached ad and loading a new one.
     */
    private boolean renderad_success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the inherited flag; this screen runs its own permission request through
        // getPermissions.
        needRequestPermissionOnStart = false;
    }

    @Override
    protected void beforeLayout() {
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
        // forward, so this extra instance finishes. The return skips the parameter parsing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }


    @Override
    protected void setActivityLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreatebindView() {
        tv_home = findViewById(R.id.tv_home);
        tv_my = findViewById(R.id.tv_my);
        iv_qrcode = findViewById(R.id.iv_qrcode);
    }

    @Override
    protected void afterLayout() {
    }

    @Override
    protected void onCreateInitView() {
        // Home is the initial tab. The click listeners are attached before the privacy popup is
        // posted.
        showHome();
        tv_home.setOnClickListener(this);
        tv_my.setOnClickListener(this);
        iv_qrcode.setOnClickListener(this);
        // The popup is posted and not waited on, so regToWx and the ad call below run before the
        // user has answered it.
        handlePrivacy();

        regToWx();

        // Uses the application-level ad manager, which is separate from this activity's own
        // manager field used when returning from background.
        GYDZApplication.getInstance().manager.showInteractionAd(this);
    }

    /**
     * With no stored consent, the popup is built inside iv_qrcode.post so it runs after the
     * current UI work. Accepting initialises JPush, stores consent and calls initSDK. Declining
     * opens a second popup, and declining that one finishes the activity. With consent already
     * stored, initSDK runs at once.
     */
    private void handlePrivacy() {
        if (!SPUtils.getBoolean(this, "isHaveAgreedPrivacy", false)) {
            iv_qrcode.post(new Runnable() {
                @Override
                public void run() {
                    mPopRequestPrivacy = new PopRequestPrivacy(ActivityMain.this);
                    // The span bounds are fixed indices. Index 9 is the first 《 after the
                    // nine-character lead-in. Index 19 falls just past the first 》 only for a
                    // four-character app name, and 20 is then the second 《, so a name of another
                    // length moves the clickable ranges.
                    String content = String.format("我已仔细阅读并接受《%s隐私政策》和《%s用户协议》", getResources().getString(R.string.app_name), getResources().getString(R.string.app_name));
                    mPopRequestPrivacy.tv_privacy.setText(CommonUtils.getTwoClickableSpan(content, getResources().getColor(R.color.app_theme), 9, 19, 20, content.length(), view -> IntentUtils.toPrivacyTerms(ActivityMain.this), view -> IntentUtils.toUserTerms(ActivityMain.this)));
                    mPopRequestPrivacy.tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
                    mPopRequestPrivacy.tv_privacy.setHighlightColor(Color.TRANSPARENT);
                    mPopRequestPrivacy.btn_neg.setOnClickListener(view -> {
                        mPopRequestPrivacy.dismiss();
                        // Consent is stored as false on decline, so the next launch shows the
                        // popup again.
                        SPUtils.saveBoolean(ActivityMain.this, "isHaveAgreedPrivacy", false);
                        mPopRequestAgainPrivacy = new PopRequestAgainPrivacy(ActivityMain.this);
                        String content1 = String.format("我已仔细阅读并接受《%s隐私政策》和《%s用户协议》", getResources().getString(R.string.app_name), getResources().getString(R.string.app_name));
                        mPopRequestAgainPrivacy.tvPrivacy.setText(CommonUtils.getTwoClickableSpan(content1, getResources().getColor(R.color.app_theme), 9, 19, 20, content.length(), view1 -> IntentUtils.toPrivacyTerms(ActivityMain.this), view1 -> IntentUtils.toUserTerms(ActivityMain.this)));
                        mPopRequestAgainPrivacy.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
                        mPopRequestAgainPrivacy.tvPrivacy.setHighlightColor(Color.TRANSPARENT);
                        mPopRequestAgainPrivacy.btnNeg.setOnClickListener(view1 -> {
                            mPopRequestAgainPrivacy.dismiss();
                            // A second decline closes the main screen.
                            finish();
                        });
                        mPopRequestAgainPrivacy.btnPos.setOnClickListener(view1 -> {
                            // Accepting needs the checkbox ticked; otherwise a toast is shown and
                            // the popup stays open.
                            if (!mPopRequestAgainPrivacy.cbPrivacy.isChecked()) {
                                ToastUtils.showToast(ActivityMain.this, getString(R.string.login_select_checkbox));
                                return;
                            }
                            mPopRequestAgainPrivacy.dismiss();
                            // Same order as the first popup's accept: JPush init, consent saved,
                            // then SDK init.
                            JPushUtil.init(getApplication());
                            SPUtils.saveBoolean(ActivityMain.this, "isHaveAgreedPrivacy", true);
                            CommonUtils.initSDK(ActivityMain.this);
                        });
                        mPopRequestAgainPrivacy.show(ActivityMain.this);
                    });
                    mPopRequestPrivacy.btn_pos.setOnClickListener(view -> {
                        if (!mPopRequestPrivacy.cb_privacy.isChecked()) {
                            ToastUtils.showToast(ActivityMain.this, getString(R.string.login_select_checkbox));
                            return;
                        }
                        mPopRequestPrivacy.dismiss();
                        JPushUtil.init(getApplication());
                        SPUtils.saveBoolean(ActivityMain.this, "isHaveAgreedPrivacy", true);
                        CommonUtils.initSDK(ActivityMain.this);
                    });
                    mPopRequestPrivacy.show(ActivityMain.this);
                }
            });
        } else {
            CommonUtils.initSDK(this);
        }
        // Reached in both branches, so the permission request starts while the privacy popup may
        // still be unanswered.
        getPermissions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The service belongs to the application. This activity attaches its listener on every
        // onStart and detaches it only in onDestroy.
        LocationService locationService1 = ((GYDZApplication) getApplication()).locationService;
        this.locationService = locationService1;
        locationService1.registerListener(mListener);
        // 根据启动来源选择定位参数
        int from = getIntent().getIntExtra("from", 0);
        // A missing extra reads as 0 and selects the default option, 1 selects getOption, and any
        // other value leaves the service's current option unchanged.
        if (from == 0) {
            this.locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (from == 1) {
            this.locationService.setLocationOption(locationService.getOption());
        }
        // Without permission the service is not started here. onGranted starts it once location
        // is granted.
        if (hasLocatePermission) {
            this.locationService.start();
        }
        // Paired with the onStop call on the same JPush plugin interface.
        JPushUtil.getJPluginPlatformInterface(this).onStart(this);

        // While an ad is visible, nothing else is done here.
        if (GYDZApplication.getInstance().adIsShow) {

        } else {
            // Returning within 180 seconds cancels the timer before onFinish, so hotadTimeFlag
            // stays false and no ad is shown.
            hotAdtimer.cancel();
            if (hotadTimeFlag) {
                // The flag is reset so that one long background stay yields one ad.
                hotadTimeFlag = false;
                if (renderad_success) {
                    manager.showInteractionAd(this);
                } else {
                    // No rendered ad is cached, so it loads one with needshowad true and shows it
                    // on render.
                    requestInteractionAd("YOUR_PANDA_AD_ID", true);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        JPushUtil.getJPluginPlatformInterface(this).onStop(this);

        // Only when the application reports background running does the timer start. An ad is
        // preloaded without showing (needshowad false) so it is ready when the user returns.
        if (GYDZApplication.getInstance().isBackGroundRun) {
            hotAdtimer.start();
            if (!GYDZApplication.getInstance().adIsShow) {
                requestInteractionAd("YOUR_PANDA_AD_ID", false);
            }
        }

    }

    /**
     * The manager is created once, reused by later loads and destroyed in onDestroy. needshowad
     * chooses between showing the ad as soon as it renders and only caching it.
     */
    public void requestInteractionAd(String adId, boolean needshowad) {
        if (manager == null) {
            manager = new PandaInteractionManager(this);
        }
        manager.loadInteractionAd(this, adId, new PandaInterActionListener() {
            @Override
            public void onFailed(String s) {
                Log.e("AdManager1", "onFailed");
                // The next onStart after the timer has run out then loads a fresh ad instead of
                // showing a stale one.
                renderad_success = false;
            }

            @Override
            public void onAdClosed() {
                Log.e("AdManager1", "onAdClosed");
                // adIsShow is application-wide. It is set on show and cleared on close, and
                // onStart and onRenderSuccess check it so a second ad is not put over the first.
                GYDZApplication.getInstance().adIsShow = false;
            }

            @Override
            public void onAdClicked() {
                Log.e("AdManager1", "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.e("AdManager1", "onAdShow");
                GYDZApplication.getInstance().adIsShow = true;
            }

            @Override
            public void onRenderSuccess() {
                Log.e("AdManager1", "onRenderSuccess");
                // Shows only when the caller asked for it and no ad is on screen. Either way the
                // render is recorded as a success.
                if (needshowad && !GYDZApplication.getInstance().adIsShow) {
                    manager.showInteractionAd(ActivityMain.this);
                }
                renderad_success = true;
            }
        });
    }

    private boolean hotadTimeFlag = false;
    /**
     * 180 × 1000 ms is three minutes, ticking each second. The ticks do nothing; only onFinish
     * marks that the ad is due.
     */
    private CountDownTimer hotAdtimer = new CountDownTimer(180 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            hotadTimeFlag = true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop() halts the application-owned service, not just this activity's listener.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        // The receiver is null when regToWx never ran, for example after the early finish in
        // beforeLayout.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (mPopRequestPrivacy != null) {
            mPopRequestPrivacy.dismiss();
        }
        if (mPopRequestAgainPrivacy != null) {
            mPopRequestAgainPrivacy.dismiss();
        }
        if (manager != null) {
            manager.destroy();
        }

    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location or loc type 167 is handled as a failure.
            if (bdLocation == null || bdLocation.getLocType() == 167) {
                // Republishes the stored fix to the application fields. If the first fix was
                // (27.86, 112.97), a later failure writes those same values back.
                if (sucLatitude != 0.0 && sucLongitude != 0.0) {
                    GYDZApplication.latitude = sucLatitude;
                    GYDZApplication.longitude = sucLongitude;
                } else {
                    // The failure dialog appears once, and only when no earlier fix has been stored.
                    if (!showLocationFailDialog) {
                        showLocationFailDialog = true;
                        showAlertDialog("定位失败", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }
                }
                return;
            }
            // On success the fix goes both into the fallback fields and into GYDZApplication's
            // static coordinates.
            sucLongitude = bdLocation.getLongitude();
            sucLatitude = bdLocation.getLatitude();
            GYDZApplication.latitude = bdLocation.getLatitude();
            GYDZApplication.longitude = bdLocation.getLongitude();
            ALog.e(TAG, "经度：" + sucLongitude + ",纬度：" + sucLatitude);
        }

    };

    private void getPermissions() {
        // On API 28 and up with the GPS provider off, the user is sent to the location settings
        // screen and nothing is requested yet. Below API 28 this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !checkGPSIsOpen()) {
            showAlertDialog("请打开位置信息", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                }
            });
        } else {
            // Five permissions are asked for in one request. The interceptor carries the
            // explanation title and text shown with it.
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .interceptor(new PermissionInterceptor("存储、定位、手机状态权限使用说明", "该业务需要申请您的存储、定位、手机状态权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Location starts once location is granted, whatever the phone-state and
                            // storage answers.
                            if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                hasLocatePermission = true;
                                // locationService is null before the first onStart. In that case
                                // onStart starts it later, because hasLocatePermission is already
                                // true.
                                if (locationService != null)
                                    locationService.start();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The flag is cleared only when coarse location is among the denied
                            // permissions.
                            if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
                                hasLocatePermission = false;
                        }
                    });
        }
    }

    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE) ;
        // Only the GPS provider counts; network location being on does not pass this check.
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored. getPermissions rechecks the GPS state itself, requesting
        // permissions if GPS is now on and showing the prompt again if not.
        switch (requestCode) {
            case GPS_REQUEST_CODE:
                getPermissions();
                break;
        }
    }

    /**
     * 显示首页
     */
    private void showHome() {
        tv_home.setTextColor(getResources().getColor(R.color.app_theme));
        tv_my.setTextColor(getResources().getColor(R.color.comon_text_black_less));
        tv_home.setCompoundDrawablesWithIntrinsicBounds(null, MyDrawableUtils.getDrawble(this, R.drawable.aty_main_home_select), null, null);
        tv_my.setCompoundDrawablesWithIntrinsicBounds(null, MyDrawableUtils.getDrawble(this, R.drawable.aty_main_myselfnoselect), null, null);

        // Each fragment is added once and then only hidden or shown, so it keeps its state across
        // tab switches. commitAllowingStateLoss lets the commit go through even after state is
        // saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (frgHome == null) {
            frgHome = new FrgHome();
            transaction.add(R.id.frame_content, frgHome);
        }
        if (frgMy != null) {
            transaction.hide(frgMy);
        }
        transaction.show(frgHome);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示我的
     */
    private void showMy() {
        tv_home.setTextColor(getResources().getColor(R.color.comon_text_black_less));
        tv_my.setTextColor(getResources().getColor(R.color.app_theme));
        tv_home.setCompoundDrawablesWithIntrinsicBounds(null, MyDrawableUtils.getDrawble(this, R.drawable.aty_main_home_noselect), null, null);
        tv_my.setCompoundDrawablesWithIntrinsicBounds(null, MyDrawableUtils.getDrawble(this, R.drawable.aty_main_myselfselect), null, null);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (frgMy == null) {
            frgMy = new FrgMyself();
            transaction.add(R.id.frame_content, frgMy);
        }
        if (frgHome != null) {
            transaction.hide(frgHome);
        }
        transaction.show(frgMy);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_home) {
            showHome();
        } else if (id == R.id.tv_my) {
            showMy();
        } else if (id == R.id.iv_qrcode) {
            // Logged-out users go to login. Logged-in users get ActivityQrcode only when
            // daikouEnum is ENABLE, and ActivityQrcodeBefore otherwise.
            if (sharePreferenceLogin.getLoginStatus()) {
                if (GlobalConfig.daikouEnum == DaiKouEnum.ENABLE) {
                    transAty(ActivityQrcode.class);
                } else {
                    transAty(ActivityQrcodeBefore.class);
                }

            } else {
                IntentUtils.toLogin(mActivity);
            }
        }
    }

    /**
     * Registers the app with WeChat, then registers again each time the refresh broadcast arrives.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three-argument overload exists from API 26. RECEIVER_EXPORTED lets broadcasts
            // sent by the WeChat app reach this receiver.
            registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }
}
