/*
 * Exchanges an Aliyun one-click login access token with the QR code server and reports the parsed
 * answer to a listener. It follows the same pattern as the other actions: the parameter settings
 * are loaded once in the constructor. Each send builds a Head from the ParentActivity's version
 * and stored login, then runs the call on a new thread. Results come back on the UI thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.blankj.ALog;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.AliyunOneClickLoginRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 阿里云一键登录
 */

public class AliyunOneClickLoginAction {
	private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

	public Activity activity;
	//请求结果回调
	public Inter_AliyunOneClickLogin inter;

	public AliyunOneClickLoginAction(Activity ac,
			Inter_AliyunOneClickLogin inter) {
		this.inter = inter;
		this.activity = ac;

		// The activity must be a ParentActivity for this cast to work. A null parse result is
		// tolerated later by the try around the version read.
		loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils
				.parseAllInfo(((ParentActivity)ac).sharePreferenceParam
				.getParamInfos(), loadQrcodeParamBean);

	}


	public void sendAction(String accessToken) {

		// 设置消息包的头部
		Head head = new Head();
		head.setAppId("YOUR_APP_ID");
		head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
		head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
		try {
			// Any failure here, including a null bean or a missing config, leads to an empty
			// parameter version instead of stopping the request.
			head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
		} catch (Exception e) {
			head.setCityQrParamVersion("");
		}

		// 设置请求参数对象
		final AliyunOneClickLoginRequestBody aliyunOneClickLoginRequestBody = new AliyunOneClickLoginRequestBody();
		// The token is passed through unchanged. No null or empty check is made on it here.
		aliyunOneClickLoginRequestBody.setAccessToken(accessToken);

		new Thread(new Runnable() {
			@Override
			public void run() {

				// The request runs and is subscribed on this new thread, away from the UI thread.
				QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").aliyunOneClickLogin(head, aliyunOneClickLoginRequestBody)
						.subscribe(new Observer<String>() {

							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(final String getinfo) {
								ALog.e("oneClickLogin response received");
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ArrayList<String> list = JsonComomUtils
												.parseJson(getinfo);

										// Parsing and the success callback both happen on the UI
										// thread after the response string is posted.
										inter.onAliyunOneClickLoginSucces(list);
									}
								});

							}

							@Override
							public void onError(final Throwable e) {
								ALog.e("oneClickLogin error=" + e.getMessage());

								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The error message, possibly null, reaches the listener
										// on the UI thread after it has been logged.
										inter.onAliyunOneClickLoginFaild(e.getMessage());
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
	 * Success gets the parsed reply list. Failure gets the error message. Both run on the UI
	 * thread.
	 */
	public interface Inter_AliyunOneClickLogin {

		void onAliyunOneClickLoginSucces(ArrayList<String> list);

		void onAliyunOneClickLoginFaild(String string);
	}
}
