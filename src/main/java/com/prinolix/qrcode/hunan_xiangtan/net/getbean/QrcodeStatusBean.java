/*
 * Carries the user's QR card as the server reports it: status, number, money fields and the bound
 * pay ways. The card number and status are strings. Every amount is an int in fen.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/** The cardInfoCheck reply data: the user's QR card. Amounts are in fen. */
public class QrcodeStatusBean {

    /** "01" = normal. */
    private String qrCardStatus;
    private String qrCardNo;
    private String platformUserId;
    /**
     * Fen, so 2350 is 23.50 yuan; deposit, oweAmt and maxRefundBalance use the same unit.
     */
    private int balance;
    private int deposit;
    /**
     * Amount owed on the card, in fen.
     */
    private int oweAmt;
    /**
     * The most that can be refunded, in fen; it may differ from balance.
     */
    private int maxRefundBalance;
    /**
     * Kept in reply order, which is the deduction order; null when the key is absent.
     */
    private List<BindWayBean> bindWay;

    public String getQrCardStatus() {
        return qrCardStatus;
    }

    public String getQrCardNo() {
        return qrCardNo;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public int getBalance() {
        return balance;
    }

    public int getDeposit() {
        return deposit;
    }

    public int getOweAmt() {
        return oweAmt;
    }

    public int getMaxRefundBalance() {
        return maxRefundBalance;
    }

    public List<BindWayBean> getBindWay() {
        return bindWay;
    }

    /** A pay way of the card, in deduction order. */
    public static class BindWayBean {
        private String payWayCode;
        private String payWayName;
        /** "1" = signed. */
        private String signStatus;

        public String getPayWayCode() {
            return payWayCode;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public String getSignStatus() {
            return signStatus;
        }
    }
}
