/*
 * Queries a holder's student cards by name, ID card number and optional card number, and reports
 * to an Inter_StudentCardsInfo. The constructor parses the stored QR parameters once. sendAction
 * fills a Head with the app version, the current uid and token and the parameter version, then a
 * StudentCardPostBody. Unlike the JSON-string actions, getStudentCardsInfo emits an Ack object.
 * The success lambda rebuilds the usual three-item list from it so callers can treat it like the
 * others.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.StudentCardPostBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The student cards of a holder (command "queryInfo" on getStudentCardsInfo); the reply data is a
 * StudentCardsInfoBean. The user must be logged in (uid and token go in the head).
 */
public class StudentCardsInfoAction {
    public Activity activity;
    public Inter_StudentCardsInfo inter;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    /**
     * activity must be a ParentActivity.
     */
    public StudentCardsInfoAction(Activity activity, Inter_StudentCardsInfo inter) {
        this.activity = activity;
        this.inter = inter;
        // The cast requires a ParentActivity. The parameter bean is read only here, so later param
        // updates need a new instance.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    /**
     * cardNo may be empty.
     */
    public void sendAction(String name, String idCard, String cardNo) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(((ParentActivity) activity).getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(((ParentActivity) activity).sharePreferenceLogin.getUid());
        head.setToken(((ParentActivity) activity).sharePreferenceLogin.getToken());
        try {
            // A null city config makes the chain throw. The catch falls back to an empty version
            // string.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        StudentCardPostBody body = new StudentCardPostBody();
        body.setName(name);
        body.setIdCard(idCard);
        body.setCardNo(cardNo);
        // The reply comes as an Ack; it is handed on as [respCode, respMsg, data JSON] like the other actions.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").getStudentCardsInfo(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ack -> {
                    ArrayList<String> list = new ArrayList<>();
                    // Each null part becomes "", so the list always has exactly three non-null
                    // entries. For example, an ack with respCode "00", a null respMsg and no data
                    // yields ["00", "", ""].
                    list.add(ack.getRespCode() == null ? "" : ack.getRespCode());
                    list.add(ack.getRespMsg() == null ? "" : ack.getRespMsg());
                    // A JSON null data element is treated like a missing one. Otherwise the
                    // element's toString() gives its JSON text for the caller to parse.
                    list.add(ack.getData() == null || ack.getData().isJsonNull() ? "" : ack.getData().toString());
                    inter.onStudentCardsInfoSucces(list);
                }, e -> inter.onStudentCardsInfoFaild(e.getMessage()));
    }

    public interface Inter_StudentCardsInfo {
        void onStudentCardsInfoSucces(ArrayList<String> arrayList);

        /**
         * msg is getMessage() of the error and may be null.
         */
        void onStudentCardsInfoFaild(String msg);
    }
}
