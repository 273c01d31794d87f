/*
 * Asks the QR code server for an Aliyun authentication key, sending the platform as "Android", and
 * passes the parsed reply to a listener. The constructor reads the saved parameter settings from
 * the ParentActivity. Each sendAction call builds a new Head from the app version, the login uid
 * and token, and the parameter version, then runs the request on a new thread. Success and error
 * are both logged first and then forwarded to the listener on the UI thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.blankj.ALog;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.AliyunAuthKeyRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AliyunAuthKeyAction {
    // 后台参数
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Cast to ParentActivity in both the constructor and sendAction, so it must be that type. It
     * is also the target of runOnUiThread for both callbacks.
     */
    public Activity activity;
    // 请求结果回调
    public Inter_loadAliyunAuthKey inter;

    public AliyunAuthKeyAction(Activity ac, Inter_loadAliyunAuthKey inter) {
        this.inter = inter;
        this.activity = ac;
        // Parses the stored parameter string into the bean once, at construction. The result may
        // be null, which is why the version read in sendAction is guarded.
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
        // If reading the version throws for any reason, such as a null bean or a missing config,
        // the catch sets an empty version, so the request is still sent.
        try {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }

        // 设置请求参数对象
        final AliyunAuthKeyRequestBody aliyunAuthKeyRequestBody = new AliyunAuthKeyRequestBody();
        // The platform value is fixed, so the server always sees this request as coming from
        // Android.
        aliyunAuthKeyRequestBody.setPlatform("Android");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Observable is subscribed on this worker thread, so the network call never
                // blocks the caller.
                QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").getAliyunAuthKey(head,aliyunAuthKeyRequestBody)
                        .subscribe(new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(final String getinfo) {
                                // Only records that a reply arrived. The reply content is not
                                // logged.
                                ALog.e("authkey received");
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ArrayList<String> list = JsonComomUtils.parseJson(getinfo);

                                        inter.onLoadAliyunAuthKeySucces(list);
                                    }
                                });

                            }

                            @Override
                            public void onError(final Throwable e) {
                                // The message is logged on the worker thread and then passed to
                                // the listener on the UI thread. It can be null.
                                ALog.e("authkey error=" + e.getMessage());

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inter.onLoadAliyunAuthKeyFaild(e.getMessage());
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
     * Success gets the list from JsonComomUtils.parseJson. Failure gets the throwable's message.
     * Both are called on the UI thread.
     */
    public interface Inter_loadAliyunAuthKey {
        void onLoadAliyunAuthKeySucces(ArrayList<String> list);

        void onLoadAliyunAuthKeyFaild(String string);
    }

}
