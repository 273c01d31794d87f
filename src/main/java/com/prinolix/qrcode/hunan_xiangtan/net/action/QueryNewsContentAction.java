/*
 * Fetches the content of one news item by id and hands the reply object back through
 * Inter_QueryNewsContent. The constructor keeps the activity and the callback, and loads the
 * stored parameter bean from the activity's parameter preferences. sendAction builds a head with
 * no login data and a body holding the content id, then subscribes to the query from a new thread.
 * Success and failure are both posted to the UI thread through the activity, so the callbacks may
 * touch views.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsContentAckBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryNewsContentRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QueryNewsContentAction {
    public QueryNewsContentAction.Inter_QueryNewsContent inter;
    public Activity activity;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    public QueryNewsContentAction(Activity activity, QueryNewsContentAction.Inter_QueryNewsContent inter) {
        this.inter = inter;
        this.activity = activity;
        // The cast throws ClassCastException unless the activity is a ParentActivity; sendAction
        // casts it again for the version name.
        loadQrcodeParamBean= (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(String contentId) {
        Head head=new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        // Uid, token and parameter version are sent empty, so this query carries no login state,
        // unlike the order and route queries.
        head.setUid("");
        head.setToken("");
        head.setCityQrParamVersion("");
        QueryNewsContentRequestBody queryNewsContentRequestBody=new QueryNewsContentRequestBody();
        queryNewsContentRequestBody.setContentId(contentId);

        // Each sendAction call starts its own thread, so the subscription is not made on the
        // caller's thread; nothing keeps the Disposable, so a request in flight is never cancelled
        // from here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").queryNewsDetail(head, queryNewsContentRequestBody).
                        subscribe(new Observer<QueryNewsContentAckBody>() {

                            @Override
                            public void onComplete() {
                                //nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onError may arrive off the UI thread, so the message is posted
                                // there; e.getMessage() can be null for exceptions built without a
                                // message.
                                activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    inter.onQueryQueryNewsContentFaild(e.getMessage());
                                }
                            });
                            }

                            @Override
                            public void onNext(QueryNewsContentAckBody getinfo) {
                                // The reply object is passed through as is; only the thread
                                // changes.
                                activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    inter.onQueryQueryNewsContentSucces(getinfo);
                                }
                            });
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // nothing
                            }
                        });
            }
        }).start();

     }

    //让调用活动必须实现 一个接口方法

    //定义一个接口方       法
    public interface Inter_QueryNewsContent {
        /**
         * Runs on the UI thread with the reply exactly as the query emitted it.
         */
        void onQueryQueryNewsContentSucces(QueryNewsContentAckBody queryNewsContentAckBody);
        void onQueryQueryNewsContentFaild(String msg);
    }
}
