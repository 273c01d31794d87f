/*
 * Splits the refund records screen: the view shows the record list, ends the refresh and shows
 * dialogs, while the presenter loads the records and handles a tap on an item's status.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.contract;

import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RefundRecordsListBean;

import java.util.List;

/**
 * The refund records screen (RefundRecordsActivity) and its presenter.
 */
public interface RefundRecordsContract {

    interface View {
        void showDialogMessage(String msg);

        void hideRefreshView();

        void showRecordList(List<RefundRecordsListBean.ListBean> records);
    }

    interface Presenter {
        void loadData();

        void clickItemStatus(RefundRecordsListBean.ListBean item);
    }
}
