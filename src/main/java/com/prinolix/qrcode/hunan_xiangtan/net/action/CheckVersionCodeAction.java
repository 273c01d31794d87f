/*
 * Asks the server for the newest app version and passes the parsed reply to
 * Inter_CheckVersioninfo. The constructor takes a snapshot of the city parameters stored in
 * preferences. sendAction builds the request header from them and from the stored login, then
 * subscribes on a newly started thread. Each result is posted to the UI thread with runOnUiThread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.blankj.ALog;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Asks for the newest app version (versionCheck). ac must be a ParentActivity.
 */
public class CheckVersionCodeAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Held as a plain Activity and cast to ParentActivity at each use, so a host of another type
     * fails already in the constructor.
     */
    public Activity activity;
    public Inter_CheckVersioninfo inter;

    public CheckVersionCodeAction(Activity ac, Inter_CheckVersioninfo inter) {
        this.inter = inter;
        this.activity = ac;
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(
                ((ParentActivity) ac).sharePreferenceParam.getParamInfos(),
                loadQrcodeParamBean);
    }

    public void sendAction() {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        // Any exception while reading the stored version, such as a null config object, leaves the
        // header version empty so the request still goes out.
        try {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }

        // The request is subscribed without schedulers, so it starts on this new thread rather
        // than on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").versionCheck(head)
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(final String getinfo) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // parseJson returns null for a reply that is not a JSON
                                        // object, so the callback may receive null.
                                        inter.onCheckVersionSucces(JsonComomUtils.parseJson(getinfo));
                                    }
                                });
                            }

                            @Override
                            public void onError(final Throwable e) {
                                // Logged before the hop; the message passed on may be null.
                                ALog.e("versionCheck error=" + e.getMessage());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inter.onCheckVersionFaild(e.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }).start();
    }

    /** Both methods run on the UI thread. */
    public interface Inter_CheckVersioninfo {
        void onCheckVersionSucces(ArrayList<String> list);

        void onCheckVersionFaild(String string);
    }
}
