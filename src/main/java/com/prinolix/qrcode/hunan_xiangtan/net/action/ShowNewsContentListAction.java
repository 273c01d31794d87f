/*
 * Fetches a page of news items and hands the typed QueryNewsListAckBody to
 * Inter_ShowNewsContentList without any further parsing. sendAction builds a head with no login
 * data and a body of page choice, phone number and space id. It then subscribes with the request
 * on a new thread and the callbacks on the Android main thread. Both outcomes dismiss the
 * activity's progress display first, so a progress display shown before sendAction is cleared
 * either way.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryNewsListRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShowNewsContentListAction {
    public Inter_ShowNewsContentList inter;
    public ParentActivity activity;

    public ShowNewsContentListAction(ParentActivity activity, Inter_ShowNewsContentList inter) {
        this.inter = inter;
        this.activity = activity;
    }

    /**
     * Returns as soon as the subscription is made; the result arrives later on the main thread.
     */
    public void sendAction(String pageChoose, String phoneNum, String spaceId) {
        Head head=new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
       head.setUid("");
        head.setToken("");
        head.setCityQrParamVersion("");
        QueryNewsListRequestBody queryNewsListRequestBody=new QueryNewsListRequestBody();
        queryNewsListRequestBody.setPageChoose(pageChoose);
        queryNewsListRequestBody.setPhoneNum(phoneNum);
        queryNewsListRequestBody.setSpaceId(spaceId);


        // The two-argument queryNewsList emits a typed reply, so no JSON parsing step is needed
        // here.
        QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").queryNewsList(head, queryNewsListRequestBody).
                subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<QueryNewsListAckBody>() {

                    @Override
                    public void onComplete() {
                        //nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is dismissed before the failure callback; getMessage() may be
                        // null.
                        activity.dissmissProgress();
                        inter.onShowNewsContentListFaild(e.getMessage());
                    }

                    @Override
                    public void onNext(final QueryNewsListAckBody getinfo) {
                        // Dismissing here as well as in onError means the progress display is
                        // cleared on success and on failure.
                        activity.dissmissProgress();
                        inter.onShowNewsContentListSucces(getinfo);
                      }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // nothing
                    }
                });

     }


    //让调用活动必须实现 一个接口方法

    //定义一个接口方法
    public interface Inter_ShowNewsContentList {
        /**
         * Runs on the main thread with the reply object as the query emitted it.
         */
        void onShowNewsContentListSucces(QueryNewsListAckBody newsInfoList);
        void onShowNewsContentListFaild(String msg);
    }



}
