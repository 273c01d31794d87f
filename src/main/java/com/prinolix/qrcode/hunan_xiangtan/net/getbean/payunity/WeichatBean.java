/*
 * Carries the WeChat Pay order reply: the merchant order number and the signed parameters needed
 * to build a PayReq. The JSON keys are all lower case, unlike PayReq's camel-case fields, so each
 * value is copied across by hand.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity;

import com.google.gson.annotations.SerializedName;

/** The appUnifiedOrder reply data for WeChat Pay (pay way "20"): payParam holds the fields of WeChat's PayReq. */
public class WeichatBean {

    /**
     * Spelled merchantOderNo to match the reply key.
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
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the annotation maps that JSON key to packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * A string here, passed on as it is.
         */
        private String timestamp;
        /**
         * Signature over the other values; changing any of them makes it invalid.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
