package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cloudrechargecard.FrgCloudRechargeCardTopay;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cloudrechargecard.FrgSocialSecurityRechargeCardTopay;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.WechatPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公交卡充值: FrgCloudRechargeCardTopay in fl_content, or FrgSocialSecurityRechargeCardTopay for the extra
 * cardCloudRechargeType "SocialSecurityCard"; the extra "title" names the screen. A payment ends on the success
 * page (FrgCardCarefulSuccess) this screen takes over from ActivityCardCheck, with the order check on coming back:
 * at once when opened with FLAG "WXPAY" and PAY_RESULT 0 (a payment made on another screen), on Alipay's
 * "9000" or WeChat's paid WechatPayEvent, or when the placed order (merchantOderNo) is found paid on the next
 * onStart.
 */
public class ActivityCloudRechargeCard extends ActivityCardCheck {
    /** R.string.cloudrecharge_havepay_yes once the fragment has placed an order. */
    public String havepay = "";

    /** PayUtils.aliPay posts here only for a payment that went through. */
    @SuppressLint("HandlerLeak")
    public final Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showSuccess("支付成功", "");
        }
    };

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        // WeChat's result, heard as on ActivityPayPurse; unregistered in onDestroy
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayCallback(WechatPayEvent event) {
        if (event.isSuccess()) {
            showSuccess("支付成功", "");
        } else if (event.getErrorCode() == -2) {
            ToastUtils.showToast(this, "支付取消");
        } else if (!TextUtils.isEmpty(event.getMessage())) {
            ToastUtils.showToast(this, event.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void beforeLayout() {
        // not ActivityCardCheck's, which needs the extra isOldCard
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    @Override
    protected void onCreateInitView() {
        // not ActivityCardCheck's, which shows the card review form
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.home_function3) : title);
        if ("WXPAY".equals(getIntent().getStringExtra("FLAG")) && getIntent().getIntExtra("PAY_RESULT", -1) == 0) {
            showSuccess("支付成功", "");
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                    "SocialSecurityCard".equals(getIntent().getStringExtra("cardCloudRechargeType"))
                            ? new FrgSocialSecurityRechargeCardTopay() : new FrgCloudRechargeCardTopay())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        // with a placed order, ActivityCardCheck.onStart asks whether it is paid
        isPay = getString(R.string.cloudrecharge_havepay_yes).equals(havepay) && !TextUtils.isEmpty(merchantOderNo);
        if (isPay) {
            frg_mark = getString(R.string.cardcareful_mark_cardcarefulpay);
        }
        super.onStart();
    }

    public void showCloudRechargeCardProgress() {
        showProgress();
    }

    public void dissmissCloudRechargeCardProgress() {
        dissmissProgress();
    }
}
