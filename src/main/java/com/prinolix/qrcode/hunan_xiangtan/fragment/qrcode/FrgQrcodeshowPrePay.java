/*
 * Fills a QR-code payment screen from the fragment arguments and from state held by the host
 * ActivityQrcodeBefore: the card number, the wallet balance, a square code bitmap built from the
 * activity's code data, the pay-way groups and an optional banner ad. onViewCreated binds the
 * views, fills them in initView and then starts a three-second timer. The code image refuses taps
 * until that timer ends, and after that a tap asks the activity for a fresh code. Other taps open
 * the wallet, pay-way binding or consumption record screens.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.valteren.whpe.qrcode.utils.extension.StringExtKt;
import com.valteren.whpe.qrcode.utils.numberFormat;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcode;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.qrCreate;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 预付费二付码界面
 */

public class FrgQrcodeshowPrePay extends androidx.fragment.app.Fragment implements View.OnClickListener {
    private Context context;
    private android.view.View content;
    private com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore activity;
    private android.widget.RelativeLayout adContainer;
    private android.widget.TextView tv_qrcode_cardnum;
    private android.widget.ImageView iv_qrcode;
    private android.widget.TextView tv_qrcode_paytype;
    private android.widget.TextView tv_low_limit;
    private android.widget.TextView tv_refresh;
    private androidx.constraintlayout.widget.ConstraintLayout clPayType;
    private androidx.constraintlayout.widget.ConstraintLayout clRecord;
    private androidx.constraintlayout.widget.Group groupZfb;
    private androidx.constraintlayout.widget.Group groupBalance;

