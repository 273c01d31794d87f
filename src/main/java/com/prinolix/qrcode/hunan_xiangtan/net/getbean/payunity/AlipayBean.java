/*
 * Carries the Alipay order reply: the merchant order number and one pay parameter string.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity;

/** The appUnifiedOrder reply data for Alipay (pay way "22"). */
public class AlipayBean {

    /**
     * Key spelled merchantOderNo, as in the reply; renaming the field would break parsing.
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
         * The only pay parameter for this way, a single string.
         */
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }
}
