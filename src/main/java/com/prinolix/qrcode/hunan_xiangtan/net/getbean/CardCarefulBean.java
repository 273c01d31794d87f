/*
 * Holds an order id and a review amount as strings with plain accessors, so a numeric value such
 * as the sample's 2378040 must be parsed before any arithmetic.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

public class CardCarefulBean {

    /**
     * plateOrderId : 2378040
     * reviewAmount : 1
     */

    private String plateOrderId;
    private String reviewAmount;

    public String getPlateOrderId() {
        return plateOrderId;
    }

    public void setPlateOrderId(String plateOrderId) {
        this.plateOrderId = plateOrderId;
    }

    public String getReviewAmount() {
        return reviewAmount;
    }

    public void setReviewAmount(String reviewAmount) {
        this.reviewAmount = reviewAmount;
    }
}
