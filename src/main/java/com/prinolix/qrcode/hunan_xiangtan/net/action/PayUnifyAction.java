package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.ParentActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Places an unpaid order (appUnifiedOrder); code "01" carries the pay parameters of the pay way (UnionBean,
 * AlipayBean or WeichatBean). payPurpose: "00" QR purse, "02" card recharge, "04" card review fee.
 * activity must be a ParentActivity.
 */
public class PayUnifyAction {
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    public ParentActivity activity;
    public Inter_queryqruserinfo inter;

    public PayUnifyAction(Activity ac, Inter_queryqruserinfo inter) {
        this.inter = inter;
        this.activity = (ParentActivity) ac;
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(activity.sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    public void sendAction(int rechargeAmount, String payPurpose, String cardNo, String payWay, String phoneNum,
                           String code1, String code2, String code3, String cardKind) {
        sendAction(rechargeAmount, payPurpose, cardNo, payWay, phoneNum, code1, code2, code3, cardKind, "");
    }

    /**
     * rechargeAmount in fen; platOrderId is the card review's order. code1..code3 (card recharge: "0105", "01", "0")
     * and cardKind ("OLD"/"STUDENT") have no field the server reads and are not sent.
     */
    public void sendAction(int rechargeAmount, String payPurpose, String cardNo, String payWay, String phoneNum,
                           String code1, String code2, String code3, String cardKind, String platOrderId) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        UnifiedOrderRequestBody body = new UnifiedOrderRequestBody();
        body.setRechargeAmount(rechargeAmount);
        body.setPayPurpose(payPurpose);
        body.setCardNo(cardNo);
        body.setPayWay(payWay);
        body.setPhoneNum(phoneNum);
        body.setPlatOrderId(platOrderId);
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").unifiedOrder(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> inter.onPayUnifySucces(JsonComomUtils.parseJson(json)),
                        e -> inter.onPayUnifyFaild(e.getMessage()));
    }

    /** Both run on the UI thread; the list is JsonComomUtils.parseJson's [code, msg, data]. */
    public interface Inter_queryqruserinfo {
        void onPayUnifySucces(ArrayList<String> list);

        void onPayUnifyFaild(String msg);
    }
}
