/*
 * Sends an account-unregister request with a check code to the QR code server and reports the
 * result through a listener. The constructor reads the saved parameter settings from the hosting
 * ParentActivity once. sendAction builds a Head from the app version, the login uid and token, and
 * the parameter version, then runs the call on a new background thread. Replies and errors are
 * both passed back to the UI thread before the listener is called, so listener code may update
 * views directly.
 */
package com.prinolix.qrcode.hunan_xiangtan.net;

import android.app.Activity;
import android.util.Log;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

//注销账号请求
public class UnregisterAction {
    //后台参数
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Must be a ParentActivity at runtime, because the constructor and sendAction both cast it to
     * read preferences and the version name. Any other Activity type fails with a
     * ClassCastException.
     */
    public Activity activity;
    //请求结果回调
    public Inter_Unregister inter;

    public UnregisterAction(Activity ac, Inter_Unregister inter) {
        this.inter = inter;
        this.activity = ac;
        // Replaces the default bean with the result of parsing the stored parameter string. The
        // string is read only here, so settings saved after construction are not seen by this
        // instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils
                .parseAllInfo(((ParentActivity) ac).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }


    /*
     * 发送请求动作
     */
    public void sendAction(String checkCode) {

        //设置消息包的头部
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        // If the param config is missing, the param version is left unset and the request is still sent.
        if (loadQrcodeParamBean != null && loadQrcodeParamBean.getCityQrParamConfig() != null) {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig()
                    .getParamVersion());
        }

        // Uid and token are read on every call rather than in the constructor, so a login that
        // changes after construction is still used.
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());

        //设置请求参数对象
        final LoginRequestBody loginRequestBody = new LoginRequestBody();
        loginRequestBody.setCheckCode(checkCode);

        //启用线程异步请求
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The request is subscribed on this worker thread rather than the caller's, which
                // keeps the network call off the UI thread.
                QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").unRegister(head, loginRequestBody)
                        .subscribe(new Observer<String>() {


                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(final String getinfo) {

                                Log.e("YC", "注销=" + getinfo);


                                // The response is handed to the UI thread as a raw string, and
                                // JSON parsing happens there, right before the listener is called.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //解析参数
                                        ArrayList<String> list = JsonComomUtils
                                                .parseJson(getinfo);

                                        inter.onUnregisterSucces(list);
                                    }
                                });

                            }

                            @Override
                            public void onError(final Throwable e) {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // getMessage() returns null for exceptions created without
                                        // a message, so the failure callback can receive null.
                                        inter.onUnregisterFaild(e.getMessage());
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
     * The success method receives the list that JsonComomUtils.parseJson builds from the raw
     * reply. The failure method receives the error message. Both run on the UI thread.
     */
    public interface Inter_Unregister {

        void onUnregisterSucces(ArrayList<String> list);

        void onUnregisterFaild(String string);
    }

}
