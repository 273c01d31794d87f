package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply data of queryNewCardApply: the user's new-card applications.
 */
public class QueryNewCardBean {

    private List<NewCardApplyListBean> newCardApplyList;

    public List<NewCardApplyListBean> getNewCardApplyList() {
        return newCardApplyList;
    }

    /** Passed whole to ActivityCardProgressDetail as the "data" extra. */
    public static class NewCardApplyListBean implements Serializable {
        private String orderNo;
        private String name;
        /** "01" normal, "02" student, "03" old, "04" love */
        private String cardType;
        /** "01" submitted .. "05" card collected; "99" sent back */
        private String status;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getCardType() {
            return cardType;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
