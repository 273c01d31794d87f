/*
 * Gathers the app's JPush helpers: SDK start-up, alias and tag calls, local notifications,
 * notification-permission checks, the launcher badge count and the routing of an opened push.
 * Alias and tag calls draw on a shared, synchronized sequence counter, so each request sent to
 * JPush carries its own number. The badge count is kept in preferences through SPUtils and is
 * written only after ShortcutBadger accepts it. changeBadgeCount reads the stored count, steps it
 * by one and writes it back through setBadgeCount. toTargetActivity turns a PushMessage's extras
 * JSON into an Extras bean and starts the matching screen, clearing the badge first.
 */
package com.prinolix.jpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.blankj.ALog;
import com.bun.miitmdid.content.ContextKeeper;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCarefulrecords;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewsAndAdvertiseWeb;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivitySplash;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.listener.ResultCallback;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.HandlerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class JPushUtil {

    /**
     * --------------------------------常量--------------------------------
     */
    /**
     * 校验手机号的正则表达式
     */
    private static final String MOBILE_NUMBER_CHARS = "^[+0-9][-0-9]{1,}$";

    /**
     * Manifest meta-data name that getAppKey reads.
     */
    public static final String KEY_APP_KEY = "JPUSH_APPKEY";

    // 自定义的 app 里的 preference name 和 key name.
    public static final String PREFS_NAME = "JPUSH_EXAMPLE";
    public static final String PREFS_DAYS = "JPUSH_EXAMPLE_DAYS";
    public static final String PREFS_START_TIME = "PREFS_START_TIME";
    public static final String PREFS_END_TIME = "PREFS_END_TIME";

    /**
     * toTargetActivity stores this key/value pair in the launch Bundle of the news and card-review
     * screens.
     */
    public static final String TAG = "TAG";
    public static final String TAG_VALUE = "JPUSH";

    /**
     * Shared counter behind nextSequence; it starts at 1 and only advances through that
     * synchronized method.
     */
    private static int sequence = 1;
    private static JPluginPlatformInterface jPluginPlatformInterface;

    private static synchronized int nextSequence() {
        // Post-increment under the class lock, so callers get 1, 2, 3 and so on, and no two
        // threads receive the same number.
        return sequence++;
    }

    /**
     * 判断是否为空
     */
    public static boolean isEmpty(String s) {
        // Null, zero-length and whitespace-only strings all count as empty; for example "  " trims
        // to length 0 and returns true.
        if (null == s)
            return true;
        if (s.length() == 0)
            return true;
        return 0 == s.trim().length();
    }


    /**
     * 检测号码是否有效
     *
     * @param phoneNumber 待校验的手机号
     * @return 是否为有效手机号, true 为有效, 否则无效.
     */
    public static boolean isValidMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return true;
        }

        // The value must start with a plus sign or a digit, followed by at least one more digit or
        // hyphen; "+86-1" matches, but "5" alone does not.
        return Pattern.compile(MOBILE_NUMBER_CHARS).matcher(phoneNumber).matches();
    }

    /**
     * 校验别名/标签是否只包含允许的字符
     */
    public static boolean isValidTagAndAlias(String s) {
        // Accepts one or more characters from the CJK range U+4E00 to U+9FA5, ASCII letters and
        // digits, and _!@#$&*+=.| ; an empty string, or one containing a space, fails.
        return Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$").matcher(s).matches();
    }

    /**
     * 获取 AndroidManifest.xml 中的 appkey 值
     *
     * @param mContext 上下文
     */
    public static String getAppKey(Context mContext) {
        String appKey = null;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // getApplicationInfo is asked for GET_META_DATA so that metaData is filled; without
            // that flag the Bundle would be null.
            Bundle metaData = appInfo != null ? appInfo.metaData : null;
            if (metaData != null) {
                appKey = metaData.getString(KEY_APP_KEY);
                // Only a 24-character value is returned; a missing key or any other length yields
                // null, as does an unknown package name caught below.
                if ((null == appKey) || appKey.length() != 24) {
                    appKey = null;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {

        }
        return appKey;
    }

    public static boolean isConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as disconnected.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    private static boolean isReadableASCII(CharSequence s) {
        // Null or empty input is rejected before matching; otherwise every character must be
        // printable ASCII, from space (0x20) through tilde (0x7E).
        if (TextUtils.isEmpty(s)) return false;

        try {
            final String PATTERN = "[\\x20-\\x7E]+";
            return Pattern.compile(PATTERN).matcher(s).matches();
        } catch (Throwable throwable) {
            return true;
        }
    }

    /**
     * --------------------------------通知--------------------------------
     */

    /**
     * 构造本地推送的通知
     */
    public static void buildLocalNotification(Context context, String title, String content, String extras) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent(content);
        ln.setTitle(title);
        // The id is the current time in seconds, so two notifications built within the same second
        // share an id.
        ln.setNotificationId(System.currentTimeMillis() / 1000);
        ln.setBroadcastTime(System.currentTimeMillis());// 设置广播时间
        // When no extras are supplied, a JSON object with pushType "1" and a fixed newsContent
        // value is used; newsContent is the field toTargetActivity checks first when routing.
        if (extras == null) {
            Map<String, String> map = new HashMap<>();
            map.put("pushType", "1");
            map.put("newsContent", "A5AB73DCC9944345A39CAA24E4B1D09D");
            String jsonStr = new JSONObject(map).toString();
            extras = jsonStr;

        }
        ln.setExtras(extras);
        JPushInterface.addLocalNotification(context, ln);
    }

    public static void setStyleBasic(Context context, int builderId) {
        // A builderId of -1 means no custom builder, so nothing is registered.
        if (builderId == -1) {
            return;
        }
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.notificationFlags = 16;
        builder.notificationDefaults = 1;
        // The builder is registered under builderId, the id that
        // JPushLocalNotification.setBuilderId refers to; buildLocalNotification uses id 0.
        JPushInterface.setPushNotificationBuilder(builderId, builder);
    }

    /**
     * 初始化配置
     */
    public static void init(Context context) {
        // The SDK is initialised before debug mode is set, and the phone lookup below runs six
        // seconds later on the UI thread.
        JPushInterface.init(context);
        JPushInterface.setDebugMode(false);
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                CommonUtils.getLoginPhone();
            }
        }, 6 * 1000);
    }

    /**
     * 别名设置
     */
    public static void setAlias(final String alias, final ResultCallback<String> callback) {
        // The JPush calls run on a new thread, and the result is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
                // An empty or null alias deletes the current alias instead of setting one.
                if (TextUtils.isEmpty(alias)) {
                    JPushInterface.deleteAlias(GYDZApplication.getInstance(), nextSequence());
                } else {
                    if (isValidTagAndAlias(alias)) {
                        JPushInterface.setAlias(GYDZApplication.getInstance(), nextSequence(), alias);
                    } else {
                        // An alias that fails the character check is only logged, and no JPush
                        // call is made.
                        ALog.e("设备别名为大小写字母、数字、下划线、中文，单个设备别名字符长度不超过40~");
                    }
                }
                // A single 0 is emitted on every branch, so the callback below still fires after a
                // delete or a rejected alias.
                observableEmitter.onNext(0);
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Integer s) {
                        Log.d(TAG, "" + s);
                        // The registration ID is read at delivery time rather than taken from the
                        // alias call, and is passed to the callback unchanged.
                        String temp = JPushInterface.getRegistrationID(GYDZApplication.getInstance());
                        if (callback != null) {
                            callback.onResult(temp);
                            ALog.e("registrationID--->" + temp);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If subscribe throws, the error is only logged and the callback is never
                        // invoked.
                        ALog.e(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * -----------------------------------新增一个标签---------------------------------------
     *
     * @param tag
     */
    public static void addTags(Context context, String tag) {
        // The single tag is wrapped in a set because JPush's tag API takes a Set; each call draws
        // a new sequence number.
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        JPushInterface.addTags(context, nextSequence(), tags);
    }

    /**
     * -----------------------------------删除一个标签---------------------------------------
     *
     * @param tag
     */
    public static void deleteTags(Context context, String tag) {
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        // Removes only this tag, using a fresh sequence number in the same way as addTags.
        JPushInterface.deleteTags(context, nextSequence(), tags);

    }

    /**
     * -----------------------------------判断通知权限是否开启---------------------------------------
     */
    public static boolean isNotificationEnabled(ParentActivity activity) {
        // JPush reports 1 for enabled; any other value is treated as disabled.
        return JPushInterface.isNotificationEnabled(activity) == 1;

    }

    /**
     * -----------------------------------去应用设置界面---------------------------------------
     */
    public static void goToAppNotificationSettings(ParentActivity activity) {
        // The prompt text reflects the current permission state; settings open only from the
        // confirm action, and the cancel action is null.
        activity.showDialogByCancelSure(isNotificationEnabled(activity) ? "您已开启通知权限是否去系统设置里关闭？" : "您未开启通知权限是否去系统设置里开启？", null,
                () -> JPushInterface.goToAppNotificationSettings(activity));
    }

    /**
     * ------------------------------------应用内消息推送（初始化插件）---------------------------------
     */
    public static JPluginPlatformInterface getJPluginPlatformInterface(Context context) {
        // The instance is created once from the first caller's context; later calls return that
        // instance and ignore their argument.
        if (jPluginPlatformInterface == null) {
            jPluginPlatformInterface = new JPluginPlatformInterface(context);
        }
        return jPluginPlatformInterface;
    }

    public static void setBadgeCount(int count) {
        ALog.i("count==" + count);
        boolean success = false;
        try {
            // Any exception from ShortcutBadger is logged and leaves success false.
            success = ShortcutBadger.applyCount(GYDZApplication.getInstance(), count);
        } catch (Throwable e) {
            ALog.e(e);
        }
        // The count is saved only when the launcher accepted it, so after a failure getBadgeCount
        // keeps returning the previous value.
        if (success) {
            SPUtils.saveInt(GYDZApplication.getInstance(), "BadgeCount", count);
        } else {
            ALog.e("setBadgeCount failed!!!");
        }
    }

    public static int getBadgeCount() {
        int tempCount = SPUtils.getInt(ContextKeeper.getApplicationContext(), "BadgeCount", 0);
        // A negative stored value is reported as 0, and a missing key also yields 0.
        return tempCount > 0 ? tempCount : 0;
    }

    public static void changeBadgeCount(boolean isIncrease) {
        // The count is read, adjusted by one and written back; a stored 3 becomes 4 on increase.
        // From 0, a decrease passes -1 to setBadgeCount, and getBadgeCount reads that as 0 if it
        // was saved.
        int count = getBadgeCount();
        if (isIncrease) {
            count = count + 1;
        } else {
            count = count - 1;
        }
        setBadgeCount(count);
    }

    public static void toTargetActivity(PushMessage pushMessage) {

        ALog.a(pushMessage.toString());
        // The badge is cleared before routing, whatever the message contains.
        setBadgeCount(0);//消除应用的角标数量
        // ActivitySplash is the fallback target when the extras are missing, cannot be parsed or
        // carry neither field.
        Intent in = new Intent(GYDZApplication.getInstance(), ActivitySplash.class);
        Extras extras = null;
        try {
            // A parse failure is logged and leaves extras null, which keeps the splash target.
            extras = JsonComomUtils.parseJsonToBean(pushMessage.getExtras(), Extras.class);
        } catch (Exception e) {
            e.printStackTrace();
            ALog.e(e.toString());
        }
        Bundle extrasbed = new Bundle();
        // The whole PushMessage travels with every target, including the splash fallback.
        extrasbed.putSerializable("PushMessage", pushMessage);

        if (extras != null) {
            // newsContent takes precedence: when both fields are set, only the news page opens,
            // with the value passed as contentid.
            if (CommUtils.isNoEmpty(extras.getNewsContent())) {
                extrasbed.putString(JPushUtil.TAG, JPushUtil.TAG_VALUE);
                extrasbed.putString("contentid", extras.getNewsContent());
                extrasbed.putString("title", "新闻");
                in = new Intent(GYDZApplication.getInstance(), ActivityNewsAndAdvertiseWeb.class);
            } else if (CommUtils.isNoEmpty(extras.getCardReview())) {
                extrasbed.putString(JPushUtil.TAG, JPushUtil.TAG_VALUE);
                in = new Intent(GYDZApplication.getInstance(), ActivityCardCarefulrecords.class);
            }
        }
        in.putExtras(extrasbed);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity; CLEAR_TOP removes any activities above an existing
        // instance of the target.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        GYDZApplication.getInstance().startActivity(in);
    }

}
