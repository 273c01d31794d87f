package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.WeichatBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.WechatPayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands a placed order to the pay apps. Alipay's result (PayTask's map, as msg.obj) goes to the given handler
 * only for a payment that went through (resultStatus "9000"), else the user is told it failed; UnionPay answers
 * in the activity's onActivityResult (extra "pay_result"); WeChat in WXPayEntryActivity, which posts a
 * WechatPayEvent.
 */
public class PayUtils {

    /** tn: UnionPay's order number from appUnifiedOrder. */
    public static void unionPay(Activity activity, String tn) {
        // "00": the production environment
        if (UPPayAssistEx.startPay(activity, null, null, tn, "00") == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            ToastUtils.showToast(activity, "未安装银联支付控件");
        }
    }

    public static void aliPay(Activity activity, String orderStr, Handler handler) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
            if ("9000".equals(result.get("resultStatus"))) {
                handler.obtainMessage(1, result).sendToTarget();
            } else {
                activity.runOnUiThread(() -> ToastUtils.showToast(activity, "支付失败"));
            }
        }).start();
    }

    public static void weichatPay(Activity activity, WeichatBean bean) {
        WeichatBean.PayParamBean param = bean.getPayParam();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.getAppid());
        api.registerApp(param.getAppid());
        PayReq req = new PayReq();
        req.appId = param.getAppid();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.packageValue = param.getPackageValue();
        req.nonceStr = param.getNoncestr();
        req.timeStamp = param.getTimestamp();
        req.sign = param.getSign();
        if (!api.sendReq(req)) {
            // no WeChat to pay in: told like a payment that could not be sent (WeChat's ERR_SENT_FAILED)
            EventBus.getDefault().post(new WechatPayEvent(false, -3, "未安装微信"));
        }
    }

    /**
     * Opens Alipay's signing page for the deduction agreement (signParam from signAgreement). The handler gets
     * nothing: the agreement's state is read back by the screen's next query.
     */
    public static void aliLaterPay(Activity activity, String signParam, Handler handler) {
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="
                + Uri.encode(signParam));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "未安装支付宝");
        }
    }
}
