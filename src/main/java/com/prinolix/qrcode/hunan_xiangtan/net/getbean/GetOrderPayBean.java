/*
 * Carries one page of orders plus the overall total. The total can exceed the list size, so paging
 * compares the loaded count with getTotal().
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/** The queryOrder reply data: one page of orders and the total. */
public class GetOrderPayBean {

    private List<OrderListBean> orderList;
    /**
     * Count of all orders, not of this page.
     */
    private int total;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }

    public static class OrderListBean {
        /** "success" = paid. */
        private String orderStatus;
        private String cardNo;
        /** fen */
        private int orderAmt;
        private String orderGenerateTime;
        /**
         * Free text from the reply naming what the order paid for.
         */
        private String payPurpose;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getOrderAmt() {
            return orderAmt;
        }

        public String getOrderGenerateTime() {
            return orderGenerateTime;
        }

        public String getPayPurpose() {
            return payPurpose;
        }
    }
}
