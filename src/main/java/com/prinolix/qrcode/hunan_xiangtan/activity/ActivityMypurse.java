/*
 * Shows the user's wallet balance with top-up and refund buttons. Each time the screen becomes
 * visible, onStart queries the QR account with the stored login phone and the pay type from the
 * cached city parameters, unless a progress dialog is already showing. The reply fills
 * qrcodeStatusBean. That bean drives the balance text and the refund button's background, and
 * decides whether tapping refund opens ApplyForRefundsActivity.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.business.view.ApplyForRefundsActivity;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryQrUserInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BackgroundTitleActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * <p>
 * 描述：我的钱包<p>
 */
public class ActivityMypurse extends BackgroundTitleActivity implements QueryQrUserInfoAction.Inter_queryqruserinfo {

    private TextView tv_tips, tv_balance;
    private Button btn_topaypurse;
    private Button btRefund;

    /**
     * Parsed in beforeLayout; onStart reads getCityQrParamConfig from it, so it must be filled
     * before the first query.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Starts as an empty bean and is replaced by the parsed reply; the refund click reads it, so
     * before a reply arrives it holds only the bean's defaults.
     */
    private QrcodeStatusBean qrcodeStatusBean = new QrcodeStatusBean();

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        setContentView(R.layout.activity_mypurse);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle(getString(R.string.mypurse_title));

        btn_topaypurse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transAty(ActivityPayPurse.class);
            }
        });

        btRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refund opens only when the server's maximum refundable amount is positive, and
                // that amount, not the shown balance, is passed under "myPurseBalance".
                if(qrcodeStatusBean != null
                        && qrcodeStatusBean.getMaxRefundBalance()>0){
                    //跳转退款
                    Intent intent = new Intent(ActivityMypurse.this,ApplyForRefundsActivity.class);
                    intent.putExtra("myPurseBalance",qrcodeStatusBean.getMaxRefundBalance());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        tv_tips = findViewById(R.id.tv_tips);
        btn_topaypurse = findViewById(R.id.btn_topaypurse);
        tv_balance = findViewById(R.id.tv_balance);
        btRefund = findViewById(R.id.bt_refund);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when returning from top-up or refund, so the balance refreshes; the
        // progress check stops a second query while one is pending.
        if (progressIsShow()) {
            return;
        }
        showProgress();
        QueryQrUserInfoAction queryQrUserInfoAction = new QueryQrUserInfoAction(this, this);
        queryQrUserInfoAction.sendAction(sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }

    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> info) {
        dissmissProgress();
        try {
            String reponsecode = info.get(0);
            if (reponsecode.equals("01")) {
                // On code "01" the account JSON is the third element of the reply.
                qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(info.get(2), qrcodeStatusBean);
                // The raw balance is divided by 100 and shown with two decimals, e.g. 1234 gives
                // "12.34" and 5 gives "0.05"; dividing by 100 always ends in a finite decimal, so
                // BigDecimal.divide does not throw here.
                String realBalance = new BigDecimal(qrcodeStatusBean.getBalance()).divide(new BigDecimal(100)).toString();
                tv_tips.setText("温馨提示：因支付宝、银联、微信等第三方支付渠道有关规定，超过限定时间的退款，无法原路回退。请及时联系客服进行线下退款。");
                tv_balance.setText(String.format("%.2f", Double.parseDouble(realBalance)));
                // The background only signals state; the click handler repeats the same
                // greater-than-zero test on its own.
                if (qrcodeStatusBean.getMaxRefundBalance() <= 0) {
                    btRefund.setBackgroundResource(R.drawable.shape_aty_common_nextbutton_2);
                } else {
                    btRefund.setBackgroundResource(R.drawable.shape_aty_common_nextbutton);
                }
            } else if (reponsecode.equals("02")) {
                toQrcodeActivity(info);
            } else {
                checkAllUpadate(reponsecode, info);
            }
        } catch (Exception e) {
            // Any parse or index error, such as a "01" reply shorter than three elements, lands
            // here.
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryqruserinfoFaild(String errormsg) {
        dissmissProgress();
        showExceptionAlertDialog(errormsg);
    }
}
