/*
 * Submits a suggestion text with a phone number and reports the parsed reply through
 * Inter_MessageOnline. The constructor parses the stored city parameters once. sendAction builds
 * the header from their version and the stored login and puts phone and content in the body. It
 * subscribes on a new-thread scheduler and observes on the main thread, so both callbacks run on
 * the UI thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QuerySuggestRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Sends a suggestion (submitSuggest) with the user's phone number; the answer is JsonComomUtils.parseJson's
 * list ([0] = code, "01" accepted). The activity must be a ParentActivity.
 */
public class MessageOnlineAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public Activity activity;
    public Inter_MessageOnline inter;

    public MessageOnlineAction(Activity activity, Inter_MessageOnline inter) {
        this.activity = activity;
        this.inter = inter;
        // The cast to ParentActivity here means another activity type fails at construction; an
        // empty or unreadable stored string keeps the default bean.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(
                ((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String phone, String content) {
        ParentActivity parent = (ParentActivity) activity;
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(parent.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(parent.sharePreferenceLogin.getUid());
        head.setToken(parent.sharePreferenceLogin.getToken());
        // If reading the version throws, the header carries an empty version and the suggestion is
        // still sent.
        try {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        QuerySuggestRequestBody body = new QuerySuggestRequestBody();
        body.setPhoneNum(phone);
        body.setContent(content);

        // Schedulers.newThread() moves the subscription off the caller's thread, and observeOn
        // brings results back to the main thread.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").message(head, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String getinfo) {
                        // The list is null when the reply text is not a JSON object.
                        inter.onQuerySuccess(JsonComomUtils.parseJson(getinfo));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message comes from the throwable and may be null.
                        inter.onQueryFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface Inter_MessageOnline {
        void onQuerySuccess(ArrayList<String> info);

        void onQueryFaild(String errormsg);
    }
}
