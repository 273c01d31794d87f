/*
 * Looks up the QR card of a phone number for a given QR pay type and reports the parsed reply to
 * an Inter_queryqruserinfo. The constructor casts the activity once and keeps it typed, then
 * parses the stored QR parameters. sendAction builds a Head from the app version, the uid and
 * token read at call time and the parameter version, and a body carrying phoneNum and qrPayType.
 * It subscribes to queryCardInfo on an io thread and observes on the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QrcodeStatusQueryRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Queries the user's QR card (cardInfoCheck): code "01" with QrcodeStatusBean data, "02" = no QR card yet.
 * activity must be a ParentActivity.
 */
public class QueryQrUserInfoAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public ParentActivity activity;
    public Inter_queryqruserinfo inter;

    public QueryQrUserInfoAction(Activity ac, Inter_queryqruserinfo inter) {
        this.inter = inter;
        this.activity = (ParentActivity) ac;
        // The parameters are parsed once at construction; later changes to the stored params do
        // not reach this instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(activity.sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String phoneNum, String qrPayType) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        // CommonUtils.paramVersion derives the version from the bean here, in place of the
        // try/catch with an empty fallback that the other actions inline.
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        QrcodeStatusQueryRequestBody body = new QrcodeStatusQueryRequestBody();
        body.setPhoneNum(phoneNum);
        // Both values are sent exactly as given; nothing here checks them for null or empty.
        body.setQrPayType(qrPayType);
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").queryCardInfo(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onQueryqruserinfoSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onQueryqruserinfoFaild(e.getMessage()));
    }

    /** Both run on the UI thread; the list is JsonComomUtils.parseJson's [code, msg, data]. */
    public interface Inter_queryqruserinfo {
        void onQueryqruserinfoSucces(ArrayList<String> list);

        /**
         * msg is the throwable's getMessage(), which can be null.
         */
        void onQueryqruserinfoFaild(String msg);
    }
}
