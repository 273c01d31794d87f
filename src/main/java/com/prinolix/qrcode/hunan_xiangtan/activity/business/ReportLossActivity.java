/*
 * Collects a name, phone number and ID number, validates them on the device and shows a result
 * dialog. On success, the dialog's confirm button opens ApplyCardActivity with the bundle passed
 * to init and closes this screen. The title comes from the card type code read from that bundle.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityReportLossBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.IconAlertDialog;

public class ReportLossActivity extends BaseBindActivity<ActivityReportLossBinding> {

    /**
     * Kept so the success action can forward it to ApplyCardActivity; it is null when init
     * received no bundle.
     */
    Bundle bundle;

    private String name, phone, ID, cardType;

    @Override
    protected ActivityReportLossBinding initBinding() {
        return ActivityReportLossBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bundle = savedInstanceState;
        // setTitle is called only when a bundle is present.
        if (savedInstanceState != null) {
            cardType = savedInstanceState.getString("cardCloudRechargeType");
            setTitle(getTitleStr());
        }

        ClickUtils.applyPressedBgDark(binding.btnSubmit);
        // No request is sent here; the outcome depends only on check(). On failure, check() shows
        // its own toast before the failure dialog appears.
        binding.btnSubmit.setOnClickListener((v) -> {
            if (check()) {
                commitResult(true, "挂失24小时之内必须完成补办，否则挂失失效");
            } else {
                commitResult(false, "未查询到卡片，请确认信息是否输入错误");
            }
        });
    }

    private void commitResult(boolean success, String content) {
        // Only the success branch passes a confirm action. On failure the button is labelled "确定"
        // and gets no action.
        IconAlertDialog.get(mActivity).showDialog(
                success ? "提交成功" : "挂失失败",
                content,
                success ? "前往补办页面" : "确定",
                null,
                success ? () -> {
                    startActivity(ApplyCardActivity.class, bundle);
                    finish();
                } : null,
                null,
                success ? R.drawable.icon_success_small : R.drawable.icon_failed_small
        );
    }

    /**
     * Codes "25", "12" and "11" have their own titles, and any other code falls to the default
     * branch. A String switch throws NullPointerException if cardType is null.
     */
    private String getTitleStr() {
        String title = "";
        switch (cardType) {
            case "25":
                title = "学生卡挂失";
                break;
            case "12":
                title = "老年卡挂失";
                break;
            case "11":
                title = "爱心卡挂失";
                break;
            default:
                title = "普通卡（记名）挂失";
                break;
        }
        return title;
    }

    /**
     * Fields are trimmed and checked in the order name, phone, ID. The first failure shows a toast
     * and returns false, so the later fields are not checked.
     */
    private boolean check() {
        name = binding.etName.getText().toString().trim();
        phone = binding.etPhone.getText().toString().trim();
        ID = binding.etID.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        // The empty check comes first, so an empty phone gets this message without reaching
        // isMobileNO; the format rule itself is in IDUtils.
        if (TextUtils.isEmpty(phone) || !IDUtils.isMobileNO(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(ID) || !IDUtils.isID(ID)) {
            ToastUtils.showToast(R.string.frg_cardcareful_idcard_hint_correct);
            return false;
        }
        return true;
    }
}
