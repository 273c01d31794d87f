/*
 * Sends a caller-built UnBindPaytypeBody to unbindLaterPaytype with a standard Head and returns
 * the parsed reply to an Inter_unbindlaterpaytype. The constructor casts the activity once and
 * parses the stored QR parameters. sendAction reads uid and token at call time and runs the
 * request on an io thread, with both callbacks on the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.UnBindPaytypeBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Cancels a later-pay (deduction) agreement (unSignAgreement). activity must be a ParentActivity. */
public class UnBindLaterPayTypeAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public ParentActivity activity;
    public Inter_unbindlaterpaytype inter;

    public UnBindLaterPayTypeAction(Activity ac, Inter_unbindlaterpaytype inter) {
        this.inter = inter;
        this.activity = (ParentActivity) ac;
        // The parameter bean is fixed at construction; later stored-param changes do not reach
        // this instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(activity.sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    /**
     * The body is filled entirely by the caller and sent as is; nothing is added to or checked in
     * it here.
     */
    public void sendAction(UnBindPaytypeBody body) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        // CommonUtils.paramVersion supplies the version from the bean, rather than the inline
        // try/catch of the other actions.
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").unbindLaterPaytype(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onUnBindlaterpaytypeSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onUnBindlaterpaytypeFaild(e.getMessage()));
    }

    /** Both run on the UI thread; the list is JsonComomUtils.parseJson's [code, msg, data]. */
    public interface Inter_unbindlaterpaytype {
        void onUnBindlaterpaytypeSucces(ArrayList<String> list);

        /**
         * msg is getMessage() of the error and may be null.
         */
        void onUnBindlaterpaytypeFaild(String msg);
    }
}
