package com.prinolix.qrcode.hunan_xiangtan.business.EntityBean;

import java.util.List;

/**
 * Reply data of getRefundRecord: the user's refund applications, latest first.
 */
public class RefundRecordsListBean {

    public List<ListBean> list;

    public static class ListBean {
        /** fen */
        public long refundAmount;
        /** milliseconds */
        public long createTime;
        /** "0" not reviewed, "1" reviewing, "2" failed, "3" refunded */
        public String auditStatus;
    }
}
