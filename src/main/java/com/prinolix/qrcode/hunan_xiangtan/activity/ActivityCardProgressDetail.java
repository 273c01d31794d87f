/*
 * Shows how far one new-card application has progressed. It uses a four-step timeline: data
 * submitted, reviewed, card opened and card collected. The application arrives as a Serializable
 * "data" extra and is read before the views are filled. onCreateInitView writes to views that
 * onCreatebindView assigns, so it needs the binding to have run first. The status code picks how
 * many steps are highlighted. The button just closes the screen.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryNewCardBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;

public class ActivityCardProgressDetail extends NormalTitleActivity implements View.OnClickListener {
    /**
     * Parsed from the stored parameter JSON but not read anywhere else in this class.
     */
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private TextView tv_aty_cardprogress_plateNo;
    private TextView tv_aty_cardprogress_name;
    private TextView tv_aty_cardprogress_orgnization;
    private TextView tv_data_submit;
    private TextView tv_check_progress;
    private TextView tv_make_progress;
    private TextView tv_recieve_card;
    private TextView tv_cardprogress_msg;
    private ImageView iv_data_submit;
    private ImageView iv_check_progress;
    private ImageView iv_make_progress;
    private TextView tv_recieve_state;
    private Button btn_submit;
    private QueryNewCardBean.NewCardApplyListBean newCardBean;

    @Override
    protected void afterLayout() {
        super.afterLayout();

    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
        // The extra is cast straight to the application bean, so a missing or different extra
        // leaves newCardBean null or throws ClassCastException.
        newCardBean = (QueryNewCardBean.NewCardApplyListBean) getIntent().getSerializableExtra("data");

    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cardprogress_details);

    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.aty_carefulparent_title));
        // The order number goes into the view named plateNo. The organization view is bound but
        // never filled.
        tv_aty_cardprogress_plateNo.setText(newCardBean.getOrderNo());
        tv_aty_cardprogress_name.setText(newCardBean.getName());

        // Each status branch sets every step's text, colour and icon. Finished steps get
        // aty_cardprogress_msg_text and card_progress_circle, and pending steps get
        // comon_text_black_normal and card_progress_circle_gray. For example, "03" highlights
        // submit and review and leaves card opening and collection gray. A status outside "01" to
        // "05" changes nothing beyond the order number and name.
        if (newCardBean.getStatus().equals("01")) {//已申请
            tv_cardprogress_msg.setText("已提交");

            tv_data_submit.setText("已提交");
            tv_data_submit.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));

            tv_check_progress.setText("未审核");
            tv_check_progress.setTextColor(getResources().getColor(R.color.comon_text_black_normal));
            tv_make_progress.setText("未开卡");
            tv_make_progress.setTextColor(getResources().getColor(R.color.comon_text_black_normal));
            tv_recieve_card.setText("未领卡");
            tv_recieve_card.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

            iv_data_submit.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_check_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle_gray));
            iv_make_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle_gray));
            tv_recieve_state.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

        } else if (newCardBean.getStatus().equals("02")) {
            tv_data_submit.setText("已提交");
            tv_cardprogress_msg.setText("已提交");

            tv_data_submit.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_check_progress.setText("未审核");
            tv_check_progress.setTextColor(getResources().getColor(R.color.comon_text_black_normal));
            tv_make_progress.setText("未开卡");
            tv_make_progress.setTextColor(getResources().getColor(R.color.comon_text_black_normal));
            tv_recieve_card.setText("未领卡");
            tv_recieve_card.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

            iv_data_submit.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_check_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle_gray));
            iv_make_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle_gray));
            tv_recieve_state.setTextColor(getResources().getColor(R.color.comon_text_black_normal));


        } else if (newCardBean.getStatus().equals("03")) {//已审核
            tv_cardprogress_msg.setText("已审核");

            tv_data_submit.setText("已提交");
            tv_data_submit.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));

            tv_check_progress.setText("已审核");
            tv_check_progress.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_make_progress.setText("未开卡");
            tv_make_progress.setTextColor(getResources().getColor(R.color.comon_text_black_normal));
            tv_recieve_card.setText("未领卡");
            tv_recieve_card.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

            iv_data_submit.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_check_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_make_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle_gray));
            tv_recieve_state.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

        } else if (newCardBean.getStatus().equals("04")) {//已开卡
            tv_cardprogress_msg.setText("已开卡");

            tv_data_submit.setText("已提交");
            tv_data_submit.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));

            tv_check_progress.setText("已审核");
            tv_check_progress.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_make_progress.setText("已开卡");
            tv_make_progress.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_recieve_card.setText("未领卡");
            tv_recieve_card.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

            iv_data_submit.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_check_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_make_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            tv_recieve_state.setTextColor(getResources().getColor(R.color.comon_text_black_normal));

        } else if (newCardBean.getStatus().equals("05")) {//已领卡
            tv_cardprogress_msg.setText("已领卡");

            tv_data_submit.setText("已提交");
            tv_data_submit.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));

            tv_check_progress.setText("已审核");
            tv_check_progress.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_make_progress.setText("已开卡");
            tv_make_progress.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));
            tv_recieve_card.setText("已领卡");
            tv_recieve_card.setTextColor(getResources().getColor(R.color.aty_cardprogress_msg_text));

            iv_data_submit.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_check_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            iv_make_progress.setImageDrawable(getResources().getDrawable(R.drawable.card_progress_circle));
            tv_recieve_state.setTextColor(getResources().getColor(R.color.app_theme));
        }
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        // Every view used in onCreateInitView is looked up here. If this ran later, those setText
        // calls would throw NullPointerException.
        tv_aty_cardprogress_plateNo = findViewById(R.id.tv_aty_cardprogress_plateNo);
        tv_aty_cardprogress_name = findViewById(R.id.tv_aty_cardprogress_name);
        tv_aty_cardprogress_orgnization = findViewById(R.id.tv_aty_cardprogress_orgnization);
        tv_data_submit = findViewById(R.id.tv_data_submit);
        tv_check_progress = findViewById(R.id.tv_check_progress);
        tv_make_progress = findViewById(R.id.tv_make_progress);
        tv_recieve_card = findViewById(R.id.tv_recieve_card);
        tv_cardprogress_msg = findViewById(R.id.tv_cardprogress_msg);
        iv_data_submit = findViewById(R.id.iv_data_submit);
        iv_check_progress = findViewById(R.id.iv_check_progress);
        iv_make_progress = findViewById(R.id.iv_make_progress);
        tv_recieve_state = findViewById(R.id.tv_recieve_state);
        btn_submit = findViewById(R.id.btn_submit);
        // The activity itself listens for clicks; onClick checks the view id.
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onClick(View v) {
        // The submit button sends nothing; it only closes this screen.
        if (v.getId() == R.id.btn_submit) {
            finish();
        }
    }

}
