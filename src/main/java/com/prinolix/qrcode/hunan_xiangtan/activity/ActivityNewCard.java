/*
 * Shows a menu of four card types plus a progress lookup, all handled by one click method. Each
 * card tile opens ActivityNewCardSub with an int extra "cardtype" (0 old-age, 1 student, 2 love, 3
 * normal) that picks the form fragment there. The progress tile opens ActivityNewCardrecords.
 * Every tile first checks the stored login status and sends a logged-out user to the login screen
 * instead.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;

/**
 * <p>
 * 描述：办卡进度
 */
public class ActivityNewCard extends NormalTitleActivity implements  View.OnClickListener {
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    private ImageView iv_old_card , iv_student_card ,  iv_love_card,iv_normal_card ,iv_progress_select;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(),loadQrcodeParamBean);

    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_newcard_parent);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.card_progress_parent_aty_title));

        // This activity listens for all five tiles, so onClick must have a case for each of their
        // ids.
        iv_old_card.setOnClickListener(this);
        iv_student_card.setOnClickListener(this);
        iv_love_card.setOnClickListener(this);
        iv_normal_card.setOnClickListener(this);
        iv_progress_select.setOnClickListener(this);

    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        iv_old_card = findViewById(R.id.iv_old_card);
        iv_student_card = findViewById(R.id.iv_student_card);
        iv_love_card = findViewById(R.id.iv_love_card);
        iv_normal_card = findViewById(R.id.iv_normal_card);
        iv_progress_select = findViewById(R.id.iv_progress_select);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // Ids not listed match no case and do nothing.
        switch (view.getId()){
            case R.id.iv_old_card://老人卡
                if(sharePreferenceLogin.getLoginStatus()){
                    Bundle parm = new Bundle();
                    // These values must match the cases in ActivityNewCardSub.showCardcareful; a
                    // value changed on only one side would open the wrong form.
                    parm.putInt("cardtype",0);
                    transAty(ActivityNewCardSub.class , parm);

                }else {
                    IntentUtils.toLogin(mActivity);
                }
                break;

            case R.id.iv_student_card://学生卡
                if(sharePreferenceLogin.getLoginStatus()){
                    Bundle parm = new Bundle();
                    parm.putInt("cardtype",1);
                    transAty(ActivityNewCardSub.class , parm);

                }else {
                    IntentUtils.toLogin(mActivity);
                }
                break;

            case R.id.iv_love_card://爱心卡
                if(sharePreferenceLogin.getLoginStatus()){
                    Bundle parm = new Bundle();
                    parm.putInt("cardtype",2);
                    transAty(ActivityNewCardSub.class , parm);

                }else {
                    IntentUtils.toLogin(mActivity);
                }
                break;

            case R.id.iv_normal_card://普通卡
                if(sharePreferenceLogin.getLoginStatus()){
                    Bundle parm = new Bundle();
                    parm.putInt("cardtype",3);
                    transAty(ActivityNewCardSub.class , parm);

                }else {
                    IntentUtils.toLogin(mActivity);
                }
                break;

            // The progress lookup also needs login but passes no card type.
            case R.id.iv_progress_select:
                if(sharePreferenceLogin.getLoginStatus()){
                    transAty(ActivityNewCardrecords.class);

                }else {
                    IntentUtils.toLogin(mActivity);
                }
                break;
        }
    }

}
