/*
 * Fetches the logged-in user's new-card applications and hands the result to the caller through
 * Inter_querynewcard. The constructor parses the cached city parameters once. sendAction fills a
 * request head with the app version, the stored uid and token, and the cached paramVersion. It
 * then calls queryNewCardProgress on a new thread and observes the result on the main thread. A
 * reply goes through JsonComomUtils.parseJson to onQueryNewCardSucces, and an error's message goes
 * to onQueryNewCardFaild.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful;

import android.app.Activity;

import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryNewCardRequestBody;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Queries the logged-in user's new-card applications (queryNewCardApply); data is a
 * QueryNewCardBean. Callbacks run on the UI thread. activity must be a ParentActivity.
 */
public class QueryNewCardAction {
    /**
     * Overwritten in the constructor; only getCityQrParamConfig().getParamVersion() is used later.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public Activity activity;
    public Inter_querynewcard inter;

    public QueryNewCardAction(Activity activity, Inter_querynewcard inter) {
        this.activity = activity;
        this.inter = inter;
        // Casting to ParentActivity here means a plain Activity fails at construction, not at send
        // time.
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
            // When no cityQrParamConfig was cached this throws; the catch sends an empty
            // cityQrParamVersion instead.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        // The body is a fresh, empty QueryNewCardRequestBody. The user is identified only by the
        // head's uid and token.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").queryNewCardProgress(head, new QueryNewCardRequestBody())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onQueryNewCardSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onQueryNewCardFaild(e.getMessage()));
    }

    /**
     * Both callbacks arrive on the main thread; the failure message can be null when the throwable
     * has none.
     */
    public interface Inter_querynewcard {
        void onQueryNewCardSucces(ArrayList<String> list);

        void onQueryNewCardFaild(String msg);
    }
}
