/*
 * Sends the user's pay-way order to the server and reports the parsed reply through
 * Inter_ChangePaytypeOrder. The constructor parses the city parameters stored in preferences once.
 * sendAction builds the header from them and from the stored login, runs the request on the io
 * scheduler and delivers results on the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.ChangePaytypeOrderBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Saves the deduction order of the pay ways (reorderPayWay, payWayStr "00,01,"). activity must be a ParentActivity. */
public class ChangePaytypeOrderAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public ParentActivity activity;
    public Inter_ChangePaytypeOrder inter;

    public ChangePaytypeOrderAction(Activity ac, Inter_ChangePaytypeOrder inter) {
        this.inter = inter;
        this.activity = (ParentActivity) ac;
        // An empty or unreadable stored string leaves the default empty bean; parameters saved
        // later are not seen by this instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(activity.sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(ChangePaytypeOrderBody body) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        // Uid and token are read at send time, not at construction.
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        // The list handed to the success callback is null when the reply text is not a JSON
        // object; the failure text is the throwable's message and may be null.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").changePaytypeorder(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onChangePaytypeOrderSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onChangePaytypeOrderFaild(e.getMessage()));
    }

    /** Both run on the UI thread; the list is JsonComomUtils.parseJson's [code, msg, data]. */
    public interface Inter_ChangePaytypeOrder {
        void onChangePaytypeOrderSucces(ArrayList<String> list);

        void onChangePaytypeOrderFaild(String msg);
    }
}
