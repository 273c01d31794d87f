package com.prinolix.qrcode.hunan_xiangtan.business.contract;

import android.content.Intent;

/**
 * The refund application screen (ApplyForRefundsActivity) and its presenter.
 */
public interface ApplyForRefundsContract {

    interface View {
        /** Carries "myPurseBalance": the most that may be refunded, in fen. */
        Intent getViewIntent();

        /** balance in yuan */
        void showBalance(String balance);

        void showDialogMessage(String msg);

        void showProgress();

        void hideProgress();

        void showApplySuccessDialogMessage(String msg);
    }

    interface Presenter {
        /** amount in yuan as typed */
        void clickSubmit(String amount, String reason);
    }
}