    @org.jetbrains.annotations.Nullable
    @Override
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup container, @org.jetbrains.annotations.Nullable android.os.Bundle savedInstanceState) {
        // Inflates with the fragment's own context rather than the supplied inflater; attachToRoot
        // is false because the fragment manager adds the returned view to the container itself.
        return android.view.LayoutInflater.from(getContext()).inflate(com.prinolix.qrcode.hunan_xiangtan.R.layout.frg_qrcode_show_prepay,container,false);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.Nullable android.os.Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        content = view;
        context = getContext();

        com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum dke = com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig.daikouEnum;

        // The cast requires the host to be an ActivityQrcodeBefore, since later steps read its
        // status bean, pay type, ad parameters and code data.
        activity = (com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore) getActivity();
        // bindView must run first because initView and the timer callback use the view fields it
        // fills; the timer starts last, so the three-second lock counts from when the code is
        // drawn.
        bindView();
        initView();
        startTimer();
    }
    private void initView() {
        // Any exception here, such as missing arguments, missing status data or an empty bind
        // list, is printed. Every step after the failing one is skipped, so the code image or
        // the banner can stay empty; the listeners are then still set and the refresh prompt is
        // shown, so tapping the code requests a new one.
        try {
            android.os.Bundle bundle = getArguments();
            String snStr = bundle.getString("CARDNO");
            // A QRCODE_TYPE_KEY of 999 shows the low-limit notice; a missing key reads as 0 and
            // hides it.
            if (bundle.getInt("QRCODE_TYPE_KEY", 0) == 999) {
                tv_low_limit.setVisibility(View.VISIBLE);
            } else {
                tv_low_limit.setVisibility(View.GONE);
            }
            tv_qrcode_cardnum.setText(getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_cardnum) + "" + snStr);
            // The balance is divided by 100 for the 元 label, so 1234 shows as 12.34 and 500 as 5.
            // Division by 100 always terminates, so BigDecimal.divide without a rounding mode does
            // not throw here.
            String balanceStr = new BigDecimal(activity.qrcodeStatusBean.getBalance()).divide(new BigDecimal(100)).toString();
            tv_qrcode_paytype.setText(activity.getResources().getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_paytypelater_mypurse) + "(余额：" + balanceStr + "元)");
            tv_qrcode_paytype.setOnClickListener(this);
            // The pay-way groups are switched only when GlobalConfig.daikouEnum is ENABLE;
            // otherwise both keep their layout visibility. A payType of "01" shows groupZfb, any
            // other value shows groupBalance, and a null payType throws into the catch below.
            if (com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig.daikouEnum == DaiKouEnum.ENABLE) {
                if (activity.payType.equals("01")){
                    groupZfb.setVisibility(View.VISIBLE);
                    groupBalance.setVisibility(View.GONE);
                }else {
                    groupZfb.setVisibility(View.GONE);
                    groupBalance.setVisibility(View.VISIBLE);
                }
            }
            clPayType.setOnClickListener(this);
            clRecord.setOnClickListener(this);
            initIvQrcode();
            initPaytype();
            showBannerAd();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            iv_qrcode.setOnClickListener(this);
            tv_qrcode_paytype.setOnClickListener(this);
            clPayType.setOnClickListener(this);
            clRecord.setOnClickListener(this);
            tv_refresh.setText(getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_please_refresh));
        }

    }
    /**
     * 设置广告位
     */
    private void showBannerAd(){
        // The banner is added only when CommonUtils.isAdEnable approves the "qrcodePage" slot for
        // the activity's loaded parameters; otherwise the container stays as inflated.
        if (CommonUtils.isAdEnable(activity.loadQrcodeParamBean,"qrcodePage")){
            CommonUtils.showBannerAd(adContainer,activity);
        }
    }

    private void initPaytype() {
        String paytypecode = activity.qrcodeStatusBean.getBindWay().get(0).getPayWayCode();
        paytypecode.equals("00");
    }
    private android.os.CountDownTimer timer;
    private void startTimer() {
        // Runs once for 3000 ms. The one-second ticks do nothing, so only onFinish has an effect.
        timer = new android.os.CountDownTimer((3000), 1000) {
            public void onTick(long millisUntilFinished) {

            }

            // After three seconds the prompt switches to the refresh text and icon, and the code
            // image starts accepting taps, which onClick turns into a new code request.
            public void onFinish() {
                tv_refresh.setText(getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_please_refresh));
                android.graphics.drawable.Drawable d = com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils.getDrawble(activity, com.prinolix.qrcode.hunan_xiangtan.R.drawable.frg_qrcode_pleaserefresh);
                tv_refresh.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                iv_qrcode.setClickable(true);
            }
        }.start();
    }

    private void initIvQrcode() {
        // Order matters here: setOnClickListener makes a view clickable, so setClickable(false)
        // must follow it to block taps until the timer's onFinish re-enables them.
        iv_qrcode.setOnClickListener(this);
        iv_qrcode.setClickable(false);
        WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        // The screen width is used for both sides, giving a square bitmap as wide as the display.
        int qrwidth = windowManager.getDefaultDisplay().getWidth();
        int qrheight = windowManager.getDefaultDisplay().getWidth();
        //"PE"转十六进制后拼接二维码数据，每个字节前加\0x
        ArrayList<String> results = StringExtKt.splitByLen(numberFormat.ByteArrToHex("PE".getBytes(), 0, "PE".getBytes().length) + activity.getQrcodedata(), 2);
        StringBuffer buffer = new StringBuffer();
        for (String result : results) {
            buffer.append("\\0x"+result);
        }
        android.graphics.Bitmap codeBitmap = qrCreate.createQR((buffer.toString()), qrwidth, qrheight);
        iv_qrcode.setImageBitmap(codeBitmap);
    }

    private void bindView() {
        adContainer = content.findViewById(R.id.rl_ad);
        tv_qrcode_cardnum = content.findViewById(com.prinolix.qrcode.hunan_xiangtan.R.id.tv_qrcode_cardnum);
        iv_qrcode = content.findViewById(com.prinolix.qrcode.hunan_xiangtan.R.id.iv_qrcode);
        tv_qrcode_paytype = content.findViewById(com.prinolix.qrcode.hunan_xiangtan.R.id.tv_qrcode_paytype);
        tv_low_limit = content.findViewById(com.prinolix.qrcode.hunan_xiangtan.R.id.tv_low_limit);
        tv_refresh = content.findViewById(com.prinolix.qrcode.hunan_xiangtan.R.id.tv_refresh);
        clPayType = content.findViewById(R.id.clPayType);
        clRecord = content.findViewById(R.id.clRecord);
        groupZfb = content.findViewById(R.id.groupZfb);
        groupBalance = content.findViewById(R.id.groupBalance);
    }


    @Override
    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == com.prinolix.qrcode.hunan_xiangtan.R.id.tv_qrcode_paytype) {
            activity.transAty(com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse.class);
        } else if (id == com.prinolix.qrcode.hunan_xiangtan.R.id.iv_qrcode) {
            //点击刷新请求二维码
            activity.requestForQrcode();
        } else if (id == R.id.clRecord) {
            IntentUtils.toActivityConsumrecords(context,"ConsumeRecord");
        }else if (id == R.id.clPayType) {
            activity.transAty(com.prinolix.qrcode.hunan_xiangtan.activity.ActivityPaytypeBind.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from updating the views after the fragment is
        // destroyed, when its getString call would throw on a detached fragment.
        timer.cancel();
        timer = null;
    }
}
