/*
 * Fetches the city QR-code parameter configuration and passes the parsed reply to
 * Inter_loadqrcodeparam. The constructor parses the parameters already in preferences, so
 * sendAction can report their version in the header. The header also carries the fixed app id and
 * city code and the stored uid and token. The request is subscribed on a freshly started thread,
 * and each Observer callback is reposted with runOnUiThread before inter is called.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.blankj.ALog;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoadQrParamConfigRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Loads the city QR-code parameters (cityParamConfig). ac must be a ParentActivity.
 */
public class LoadQrcodeParamAction {
    // 后台参数
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Plain Activity, cast to ParentActivity where needed; the constructor's cast fails for any
     * other type.
     */
    public Activity activity;
    // 请求结果回调
    public Inter_loadqrcodeparam inter;

    public LoadQrcodeParamAction(Activity ac, Inter_loadqrcodeparam inter) {
        this.inter = inter;
        this.activity = ac;
        // Parsed once: an empty or unreadable stored string keeps the empty default bean.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(
                ((ParentActivity) ac).sharePreferenceParam.getParamInfos(),
                loadQrcodeParamBean);
    }

    public void sendAction() {
        // 设置消息包的头部
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        // Any exception while reading the version, such as a missing config object, leaves it
        // empty so the request is still sent.
        try {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }

        // 设置请求参数对象
        final LoadQrParamConfigRequestBody body = new LoadQrParamConfigRequestBody();
        // A random UUID gives each call its own request number, so repeated calls carry different
        // numbers.
        body.setRequestNo(UUID.randomUUID().toString());

        // The callbacks hop to the UI thread before calling inter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No scheduler is set, so the subscription happens on the thread started here.
                QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").loadQrParam(head, body)
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(final String getinfo) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Null when the reply text is not a JSON object; callers
                                        // must check before indexing.
                                        ArrayList<String> list = JsonComomUtils.parseJson(getinfo);
                                        inter.onLoadqrcodeparamSucces(list);
                                    }
                                });
                            }

                            @Override
                            public void onError(final Throwable e) {
                                // Logged before the hop to the UI thread; the message given to
                                // inter can be null.
                                ALog.e("cityParamConfig error=" + e.getMessage());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inter.onLoadqrcodeparamFaild(e.getMessage());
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

    /**
     * Both methods run on the UI thread. The list comes from JsonComomUtils.parseJson (null if the reply is unreadable).
     */
    public interface Inter_loadqrcodeparam {
        void onLoadqrcodeparamSucces(ArrayList<String> list);

        void onLoadqrcodeparamFaild(String string);
    }
}
