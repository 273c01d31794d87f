/*
 * Fetches the logged-in user's annual review records and hands the result to the caller through
 * Inter_querycardcareful. The constructor reads the cached city parameter text once into
 * loadQrcodeParamBean. sendAction builds a request head from the app version, the stored uid and
 * token, and that bean's paramVersion. It then sends queryCardCareful off the main thread and
 * calls back on the main thread. Success passes JsonComomUtils.parseJson's list, and failure
 * passes the throwable's message.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful;

import android.app.Activity;

import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryCardCarefulRequestBody;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Queries the logged-in user's annual review records (queryCardReview); data is a
 * QueryCardCarefulBean. Callbacks run on the UI thread. activity must be a ParentActivity.
 */
public class QueryCardCarefulAction {
    /**
     * Replaced in the constructor by the parsed stored parameters; sendAction reads only its
     * paramVersion.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public Activity activity;
    public Inter_querycardcareful inter;

    public QueryCardCarefulAction(Activity activity, Inter_querycardcareful inter) {
        this.activity = activity;
        this.inter = inter;
        // The cast fails with ClassCastException here, before any request, if activity is not a
        // ParentActivity. The parse result replaces the empty bean created at the field.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction() {
        ParentActivity ac = (ParentActivity) activity;
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(ac.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(ac.sharePreferenceLogin.getUid());
        head.setToken(ac.sharePreferenceLogin.getToken());
        try {
            // If no city config was parsed, getCityQrParamConfig() is null and the call throws;
            // the catch turns that into an empty version rather than aborting the request.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        // The request runs on a fresh thread and the callbacks on the main thread, so inter may
        // touch views. The error callback gets getMessage(), which can be null.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").queryCardCareful(head, new QueryCardCarefulRequestBody())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onQueryCarefulSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onQueryCarefulFaild(e.getMessage()));
    }

    /**
     * Implemented by the caller; both methods are called on the main thread.
     */
    public interface Inter_querycardcareful {
        void onQueryCarefulSucces(ArrayList<String> list);

        void onQueryCarefulFaild(String msg);
    }
}
