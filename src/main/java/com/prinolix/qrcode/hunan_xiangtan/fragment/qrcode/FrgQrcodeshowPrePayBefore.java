/*
 * Shows a QR-code payment screen from the fragment arguments and the host ActivityQrcodeBefore's
 * state: the card number, the wallet balance, a square code bitmap and an optional banner ad. It
 * also warns through the activity when the first bound pay way is not "00". onViewCreated binds
 * the views, fills them and starts a three-second timer, after which a tap on the code image asks
 * the activity for a new code. A tap on the pay-type label opens the wallet screen, and no other
 * view is handled.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.valteren.whpe.qrcode.utils.extension.StringExtKt;
import com.valteren.whpe.qrcode.utils.numberFormat;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcode;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.qrCreate;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FrgQrcodeshowPrePayBefore extends androidx.fragment.app.Fragment implements View.OnClickListener {
    private Context context;
    private android.view.View content;
    private com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore activity;
    private android.widget.RelativeLayout adContainer;
    private android.widget.TextView tv_qrcode_cardnum;
    private android.widget.ImageView iv_qrcode;
    private android.widget.TextView tv_qrcode_paytype;
    private android.widget.TextView tv_low_limit;
    private android.widget.TextView tv_refresh;

    @org.jetbrains.annotations.Nullable
    @Override
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup container, @org.jetbrains.annotations.Nullable android.os.Bundle savedInstanceState) {
        // Inflates the prepay-before layout with the fragment's own context; attachToRoot is false
        // because the fragment manager attaches the returned view.
        return android.view.LayoutInflater.from(getContext()).inflate(com.prinolix.qrcode.hunan_xiangtan.R.layout.frg_qrcode_show_prepay_before,container,false);
    }

    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.Nullable android.os.Bundle saveInstanceState) {
        super.onViewCreated(view, saveInstanceState);
        content = view;
        context = getContext();
        DaiKouEnum dke = GlobalConfig.daikouEnum;
        activity = (com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore) getActivity();
        // bindView fills the fields that initView and the timer use, so it must come first.
        // initView has no catch, so missing arguments or status data throw out of onViewCreated
        // before startTimer runs.
        bindView();
        initView();
        startTimer();
    }

    private void initView() {
        android.os.Bundle bundle = getArguments();
        String snStr = bundle.getString("CARDNO");
        // A value of 999 shows the low-limit notice; a missing key reads as 0 and hides it.
        if (bundle.getInt("QRCODE_TYPE_KEY", 0) == 999) {
            tv_low_limit.setVisibility(View.VISIBLE);
        } else {
            tv_low_limit.setVisibility(View.GONE);
        }
        tv_qrcode_cardnum.setText(getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_cardnum)+""+snStr);
        // The balance is divided by 100 for the 元 label, so 1234 shows as 12.34 and 500 as 5.
        // Division by 100 always terminates, so no rounding mode is needed.
        String balanceStr = new BigDecimal(activity.qrcodeStatusBean.getBalance()).divide(new BigDecimal(100)).toString();
        tv_qrcode_paytype.setText(activity.getResources().getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_paytypelater_mypurse)+"(余额："+balanceStr+"元)");
        tv_qrcode_paytype.setOnClickListener(this);
        initIvQrcode();
        initPaytype();
        showBannerAd();
    }

    /**
     * 设置广告位
     */
    private void showBannerAd(){
        // The banner is added only when CommonUtils.isAdEnable approves the "qrcodePage" slot;
        // otherwise the container stays as inflated.
        if (CommonUtils.isAdEnable(activity.loadQrcodeParamBean,"qrcodePage")){
            CommonUtils.showBannerAd(adContainer,activity);
        }
    }

    private void initPaytype() {
        // Only the first bound pay way is checked. Any code other than "00" makes the activity
        // show its exception dialog, while a null code or an empty bind list throws.
        String paytypecode = activity.qrcodeStatusBean.getBindWay().get(0).getPayWayCode();
        if (!paytypecode.equals("00")){
            activity.showExceptionAlertDialog();
        }
    }

    private android.os.CountDownTimer timer;
    private void startTimer() {
        // Fires onFinish once after 3000 ms; the one-second ticks do nothing.
        timer = new android. os.CountDownTimer((3000), 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                tv_refresh.setText(getString(com.prinolix.qrcode.hunan_xiangtan.R.string.frg_qrcode_please_refresh));
                android.graphics.drawable.Drawable d = com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils.getDrawble(activity, com.prinolix.qrcode.hunan_xiangtan.R.drawable.frg_qrcode_pleaserefresh);
                tv_refresh.setCompoundDrawablesWithIntrinsicBounds(d,null,null,null);
                // Re-enables the code image that initIvQrcode made unclickable, so taps now reach
                // onClick and request a fresh code.
                iv_qrcode.setClickable(true);
            }
        }.start();
    }

    private void initIvQrcode() {
        iv_qrcode.setOnClickListener(this);
        // setOnClickListener turns clickable on, so this call must follow it to block refresh taps
        // for the first three seconds.
        iv_qrcode.setClickable(false);
        WindowManager windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        int qrwidth = windowManager.getDefaultDisplay().getWidth();
        int qrheight = windowManager.getDefaultDisplay().getWidth();
        //"PE"转十六进制后拼接二维码数据，每个字节前加\0x
        ArrayList<String> results = StringExtKt.splitByLen(numberFormat.ByteArrToHex("PE".getBytes(),0,"PE".getBytes().length)+activity.getQrcodedata(),2);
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
    }



    @Override
    public void onClick(android.view.View view) {
         int id = view.getId();
        if (id == com.prinolix.qrcode.hunan_xiangtan.R.id.tv_qrcode_paytype) {
            activity.transAty(ActivityMypurse.class);
        }else if (id== com.prinolix.qrcode.hunan_xiangtan.R.id.iv_qrcode){
            //点击刷新请求二维码
            activity.requestForQrcode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from updating views or calling getString after the fragment is
        // destroyed.
        timer.cancel();
        timer = null;
    }
}
