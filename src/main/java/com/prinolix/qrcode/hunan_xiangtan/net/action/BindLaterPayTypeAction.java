/*
 * Sends a caller-built request body that binds a later-payment type to the QR code server, and
 * reports the parsed reply to a listener. The constructor loads the saved parameter settings.
 * sendAction fills a Head from the ParentActivity's version and login data, then sends the body on
 * a new thread. Success and failure are both delivered on the UI thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.BindLaterPaytypeBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BindLaterPayTypeAction {
	// 后台参数
	private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
	/**
	 * Used to reach ParentActivity preferences and the version name, and to post both callbacks
	 * with runOnUiThread.
	 */
	public Activity activity;
	// 请求结果回调
	public Inter_bindlaterpaytype inter;

	public BindLaterPayTypeAction(Activity ac, Inter_bindlaterpaytype inter) {
		this.inter = inter;
		this.activity = ac;
        // Reads and parses the stored parameters once. Changes saved later are not reflected in
        // this instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(
                ((ParentActivity) activity).sharePreferenceParam.getParamInfos(),
				loadQrcodeParamBean);
	}

	/*
	 * 发送请求动作
	 */
	public void sendAction(BindLaterPaytypeBody req) {

		// 设置消息包的头部
		Head head = new Head();
		head.setAppId("YOUR_APP_ID");
		head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
		head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        // A missing param config gives an empty version, as in the other actions.
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));

        // 设置请求参数对象
		final BindLaterPaytypeBody bindLaterPaytypeBody = req;

		new Thread(new Runnable() {
			@Override
			public void run() {

				// The request is made and subscribed on the worker thread, keeping network work
				// off the UI thread.
				QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").bindLaterPaytype(head, bindLaterPaytypeBody)
						.subscribe(new Observer<String>() {

							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(final String getinfo) {

								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ArrayList<String> list = JsonComomUtils
												.parseJson(getinfo);
										// The JSON is parsed on the UI thread just before the
										// success callback runs.
										inter.onBindlaterpaytypeSucces(list);
									}
								});
							}

							@Override
							public void onError(final Throwable e) {

								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// e.getMessage() may be null for exceptions that have no
										// message.
										inter.onBindlaterpaytypeFaild(e.getMessage());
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
	 * Success receives the list from JsonComomUtils.parseJson. Failure receives the error message.
	 * Both are called on the UI thread.
	 */
	public interface Inter_bindlaterpaytype {

		void onBindlaterpaytypeSucces(ArrayList<String> list);

		void onBindlaterpaytypeFaild(String string);
	}

}
