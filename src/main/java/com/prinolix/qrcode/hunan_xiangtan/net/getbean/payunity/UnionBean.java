/*
 * Carries the UnionPay order reply: the merchant order number and a tn.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity;

/** The appUnifiedOrder reply data for UnionPay (pay way "21"). */
public class UnionBean {

    /**
     * Spelled merchantOderNo to match the reply's key.
     */
    private String merchantOderNo;
    private PayParamBean payParam;

    public String getMerchantOderNo() {
        return merchantOderNo;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public static class PayParamBean {
        /**
         * The transaction number the UnionPay client takes to start payment.
         */
        private String tn;

        public String getTn() {
            return tn;
        }
    }
}
