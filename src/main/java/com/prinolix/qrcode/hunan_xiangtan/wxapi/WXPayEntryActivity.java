/*
 * Receives WeChat SDK callbacks. Each intent, whether at creation or a later redelivery, goes to
 * IWXAPI.handleIntent, which calls back onResp with the response. onResp turns that response into
 * a WechatPayEvent on the default EventBus and closes the screen, so subscribers elsewhere get the
 * result.
 */
package com.prinolix.qrcode.hunan_xiangtan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinolix.qrcode.hunan_xiangtan.toolbean.WechatPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** WeChat opens this screen with a payment's result; it posts a WechatPayEvent (errCode 0 = paid, -2 = cancelled). */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent the SDK cannot handle closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WechatPayEvent(resp.errCode == 0, resp.errCode, resp.errStr));
        finish();
    }
}
