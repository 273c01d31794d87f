/*
 * Collects a card number (entered twice), a recharge amount and a pay way, then asks
 * PayUnifyAction for a payment order and hands the reply to the UnionPay, Alipay or WeChat helper
 * chosen by payTypeCode. onViewCreated binds the views, loads the area arrays and the activity's
 * city config, builds the amount grid, the prepay pay-way dialog and the card-number history
 * drop-downs, and fetches that history. On submit, the entered text decides the route.
 * Letters-and-digits numbers other than 8 or 16 digits go straight to the social-security request.
 * The rest get IC-card length checks, and 8-digit numbers also get a confirmation dialog and an
 * area/type prefix. The fields cardno, rechargemoney, payTypeCode, area and type are written by
 * the UI callbacks and read when the request is sent and its reply handled.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cloudrechargecard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.ALog;
import com.blankj.utilcode.util.ToastUtils;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListAckBody;
import com.valteren.whpe.qrcode.bean.ack.QueryNewsListItem;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCloudRechargeCard;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.PayUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RechargeCardNoHistoryBean;
import com.prinolix.qrcode.hunan_xiangtan.business.http.CommonCallbackAuthToken;
import com.prinolix.qrcode.hunan_xiangtan.business.http.HttpClient;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.PayUnifyAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.ShowNewsContentListAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.AlipayBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.UnionBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.payunity.WeichatBean;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.HandlerUtil;
import com.prinolix.qrcode.hunan_xiangtan.view.ActionSheetDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.AlertDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.NestGirdview;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.MoneyGridRechargeCardAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.PayTypeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FrgSocialSecurityRechargeCardTopay extends Fragment
        implements PayUnifyAction.Inter_queryqruserinfo, ShowNewsContentListAction.Inter_ShowNewsContentList,View.OnClickListener {


    private Context context;
    private View content;
    private ActivityCloudRechargeCard activity;
    /**
     * Holds only the config entries whose pay-way type is "prepay", in config order; it is filled
     * in initPrePaytype and handed to PayTypeDialog.
     */
    private ArrayList<PaytypePrepayBean> paytypeRechargeCardBeans = new ArrayList<>();

    private Button btn_submit;
    private NestGirdview gv_money;
    private AutoCompleteTextView et_cardno;//卡号
    private AutoCompleteTextView et_cardnoagain;//卡号二次确认
    private TextView tv_cardrechargearea;//卡充值区域
    private TextView tv_cardrechargetype;//卡充值类型
    private MoneyGridRechargeCardAdapter moneyGridAdapter;
    private PayTypeDialog payTypeDialog;

    /**
     * Replaced in onViewCreated by the activity's instance, so the pay ways and server amounts
     * come from the config the activity already loaded.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    /**
     * Null until an amount tile is tapped; submit rejects an empty value and the request paths
     * parse it as an integer count of fen.
     */
    private String rechargemoney;//储存充值的金额，单位为分
    /**
     * Reread from et_cardno on every submit, so the prefixed value written in the 8-digit confirm
     * path does not carry over to the next attempt.
     */
    private String cardno;
    private String cardnoagain;
    private String chargeHint;

    // 获取到的充值卡号历史记录
    private List<String> noHistoryStr = new ArrayList<>();
    /**
     * Empty until a pay way is picked in PayTypeDialog; startToPay treats any value other than
     * "20", "21" or "22" as not open.
     */
    private String payTypeCode = "";

    /**
     * Built once in initDialog and reused for every 8-digit confirmation.
     */
    private AlertDialog dialog;
    private String area;//选中的区域值
    private String type;//充值卡类型值
    /**
     * Parallel to areasValue: the same index gives an area's display name here and its value
     * there, so both resource arrays must have the same length and order.
     */
    private String[] areas;//卡的区域
    private String[] areasValue;//卡的区域值
    private String areaShow;//显示区域名称
    private String typeShow;//充值类型

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.frg_socialsecurityrechargecard_topay, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        context = getContext();
        // The cast requires the host to be ActivityCloudRechargeCard; any other host throws
        // ClassCastException here.
        activity = (ActivityCloudRechargeCard) getActivity();
        loadQrcodeParamBean=activity.loadQrcodeParamBean;
        areas=getResources().getStringArray(R.array.rechargecard_area);//区域描述
        areasValue=getResources().getStringArray(R.array.rechargecard_area_value);//区域值
        // Index 0 is the default area, so both area arrays must be non-empty.
        areaShow=areas[0];
        area=areasValue[0];
        // bindView must run before initDialog and initView, since both use the bound views.
        bindView();
        initDialog();//初始化回车键监听与确认对话框
        initView();
        //默认城市
        tv_cardrechargearea.setText(areaShow);
    }

    private void bindView() {
        gv_money = content.findViewById(R.id.gvmoney);
        btn_submit = content.findViewById(R.id.btn_submit);
        et_cardnoagain = content.findViewById(R.id.et_cardnoagain);
        et_cardno =  content.findViewById(R.id.et_cardno);
        tv_cardrechargearea=  content.findViewById(R.id.tv_cardrechargearea);
        tv_cardrechargetype=content.findViewById(R.id.tv_cardrechargetype);
        // Submit stays disabled until an amount tile is tapped; initGridMoney's click handler
        // enables it.
        btn_submit.setEnabled(false);
    }

    private void initView() {
        tv_cardrechargearea.setOnClickListener(this);
        tv_cardrechargetype.setOnClickListener(this);
        tv_cardrechargetype.setText("社保卡");
        // Nothing else in this file assigns type, so every 8-digit prefix built in
        // requestForPayUnity uses this value.
        type="66";//默认为社保卡
        typeShow="社保卡";
        initGridMoney();
        initPrePaytype();
        initSubmit();
        initNoEdit();
        // Runs after initNoEdit has wrapped noHistoryStr in the adapter, so the fetched entries
        // land in the list the drop-downs already use.
        loadNoHistoryData();
    }

    private void loadNoHistoryData() {
        // The progress shown here is dismissed in onFinished; a token failure or a failed request
        // only logs or toasts.
        activity.showProgress();
        HttpClient
                .getInstance()
                .queryChargeHistory(
                        new CommonCallbackAuthToken<RechargeCardNoHistoryBean>() {
                            @Override
                            public void onTokenFail(String message) {
                                ALog.e("onTokenFail");
                            }

                            @Override
                            public void onSuccess (RechargeCardNoHistoryBean result, String token){
                                ALog.e("onSuccess");
                                // clear then addAll replaces the entries in place, so the shared
                                // adapter keeps pointing at this list.
                                noHistoryStr.clear();
                                noHistoryStr.addAll(result.entityChargeHistory);
                            }

                            @Override
                            public void onFailed(String message) {
                                ALog.e("onFailed");
                                ToastUtils.showShort(message);
                            }

                            @Override
                            public void onFinished() {
                                ALog.e("onFinished");
                                activity.dissmissProgress();
                            }
                        }
                );
    }
    private void initNoEdit() {
        // One adapter serves both fields, so both offer the same history entries.
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, noHistoryStr);
        et_cardno.setAdapter(arr_adapter);
        et_cardnoagain.setAdapter(arr_adapter);

        et_cardno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry in one field copies it into the other, so the pair
                // passes the equality check on submit.
                CharSequence link=((TextView) view).getText();
                et_cardnoagain.setText(link);
            }
        });
        et_cardnoagain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CharSequence link=((TextView) view).getText();
                et_cardno.setText(link);
            }
        });
        et_cardno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the history list as soon as the field gains focus, without waiting for
                // typed characters.
                if (hasFocus) {
                    et_cardno.showDropDown();
                }
            }
        });
        et_cardnoagain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_cardnoagain.showDropDown();
                }
            }
        });
    }

    private void initDialog() {
        et_cardnoagain.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on the confirmation field hides the soft keyboard and returns true, so the
                // key is consumed and adds no line or action.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // setCancelable(false) keeps the back key from closing it, leaving the two buttons built
        // in requestForPayUnity, both of which dismiss it.
        dialog = new AlertDialog(getActivity()).builder().setCancelable(false);
    }

    private void initSubmit() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // Stored in fields because requestForPayUnity and the confirm button read them
                 // later.
                 cardno = et_cardno.getText().toString();
                 cardnoagain = et_cardnoagain.getText().toString();
                if (TextUtils.isEmpty(cardno) || TextUtils.isEmpty(cardnoagain)) {
                    com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_pleaseinput
                    ));
                    return;
                }
                if (!cardno.equals(cardnoagain)) {
                    com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_pleasetwiceequals
                    ));
                    return;
                }
                //社保卡卡充值
                if (isRechargeSocialSecurityCard()){
                    if (TextUtils.isEmpty(rechargemoney)) {
                        com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(
                                R.string.cloudrecharge_toast_pleaseselectmoney));
                        return;
                    }
                    requestForPayUnityFromSocialSecurity();
                }else if(!isRechargeSocialSecurityCard()) {//ic卡充值

                    // Accepts exactly 8 characters or 16 or more. Given
                    // isRechargeSocialSecurityCard, this branch only sees 8- or 16-digit numbers
                    // or text with some other character, e.g. "1234-5678" (9 characters) is
                    // rejected here.
                    if (cardno.length() < 16 && cardno.length()!=8) {
                        com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_cardnoerror
                        ));
                        return;
                    }
                    // Only 8-digit numbers get area and type prepended later, so only they need
                    // both values set.
                    if(cardno.length()==8){
                        if (TextUtils.isEmpty(area)) {
                            com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_area));
                            return;
                        }
                        if (TextUtils.isEmpty(type)) {
                            com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_type));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(rechargemoney)) {
                        com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(
                                R.string.cloudrecharge_toast_pleaseselectmoney));
                        return;
                    }

                    requestForPayUnity();
                }
            }
        });
    }

    /**
     * Worked cases for the test below: "A1B2C3" and "1234567890" return true, while "12345678",
     * "6217000011112222" and "1234-5678" return false.
     */
    private boolean isRechargeSocialSecurityCard() {
        // A number made only of ASCII letters and digits takes the social-security path, except
        // an 8- or 16-digit card number. Those and any other character go to the IC-card checks below.
        if (cardno.matches("[0-9a-zA-Z]+") && !cardno.matches("[0-9]{8}|[0-9]{16}")) {
            return true;
        }
        return false;
    }

    private void initPrePaytype() {
        List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> prePayTypes = loadQrcodeParamBean
                .getCityQrParamConfig().getPayWay();

        for (int i = 0; i < prePayTypes.size(); i++) {
            // Only "prepay" entries are kept, and their order is preserved, so index 0 given to
            // setChoose is the first prepay entry in the config.
            if (prePayTypes.get(i).getPayWayType().equals("prepay")) {
                PaytypePrepayBean paytypePrepayBean = new PaytypePrepayBean();
                paytypePrepayBean.setPayWayCode(prePayTypes.get(i).getPayWayCode());
                paytypePrepayBean.setPayWayName(prePayTypes.get(i).getPayWayName());
                paytypeRechargeCardBeans.add(paytypePrepayBean);
            }
        }

        // Builds the pay-way UI 500 ms later on the UI thread; until then payTypeDialog is null
        // and the pay-way row has no click listener.
        HandlerUtil.runOnUiThreadDelay(this::initPayType,500);
    }

    /**
     * 支付方式
     */
    private void initPayType() {
        // Looks these views up from content, which is set in onViewCreated, so this must run after
        // that.
        TextView payTypeTv = content.findViewById(R.id.payTypeTv);
        ImageView selectIv = content.findViewById(R.id.selectIv);
        ImageView iconIv = content.findViewById(R.id.iconIv);
        ConstraintLayout payTypeLayout = content.findViewById(R.id.payTypeLayout);

        selectIv.setImageResource(R.drawable.aty_cloudrechargecard_rightarrow);
        selectIv.setVisibility(View.VISIBLE);

        payTypeDialog=new PayTypeDialog(activity,paytypeRechargeCardBeans)
                .setListener(bean -> {
                    // The stored code drives the SDK choice in startToPay, and the same code picks
                    // the icon shown next to the name.
                    payTypeCode = bean.getPayWayCode();
                    CommUtils.setTextValues(payTypeTv, bean.getPayWayName());
                    PayTypeDialog.setIcon(iconIv, payTypeCode);
                })
                .setChoose(0);
        payTypeLayout.setOnClickListener(v -> {
            payTypeDialog.show();
        });
    }

    private void initGridMoney() {
        moneyGridAdapter = new MoneyGridRechargeCardAdapter(activity);
        gv_money.setAdapter(moneyGridAdapter);
        gv_money.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                // The first tap enables submit and gives it the theme color; later taps only
                // change the chosen amount.
                btn_submit.setEnabled(true);
                btn_submit.setBackgroundColor(getResources().getColor(R.color.app_theme));
                moneyGridAdapter.notifyDataSetChanged();
                // The tapped position indexes the amount list directly, so grid tiles and amounts
                // must line up by position.
                initRechargeMoney(position);
            }
        });
    }
    private void initRechargeMoney(int i){
        String[] rechargeMoneyString =null;
        // A server value such as "1000&2000&5000" splits on "&", so position 1 gives "2000" fen,
        // i.e. 20 yuan; the local array is used only when the server sends no text.
        String payUnityMoneys=loadQrcodeParamBean.getCityQrParamConfig().getCardAmount();//获取从服务端返回的payunity金额
        if (!TextUtils.isEmpty(payUnityMoneys)){
            rechargeMoneyString=payUnityMoneys.split("&");
        }else {//服务端未配置金额时使用本地金额
            rechargeMoneyString = activity.getResources().getStringArray(R.array.rechargecard_payunity_money);
        }
        // A position beyond the array throws ArrayIndexOutOfBoundsException, so the grid must not
        // show more tiles than there are amounts.
        rechargemoney=rechargeMoneyString[i];

    }

    private void getChargeText(){
        // Sends the phone number only when logged in, otherwise an empty string; the reply arrives
        // in onShowNewsContentListSucces, which stores the first item's name in chargeHint.
        new ShowNewsContentListAction(activity,this).sendAction("rechargePage",activity.sharePreferenceLogin.getLoginStatus()?activity.sharePreferenceLogin.getLoginPhone():"","32");
    }
    private void requestForPayUnityFromSocialSecurity(){
        activity.showCloudRechargeCardProgress();
        // Integer.valueOf throws NumberFormatException if rechargemoney is not a whole number.
        // Unlike the IC-card route, the card number is sent whole, without cutting it to 16
        // characters.
        new PayUnifyAction(activity,this).sendAction(Integer.valueOf(rechargemoney),"02",cardno,payTypeCode,activity.sharePreferenceLogin.getLoginPhone(),
                "0105","01","0","");

    }
    private void requestForPayUnity() {

        activity.showCloudRechargeCardProgress();
        //payunity充值
        PayUnifyAction payUnifyAction = new PayUnifyAction(activity, this);
        // Parsed before the 8-digit branch so both paths send the same integer fen amount.
        Integer int_rechargemoney = Integer.parseInt(rechargemoney);

        if (cardno.length()==8){//输入8位，向用户提示

            // Skips building a second prompt while one is already on screen, for example after a
            // double tap on submit.
            if (dialog!=null&&!dialog.isShowing()){
                // Converts fen to yuan for the prompt: "2000" becomes "20" and "150" becomes
                // "1.5", since the exact BigDecimal division keeps only the scale it needs.
                String msg=
                        "您将要为卡号为"+cardno+"的"+areaShow+typeShow+
                                "充值"+new BigDecimal(rechargemoney).divide(new BigDecimal(100)).toString()+
                                "元，是否确认充值？";

                dialog.setTitle("温馨提示").setMsg(msg).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling also hides the progress shown at the start of
                        // requestForPayUnity, because no request follows.
                        dialog.dissmiss();
                        activity.dissmissCloudRechargeCardProgress();
                    }
                }).setPositiveButton("确认充值", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dissmiss();
                        // Prepends "4111", the area value and the type to the 8 digits, giving 14
                        // plus the area's length characters. The substring then keeps the last 16,
                        // so with a two-character area value nothing is cut.
                        cardno ="4111"+area+type+cardno;
                        payUnifyAction.sendAction(int_rechargemoney,"02",cardno.substring(cardno.length()-16,cardno.length()),payTypeCode,activity.sharePreferenceLogin.getLoginPhone(),
                                "0105","01","0","");
                    }
                }).show();
            }

        }else {
            // For numbers of 16 or more characters only the last 16 are sent; an 18-character
            // entry loses its first two characters.
            payUnifyAction.sendAction(int_rechargemoney,"02",cardno.substring(cardno.length()-16,cardno.length()),payTypeCode,activity.sharePreferenceLogin.getLoginPhone(),
                    "0105","01","0","");
        }
    }

    private void solveGWPayCallback(ArrayList<String> payData){
        try {
            // 进行判断信息
            String retcode = payData.get(0);
            if (retcode.equals("01")) {// 成功返回
                activity.havepay = getString(R.string.cloudrecharge_havepay_yes);
                startToPay(payData);//唤起第三方支付
            } else {// 其它返回
                // Any code other than "01" goes to the activity together with the full reply, and
                // no payment SDK is started.
                activity.checkAllUpadate(retcode,payData);
            }
        }catch (Exception e){
            activity.showExceptionAlertDialog();
        }
    }
    private void startToPay(ArrayList<String> payData){
        // The pay-way code chosen in PayTypeDialog selects the bean type used to parse payData
        // index 2. Each branch stores the merchant order number on the activity before handing the
        // parsed data to PayUtils.
        if ("21".equals(payTypeCode)){
            UnionBean unionBean=new UnionBean();
            UnionBean unionpay=(UnionBean) JsonComomUtils.parseAllInfo(payData.get(2),unionBean);

            String tn=unionpay.getPayParam().getTn();
            activity.merchantOderNo=unionpay.getMerchantOderNo();
            PayUtils.unionPay(activity,tn);
        }else if ("22".equals(payTypeCode)){
            AlipayBean alipayBean = new AlipayBean();
            AlipayBean alipay=(AlipayBean) JsonComomUtils.parseAllInfo(payData.get(2),alipayBean);

            String orderStr=alipay.getPayParam().getOrderStr();
            activity.merchantOderNo=alipay.getMerchantOderNo();
            // The Alipay result is delivered to the activity's aliHandler.
            PayUtils.aliPay(activity,orderStr,activity.aliHandler);
        }else if("20".equals(payTypeCode)) {
            WeichatBean weichatBean = new WeichatBean();
            WeichatBean weichat=(WeichatBean)JsonComomUtils.parseAllInfo(payData.get(2),weichatBean);
            activity.merchantOderNo=weichat.getMerchantOderNo();
            PayUtils.weichatPay(activity,weichat);
        }else {
            // Also reached when payTypeCode is still empty because no pay way was picked.
            activity.showExceptionAlertDialog(getString(R.string.app_function_notopen));
        }
    }
    @Override
    public void onPayUnifySucces(ArrayList<String> payData) {
        // The progress is hidden before the reply is handled, so the dialogs or SDK screens that
        // follow are not covered by it.
        activity.dissmissCloudRechargeCardProgress();
        solveGWPayCallback(payData);
    }

    @Override
    public void onPayUnifyFaild(String message) {
        activity.dissmissCloudRechargeCardProgress();
        activity.showExceptionAlertDialog(message);
    }

    @Override
    public void onShowNewsContentListSucces(QueryNewsListAckBody ackbody){
        ArrayList<QueryNewsListItem> contentList = ackbody.getContentList();
        //contentList可能为空
        if (contentList != null && contentList.size() != 0){
            //内容名称可能为空
            chargeHint = contentList.get(0).getContentName();
            // Only the first item's name is used; an empty name is stored as is and reported with
            // the same toast as an empty list.
            if (TextUtils.isEmpty(chargeHint)){
                com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(),"获取充值信息失败");
            }
        }else {
            com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(),"获取充值信息失败");
        }
    }
    @Override
    public void onShowNewsContentListFaild(String message) {
        com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(),message);
    }

    @Override
    public void onClick(View v) {
        // Only the area label is handled; tapping the type label reaches this method but does
        // nothing.
        if (v.getId()==R.id.tv_cardrechargearea){//城市区域点击事件，弹出ActionSheetDialog
            ActionSheetDialog areaDialog = new ActionSheetDialog(activity).builder()
                    .setTitle("请选择区域")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            for (String str : areas) {
                // Only the "湘潭地区" entry is selectable: the others get the BlueBaned color and
                // their click handler changes nothing.
                final boolean isUrbanArea=TextUtils.equals("湘潭地区",str);

                areaDialog.addSheetItem(str,
                        isUrbanArea?ActionSheetDialog.SheetItemColor.Blue:ActionSheetDialog.SheetItemColor.BlueBaned,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (isUrbanArea) {//只有湘潭地区选项可点
                                    // which is used as 1-based (the code subtracts 1), so the
                                    // tapped row maps to the same index in both area arrays.
                                    area=areasValue[which-1];
                                    areaShow=areas[which-1];
                                    tv_cardrechargearea.setText(areaShow);
                                }
                            }
                        });
            }
            areaDialog.show();
        }
    }
}
