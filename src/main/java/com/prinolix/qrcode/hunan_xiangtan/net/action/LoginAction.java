/*
 * Logs in with a phone number and SMS check code and passes the parsed reply to Inter_login. The
 * constructor parses the stored city parameters once. sendAction builds the header from their
 * version, the fixed app id and city code, and the uid and token currently in login preferences.
 * It then subscribes on a new thread and reposts each Observer callback to the UI thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.blankj.ALog;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 登录 (toLogin): logs in with the phone and the SMS check code; the reply data is {uid, token, phoneNum}.
 * ac must be a ParentActivity.
 */
public class LoginAction {
    // 后台参数
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Typed as Activity and cast to ParentActivity at each use; the constructor's cast rejects
     * other types with ClassCastException.
     */
    public Activity activity;
    // 请求结果回调
    public Inter_login inter;

    public LoginAction(Activity ac, Inter_login inter) {
        this.inter = inter;
        this.activity = ac;
        // Empty or unreadable stored parameters leave the default empty bean in place.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(
                ((ParentActivity) ac).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String phone, String checkCode) {
        // 设置消息包的头部
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        // Whatever uid and token are stored at send time go into the header, even though this
        // login is the call whose reply carries a new uid and token.
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        // A failure reading the version, such as a missing config object, yields an empty version
        // rather than stopping the login.
        try {
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }

        // 设置请求参数对象
        final LoginRequestBody body = new LoginRequestBody();
        // Phone and check code are sent exactly as passed in.
        body.setPhoneNum(phone);
        body.setCheckCode(checkCode);

        // The callbacks hop to the UI thread before calling inter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Subscribed without schedulers, so the call starts on the thread created here.
                QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").login(head, body)
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(final String getinfo) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // parseJson yields null for a reply that is not a JSON
                                        // object, and onLoginSucces receives it unchanged.
                                        ArrayList<String> list = JsonComomUtils.parseJson(getinfo);
                                        inter.onLoginSucces(list);
                                    }
                                });
                            }

                            @Override
                            public void onError(final Throwable e) {
                                // Logged with the toLogin tag before hopping to the UI thread; the
                                // message may be null.
                                ALog.e("toLogin error=" + e.getMessage());
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        inter.onLoginFaild(e.getMessage());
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

    /** Both methods run on the UI thread; the list is [code, msg, data] (null if the reply is unreadable). */
    public interface Inter_login {
        void onLoginSucces(ArrayList<String> list);

        void onLoginFaild(String string);
    }
}
