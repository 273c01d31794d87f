/*
 * Requests a new ride QR code for the given phone, platform user, card number and pay way, and
 * returns the parsed reply through Inter_initqrcode. The constructor parses the stored city
 * parameters once. sendAction combines them with the stored login in the header, runs the call on
 * the io scheduler and observes on the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.PullQrcodeRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Pulls a new ride QR code (pullQrCode): code "01" with InitQrcodeBean data. activity must be a ParentActivity. */
public class InitQrcodeAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public ParentActivity activity;
    public Inter_initqrcode inter;

    public InitQrcodeAction(Activity ac, Inter_initqrcode inter) {
        this.inter = inter;
        this.activity = (ParentActivity) ac;
        // Falls back to the empty default bean when nothing readable is stored; later parameter
        // updates don't reach this instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(activity.sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String phoneNum, String platformUserId, String qrCardNo, String payWay) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        // Header uid and token are read from login preferences at send time.
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        // Body fields are copied as given, with no checks for null or empty values.
        PullQrcodeRequestBody body = new PullQrcodeRequestBody();
        body.setPhoneNum(phoneNum);
        body.setPlatformUserId(platformUserId);
        body.setQrCardNo(qrCardNo);
        body.setPayWay(payWay);
        // The success list is null if the reply isn't a JSON object; the failure message may be
        // null.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").pullQrcode(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onInitqrcodeSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onInitqrcodeFaild(e.getMessage()));
    }

    /** Both run on the UI thread; the list is JsonComomUtils.parseJson's [code, msg, data]. */
    public interface Inter_initqrcode {
        void onInitqrcodeSucces(ArrayList<String> list);

        void onInitqrcodeFaild(String msg);
    }
}
