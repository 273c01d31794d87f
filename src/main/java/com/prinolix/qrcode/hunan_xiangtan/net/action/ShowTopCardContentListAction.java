/*
 * Requests a news list for one page and card space and gives the typed QueryNewsListAckBody to an
 * Inter_ShowCardContentList. No stored parameters are read. The Head carries only app id, version
 * and city code, with empty uid, token and parameter version, so the request does not depend on a
 * login. The Observer keeps pageChoose and spaceId from the call and passes them back with each
 * reply.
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

/**
 * Loads the top cards (banners) of a page: the news list of pageChoose/spaceId. The answer names the page and
 * the module (the spaceId asked for), so one callback can serve several card spaces.
 */
public class ShowTopCardContentListAction {
    public Inter_ShowCardContentList inter;
    public ParentActivity activity;

    public ShowTopCardContentListAction(ParentActivity activity, Inter_ShowCardContentList inter) {
        this.inter = inter;
        this.activity = activity;
    }

    public void sendAction(String pageChoose, String phoneNum, String spaceId) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        // uid, token and parameter version are blank on purpose for this call, unlike the
        // login-bound actions; phoneNum in the body is the only user identifier sent.
        head.setUid("");
        head.setToken("");
        head.setCityQrParamVersion("");
        QueryNewsListRequestBody queryNewsListRequestBody = new QueryNewsListRequestBody();
        queryNewsListRequestBody.setPageChoose(pageChoose);
        queryNewsListRequestBody.setPhoneNum(phoneNum);
        queryNewsListRequestBody.setSpaceId(spaceId);

        // Schedulers.newThread() starts a fresh thread for each subscription, so every sendAction
        // call gets its own thread rather than a pooled one.
        QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").queryNewsList(head, queryNewsListRequestBody)
                .subscribeOn(Schedulers.newThread())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<QueryNewsListAckBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryNewsListAckBody getinfo) {
                        // The reply is handed on as the typed ack body, not as a parsed [code,
                        // msg, data] list. page and module are the arguments of this very call,
                        // captured by the anonymous Observer, so overlapping requests for
                        // different spaces stay apart.
                        inter.onShowCardContentListSucces(getinfo, pageChoose, spaceId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        inter.onShowCardContentListFaild(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface Inter_ShowCardContentList {
        void onShowCardContentListSucces(QueryNewsListAckBody body, String page, String module);

        /**
         * msg is Throwable.getMessage(), possibly null.
         */
        void onShowCardContentListFaild(String msg);
    }
}
