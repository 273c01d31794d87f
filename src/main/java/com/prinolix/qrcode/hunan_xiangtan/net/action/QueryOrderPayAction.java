/*
 * Queries payment orders for the logged-in user and returns the reply as a list of strings through
 * Inter_Queryorderpayinfo. Both sendAction overloads build the same head, which carries the uid
 * and token from the login preferences and a parameter version computed from the stored parameter
 * bean. The overloads differ only in the body: the longer one adds paging and a pay purpose. Both
 * hand off to request, which subscribes from a new thread and posts every result to the UI thread.
 * There the JSON reply is converted by JsonComomUtils.parseJson before the success callback runs.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.OrderQueryRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class QueryOrderPayAction {
    public Inter_Queryorderpayinfo inter;
    public Activity activity;
    /**
     * Loaded once in the constructor, so the parameter version in every head reflects the
     * preferences as they were when this action was built, not when sendAction is called.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    public QueryOrderPayAction(Activity activity, Inter_Queryorderpayinfo inter) {
        this.inter = inter;
        this.activity = activity;
        // The cast throws ClassCastException unless the activity is a ParentActivity; every
        // sendAction repeats the cast.
        loadQrcodeParamBean= (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }


    /**
     * Short form with no paging: page number, page size and pay purpose are not set on the body.
     */
    public void sendAction(String selectType, String selectPramType, String selectPram) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        OrderQueryRequestBody orderQueryRequestBody = new OrderQueryRequestBody();
        orderQueryRequestBody.setSelectType(selectType);
        orderQueryRequestBody.setSelectPramType(selectPramType);
        orderQueryRequestBody.setSelectPram(selectPram);

        request(head, orderQueryRequestBody);
    }

    /**
     * Paged form: the ints are sent as decimal strings, so pageNo 2 and pageSize 20 become "2" and
     * "20"; no range check is made, so zero or negative values pass through.
     */
    public void sendAction(String selectType, String selectPramType, String selectPram,int pageNo,int pageSize,String payPurpose) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        OrderQueryRequestBody orderQueryRequestBody = new OrderQueryRequestBody();
        orderQueryRequestBody.setSelectType(selectType);
        orderQueryRequestBody.setSelectPramType(selectPramType);
        orderQueryRequestBody.setSelectPram(selectPram);
        orderQueryRequestBody.setPageNo(String.valueOf(pageNo));
        orderQueryRequestBody.setPageSize(String.valueOf(pageSize));
        orderQueryRequestBody.setPayPurpose(payPurpose);
        request(head, orderQueryRequestBody);
    }

    /**
     * The parameters are final so the anonymous Runnable and Observer can capture them; each call
     * starts a new thread.
     */
    private void request(final Head head, final OrderQueryRequestBody orderQueryRequestBody) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reply arrives as a raw String and is parsed only after it reaches the UI
                // thread.
                QrcodeRequest.Companion.getInstance("https://api.example:8443/server/").queryOder(head, orderQueryRequestBody).subscribe(new Observer<String>() {

                    @Override
                    public void onComplete() {
                        //nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are posted to the UI thread; getMessage() can be null.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                inter.onQueryorderpayFaild(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onNext(final String getinfo) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing runs inside the posted Runnable, so it happens on the UI
                                // thread, and an exception thrown by parseJson is raised there
                                // instead of reaching onError.
                                ArrayList<String> orderPayRes = JsonComomUtils.parseJson(getinfo);
                                inter.onQueryorderpaySucces(orderPayRes);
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

    //定义一个接口方       法
    public interface Inter_Queryorderpayinfo {
        /**
         * Receives the list produced by JsonComomUtils.parseJson from the reply.
         */
        void onQueryorderpaySucces(ArrayList<String> orderPayRes);
        void onQueryorderpayFaild(String msg);
    }
}
