/*
 * Fetches an ad list for a page choice, phone number and space id, and delivers it as a list of
 * strings through Inter_ShowAdContentList. Here the threading is left to RxJava schedulers: the
 * request is subscribed on a new thread and observed on the Android main thread. No stored
 * parameters or login data are used: uid, token and parameter version are empty.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.util.Log;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.QueryNewsListRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowAdContentListAction {
    public ShowAdContentListAction.Inter_ShowAdContentList inter;
    public ParentActivity activity;

    /**
     * Taking a ParentActivity lets the code call getLocalVersionName and dissmissProgress without
     * casting.
     */
    public ShowAdContentListAction(ParentActivity activity, ShowAdContentListAction.Inter_ShowAdContentList inter) {
        this.inter = inter;
        this.activity = activity;
    }
    public void sendAction(String pageChoose,String phoneNum,String spaceId) {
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
        // Uses the three-argument queryNewsList, passing an empty string as the extra argument,
        // and gets the reply as a raw String.
        QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").queryNewsList(head, queryNewsListRequestBody,"").
                subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onComplete() {
                        //nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity's progress display is dismissed before the failure callback
                        // runs.
                        activity.dissmissProgress();
                        inter.onShowAdContentListFaild(e.getMessage());
                    }

                    @Override
                    public void onNext(final String getinfo) {
                        // Logs the raw reply under tag YC before it is parsed.
                        Log.d("YC","中部广告列表获取="+getinfo);
                        // observeOn already puts onNext on the main thread, so runOnUiThread runs
                        // this Runnable at once instead of queuing it.
                        activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                ArrayList<String> newsInofList = JsonComomUtils.parseJson(getinfo);
                            inter.onShowAdContentListSucces(newsInofList);
                            }
                        });
            }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // nothing
                    }
                });

     }

    //让调用活动必须实现 一个接口方法

    //定义一个接口方       法
    public interface Inter_ShowAdContentList {
        /**
         * Receives the list that JsonComomUtils.parseJson builds from the reply.
         */
        void onShowAdContentListSucces(ArrayList<String> newsInfoList);
        void onShowAdContentListFaild(String msg);
    }



}
