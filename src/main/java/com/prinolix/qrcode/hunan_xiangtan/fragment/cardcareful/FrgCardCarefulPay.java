/*
 * Shows the amount due for a card check payment, lists the prepay ways taken from the host
 * ActivityCardCheck's loaded config, and on submit sends a unified pay request through
 * PayUnifyAction. The amount, card number, old-card flag, order id and login phone all live on the
 * host activity and are read from there. The reply returns through the PayUnifyAction callbacks
 * and is dispatched by its leading code. For code "01" the selected way's payment SDK starts, and
 * its result comes back through aliHandler, an EventBus WechatPayEvent, or the activity.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCheck;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCloudRechargeCard;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.PayUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.PayUnifyAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.AlipayBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.UnionBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.WeichatBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.WechatPayEvent;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.PaypursePaytypeLvAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passing this fragment as the listener of a PayUnifyAction routes the reply to onPayUnifySucces
 * or onPayUnifyFaild.
 */
public class FrgCardCarefulPay extends Fragment implements PayUnifyAction.Inter_queryqruserinfo{
    private View content;
    private Button btn_submit;
    private ListView lv_paytype;
    private TextView tv_amount;
    private ActivityCardCheck activity;
    /**
     * Filled by initPrePaytype; the adapter is built on this same list, so it must be filled
     * before initListViewPaytype runs.
     */
    private ArrayList<PaytypePrepayBean> paytypePrepayBeans = new ArrayList<>();
    private PaypursePaytypeLvAdapter paypursePaytypeLvAdapter;
    /**
     * Replaced by the host activity's bean in onViewCreated; the empty instance only keeps the
     * field non-null until then.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frg_cardcareful_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the config bean is copied from the activity before initPrePaytype reads
        // it, the list is filled before initView hands it to the adapter, and bindView sets
        // btn_submit before initSubmit attaches its listener.
        super.onViewCreated(view, savedInstanceState);
        content = view;
        activity = (ActivityCardCheck) getActivity();
        loadQrcodeParamBean = activity.loadQrcodeParamBean;
        initPrePaytype();
        bindView();
        initView();
        // EventBus throws when a subscriber registers twice, so the check keeps a recreated view
        // from failing while the fragment is still registered, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private void bindView(){
        btn_submit = content.findViewById(R.id.btn_submit_pay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayCallback(WechatPayEvent event) {
        // On success, ActivityCloudRechargeCard opens flagged WXPAY with the error code as
        // PAY_RESULT. On failure, code -2 only shows the cancel toast, and any other failure shows
        // the event's message when it has one.
        if (event.isSuccess()) {
            //微信支付成功，返回云充值卡界面，并选择微信支付成功
            Intent intent = new Intent(activity,ActivityCloudRechargeCard.class);
            intent.putExtra("FLAG","WXPAY");
            intent.putExtra("PAY_RESULT",event.getErrorCode());
            intent.putExtra("title", "年审缴费");
            startActivity(intent);
        } else {
            if (event.getErrorCode() == -2){
                ToastUtils.showToast(activity, "支付取消");
                return;
            }
            if (!TextUtils.isEmpty(event.getMessage())){
                ToastUtils.showToast(activity, event.getMessage());
            }
        }
    }
    private void initView(){
        tv_amount = content.findViewById(R.id.tv_amount);
        lv_paytype = content.findViewById(R.id.lv_paytype);
        // The stored amount is divided by 100 for display only, e.g. "1250" shows as 12.5 and
        // "1200" as 12, while requestForPayUnity sends the undivided value.
        tv_amount.setText(new BigDecimal(activity.rechargemoney).divide(new BigDecimal(100)).toString());
        initListViewPaytype();
        initSubmit();
    }
    private void initListViewPaytype() {
        paypursePaytypeLvAdapter = new PaypursePaytypeLvAdapter(activity, paytypePrepayBeans);
        lv_paytype.setAdapter(paypursePaytypeLvAdapter);
        lv_paytype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int paytypePosition, long l) {
                // The selection is kept in the adapter, where getPaytypeCode later reads it; the
                // redraw makes the new choice visible.
                paypursePaytypeLvAdapter.setPaytypePosition(paytypePosition);
                paypursePaytypeLvAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPrePaytype(){
        // Cleared first so a repeated call adds no duplicates; only entries whose type is exactly
        // "prepay" are kept, with their code and name, in config order.
        paytypePrepayBeans.clear();
        List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> payWay = loadQrcodeParamBean.getCityQrParamConfig().getPayWay();
        for (int i=0;i<payWay.size();i++){
            if (payWay.get(i).getPayWayType().equals("prepay")){
                PaytypePrepayBean paytypePrepayBean = new PaytypePrepayBean();
                paytypePrepayBean.setPayWayCode(payWay.get(i).getPayWayCode());
                paytypePrepayBean.setPayWayName(payWay.get(i).getPayWayName());
                paytypePrepayBeans.add(paytypePrepayBean);
            }
        }

    }
    private void requestForPayUnity(){
        String money = activity.rechargemoney;
        String cardId = activity.cardNo;
        // Without an amount or a card number the click does nothing: no progress is shown and no
        // request is sent.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(cardId)){
            return;
        }
        activity.showProgress();
        PayUnifyAction payUnifyAction = new PayUnifyAction(activity, this);
        Integer rechargemoney = Integer.parseInt(money);
        // Both calls differ only in the card kind string, OLD or STUDENT, picked by the activity's
        // isOldCard; the pay way code is the adapter's selection at click time.
        if (activity.isOldCard){
            payUnifyAction.sendAction(rechargemoney,"04",cardId, paypursePaytypeLvAdapter.getPaytypeCode(),
                    activity.sharePreferenceLogin.getLoginPhone(),"","","","OLD",activity.platOrderId);
        }else{
            payUnifyAction.sendAction(rechargemoney,"04",cardId, paypursePaytypeLvAdapter.getPaytypeCode(),
                    activity.sharePreferenceLogin.getLoginPhone(),"","","","STUDENT",activity.platOrderId);
        }

    }
    private void initSubmit(){
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestForPayUnity();
            }
        });
    }

    private void requestCheck(){
        activity.showSuccess("支付成功","");
    }

    @Override
    public void onPayUnifySucces(ArrayList<String> info) {
        // Progress is dismissed before dispatch, so whichever branch handles the reply, no spinner
        // is left showing.
        activity.dissmissProgress();
        solveGWPayCallback(info);
    }

    @Override
    public void onPayUnifyFaild(String error) {
        // A failure only hides the progress; the error text is not shown here.
        activity.dissmissProgress();
    }

    private void solveGWPayCallback(ArrayList<String> info) {
        // info is read by position: element 0 is the reply code, element 1 the dialog message for
        // "31", and element 2 the pay parameter JSON for "01". Other codes go to the activity's
        // checkAllUpadate with the whole list, and any exception, such as a missing element, ends
        // in the generic exception dialog.
        try {
            String code = info.get(0);
            if (code.equals("01")) {
                // isPay is set on the activity before the payment SDK is started.
                activity.isPay = true;
                startToPay(info);
            } else if (code.equals("31")) {
                activity.showExceptionAlertDialog(info.get(1));
            } else {
                activity.checkAllUpadate(code,info);
            }
        }catch (Exception e){
            activity.showExceptionAlertDialog();
        }
    }

    /**
     * PayUtils.aliPay posts to this handler only for a payment that went through, so the success
     * screen is shown.
     */
    private Handler aliHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            activity.showSuccess("支付成功","");
        }
    };
    private void startToPay(ArrayList<String> info){
        // The adapter's current selection decides which bean info.get(2) is parsed into, and each
        // branch hands its parameters to a PayUtils call. Only the union branch stores a merchant
        // order number on the activity; an unmatched code shows the function-not-open dialog.
        if (paypursePaytypeLvAdapter.getPaytypeCode().equals("21")){
            //银联支付
            UnionBean unionBean = new UnionBean();
            unionBean = (UnionBean) JsonComomUtils.parseAllInfo(info.get(2),unionBean);
            activity.merchantOderNo = unionBean.getMerchantOderNo();
            PayUtils.unionPay(activity,unionBean.getPayParam().getTn());
        }else if (paypursePaytypeLvAdapter.getPaytypeCode().equals("22")){
            //支付宝
            AlipayBean alipayBean = new AlipayBean();
            alipayBean = (AlipayBean) JsonComomUtils.parseAllInfo(info.get(2),alipayBean);
            PayUtils.aliPay(activity,alipayBean.getPayParam().getOrderStr(),aliHandler);
        }else if (paypursePaytypeLvAdapter.getPaytypeCode().equals("20")){
            //微信
            WeichatBean weichatBean = new WeichatBean();
            weichatBean = (WeichatBean) JsonComomUtils.parseAllInfo(info.get(2),weichatBean);
            PayUtils.weichatPay(activity,weichatBean);
        }else
            activity.showExceptionAlertDialog(getString(R.string.app_function_notopen));
    }
}
