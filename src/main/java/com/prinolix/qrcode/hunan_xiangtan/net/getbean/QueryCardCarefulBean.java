package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of queryCardReview: the user's annual review records and their count.
 */
public class QueryCardCarefulBean {

    private List<ReviewListBean> reviewList;
    private int total;

    public List<ReviewListBean> getReviewList() {
        return reviewList;
    }

    public int getTotal() {
        return total;
    }

    public static class ReviewListBean {
        /** OLD, ARMY or STUDENT */
        private String type;
        private String cardNo;
        private String submitDate;
        /** "01" pending, "02" approved (re-register on a bus), "03" done, "04" rejected */
        private String auditStatus;
        private String auditRemark;

        public String getType() {
            return type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getAuditRemark() {
            return auditRemark;
        }
    }
}
