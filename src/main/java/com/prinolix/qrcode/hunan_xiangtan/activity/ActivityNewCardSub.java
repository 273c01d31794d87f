/*
 * Hosts the card application flow for one card type in a single container, fl_content. The type
 * comes from the "cardtype" extra sent by ActivityNewCard. onCreateInitView then shows the
 * matching form fragment and title. showSuccess later swaps the same container to
 * FrgNewCardSuccess, so the form and the success page never show together.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewCardSuccess;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewLoveCard;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewNormalCard;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewOldCard;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewStudentCard;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;

public class ActivityNewCardSub extends NormalTitleActivity {
    public LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private FrgNewCardSuccess frgCardCarefulSuccess;

    private Fragment frgNewCard;

    private int cardType;


    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(),loadQrcodeParamBean);
        // Read before layout so it is set when onCreateInitView calls showCardcareful; a missing
        // extra gives 0, the old-age form.
        cardType = getIntent().getIntExtra("cardtype",0);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cloudrechargecard);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        showCardcareful();

    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /** 按卡类型显示办卡页面*/
    public void showCardcareful(){
        FragmentManager fmanager=getSupportFragmentManager();
        FragmentTransaction transaction=fmanager.beginTransaction();
        // Each case sets both the title and the fragment; e.g. cardtype 2 gives the love-card
        // title and FrgNewLoveCard.
        switch (cardType){
            case 0:
                setTitle(getString(R.string.aty_newcard_old_title));
                frgNewCard = new FrgNewOldCard();
                break;

            case 1:
                setTitle(getString(R.string.aty_newcard_student_title));
                frgNewCard = new FrgNewStudentCard();
                break;

            case 2:
                setTitle(getString(R.string.aty_newcard_love_title));
                frgNewCard = new FrgNewLoveCard();
                break;

            case 3:
                setTitle(getString(R.string.aty_newcard_normal_title));
                frgNewCard = new FrgNewNormalCard();
                break;

        }
        // replace removes whatever fragment is in fl_content, so calling this again starts the
        // form afresh.
        transaction.replace(R.id.fl_content,frgNewCard );
        // Commits even after the activity state is saved instead of throwing, at the cost that the
        // change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /** 订单操作成功*/
    public void showSuccess(){
        // Sets the success title first, then replaces the form in fl_content with a new success
        // fragment, using the same commit mode as showCardcareful.
        setTitle(getString(R.string.seniorcardrefund_refundsuccess_success));

        FragmentManager fmanager=getSupportFragmentManager();
        FragmentTransaction transaction=fmanager.beginTransaction();
        frgCardCarefulSuccess = new FrgNewCardSuccess();
        transaction.replace(R.id.fl_content,frgCardCarefulSuccess );
        transaction.commitAllowingStateLoss();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
