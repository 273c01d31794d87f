/*
 * All rows route through onClick by view id. The version check, cache clearing and notification
 * row each act directly or through one action. Unregistering opens a dialog that asks
 * QuerySmsAction for a code and sends UnregisterAction, whose reply comes back to
 * onUnregisterSucces. Logging out and unregistering both end in logOut(false).
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.prinolix.jpush.JPushUtil;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivitySettingsBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.UnregisterAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.CheckVersionCodeAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QuerySmsAction;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.UnregisterAlertDialog;

import java.util.ArrayList;

/**
 * 设置: version (tap: check for a new one), cache size and clearing, the notification switch (opens the system
 * settings), and for a logged-in user log out and unregister (confirmed with an SMS check code).
 */
public class ActivitySettings extends BaseBindActivity<ActivitySettingsBinding> implements View.OnClickListener,
        QuerySmsAction.Inter_querysms, UnregisterAction.Inter_Unregister {

    /**
     * Kept from showUnregisterDialog until the reply, so the confirm button can read the typed
     * code and the success branch can dismiss it. It is null until first opened.
     */
    private UnregisterAlertDialog unregisterDialog;

    @Override
    protected ActivitySettingsBinding initBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_title));
        binding.tvVersion.setText("V" + getVersionCustomName());
        showCacheSize();
        // Read once in init: a logged-out user sees neither the unregister row nor the logout
        // button.
        int loggedIn = sharePreferenceLogin.getLoginStatus() ? View.VISIBLE : View.GONE;
        binding.rlUnregister.setVisibility(loggedIn);
        binding.tvCancelLogin.setVisibility(loggedIn);
        binding.notificationSettingLayout.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlUnregister.setOnClickListener(this);
        binding.tvCancelLogin.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch only shows the system's notification setting; tapping the row goes there to change it.
        binding.swutchButton.setChecked(JPushUtil.isNotificationEnabled(this));
    }

    private void showCacheSize() {
        // Size of the app's internal cache directory as formatted by FileUtils; it is recomputed
        // after clearing.
        binding.tvCache.setText(FileUtils.getSize(getCacheDir()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.notificationSettingLayout) {
            JPushUtil.goToAppNotificationSettings(this);
        } else if (id == R.id.rl_update) {
            new CheckVersionCodeAction(this, this).sendAction();
        } else if (id == R.id.rl_clear_cache) {
            showTwoButtonAlertDialog(getString(R.string.settings_clear_cache_ask), view -> {
                // Runs only after the user confirms. It deletes the directory's contents but keeps
                // the directory, then shows the new size.
                FileUtils.deleteAllInDir(getCacheDir());
                showCacheSize();
            });
        } else if (id == R.id.rl_unregister) {
            showUnregisterDialog();
        } else if (id == R.id.tv_cancel_login) {
            showTwoButtonAlertDialog(getString(R.string.settings_logout_ask), view -> logOut(false));
        }
    }

    private void showUnregisterDialog() {
        String phone = sharePreferenceLogin.getLoginPhone();
        // Not cancelable, so only its buttons close it. The get-code button sends to the stored
        // login phone, not to a typed number.
        unregisterDialog = new UnregisterAlertDialog(this).builder().setCancelable(false)
                .setTitle(getString(R.string.settings_unregister))
                .setMsg(getString(R.string.settings_unregister_msg))
                .setPhone(phone)
                .setGetverifyButton(v -> new QuerySmsAction(this, this).sendAction(phone))
                .setNegativeButton("取消", null)
                .setPositiveButton(getString(R.string.settings_unregister_confirm), v -> {
                    // An empty code stops here with a toast and the dialog stays open. The
                    // progress starts only once a request is actually sent.
                    String code = unregisterDialog.getETString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast(this, getString(R.string.login_code_hint));
                        return;
                    }
                    showProgress();
                    new UnregisterAction(this, this).sendAction(code);
                });
        unregisterDialog.show();
    }

    @Override
    public void onQuerySmsSucces(ArrayList<String> list) {
        ToastUtils.showToast(this, list == null ? getString(R.string.app_request_exception_msg)
                : list.get(0).equals("01") ? getString(R.string.login_code_sent) : list.get(1));
    }

    @Override
    public void onQuerySmsFaild(String msg) {
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? getString(R.string.app_request_exception_msg) : msg);
    }

    @Override
    public void onUnregisterSucces(ArrayList<String> list) {
        dissmissProgress();
        if (list == null) {
            ToastUtils.showToast(this, getString(R.string.app_request_exception_msg));
        } else if (list.get(0).equals("01")) {
            // The dialog is dismissed only on success; otherwise it stays open so the user can
            // retry with another code.
            unregisterDialog.dissmiss();
            ToastUtils.showToast(this, getString(R.string.settings_unregister_success));
            logOut(false);
        } else if (!checkIsNeedLogin(list.get(0), list)) {
            ToastUtils.showToast(this, list.get(1));
        }
    }

    @Override
    public void onUnregisterFaild(String msg) {
        // The progress opened by the confirm button is closed here too, and the dialog stays open
        // for another try.
        dissmissProgress();
        ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? getString(R.string.app_request_exception_msg) : msg);
    }
}
