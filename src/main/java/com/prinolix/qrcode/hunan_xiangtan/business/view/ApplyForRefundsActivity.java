/*
 * Builds the refund request screen. It wires the back and submit views, marks the two required
 * fields with a red asterisk, and passes the entered amount and reason to the presenter.
 * getPresenter binds the views before it creates the presenter. The contract's view methods then
 * let the presenter read the launching intent, show the maximum refundable balance, turn the
 * loading dialog on and off, and report messages. On success the screen shows a toast and closes.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.SpanUtils;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.base.BasePresenterActivity;
import com.prinolix.qrcode.hunan_xiangtan.business.contract.ApplyForRefundsContract;
import com.prinolix.qrcode.hunan_xiangtan.business.presenter.ApplyForRefundsPresenter;
import com.prinolix.qrcode.hunan_xiangtan.business.util.DialogUtil;
import com.prinolix.qrcode.hunan_xiangtan.business.util.MyStatusBarUtils;

/**
 * 功能描述：申请退款界面
 */
public class ApplyForRefundsActivity extends BasePresenterActivity<ApplyForRefundsContract.Presenter> implements ApplyForRefundsContract.View {

    TextView tvTitle;
    EditText etRefundsAmount;
    EditText etReason;
    LinearLayout llContent;
    TextView tvBalance;
    TextView tvOne;
    TextView tvTwo;
    private ImageView ivBack;
    private Button btSubmit;

    private LoadingDailog loadingDialog;

    @Override
    protected ApplyForRefundsContract.Presenter getPresenter() {
        // Views are bound before the presenter is built, so any presenter call into the view
        // methods finds these fields already set.
        initView();
        return new ApplyForRefundsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_for_refunds;
    }

    @Override
    public void init() {
        initStatusBar();
        showTitleText();
        initPageText();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etRefundsAmount = findViewById(R.id.et_refunds_amount);
        etReason = findViewById(R.id.et_reason);
        llContent = findViewById(R.id.ll_content);
        tvBalance = findViewById(R.id.tv_balance);
        tvOne = findViewById(R.id.tv_1);
        tvTwo = findViewById(R.id.tv_2);

        ivBack = findViewById(R.id.iv_back);
        btSubmit = findViewById(R.id.bt_submit);

        // Both listeners go to onViewClicked, which tells the two views apart by id.
        ivBack.setOnClickListener(this::onViewClicked);
        btSubmit.setOnClickListener(this::onViewClicked);
    }

    /**
     * Back and submit, from the listeners above or from ApplyForRefundsActivity_ViewBinding.
     */
    void onViewClicked(View view) {
        // Any id other than iv_back is treated as submit.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // The amount and reason are read when the dialog's button listener runs, not when submit
        // is tapped. Both are trimmed, so input made only of spaces reaches the presenter as an
        // empty string.
        DialogUtil.showMessageDialog(ApplyForRefundsActivity.this, "您的退款申请，工作人员将在1-3个工作日内完成审核，请耐心等待！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = etRefundsAmount.getText().toString().trim();
                String reason = etReason.getText().toString().trim();
                presenter.clickSubmit(amount, reason);
            }
        });
    }

    /**
     * 改变状态栏颜色
     */
    private void initStatusBar() {
        MyStatusBarUtils.changeStatusBar(this, R.color.titleBackgroundBlueColor, llContent);
    }

    /**
     * 显示标题
     */
    private void showTitleText() {
        tvTitle.setText("申请退款");
    }

    /**
     * 初始化页面显示
     */
    private void initPageText() {
        // Each label is a span: a red "* " followed by the plain label text.
        tvOne.setText(new SpanUtils()
                .append("* ").setForegroundColor(getResources().getColor(R.color.colorRed))
                .append("退款金额(元)")
                .create());

        tvTwo.setText(new SpanUtils()
                .append("* ").setForegroundColor(getResources().getColor(R.color.colorRed))
                .append("退款原因")
                .create());
    }

    @Override
    public Intent getViewIntent() {
        return getIntent();
    }

    @Override
    public void showBalance(String balance2) {
        // The balance string is inserted as given, so "12.50" is shown as "(最高可退款¥12.50)".
        tvBalance.setText(String.format("(最高可退款¥%s)", balance2));
    }

    @Override
    public void showDialogMessage(String msg) {
        DialogUtil.showMessageDialog(this, msg);
    }

    @Override
    public void showProgress() {
        // The loading dialog is created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.getLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress being called before any showProgress.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showApplySuccessDialogMessage(String msg) {
        // The toast text is fixed, and the screen closes right after it.
        ToastUtils.showToast(ApplyForRefundsActivity.this, "申请成功");
        finish();
    }
}
