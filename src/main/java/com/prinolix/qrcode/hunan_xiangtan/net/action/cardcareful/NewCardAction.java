/*
 * Applies for a new card of one of four types. Four public entry points each fix the cardType code
 * and pass everything else to a single private send. The constructor parses the stored QR
 * parameters once. send builds a Head from the app version, the current uid and token and the
 * parameter version, and fills a NewCardRequestBody. It subscribes to newCard on a new thread, and
 * the callbacks get the parsed reply or the error message.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful;

import android.app.Activity;

import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.NewCardRequestBody;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies for a new card (newCardApply) with the uploaded picture paths. cardType as the records
 * show it: "01" normal, "02" student, "03" old, "04" love. Callbacks run on the UI thread; activity
 * must be a ParentActivity.
 */
public class NewCardAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public Activity activity;
    public Inter_newcard inter;

    public NewCardAction(Activity activity, Inter_newcard inter) {
        this.activity = activity;
        this.inter = inter;
        // The cast needs a ParentActivity. The param snapshot taken here is used by every later
        // send.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    /**
     * The normal type takes no certificate or face picture, so both are sent as empty strings.
     */
    public void sendNormalAction(String idCardA, String idCardB, String name, String phone, String idCard) {
        send("01", idCardA, idCardB, "", "", name, phone, idCard);
    }

    public void sendStudentAction(String idCardA, String idCardB, String cardPic, String facePic, String name, String phone, String idCard) {
        send("02", idCardA, idCardB, cardPic, facePic, name, phone, idCard);
    }

    public void sendOldAction(String idCardA, String idCardB, String cardPic, String facePic, String name, String phone, String idCard) {
        send("03", idCardA, idCardB, cardPic, facePic, name, phone, idCard);
    }

    public void sendLoveAction(String idCardA, String idCardB, String cardPic, String facePic, String name, String phone, String idCard) {
        send("04", idCardA, idCardB, cardPic, facePic, name, phone, idCard);
    }

    /**
     * All four public methods end here; only cardType differs. For example, sendStudentAction
     * passes "02" and its own cardPic and facePic.
     */
    private void send(String cardType, String idCardA, String idCardB, String cardPic, String facePic, String name, String phone, String idCard) {
        ParentActivity ac = (ParentActivity) activity;
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(ac.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(ac.sharePreferenceLogin.getUid());
        head.setToken(ac.sharePreferenceLogin.getToken());
        try {
            // With no city config stored, the chain throws and the catch puts "" in the version,
            // so the application is still sent.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        NewCardRequestBody body = new NewCardRequestBody();
        body.setCardType(cardType);
        body.setName(name);
        body.setPhoneNum(phone);
        body.setIdCard(idCard);
        // idCardA goes to the front picture and idCardB to the back, so callers must pass the
        // front image first. cardPic is sent as the certificate picture.
        body.setIdCardFrontPic(idCardA);
        body.setIdCardBackPic(idCardB);
        body.setCertificatePic(cardPic);
        body.setFacePic(facePic);
        // newThread() gives this request its own thread. The reply is parsed in the success
        // lambda, and onNewCardFaild receives getMessage(), which may be null.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").newCard(head, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onNewCardSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onNewCardFaild(e.getMessage()));
    }

    public interface Inter_newcard {
        void onNewCardSucces(ArrayList<String> list);

        void onNewCardFaild(String msg);
    }
}
