/*
 * Presenter of the refund application form. The constructor reads the limit from the view's intent
 * and shows it at once, so the view must be able to display when the presenter is built.
 * clickSubmit checks the amount and reason, converts yuan to fen, sends applyRefund and reports
 * through the view's dialogs. head is package-visible so other presenters here can build the same
 * request head.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.contract.ApplyForRefundsContract;
import com.prinolix.qrcode.hunan_xiangtan.business.util.CalculateUtil;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.ApplyRefundBody;
import com.valteren.whpe.qrcode.bean.request.Head;

import java.math.BigDecimal;
import java.math.RoundingMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the most that may be refunded (the "myPurseBalance" extra, fen) and sends the refund
 * application (applyRefund) with the amount in fen and the reason.
 */
public class ApplyForRefundsPresenter implements ApplyForRefundsContract.Presenter {

    private final ApplyForRefundsContract.View view;
    /** fen */
    private final double maxRefund;

    public ApplyForRefundsPresenter(ApplyForRefundsContract.View view) {
        this.view = view;
        Bundle extras = view.getViewIntent().getExtras();
        // extras.get accepts any number type. A missing or non-numeric extra gives a limit of 0,
        // after which every amount is rejected.
        Object balance = extras == null ? null : extras.get("myPurseBalance");
        maxRefund = balance instanceof Number ? ((Number) balance).doubleValue() : 0;
        // The fen limit is divided by 100 for display in yuan.
        view.showBalance(String.valueOf(CalculateUtil.divideTwoDecimalPlaces(maxRefund, 100)));
    }

    @Override
    public void clickSubmit(String amount, String reason) {
        long fen;
        try {
            // BigDecimal avoids float error, and DOWN drops extra digits. For example, "12.345"
            // becomes 1234.5 and then 1234, while "0.009" becomes 0 and is rejected; text such as
            // "abc" also ends as 0.
            fen = new BigDecimal(amount).movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
        } catch (NumberFormatException e) {
            fen = 0;
        }
        // The comparison is in fen, and an amount equal to the limit is allowed.
        if (fen <= 0 || fen > maxRefund) {
            view.showDialogMessage("请输入正确的退款金额");
            return;
        }
        // The reason is checked only after the amount passes, so a wrong amount is the only
        // message shown when both are wrong.
        if (TextUtils.isEmpty(reason)) {
            view.showDialogMessage("请输入退款原因");
            return;
        }
        ApplyRefundBody body = new ApplyRefundBody();
        body.setRefundAmount(String.valueOf(fen));
        body.setReason(reason);
        // Progress appears only after validation, and both subscribe branches hide it.
        view.showProgress();
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").applyRefund(head("applyRefund"), body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ack -> {
                    view.hideProgress();
                    // Success is decided by ack.isSuccess(), and either way the server's respMsg
                    // is shown.
                    if (ack.isSuccess()) {
                        view.showApplySuccessDialogMessage(ack.getRespMsg());
                    } else {
                        view.showDialogMessage(ack.getRespMsg());
                    }
                }, e -> {
                    view.hideProgress();
                    view.showDialogMessage(e.getMessage());
                });
    }

    /** The request head of the logged-in user; applyRefund and getRefundRecord take cmdType from it. */
    static Head head(String cmdType) {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(String.valueOf(AppUtils.getAppVersionCode()));
        head.setCityCode("03905530");
        head.setUid(SharePreferenceLogin.getInstance().getUid());
        head.setToken(SharePreferenceLogin.getInstance().getToken());
        // Any failure reading the parameter version sends an empty version instead of stopping the
        // request.
        try {
            head.setCityQrParamVersion(CommonUtils.getQrcodeParamBean().getCityQrParamConfig().getParamVersion());
        } catch (Exception e) {
            head.setCityQrParamVersion("");
        }
        head.setCmdType(cmdType);
        return head;
    }
}
