/*
 * Fills the no-code page from its arguments: the card-number line, the agreement row, and one
 * action button whose text and target depend on the type. Only type 1 uses the agreement toggle,
 * and its button calls openQrCard, which sends applyQrCard with a head built from the host's login
 * and parameter data and hands the parsed reply back to the host. The host must be
 * ActivityQrcodeBefore with loadQrcodeParamBean already loaded, because both the ad check and
 * openQrCard read it.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode;

import android.os.Bundle;
import android.view.View;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityMypurse;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityPaytypeBind;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityQrcodeBefore;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgQrcodeExceptionPrepayBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The QR page when no code can be shown, by QRCODE_TYPE_KEY: 1 = no QR card yet (agree to the terms and open
 * one), 2 = balance below the lowest allowed (recharge), 5 = no pay way bound (bind one). CARDNO may be null.
 */
public class FrgQrcodeExceptionPrePay extends BaseBindFragment<FrgQrcodeExceptionPrepayBinding> {
    /**
     * The host activity, cast once in init and used for navigation, progress and the stored login
     * data.
     */
    private ActivityQrcodeBefore activity;
    /**
     * Agreement toggle state; it starts false and flips on each tap of the selector icon.
     */
    private boolean agree;

    @Override
    protected FrgQrcodeExceptionPrepayBinding initBinding() {
        return FrgQrcodeExceptionPrepayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View view, Bundle bundle) {
        activity = (ActivityQrcodeBefore) getActivity();
        // The arguments bundle must be present; a missing QRCODE_TYPE_KEY reads as 0 and falls to
        // the bind-pay-way branch.
        int type = bundle.getInt("QRCODE_TYPE_KEY");
        String cardNo = bundle.getString("CARDNO");
        binding.tvQrcodeCardnum.setVisibility(cardNo == null ? View.GONE : View.VISIBLE);
        binding.tvQrcodeCardnum.setText(getString(R.string.frg_qrcode_cardnum) + cardNo);
        binding.llQecodeAgreement.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Alpha 0.3 marks the unchecked state and 1 the checked one; the icon starts unchecked to
        // match agree.
        binding.ivRegisterAgreementSelector.setAlpha(0.3f);
        binding.ivRegisterAgreementSelector.setOnClickListener(v -> {
            agree = !agree;
            v.setAlpha(agree ? 1f : 0.3f);
        });
        binding.tvRegisterAgreementSelector.setOnClickListener(v -> IntentUtils.toUserTerms(activity));
        if (type == 1) {
            binding.tvExceptionInfo.setText("您尚未开通乘车码");
            binding.btnSubmit.setText("同意协议并开通");
            binding.btnSubmit.setOnClickListener(v -> {
                if (agree) {
                    openQrCard();
                } else {
                    ToastUtils.showToast(activity, "请先阅读并同意《乘车码用户协议》");
                }
            });
        } else if (type == 2) {
            binding.tvExceptionInfo.setText("余额不足，请先充值");
            binding.btnSubmit.setText("去充值");
            binding.btnSubmit.setOnClickListener(v -> activity.transAty(ActivityMypurse.class));
        } else {
            binding.tvExceptionInfo.setText("请先绑定支付方式");
            binding.btnSubmit.setText("去绑定");
            binding.btnSubmit.setOnClickListener(v -> activity.transAty(ActivityPaytypeBind.class));
        }
        // The banner is shown only when the loaded parameters enable ads for the qrcodePage key.
        if (CommonUtils.isAdEnable(activity.loadQrcodeParamBean, "qrcodePage")) {
            CommonUtils.showBannerAd(binding.rlAd, activity);
        }
    }

    /** openQrCard; on success the host asks for the user's card again, and so shows the code. */
    private void openQrCard() {
        // The head carries the app id and version, the city code, the stored uid and token, and
        // the parameter version.
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(activity.getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(activity.sharePreferenceLogin.getUid());
        head.setToken(activity.sharePreferenceLogin.getToken());
        // Reads the loaded parameter bean before showProgress, so a missing bean or city config
        // throws before any progress is shown.
        head.setCityQrParamVersion(activity.loadQrcodeParamBean.getCityQrParamConfig().getParamVersion());
        activity.showProgress();
        QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").applyQrCard(head, new ApplyQrcodeRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // Progress is closed first on both the reply path and the error path.
                    activity.dissmissProgress();
                    ArrayList<String> result = JsonComomUtils.parseJson(json);
                    // A null parse result means an unreadable reply; "01" as the first element is
                    // success, and any other code goes to checkAllUpadate with the whole list.
                    if (result == null) {
                        activity.showExceptionAlertDialog();
                    } else if (result.get(0).equals("01")) {
                        activity.requstForQrcodeUserInfo();
                    } else {
                        activity.checkAllUpadate(result.get(0), result);
                    }
                }, e -> {
                    activity.dissmissProgress();
                    activity.showExceptionAlertDialog(e.getMessage());
                });
    }
}
