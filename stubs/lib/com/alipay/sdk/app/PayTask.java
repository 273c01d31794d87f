// Stand-in for the Alipay SDK's PayTask (a pay service that can't be had): only the members PayUtils calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Answers as with no Alipay app to pay in: the payment fails (resultStatus "4000"). */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "未安装支付宝");
        result.put("result", "");
        return result;
    }
}
