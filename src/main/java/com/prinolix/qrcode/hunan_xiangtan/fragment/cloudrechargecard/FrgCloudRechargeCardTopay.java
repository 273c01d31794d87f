/*
 * Lets the user top up a transit card with a chosen amount and payment channel. When the view is
 * created, it binds the views and sets up the card-number suggestion fields, the amount grid, the
 * prepay channels (read from the activity's config bean) and the area and type pickers. It also
 * loads the history of card numbers. The submit button validates the form and sends a unified-pay
 * request through PayUnifyAction, asking first for confirmation when the card number is 8 digits
 * long. The reply comes back through the callbacks and starts the UnionPay, Alipay or WeChat
 * payment. Selections are stored in shared fields such as area, type, rechargemoney and
 * payTypeCode.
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

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal", "UnusedAssignment"})
public class FrgCloudRechargeCardTopay extends Fragment implements
        PayUnifyAction.Inter_queryqruserinfo,
        ShowNewsContentListAction.Inter_ShowNewsContentList,
        View.OnClickListener {
  // Grid of preset amounts; until one is tapped, rechargemoney stays null and the submit button
  // stays disabled.
  private NestGirdview gv_money;
  private MoneyGridRechargeCardAdapter moneyGridAdapter;
  private Context context;
  private Button btn_submit;
  private AutoCompleteTextView et_cardno, et_cardnoagain;
  private TextView tv_cardrechargearea, tv_cardrechargetype;
  private String[] areas, areasValue, types, typesValue;
  // The area and type fields hold the codes from the *_value arrays, which are used to build the
  // 16-digit number. areaShow and typeShow are the labels shown on screen.
  private String area, areaShow, type, typeShow, rechargemoney, cardno, cardnoagain;
  private String chargeHint;
  // Prepay channels filtered from the config in initPrePaytype; PayTypeDialog shows this list.
  private ArrayList<PaytypePrepayBean> paytypeRechargeCardBeans = new ArrayList<>();

  // Replaced in onViewCreated by the activity's own instance, so the config is shared with the
  // activity.
  private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
  private ActivityCloudRechargeCard activity;
  private View content;
  private AlertDialog dialog;

  private PayTypeDialog payTypeDialog;

  public FrgCloudRechargeCardTopay() {
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LayoutInflater inflater1 = LayoutInflater.from(getContext());
    View inflate = inflater1.inflate(R.layout.frg_cloudrechargecard_topay, container, false);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The area defaults to the first array entry, but type stays null until the user picks one. An
    // 8-digit card therefore cannot be submitted before a type is chosen.
    super.onViewCreated(view, savedInstanceState);
    this.content = view;
    context = getContext();
    activity = (ActivityCloudRechargeCard) getActivity();
    loadQrcodeParamBean = activity.loadQrcodeParamBean;
    areas = getResources().getStringArray(R.array.rechargecard_area);
    areasValue = getResources().getStringArray(R.array.rechargecard_area_value);

    types = getResources().getStringArray(R.array.rechargecard_type);
    typesValue = getResources().getStringArray(R.array.rechargecard_type_value);

    areaShow = areas[0];
    area = areasValue[0];
    // bindView must run first, because initDialog and initView use the views it looks up.
    bindView();
    initDialog();
    initView();
    tv_cardrechargearea.setText(areaShow);
  }


  private void bindView() {
    gv_money = (NestGirdview) content.findViewById(R.id.gvmoney);

    btn_submit = (Button) content.findViewById(R.id.btn_submit);
    et_cardnoagain = (AutoCompleteTextView) content.findViewById(R.id.et_cardnoagain);
    et_cardno = (AutoCompleteTextView) content.findViewById(R.id.et_cardno);
    tv_cardrechargearea = (TextView) content.findViewById(R.id.tv_cardrechargearea);
    tv_cardrechargetype = (TextView) content.findViewById(R.id.tv_cardrechargetype);
    // Disabled until an amount is chosen in the grid, which enables it.
    btn_submit.setEnabled(false);
  }

  private void initView() {
    tv_cardrechargearea.setOnClickListener(this);
    tv_cardrechargetype.setOnClickListener(this);
    initGridMoney();
    initPrePaytype();
    initSubmit();
    initNoEdit();
    // Runs after initNoEdit, so the adapter is already backed by noHistoryStr when this request
    // refills that list.
    loadNoHistoryData();
  }

  // Backing list for the suggestion adapter of both card-number fields.
  private List<String> noHistoryStr = new ArrayList<>();

  // Shows the activity's progress indicator and fetches the card numbers used before. onFinished
  // hides the indicator again whether the request succeeds or fails.
  private void loadNoHistoryData() {
    activity.showProgress();
    HttpClient.getInstance().queryChargeHistory(new CommonCallbackAuthToken<RechargeCardNoHistoryBean>() {
      @Override
      public void onTokenFail(String msg) {
        ALog.e("onTokenFail");
      }

      @Override
      public void onSuccess(RechargeCardNoHistoryBean entity, String message) {
        ALog.e("onSuccess");
        // The list is cleared before it is filled, so a repeated load replaces the entries instead
        // of adding duplicates.
        noHistoryStr.clear();
        noHistoryStr.addAll(entity.entityChargeHistory);
      }

      @Override
      public void onFailed(String msg) {
        ALog.e("onFailed");
        ToastUtils.showShort(msg);
      }

      @Override
      public void onFinished() {
        ALog.e("onFinished");
        activity.dissmissProgress();
      }
    });
  }

  // Both fields share one adapter over noHistoryStr. Picking a suggestion in one field copies it
  // into the other, so the repeat check in the submit handler passes. Focusing either field opens
  // the drop-down right away.
  private void initNoEdit() {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
            android.R.layout.simple_list_item_1, noHistoryStr);
    et_cardno.setAdapter(adapter);
    et_cardnoagain.setAdapter(adapter);
    et_cardno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        TextView view = (TextView) arg1;
        CharSequence text = view.getText();
        et_cardnoagain.setText(text);

      }
    });
    et_cardnoagain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        TextView view = (TextView) arg1;
        CharSequence text = view.getText();
        et_cardno.setText(text);
      }
    });

    et_cardno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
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

  // Consumes the Enter key in the repeat field and hides the soft keyboard instead of moving on.
  // It also creates the non-cancelable confirmation dialog that requestForPayUnity uses for
  // 8-digit cards.
  private void initDialog() {
    et_cardnoagain.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER) {
          InputMethodManager inputMethodManager =
                  (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                    0);
          }
          // Returning true marks the Enter event as handled, for both key down and key up.
          return true;
        }
        return false;
      }
    });
    dialog = new AlertDialog(getActivity()).builder().setCancelable(false);
  }

  // The checks run in order and the first failure shows its toast and stops. For example,
  // "12345678" typed twice with an area but no type passes the empty, equal and length checks and
  // then stops at the type toast.
  private void initSubmit() {
    btn_submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cardno = et_cardno.getText().toString();
        cardnoagain = et_cardnoagain.getText().toString();
        if (TextUtils.isEmpty(cardno) || TextUtils.isEmpty(cardnoagain)) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(
                  context, getString(R.string.cloudrecharge_toast_pleaseinput));
          return;
        }
        if (!cardno.equals(cardnoagain)) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context,
                  getString(R.string.cloudrecharge_toast_pleasetwiceequals));
          return;
        }

        //卡号老卡8位，新卡16位
        if (cardno.length() != 16 && cardno.length() != 8) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(
                  context, getString(R.string.cloudrecharge_toast_cardnoerror));
          return;
        }
        // The area and type are needed only for 8-digit cards, because requestForPayUnity uses
        // them to extend such a number to 16 digits.
        if (cardno.length() == 8 && TextUtils.isEmpty(area)) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_area));
          return;
        }
        if (cardno.length() == 8 && TextUtils.isEmpty(type)) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context, getString(R.string.cloudrecharge_toast_type));
          return;
        }

        if (TextUtils.isEmpty(rechargemoney)) {
          com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(context,
                  getString(R.string.cloudrecharge_toast_pleaseselectmoney));
          return;
        }
        requestForPayUnity();
      }
    });
  }

  // Empty until a channel is chosen in PayTypeDialog. startToPay treats a code it doesn't know as
  // not supported.
  private String payTypeCode = "";

  // Keeps only the config pay ways whose type is "prepay" and keeps their order. The dialog is
  // built 500 ms later on the UI thread, and until then no channel has been chosen.
  private void initPrePaytype() {
    List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> mPayTypes = loadQrcodeParamBean.getCityQrParamConfig().getPayWay();
    for (int i = 0; i < mPayTypes.size(); i++) {
      if (mPayTypes.get(i).getPayWayType().equals("prepay")) {
        PaytypePrepayBean paytypeRechargeCardBean = new PaytypePrepayBean();
        paytypeRechargeCardBean.setPayWayCode(mPayTypes.get(i).getPayWayCode());
        paytypeRechargeCardBean.setPayWayName(mPayTypes.get(i).getPayWayName());
        paytypeRechargeCardBeans.add(paytypeRechargeCardBean);
      }
    }
    HandlerUtil.runOnUiThreadDelay(this::initPayType, 500L);
  }

  private void initPayType() {
    TextView payTypeTv = content.findViewById(R.id.payTypeTv);
    ImageView selectIv = content.findViewById(R.id.selectIv);
    ImageView iconIv = content.findViewById(R.id.iconIv);
    ConstraintLayout layout = content.findViewById(R.id.payTypeLayout);
    selectIv.setImageResource(R.drawable.aty_cloudrechargecard_rightarrow);
    selectIv.setVisibility(View.VISIBLE);
    // setChoose(0) selects the first filtered channel. The listener saves its code and updates the
    // label and icon.
    payTypeDialog = new PayTypeDialog(activity, paytypeRechargeCardBeans)
            .setListener(bean -> {
              payTypeCode = bean.getPayWayCode();
              CommUtils.setTextValues(payTypeTv, bean.getPayWayName());
              PayTypeDialog.setIcon(iconIv, payTypeCode);
            })
            .setChoose(0);
    layout.setOnClickListener(v -> payTypeDialog.show());
  }


  // A tap marks the cell as selected, enables and recolors the submit button, and saves the amount
  // at that position.
  private void initGridMoney() {
    moneyGridAdapter = new MoneyGridRechargeCardAdapter(activity);
    gv_money.setAdapter(moneyGridAdapter);
    gv_money.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
              AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        arg1.setSelected(true);
        btn_submit.setEnabled(true);
        btn_submit.setBackgroundColor(getResources().getColor(R.color.app_theme));
        moneyGridAdapter.notifyDataSetChanged();
        initRechargeMoney(arg2);
      }
    });
  }

  // Looks up the amount at the tapped position. The list comes from the config's cardAmount string
  // split on "&", or from the resource array when that string is empty. For example,
  // "1000&2000&5000" at position 1 gives "2000". The position must stay within that list.
  private void initRechargeMoney(int moneyPos) {
    String str_payunity_money_txt = "";
    String rechargemoney[] = null;

    str_payunity_money_txt =
            loadQrcodeParamBean.getCityQrParamConfig().getCardAmount();
    if (TextUtils.isEmpty(str_payunity_money_txt)) {
      rechargemoney =
              activity.getResources().getStringArray(R.array.rechargecard_payunity_money);
    } else {
      rechargemoney = str_payunity_money_txt.split("&");
    }
    this.rechargemoney = rechargemoney[moneyPos];
  }


  // Asks for the "rechargePage" content, with the login phone when the user is logged in and an
  // empty string otherwise. The answer arrives in onShowNewsContentListSucces.
  private void getChargeText() {
    ShowNewsContentListAction userInfo =
            new ShowNewsContentListAction(activity, this);
    String phoneNum = "";
    if (((ActivityCloudRechargeCard) getActivity()).sharePreferenceLogin.getLoginStatus()) {
      phoneNum =
              ((ActivityCloudRechargeCard) getActivity()).sharePreferenceLogin.getLoginPhone();
    }
    userInfo.sendAction("rechargePage", phoneNum, "32");
  }

  // Shows progress and parses the amount as an integer. A value that is not numeric throws here.
  // The 16-digit number sent is the last 16 characters of cardno.
  private void requestForPayUnity() {
    activity.showCloudRechargeCardProgress();
    PayUnifyAction userInfo = new PayUnifyAction(activity, this);
    Integer int_rechargemoney = Integer.parseInt(rechargemoney);
    if (cardno.length() == 8) {
      // If the confirmation dialog is already up, a second submit returns here without opening it
      // again.
      if (dialog == null || dialog.isShowing())
        return;
      // The amount is in the smallest unit, so it is divided by 100 for the message. For example,
      // "2000" is shown as 20.
      String msg = "您将要为卡号为" + cardno + "的" + areaShow + typeShow + "充值" + new BigDecimal(rechargemoney).divide(new BigDecimal(100)).toString() + "元，是否确认充值？";
      dialog.setTitle("温馨提示").setMsg(msg).
              setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dialog.dissmiss();
                  activity.dissmissCloudRechargeCardProgress();
                }
              }).setPositiveButton("确认充值", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dissmiss();
          // Adds the prefix, area code and type code in front of the 8 digits, and the substring
          // keeps the last 16 characters. The field is overwritten here, but the submit handler
          // reads it again from the input on each click.
          cardno = "4111" + area + type + cardno;
          userInfo.sendAction(int_rechargemoney, "02",
                  cardno.substring(cardno.length() - 16, cardno.length()), payTypeCode,
                  activity.sharePreferenceLogin.getLoginPhone(), "0105", "01", "0","");
        }
      }).show();
    } else {
      // A 16-digit number is sent as it is, since taking its last 16 characters returns the whole
      // string.
      userInfo.sendAction(int_rechargemoney, "02",
              cardno.substring(cardno.length() - 16, cardno.length()), payTypeCode,
              activity.sharePreferenceLogin.getLoginPhone(), "0105", "01", "0","");
    }
  }

  // Element 0 of the reply is the response code. "01" marks the recharge as paid on the activity
  // and starts payment, and other codes are passed to the activity. Any exception, such as a reply
  // that is too short, shows the generic error dialog.
  private void solveGWPayCallback(ArrayList<String> msg) {
    try {
      String respCode = msg.get(0);
      if (respCode.equals("01")) {
        activity.havepay = getString(R.string.cloudrecharge_havepay_yes);
        startToPay(msg);
      } else {
        activity.checkAllUpadate(respCode, msg);
      }

    } catch (Exception e) {
      activity.showExceptionAlertDialog();
    }
  }

  // Element 2 holds the channel's JSON, which is parsed into the bean for the chosen code. The
  // merchant order number is saved on the activity before the payment SDK is called.
  private void startToPay(ArrayList<String> msg) {
    if ("21".equals(payTypeCode)) { // 银联支付
      UnionBean unionBean = new UnionBean();
      unionBean = (UnionBean) JsonComomUtils.parseAllInfo(msg.get(2), unionBean);
      activity.merchantOderNo = unionBean.getMerchantOderNo();
      PayUtils.unionPay(activity, unionBean.getPayParam().getTn());
    } else if ("22".equals(payTypeCode)) { // 支付宝支付
      AlipayBean alipayBean = new AlipayBean();
      alipayBean = (AlipayBean) JsonComomUtils.parseAllInfo(msg.get(2), alipayBean);
      activity.merchantOderNo = alipayBean.getMerchantOderNo();
      PayUtils.aliPay(activity, alipayBean.getPayParam().getOrderStr(), activity.aliHandler);
    } else if ("20".equals(payTypeCode)) { // 微信支付
      WeichatBean weichatBean = new WeichatBean();
      weichatBean = (WeichatBean) JsonComomUtils.parseAllInfo(msg.get(2), weichatBean);
      activity.merchantOderNo = weichatBean.getMerchantOderNo();
      PayUtils.weichatPay(activity, weichatBean);
    } else {
      activity.showExceptionAlertDialog(getString(R.string.app_function_notopen));
    }
  }

  @Override
  public void onPayUnifySucces(ArrayList<String> msg) {
    // Progress is hidden on both success and failure before the reply is handled.
    activity.dissmissCloudRechargeCardProgress();
    solveGWPayCallback(msg);
  }

  @Override
  public void onPayUnifyFaild(String msg) {
    activity.dissmissCloudRechargeCardProgress();
    activity.showExceptionAlertDialog(msg);
  }

  // Saves the name of the first content item as chargeHint. A toast is shown when the list is null
  // or empty, or when that name is empty.
  @Override
  public void onShowNewsContentListSucces(QueryNewsListAckBody msg) {
    ArrayList<QueryNewsListItem> contentList = msg.getContentList();
    if (contentList == null || contentList.size() == 0) {
      com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(), "获取充值信息失败");
    } else {
      chargeHint = contentList.get(0).getContentName();
      if (TextUtils.isEmpty(chargeHint)) {
        com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(), "获取充值信息失败");
      }
    }
  }

  @Override
  public void onShowNewsContentListFaild(String msg) {
    com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils.showToast(getActivity(), msg);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cardrechargearea:
        ActionSheetDialog dialog = new ActionSheetDialog(activity)
                .builder()
                .setTitle("请选择区域")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Every area is listed, and only the one matching the literal label gets a working click
        // handler.
        for (final String area : areas) {
          // 只有湘潭地区可选，其余条目仅展示
          final boolean isUrbanArea = TextUtils.equals("湘潭地区", area);
          dialog.addSheetItem(
                  area,
                  isUrbanArea ? ActionSheetDialog.SheetItemColor.Blue : ActionSheetDialog.SheetItemColor.BlueBaned,
                  new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                      if (isUrbanArea) {
                        // The index is reduced by one, so the sheet's item indices are treated as
                        // 1-based.
                        FrgCloudRechargeCardTopay.this.area = areasValue[which - 1];
                        areaShow = areas[which - 1];
                        tv_cardrechargearea.setText(areaShow);
                      }
                    }
                  });
        }
        dialog.show();
        break;
      case R.id.tv_cardrechargetype:
        ActionSheetDialog dialog1 = new ActionSheetDialog(activity)
                .builder()
                .setTitle("请选择卡类型")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Every type can be picked. The 1-based index selects the matching label and code.
        for (int i = 0; i < types.length; i++) {
          dialog1.addSheetItem(
                  types[i],
                  ActionSheetDialog.SheetItemColor.Blue,
                  new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                      tv_cardrechargetype.setText(types[which - 1]);
                      FrgCloudRechargeCardTopay.this.type = typesValue[which - 1];
                      typeShow = types[which - 1];
                    }
                  });
        }
        dialog1.show();
        break;
    }
  }
}
