/*
 * Shows the QR-code payment screen. Each time the screen starts, it raises the brightness, queries
 * the user's QR account, and then uses the returned card status and the cached city config to
 * decide between fetching a QR code and showing an error. Control runs from the query through
 * onQueryqruserinfoSucces and judgePrePay to requestForQrcode, then onInitqrcodeSucces, then
 * showFrg, because both network actions call back into this activity. The steps share state
 * through fields: the config parsed in beforeLayout, the status bean from the first callback, the
 * chosen later-pay code and the QR bean read by getQrcodedata. Every outcome either swaps one
 * fragment into fl_qrcode_content or shows an error dialog.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.BigUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DaiKouEnum;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.GlobalConfig;
import com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode.FrgQrcodeExceptionPrePay;
import com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode.FrgQrcodeshowPrePay;
import com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode.FrgQrcodeshowPrePayBefore;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.InitQrcodeAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryQrUserInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.InitQrcodeBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BackgroundTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypeLaterPayBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.Base64;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both action callback interfaces, so each request passes this activity as its listener
 * and the results arrive in the on...Succes and on...Faild methods at the bottom.
 */
public class ActivityQrcodeBefore extends BackgroundTitleActivity implements QueryQrUserInfoAction.Inter_queryqruserinfo, InitQrcodeAction.Inter_initqrcode {
    /**
     * Replaced in beforeLayout by the parsed cached params; the pay type sent with the first
     * request and every threshold checked in judgePrePay come from its city config.
     */
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();//配置项实体类
    /**
     * Starts empty and is overwritten when the user-info query returns code 01; the QR request and
     * judgePrePay then read the card number, user id and amounts from it.
     */
    public QrcodeStatusBean qrcodeStatusBean = new QrcodeStatusBean();
    public ArrayList<PaytypeLaterPayBean> paytypeLaterPayBeans = new ArrayList<>();
    /**
     * Code of the first later-pay entry, set by initPaytypeLaterpay; the QR request sends it, so
     * it must be filled before requestForQrcode runs.
     */
    public String paytypeLaterPayCode;
    public String payType;
    private QueryQrUserInfoAction queryQrUserInfoAction;
    /**
     * Null until onInitqrcodeSucces parses a response, so getQrcodedata depends on that callback
     * having run.
     */
    private InitQrcodeBean initQrcodeBean;
    private FrgQrcodeshowPrePayBefore frgQrcodeshowPrePayBefore;
    private FrgQrcodeshowPrePay frgQrcodeshowPrePay;
    private FrgQrcodeExceptionPrePay frgQrcodeExceptionPrePay;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        //从缓存中获取配置数据
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
        //设置无截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activtiy_qrcode);
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();

    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.activtiy_qrcode_title));
        // The title bar's right-hand action opens the consume-records screen with the
        // ConsumeRecord key.
        setMoreAction("消费记录>", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivityConsumrecords(ActivityQrcodeBefore.this,
                        "ConsumeRecord");
            }
        });
        // A transparent title plus a transparent status bar let the layout's background show
        // through behind both.
        setMyTitleColor(R.color.transparency);
        StatusBarUtil.setTransparentForImageView(mActivity, null);
    }
    @Override
    protected void onStart() {
        // Runs on every return to the foreground, not only on creation, so the account status and
        // the QR code are fetched again each time.
        super.onStart();
        BigUtils.setLight(this,255);//二维码界面最大亮度
        requstForQrcodeUserInfo();
    }



    public void requstForQrcodeUserInfo() {
        showProgress();
        // A new action is built per call with this activity as context and listener, and it sends
        // the login phone together with the configured QR pay type.
        queryQrUserInfoAction = new QueryQrUserInfoAction(this, this);
        queryQrUserInfoAction.sendAction(sharePreferenceLogin.getLoginPhone(), loadQrcodeParamBean.getCityQrParamConfig().getQrPayType());
    }

    public void requestForQrcode() {
        // judgePrePay leaves the spinner visible when it ends here, so the spinner is shown only
        // if it is not already up, which avoids a second indicator.
        if (!progressIsShow()) {
            showProgress();
        }
        // The user id and card number come from qrcodeStatusBean, so this must follow a successful
        // status parse; the later-pay code comes from initPaytypeLaterpay.
        new InitQrcodeAction(this, this).sendAction(sharePreferenceLogin.getLoginPhone(), qrcodeStatusBean.getPlatformUserId(), qrcodeStatusBean.getQrCardNo(), paytypeLaterPayCode);
    }

    /**
     * 显示动态fragment
     * @param qrcodeType 二维码状态类型
     * @param cardNo 卡号
     */
    public void showFrg(int qrcodeType, String cardNo) {
        // Type 0 or 999 shows a QR fragment, chosen by GlobalConfig.daikouEnum; any other type,
        // such as 1, 2 or 5 as passed below, shows the exception fragment. Every branch gets the
        // type and card number under the same Bundle keys.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (qrcodeType == 0||qrcodeType==999) {
            if (GlobalConfig.daikouEnum == DaiKouEnum.ENABLE){
                frgQrcodeshowPrePay = new FrgQrcodeshowPrePay();
            }else {
                frgQrcodeshowPrePayBefore = new FrgQrcodeshowPrePayBefore();
            }
            Bundle b = new Bundle();
            b.putInt("QRCODE_TYPE_KEY", qrcodeType);
            b.putString("CARDNO", cardNo);
            if (GlobalConfig.daikouEnum == DaiKouEnum.ENABLE){
                frgQrcodeshowPrePay.setArguments(b);
                fragmentTransaction.replace(R.id.fl_qrcode_content, frgQrcodeshowPrePay);
            }else {
                frgQrcodeshowPrePayBefore.setArguments(b);
                fragmentTransaction.replace(R.id.fl_qrcode_content, frgQrcodeshowPrePayBefore);
            }

        } else {
            frgQrcodeExceptionPrePay = new FrgQrcodeExceptionPrePay();
            Bundle b = new Bundle();
            b.putInt("QRCODE_TYPE_KEY", qrcodeType);
            b.putString("CARDNO", cardNo);
            frgQrcodeExceptionPrePay.setArguments(b);
            fragmentTransaction.replace(R.id.fl_qrcode_content, frgQrcodeExceptionPrePay);
        }
        // commitAllowingStateLoss lets a network callback that arrives after the state was saved
        // still swap the fragment, although that change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the list from the config entries whose type is laterPay, in config order, and takes
     * the first entry's code. If no entry matches, get(0) throws; because this runs inside the
     * query callback's try, the generic error dialog is shown instead.
     */
    private void initPaytypeLaterpay() {
        paytypeLaterPayBeans.clear();
        List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> payWay = loadQrcodeParamBean.getCityQrParamConfig().getPayWay();
        for (int i = 0; i < payWay.size(); i++) {
            if (payWay.get(i).getPayWayType().equals("laterPay")) {
                PaytypeLaterPayBean paytypeLaterPayBean = new PaytypeLaterPayBean();
                paytypeLaterPayBean.setPayWayCode(payWay.get(i).getPayWayCode());
                paytypeLaterPayBean.setPayWayName(payWay.get(i).getPayWayName());
                paytypeLaterPayBeans.add(paytypeLaterPayBean);
            }
        }
        paytypeLaterPayCode = paytypeLaterPayBeans.get(0).getPayWayCode();
    }


    /**
     * base64解码得到二维码数据
     */
    public String getQrcodedata() {
        // Must only be called after onInitqrcodeSucces has set initQrcodeBean; the decoded bytes
        // become a String in the platform default charset.
        String temp = initQrcodeBean.getQrData();
        return new String(Base64.decode(temp));
    }


    /**
     * The checks run in order: no bound pay way shows type 5, too little deposit shows a dialog, a
     * balance below allowLowestAmt shows type 2, and an owed amount above allowOweAmt shows a
     * dialog. For example, a balance of 800 against a minimum of 1000 passes the deposit check and
     * then shows type 2. Only when all four checks pass does the spinner stay up for the QR
     * request.
     */
    private void judgePrePay() {
        if (qrcodeStatusBean.getBindWay().size() == 0) {
            dissmissProgress();
            showFrg(5, qrcodeStatusBean.getQrCardNo());
        } else {
            initPaytypeLaterpay();
            if (qrcodeStatusBean.getDeposit() < loadQrcodeParamBean.getCityQrParamConfig().getNeedDeposit()) {
                dissmissProgress();
                showExceptionAlertDialog();
            } else {
                if (qrcodeStatusBean.getBalance() < loadQrcodeParamBean.getCityQrParamConfig().getAllowLowestAmt()) {
                    dissmissProgress();
                    showFrg(2, qrcodeStatusBean.getQrCardNo());
                } else {
                    if (qrcodeStatusBean.getOweAmt() > loadQrcodeParamBean.getCityQrParamConfig().getAllowOweAmt()) {
                        dissmissProgress();
                        showExceptionAlertDialog();
                    } else {
                        requestForQrcode();
                    }
                }
            }
        }
    }

    /**
     * Both the laterPay and the all pay modes currently end here, in a function-not-open dialog.
     */
    private void judgeLaterPay() {
        showExceptionAlertDialog(getString(R.string.activity_qrcode_function_notopen));
    }

    private void judgeAllPay() {
        showExceptionAlertDialog(getString(R.string.activity_qrcode_function_notopen));
    }

    /**
     * Public wrappers over the progress indicator, callable from outside the activity.
     */
    public void showQrPrpgress(){
        showProgress();
    }

    public void dissmissQrProgress(){
        dissmissProgress();
    }


    /**********************************
     * 网络请求回调
     ***************************************/
    @Override
    public void onQueryqruserinfoSucces(ArrayList<String> results) {
        try {
            // results[0] holds the response code and results[2] the JSON body. Code 02 shows type
            // 1 with no card number, code 01 is parsed further, and any other code goes to
            // checkAllUpadate.
            String code = results.get(0);
            if (code.equals("02")) {
                dissmissProgress();
                showFrg(1, null);
            } else if (code.equals("01")) {
                qrcodeStatusBean = (QrcodeStatusBean) JsonComomUtils.parseAllInfo(results.get(2), qrcodeStatusBean);
                // Only card status 01 continues; the configured pay type then selects the prepay
                // checks, or the not-open dialog for laterPay and all.
                if (qrcodeStatusBean.getQrCardStatus().equals("01")) {
                    if(loadQrcodeParamBean.getCityQrParamConfig().getQrPayType().equals("prepay")){
                        judgePrePay();
                    }else if(loadQrcodeParamBean.getCityQrParamConfig().getQrPayType().equals("laterPay")){
                        dissmissQrProgress();
                        judgeLaterPay();
                    }else if(loadQrcodeParamBean.getCityQrParamConfig().getQrPayType().equals("all")){
                        dissmissQrProgress();
                        judgeAllPay();
                    }
                }else {
                    dissmissProgress();
                    showExceptionAlertDialog(getString(R.string.activity_qrcode_qrcard_exception));
                }
            } else {
                checkAllUpadate(code, results);
            }
        } catch (Exception e) {
            // Any index, parse or null failure above, including an empty result list, dismisses
            // the spinner and shows the generic dialog.
            dissmissProgress();
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onQueryqruserinfoFaild(String error) {
        dissmissProgress();
        showExceptionAlertDialog(error);
    }

    @Override
    public void onInitqrcodeSucces(ArrayList<String> results) {
        // Dismissed first because every branch below ends the request.
        dissmissProgress();
        try {
            String code = results.get(0);
            initQrcodeBean = new InitQrcodeBean();
            // The body at index 2 is parsed before the code is checked, so a response with any
            // code needs three entries; otherwise the catch shows the error dialog.
            initQrcodeBean = (InitQrcodeBean) JsonComomUtils.parseAllInfo(results.get(2), initQrcodeBean);
            if (code.equals("01")) {
                // A balance of 1499 gives type 999 and 1500 gives type 0; both show the same QR
                // fragment chosen by daikouEnum and differ only in the QRCODE_TYPE_KEY argument.
                if(qrcodeStatusBean.getBalance()<1500){//余额低于15元
                    showFrg(999, qrcodeStatusBean.getQrCardNo());
                }else {
                    showFrg(0, qrcodeStatusBean.getQrCardNo());
                }

            } else {
                checkAllUpadate(code, results);
            }

        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onInitqrcodeFaild(String error) {
        dissmissProgress();
        showExceptionAlertDialog(error);
    }

}
