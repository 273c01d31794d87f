/*
 * Carries the city's QR parameters parsed from the cached cityParamConfig text.
 * QueryCardCarefulAction and QueryNewCardAction parse it in their constructors to read
 * paramVersion for their request heads. The bean has no setters, so every value comes from
 * parsing, and a missing key stays null or 0.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/** The cityParamConfig reply data: {"cityQrParamConfig": {...}}. Amounts are in fen. */
public class LoadQrcodeParamBean {

    /**
     * Null until parsed; callers reading through it get a NullPointerException, which the actions
     * catch.
     */
    private CityQrParamConfigBean cityQrParamConfig;

    public CityQrParamConfigBean getCityQrParamConfig() {
        return cityQrParamConfig;
    }

    public static class CityQrParamConfigBean {
        /**
         * Sent as the head's cityQrParamVersion; a null here is passed on as null, while a null
         * config gives "".
         */
        private String paramVersion;
        /** "prepay", "laterPay" or "all". */
        private String qrPayType;
        private List<PayWayBean> payWay;
        /** Card recharge amounts, "&"-separated. */
        private String cardAmount;
        /** QR-code purse recharge amounts, "&"-separated. */
        private String rechargeAmount;
        /**
         * needDeposit, allowLowestAmt and allowOweAmt are ints in fen, 0 when absent.
         */
        private int needDeposit;
        private int allowLowestAmt;
        private int allowOweAmt;
        /** JSON text of the switchable functions (see AdConfigBean). */
        private String validFunction;

        public String getParamVersion() {
            return paramVersion;
        }

        public String getQrPayType() {
            return qrPayType;
        }

        public List<PayWayBean> getPayWay() {
            return payWay;
        }

        public String getCardAmount() {
            return cardAmount;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public int getNeedDeposit() {
            return needDeposit;
        }

        public int getAllowLowestAmt() {
            return allowLowestAmt;
        }

        public int getAllowOweAmt() {
            return allowOweAmt;
        }

        public String getValidFunction() {
            return validFunction;
        }

        /**
         * One entry of payWay; payWayType tells whether the way serves prepay or laterPay.
         */
        public static class PayWayBean {
            /** "prepay" or "laterPay". */
            private String payWayType;
            private String payWayCode;
            private String payWayName;

            public String getPayWayType() {
                return payWayType;
            }

            public String getPayWayCode() {
                return payWayCode;
            }

            public String getPayWayName() {
                return payWayName;
            }
        }
    }
}
