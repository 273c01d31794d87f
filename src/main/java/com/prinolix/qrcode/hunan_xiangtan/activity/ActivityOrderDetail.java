/*
 * Shows the details of one consumption record passed in the intent as a serializable
 * ConsumrecordsBean. onCreatebindView looks up the text views, and afterLayout fills them from the
 * bean, so the lookups must come first. Money values are shown without minus signs and with a "元"
 * suffix.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.parent.CustomNormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.ConsumrecordsBean;

public class ActivityOrderDetail extends CustomNormalTitleActivity {
    /**
     * Looked up in initView and written once in afterLayout; a missing view id would leave a field
     * null.
     */
    private TextView tvRealPayMoney,tvOrderMoney,tvRouteNo,tvMachineNo,tvTrainTime,tvLeftMoney,tvCardNo,tvTradeNo;
    @Override
    protected void afterLayout() {
        super.afterLayout();
        // The bean must be put under the key "ConsumrecordsBean" by the caller; a missing extra
        // leaves bean null and the next line throws.
        ConsumrecordsBean bean = (ConsumrecordsBean) getIntent().getSerializableExtra("ConsumrecordsBean");
        // replace removes every "-", so a debit stored as "-2.00" shows as "2.00元"; real-pay and
        // order amount both come from getMoney.
        tvRealPayMoney.setText(bean.getMoney().replace("-","")+"元");
        tvRouteNo.setText(bean.getRouteNo());
        tvMachineNo.setText(bean.getMachineNo());
        tvTrainTime.setText(bean.getDate());
        tvOrderMoney.setText(bean.getMoney().replace("-","")+"元");
        tvLeftMoney.setText(bean.getLeftMoney().replace("-","")+"元");
        tvCardNo.setText(bean.getCardNo());
        tvTradeNo.setText(bean.getTableTradeNo());
    }
    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setMyTitleColor(R.color.transparency);
        setTitle(getString(R.string.order_detail_title));
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        initView();

    }

    private void initView() {
        tvRealPayMoney=(TextView)findViewById(R.id.tv_real_pay_money);
        tvOrderMoney=(TextView)findViewById(R.id.tv_order_money);
        tvRouteNo=(TextView)findViewById(R.id.tv_route_no);
        tvTrainTime=(TextView)findViewById(R.id.tv_train_time);
        tvTradeNo=(TextView)findViewById(R.id.tv_trade_no);
        tvMachineNo=(TextView)findViewById(R.id.tv_machine_no);
        tvLeftMoney=(TextView)findViewById(R.id.tv_left_money);
        tvCardNo=(TextView)findViewById(R.id.tv_card_no);
    }
}
