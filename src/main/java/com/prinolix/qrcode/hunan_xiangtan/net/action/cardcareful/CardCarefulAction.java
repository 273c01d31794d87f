/*
 * Submits a card review request for one holder, including the uploaded ID and student card picture
 * paths, and reports the parsed reply to an Inter_cardcareful. The constructor parses the stored
 * QR parameters once. sendAction builds a Head from the app version, the current uid and token and
 * the parameter version. It copies all seven arguments into a CardCarefulRequestBody and
 * subscribes to cardCareful, with the work on a new thread and the callbacks on the main thread.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful;

import android.app.Activity;

import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.CardCarefulRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a card annual review (cardReview). The reply's data (CardCarefulBean: plateOrderId,
 * reviewAmount) arrives as [code, msg, data] on the UI thread. activity must be a ParentActivity.
 */
public class CardCarefulAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public Activity activity;
    public Inter_cardcareful inter;

    public CardCarefulAction(Activity activity, Inter_cardcareful inter) {
        this.activity = activity;
        this.inter = inter;
        // activity must be a ParentActivity or this cast throws. The params are parsed here only,
        // not on each send.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(((ParentActivity) activity).sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    /** type: OLD, ARMY or STUDENT; the two picture paths are the uploaded ones ("" for an old card). */
    public void sendAction(String type, String name, String idCard, String cardNo, String school, String idCardPic, String studentCardPic) {
        // The activity is cast once per call and the typed reference is reused for the version,
        // uid and token.
        ParentActivity ac = (ParentActivity) activity;
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(ac.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(ac.sharePreferenceLogin.getUid());
        head.setToken(ac.sharePreferenceLogin.getToken());
        try {
            // A missing city config makes the getter chain throw. The catch sends an empty version
            // so the review still goes out.
            head.setCityQrParamVersion(loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        CardCarefulRequestBody body = new CardCarefulRequestBody();
        body.setType(type);
        body.setName(name);
        body.setIdCard(idCard);
        body.setCardNo(cardNo);
        body.setSchool(school);
        body.setIdCardPic(idCardPic);
        body.setStudentCardPic(studentCardPic);
        // Schedulers.newThread() creates a new thread for each call. The success lambda parses the
        // JSON reply before calling onCarefulSucces.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").cardCareful(head, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onCarefulSucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onCarefulFaild(e.getMessage()));
    }

    public interface Inter_cardcareful {
        void onCarefulSucces(ArrayList<String> list);

        /**
         * msg is Throwable.getMessage() and can be null.
         */
        void onCarefulFaild(String msg);
    }
}
