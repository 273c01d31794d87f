/*
 * Two server calls drive the screen. The get-code button checks the phone, starts a 60-second
 * countdown on itself and sends QuerySmsAction; submit checks phone, code and the agreement box,
 * shows a progress and sends LoginAction. Both report back through the Inter_querysms and
 * Inter_login callbacks implemented here. loginPhone carries the submitted phone over to
 * onLoginSucces, which stores the session in sharePreferenceLogin and finishes.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.valteren.whpe.qrcode.bean.ack.LoginAckBody;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityLoginBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.LoginAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QuerySmsAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.CountDownTimerUnregisterUtils;

import java.util.ArrayList;

/**
 * 短信验证码登录: asks the server for a check code for the phone, then logs in with phone and code and stores
 * phone, uid, token and the login status; the screen then closes, back to the entry that asked for login.
 */
public class ActivityLogin extends BaseBindActivity<ActivityLoginBinding> implements View.OnClickListener,
        QuerySmsAction.Inter_querysms, LoginAction.Inter_login {

    /**
     * The phone as submitted. It is saved on success instead of re-reading the field, which may
     * have been edited while the request was out.
     */
    private String loginPhone;

    @Override
    protected ActivityLoginBinding initBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.login_title));
        String agreement = getString(R.string.login_agreement);
        // The span bounds are found by searching the text, so the resource wording can change.
        // Each bracketed title is 6 characters, so a title found at index 3 spans 3 to 9.
        int user = agreement.indexOf("《用户协议》"), privacy = agreement.indexOf("《隐私政策》");
        binding.tvRegisterAgreementSelector.setText(CommonUtils.getTwoClickableSpan(agreement, getColors(R.color.app_theme),
                user, user + 6, privacy, privacy + 6, v -> IntentUtils.toUserTerms(this), v -> IntentUtils.toPrivacyTerms(this)));
        binding.tvRegisterAgreementSelector.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRegisterAgreementSelector.setHighlightColor(Color.TRANSPARENT);
        // The clear button shows while there is a phone number to clear.
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivDeletePhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.ivDeletePhone.setOnClickListener(this);
        binding.btnGetverify.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete_phone) {
            binding.etMobile.setText("");
        } else if (id == R.id.btn_getverify) {
            String phone = checkedPhone();
            if (phone != null) {
                // The countdown runs 60000 ms in 1000 ms ticks and starts before the request is
                // sent, whatever the request's outcome.
                new CountDownTimerUnregisterUtils(binding.btnGetverify, 60000, 1000).start();
                new QuerySmsAction(this, this).sendAction(phone);
            }
        } else if (id == R.id.btn_submit) {
            String phone = checkedPhone();
            // Checks run in order: phone, code, then agreement box. The first failure shows its
            // toast and stops, so only one message appears.
            if (phone == null) {
                return;
            }
            String code = binding.etVerify.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, getString(R.string.login_code_hint));
                return;
            }
            if (!binding.cbSelect.isChecked()) {
                ToastUtils.showToast(this, getString(R.string.login_select_checkbox));
                return;
            }
            // Kept before sending so the success callback saves the phone that was actually
            // submitted.
            loginPhone = phone;
            showProgress();
            new LoginAction(this, this).sendAction(phone, code);
        }
    }

    /** The phone typed in, or null after telling the user what is wrong with it. */
    private String checkedPhone() {
        String phone = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.login_phone_hint));
            return null;
        }
        if (!IDUtils.isMobileNO(phone)) {
            ToastUtils.showToast(this, getString(R.string.login_phone_error));
            return null;
        }
        return phone;
    }

    @Override
    public void onQuerySmsSucces(ArrayList<String> list) {
        // A null list means an unreadable reply. "01" confirms the code was sent; any other code
        // shows the server's message at index 1.
        ToastUtils.showToast(this, list == null ? getString(R.string.app_request_exception_msg)
                : list.get(0).equals("01") ? getString(R.string.login_code_sent) : list.get(1));
    }

    @Override
    public void onQuerySmsFaild(String msg) {
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? getString(R.string.app_request_exception_msg) : msg);
    }

    @Override
    public void onLoginSucces(ArrayList<String> list) {
        // The progress opened by submit is closed first, whatever the outcome.
        dissmissProgress();
        if (list == null) {
            ToastUtils.showToast(this, getString(R.string.app_request_exception_msg));
        } else if (list.get(0).equals("01")) {
            // The data at index 2 gives uid and token. All four values are saved before finish, so
            // the screen that asked for login finds the user logged in when it resumes.
            LoginAckBody ack = (LoginAckBody) JsonComomUtils.parseAllInfo(list.get(2), new LoginAckBody());
            sharePreferenceLogin.saveLoginPhone(loginPhone);
            sharePreferenceLogin.saveUid(ack.getUid());
            sharePreferenceLogin.saveToken(ack.getToken());
            sharePreferenceLogin.saveLoginStatus(true);
            ToastUtils.showToast(this, getString(R.string.login_success));
            finish();
        } else {
            ToastUtils.showToast(this, list.get(1));
            // For other codes the server's message is shown, then the code and full list go to
            // loginCheckAllUpadate.
            loginCheckAllUpadate(list.get(0), list);
        }
    }

    @Override
    public void onLoginFaild(String msg) {
        // An empty failure message is replaced by the generic request-exception text.
        dissmissProgress();
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? getString(R.string.app_request_exception_msg) : msg);
    }
}
