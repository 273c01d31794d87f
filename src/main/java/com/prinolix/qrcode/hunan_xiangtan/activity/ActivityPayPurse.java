/*
 * Lets a user pick a top-up amount and a prepay payment way, places a unified pay order, and hands
 * the returned parameters to the UnionPay, Alipay or WeChat helper in PayUtils. Parameters parsed
 * in beforeLayout supply the amount list, the pay-way list and the QR pay type, so beforeLayout
 * must run before onCreateInitView. onCreatebindView must bind btn_submit and gv_money before
 * onCreateInitView wires them. A pay request is built from three pieces of shared state: the
 * chosen amount (rechargemoney, in fen), payTypeCode, and the card number from the last user-info
 * query. Results return through a WechatPayEvent on EventBus, a pay_result extra in
 * onActivityResult, or a message on aliHandler, and each either opens the recharge card page or
 * re-queries the balance.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListItem;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.PayUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.PayUnifyAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryQrUserInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowNewsContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.AlipayBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.UnionBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.WeichatBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BackgroundTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.WechatPayEvent;
import com.prinolix.qrcode.hunan_xiangtan.utils.HandlerUtil;
import com.prinolix.qrcode.hunan_xiangtan.utils.StatusBarUtil;
import com.prinolix.qrcode.hunan_xiangtan.view.AlertDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.MoneyGridAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.PayTypeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityPayPurse extends BackgroundTitleActivity implements PayUnifyAction.Inter_queryqruserinfo, QueryQrUserInfoAction.Inter_queryqruserinfo, ShowNewsContentListAction.Inter_ShowNewsContentList {

    /**
     * Replaced by the parsed copy in beforeLayout; every later getCityQrParamConfig call reads
     * that copy.
     */
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();//参数表数据

    private TextView tv_balance;
    /**
     * Amount in yuan, null until a grid cell is clicked; the submit handler treats null as no
     * selection.
     */
    private Float float_money;
    private GridView gv_money;
    /**
     * Amount strings in fen, indexed by grid position.
     */
    private String[] net_money_select;
    private MoneyGridAdapter moneyGridAdapter;
    private Button btn_submit;
    private PayTypeDialog payTypeDialog;
    private List<PaytypePrepayBean> paytypePrepayBeans = new ArrayList<>();
    private QrcodeStatusBean qrcodeStatusBean = new QrcodeStatusBean();//二维码用户状态
    private AlertDialog dialog;
    private String chargeHint;
    /**
     * Fen string that requestForPayUnity passes to Integer.parseInt, so it must be a whole number.
     */
    private String rechargemoney;

    /**
     * Submit clicks are ignored while this is true; onStart and onActivityResult reset it to
     * false.
     */
    private boolean btn_submit_flag = false;
    /**
     * Empty until the pay-type dialog listener sets it; startToPay handles "20", "21" and "22",
     * and any other value, including "", ends in the not-open dialog.
     */
    private String payTypeCode = "";

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        //参数表数据
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
        initPrePaytype();
    }

    private void initPrePaytype() {
        // Clearing first keeps a repeated call from duplicating entries.
        paytypePrepayBeans.clear();
        List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> payWay = loadQrcodeParamBean.getCityQrParamConfig().getPayWay();
        for (int i = 0; i < payWay.size(); i++) {
            if (payWay.get(i).getPayWayType().equals("prepay")) {
                PaytypePrepayBean paytypePrepayBean = new PaytypePrepayBean();
                paytypePrepayBean.setPayWayCode(payWay.get(i).getPayWayCode());
                paytypePrepayBean.setPayWayName(payWay.get(i).getPayWayName());
                paytypePrepayBeans.add(paytypePrepayBean);
            }
        }
        // initPayType looks views up with findViewById, so it is posted to the UI thread 500 ms
        // later instead of being run inside beforeLayout.
        HandlerUtil.runOnUiThreadDelay(this::initPayType, 500);
    }

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_paypurse);

        // Paired with unregister in onDestroy; it is what lets onWechatPayCallback receive
        // WechatPayEvent.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(mActivity, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayCallback(WechatPayEvent event) {
        // On success, the event's error code is forwarded as PAY_RESULT to the recharge card page.
        if (event.isSuccess()) {
            Intent intent = new Intent(ActivityPayPurse.this, ActivityCloudRechargeCard.class);
            intent.putExtra("FLAG", "WXPAY");
            intent.putExtra("PAY_RESULT", event.getErrorCode());
            intent.putExtra("title", "电子卡充值");
            startActivity(intent);
        } else {
            // Code -2 shows a cancel toast; any other failure shows a toast only when the event
            // carries a message, and is otherwise silent.
            if (event.getErrorCode() == -2) {
                ToastUtils.showToast(ActivityPayPurse.this, "支付取消");
            } else {
                if (!TextUtils.isEmpty(event.getMessage())) {
                    ToastUtils.showToast(ActivityPayPurse.this, event.getMessage());
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        //可选充值金额
        String rechargeAmount = loadQrcodeParamBean.getCityQrParamConfig().getRechargeAmount();
        // For example, "1000&2000&5000" gives three cells that display as 10.00, 20.00 and 50.00
        // yuan.
        if (!TextUtils.isEmpty(rechargeAmount)) {
            net_money_select = rechargeAmount.split("&");
        } else {
            net_money_select = getResources().getStringArray(R.array.paypurse_payunity_money);
        }
        setTitle(getString(R.string.paypurse_title));
        setMyTitleColor(R.color.transparency);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btn_submit_flag) {
                    return;
                }
                if (float_money == null) {
                    ToastUtils.showToast(R.string.paypurse_noselect_money_toast);
                } else if ("22".equals(payTypeCode)) { //支付宝是集成了SDK的（需要获取设备号），其他类型直接跳转支付界面
                    showTwoButtonAlertDialog("支付宝充值需要获取Android ID （设备号），用于保障用户账户和资金安全以及支付服务的安全稳定运行。支付宝充值需要获取Android ID （设备号），用于保障用户账户和资金安全以及支付服务的安全稳定运行。支付宝充值需要获取Android ID （设备号），用于保障用户账户和资金安全以及支付服务的安全稳定运行。", view1 -> requestForPayUnity());
                } else {
                    requestForPayUnity();
                }
            }
        });
        initGridMoney();
    }

    private void initPayType() {
        TextView payTypeTv = findViewById(R.id.payTypeTv);
        ImageView selectIv = findViewById(R.id.selectIv);
        ImageView iconIv = findViewById(R.id.iconIv);
        ConstraintLayout layout = findViewById(R.id.payTypeLayout);
        selectIv.setImageResource(R.drawable.aty_cloudrechargecard_rightarrow);
        selectIv.setVisibility(View.VISIBLE);
        // The listener writes payTypeCode, which requestForPayUnity sends and startToPay branches
        // on, and updates the label and icon.
        payTypeDialog = new PayTypeDialog(this, paytypePrepayBeans).setListener((payTypeBean) -> {
            payTypeCode = payTypeBean.getPayWayCode();
            CommUtils.setTextValues(payTypeTv, payTypeBean.getPayWayName());
            PayTypeDialog.setIcon(iconIv, payTypeCode);
        }).setChoose(0);
        layout.setOnClickListener((v) -> payTypeDialog.show());
    }

    @Override
    protected void onStart() {
        super.onStart();
        //二维码用户信息
        requestQrUserInfo();
        // Runs on every onStart, for example when returning from a payment app, so the balance is
        // re-queried and submit is accepted again.
        btn_submit_flag = false;
    }

    /**
     * 获取二维码用户信息
     */
    private void requestQrUserInfo() {
        showProgress();
        // Queries by login phone and configured QR pay type; the reply arrives in
        // onQueryqruserinfoSucces or onQueryqruserinfoFaild, and both dismiss the progress.
        new QueryQrUserInfoAction(this, this).sendAction(
                sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }

    /**
     * 发起支付
     */
    private void requestForPayUnity() {
        showProgress();
        // For example, "5000" is sent as 5000 fen. The card number comes from the last successful
        // user-info query, or from the freshly constructed bean if none has succeeded yet. The
        // reply goes to onPayUnifySucces or onPayUnifyFaild.
        new PayUnifyAction(this, this).sendAction(Integer.valueOf(Integer.parseInt(rechargemoney)).intValue(),
                "00",
                qrcodeStatusBean.getQrCardNo(), payTypeCode, sharePreferenceLogin.getLoginPhone(),
                "",
                "", "", "");
    }

    private void initGridMoney() {
        moneyGridAdapter = new MoneyGridAdapter(this, net_money_select);
        gv_money.setAdapter(moneyGridAdapter);
        gv_money.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                view.setSelected(true);
                moneyGridAdapter.notifyDataSetChanged();//重置布局
                // The first cell click is what enables the button that onCreatebindView disabled.
                btn_submit.setEnabled(true);//点击金额后启用按钮
                btn_submit.setBackgroundColor(getResources().getColor(R.color.app_theme));
                // The display conversion runs first, so a non-numeric amount throws in BigDecimal
                // before rechargemoney is overwritten.
                initNetRechargeMoney(net_money_select[i]);
                initNetSelectMoney(net_money_select[i]);
            }
        });
    }

    /**
     * 保存选中的充值金额（分）
     */
    private void initNetSelectMoney(String money) {
        rechargemoney = money;
    }

    /**
     * 充值金额，分转元后显示在按钮上
     */
    private void initNetRechargeMoney(String selectmoney) {
        BigDecimal bigDecimal = new BigDecimal(selectmoney);
        // Dividing by 100 always gives a terminating decimal, so divide without a scale cannot
        // throw. For example, "5000" becomes "50", then 50.0 and then "50.00"; "1" becomes "0.01".
        float_money = Float.parseFloat(bigDecimal.divide(new BigDecimal(100)).toString());
        //按钮上显示
        btn_submit.setText(getString(R.string.paypurse_btntext_default_yuan) + String.format("%.2f", float_money) + "元");
    }

    /**
     * 处理去支付回调
     */
    private void solveGWPayCallback(ArrayList<String> pResultStrList) {
        try {
            // The reply list holds a status code at index 0, a message at index 1 and a JSON
            // payload at index 2.
            final String xmlcMxml = pResultStrList.get(0);
            //01 调用成功
            if (xmlcMxml.equals("01")) {
                startToPay(pResultStrList);
            }
            //31 业务服务失败
            else if (xmlcMxml.equals("31")) {
                showExceptionAlertDialog(pResultStrList.get(1));
            } else {
                // Any other status code is passed on to checkAllUpadate together with the whole
                // list.
                this.checkAllUpadate(xmlcMxml, pResultStrList);
            }
        } catch (Exception e) {
            // Catches anything thrown here or in startToPay, such as a short list or a payload
            // that fails to parse, and shows the generic dialog.
            showExceptionAlertDialog();
        }
    }

    /**
     * 支付订单成功，准备向第三方支付
     */
    private void startToPay(ArrayList<String> pResultStrList) {
        if ("21".equals(payTypeCode)) { //银联支付

            UnionBean unionbean = new UnionBean();
            // Each branch parses the index-2 payload into the bean for its own pay way.
            unionbean = (UnionBean) JsonComomUtils.parseAllInfo(pResultStrList.get(2), unionbean);
            PayUtils.unionPay(this,  unionbean.getPayParam().getTn());

        } else if ("22".equals(payTypeCode)) {//支付宝
            //请求支付宝SDK支付；
            AlipayBean alipayBean = new AlipayBean();
            alipayBean = (AlipayBean) JsonComomUtils.parseAllInfo(pResultStrList.get(2), alipayBean);

            // aliHandler receives the Alipay completion.
            PayUtils.aliPay(this, alipayBean.getPayParam().getOrderStr(), aliHandler);

        } else if ("20".equals(payTypeCode)) {//微信支付
            WeichatBean weichatBean = new WeichatBean();
            weichatBean = (WeichatBean) JsonComomUtils.parseAllInfo(pResultStrList.get(2), weichatBean);
            PayUtils.weichatPay(this, weichatBean);
        } else {
            showExceptionAlertDialog(getString(R.string.app_function_notopen));
        }

    }

    /**
     * PayUtils.aliPay posts here only for a payment that went through, which refreshes the
     * balance.
     */
    @SuppressLint("HandlerLeak")
    private final Handler aliHandler = new Handler() {
        // The message content is ignored; any message triggers a balance re-query. The no-argument
        // Handler binds to the looper of the thread that constructs the activity.
        @Override
        public void handleMessage(Message msg) {
            //支付完成
            requestQrUserInfo();
        }
    };


    private void getChargeText() {
        // Asks for the "rechargePage" content, sending the phone only when logged in. The reply,
        // in onShowNewsContentListSucces, shows a confirm dialog whose OK button pays.
        new ShowNewsContentListAction(this, this).sendAction("rechargePage",
                sharePreferenceLogin.getLoginStatus() ? sharePreferenceLogin.getLoginPhone() : "", "32");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String str = data.getStringExtra("pay_result");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The value "success" opens the recharge card page with result code 0.
        if (str.equals("success")) {
            Intent intent = new Intent(ActivityPayPurse.this, ActivityCloudRechargeCard.class);
            intent.putExtra("FLAG", "WXPAY");
            intent.putExtra("PAY_RESULT", 0);
            intent.putExtra("title", "电子卡充值");
            startActivity(intent);
        } else if (str.equals("fail")) {
            ToastUtils.showToast(ActivityPayPurse.this, "支付失败");
        } else if (str.equals("cancel")) {
            ToastUtils.showToast(ActivityPayPurse.this, "支付取消");
        }
        //二维码用户信息
        requestQrUserInfo();
        // For any non-empty result, including unrecognised values that show nothing, the balance
        // is re-queried and submit is accepted again; null data or an empty result returns earlier
        // without a refresh.
        btn_submit_flag = false;
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        gv_money = findViewById(R.id.gvmoney);
        btn_submit = findViewById(R.id.btn_submit);
        // The button stays disabled and grey until a grid cell is clicked.
        btn_submit.setEnabled(false);
        btn_submit.setBackgroundColor(getResources().getColor(R.color.common_line_gray_vertical));
        tv_balance = findViewById(R.id.tv_balance);
        initDialog();
    }

    private void initDialog() {
        // Non-cancelable; this single instance is reused by onShowNewsContentListSucces.
        dialog = new AlertDialog(this).builder().setCancelable(false);
    }

    @Override
    public void onPayUnifySucces(ArrayList<String> pResultStrList) {
        dissmissProgress();
        // The progress is dismissed before the status code is examined, so every branch ends
        // without a spinner.
        this.solveGWPayCallback(pResultStrList);
    }

    @Override
    public void onPayUnifyFaild(String pFailMessage) {
        dissmissProgress();
        showExceptionAlertDialog(pFailMessage);
    }

    //获取用户信息回调
    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> pResultStrList) {
        dissmissProgress();
        try {
            final String xmlcMxml = pResultStrList.get(0);
            if (xmlcMxml.equals("01")) {
                // Replacing qrcodeStatusBean also supplies the card number for later pay requests.
                qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(pResultStrList.get(2), qrcodeStatusBean);
                BigDecimal bigDecimal = new BigDecimal(qrcodeStatusBean.getBalance());
                // For example, a balance of "12345" fen shows as "123.45". A null or non-numeric
                // balance throws and falls through to the generic dialog.
                String balance = bigDecimal.divide(new BigDecimal(100)).toString();
                tv_balance.setText(String.format("%.2f", Double.parseDouble(balance)));
            } else {
                this.checkAllUpadate(xmlcMxml, pResultStrList);
            }
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryqruserinfoFaild(String pFailMessage) {
        dissmissProgress();
        showExceptionAlertDialog(pFailMessage);
    }

    //充值前提示信息
    @Override
    public void onShowNewsContentListSucces(QueryNewsListAckBody bodyAck) {
        ArrayList<QueryNewsListItem> contentList = bodyAck.getContentList();
        // A missing or empty list shows a failure toast, and no dialog appears.
        if (contentList == null || contentList.size() == 0) {
            ToastUtils.showToast(this, "获取充值信息失败");
            return;
        }
        chargeHint = contentList.get(0).getContentName();
        if (TextUtils.isEmpty(chargeHint)) {
            ToastUtils.showToast(this, "获取充值信息失败");
            return;
        }
        // Shown only when not already showing, so repeated replies do not stack the prompt.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setTitle(getString(R.string.charge_alertdialog_title)).setMsg(chargeHint).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dissmiss();
                    requestForPayUnity(); //支付
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dissmiss();
                }
            }).show();
        }
    }

    @Override
    public void onShowNewsContentListFaild(String pFailMessage) {
        // The failure message is only toasted; no payment is started.
        ToastUtils.showToast(this, pFailMessage);
    }

}
