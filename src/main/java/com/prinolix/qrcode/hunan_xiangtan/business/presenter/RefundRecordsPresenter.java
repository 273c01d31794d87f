/*
 * Fetches the user's refund records from the QR-code server, hands them to the view, and turns a
 * tapped record's audit status into a message dialog. loadData runs the request off the main
 * thread and delivers its result on the main thread, so every view call happens there.
 * clickItemStatus works only on the item passed in, and the presenter keeps no state besides the
 * view.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.presenter;

import com.google.gson.Gson;
import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RefundRecordsListBean;
import com.prinolix.qrcode.hunan_xiangtan.business.contract.RefundRecordsContract;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.GetRefundRecordBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the refund records (getRefundRecord) and explains a record's status when it is tapped.
 */
public class RefundRecordsPresenter implements RefundRecordsContract.Presenter {

    /**
     * The screen this presenter drives; every list, error and status message goes through it.
     */
    private final RefundRecordsContract.View view;

    public RefundRecordsPresenter(RefundRecordsContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The head comes from ApplyForRefundsPresenter.head for the getRefundRecord call, with an
        // empty body; the request runs on a new thread and its results come back on the main
        // thread.
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/")
                .getRefundRecord(ApplyForRefundsPresenter.head("getRefundRecord"), new GetRefundRecordBody())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ack -> {
                    // The refresh indicator is hidden first on both the success path and the error
                    // path, so a finished load never leaves it showing.
                    view.hideRefreshView();
                    if (ack.isSuccess()) {
                        RefundRecordsListBean bean = new Gson().fromJson(ack.getData(), RefundRecordsListBean.class);
                        // If Gson yields null for the reply data, the view gets a null list and
                        // must accept it.
                        view.showRecordList(bean == null ? null : bean.list);
                    } else {
                        view.showDialogMessage(ack.getRespMsg());
                    }
                }, e -> {
                    // A network or parsing exception shows its own message text in the dialog.
                    view.hideRefreshView();
                    view.showDialogMessage(e.getMessage());
                });
    }

    @Override
    public void clickItemStatus(RefundRecordsListBean.ListBean item) {
        String status = item.auditStatus;
        // Statuses 0 and 1 show the same under-review message; a null status or any value other
        // than 0 to 3 shows no dialog, because "x".equals(null) is false.
        if ("0".equals(status) || "1".equals(status)) {
            view.showDialogMessage("您的退款申请正在审核中，工作人员将在1-3个工作日内完成审核，请耐心等待！");
        } else if ("2".equals(status)) {
            view.showDialogMessage("退款失败，请联系客服处理");
        } else if ("3".equals(status)) {
            view.showDialogMessage("退款已完成，款项将原路退回");
        }
    }
}
