/*
 * A single shared client that fetches the user's recharge history. queryChargeHistory builds the
 * request Head from the saved login and the loaded QR parameters, then calls chargeHistory on an
 * io thread. It parses the JSON reply with JsonComomUtils.parseJson into a list of code (0),
 * message (1) and data (2). The callback is chosen on the main thread by that code.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.http;

import android.content.pm.PackageManager;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryChargeRecordBody;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;
import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RechargeCardNoHistoryBean;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Card-service calls made without a screen's action; the login and the parameters come from the preferences. */
public class HttpClient {

    /**
     * Created eagerly and holds no state; every call reads the login again.
     */
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** entityChargeHistory: the card numbers the user has recharged before. */
    public void queryChargeHistory(CommonCallbackAuthToken<RechargeCardNoHistoryBean> callback) {
        SharePreferenceLogin login = SharePreferenceLogin.getInstance();
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(appVersion());
        head.setCityCode("03905530");
        // The uid and token are read at call time, so a login made after startup is used.
        head.setUid(login.getUid());
        head.setToken(login.getToken());
        head.setCityQrParamVersion(CommonUtils.getQrcodeParamBean().getCityQrParamConfig().getParamVersion());
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").chargeHistory(head, new QueryChargeRecordBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    ArrayList<String> result = JsonComomUtils.parseJson(json);
                    // parseJson gives null when the reply cannot be read, and that is reported as
                    // "数据异常".
                    if (result == null) {
                        callback.onFailed("数据异常");
                    } else if (result.get(0).equals("01")) {
                        // The data text at index 2 becomes the bean, and the message at index 1 is
                        // passed along with it.
                        callback.onSuccess((RechargeCardNoHistoryBean) JsonComomUtils.parseAllInfo(result.get(2), new RechargeCardNoHistoryBean()), result.get(1));
                    } else if (result.get(0).equals("12")) {
                        // Code "12" gets its own callback so the caller can treat an expired login
                        // apart from other failures.
                        callback.onTokenFail(result.get(1));
                    } else {
                        callback.onFailed(result.get(1));
                    }
                    // Reached after each of the three branches, so onFinished follows every
                    // handled reply.
                    callback.onFinished();
                }, e -> {
                    // Network and stream errors reach onFailed with the exception's message, which
                    // can be null.
                    callback.onFailed(e.getMessage());
                    callback.onFinished();
                });
    }

    /** The version code, as ParentActivity.getLocalVersionName() gives it. */
    private static String appVersion() {
        GYDZApplication app = GYDZApplication.getInstance();
        try {
            // The version code as text, e.g. 23 becomes "23". A failed lookup of the app's own
            // package gives "".
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
