/*
 * Runs the student-card lookup inside one fragment container. init adds the search form to
 * fl_content, and the form later calls search, which shows progress and sends
 * StudentCardsInfoAction with this activity as its listener. The reply arrives in
 * onStudentCardsInfoSucces or onStudentCardsInfoFaild, and both hide progress before anything
 * else. The reply list holds the result code at index 0 and the data text at index 2, and only
 * code "01" with a non-empty card list opens the result fragment.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityStudentcardsearchBinding;
import com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard.FrgStudentCardSearchResult;
import com.prinolix.qrcode.hunan_xiangtan.fragment.studentcard.FrgStudentCardSearchToSearch;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.StudentCardsInfoAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.StudentCardsInfoBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;

import java.util.ArrayList;

/**
 * 学生卡查询: the form (FrgStudentCardSearchToSearch) in fl_content; a reply with cards replaces it by
 * FrgStudentCardSearchResult, and back returns to the form. Started from FrgHome, login needed.
 */
public class ActivityStudentCardSearch extends BaseBindActivity<ActivityStudentcardsearchBinding> implements StudentCardsInfoAction.Inter_StudentCardsInfo {

    @Override
    protected ActivityStudentcardsearchBinding initBinding() {
        return ActivityStudentcardsearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.home_function6));
        // The form is added only when the container is empty. After a recreation such as a
        // rotation, the fragment manager restores the current form or result itself, so adding
        // again would stack a second form.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FrgStudentCardSearchToSearch()).commit();
        }
    }

    /** Called by the form with checked input. */
    public void search(String name, String idCard, String cardNo) {
        showProgress();
        new StudentCardsInfoAction(this, this).sendAction(name, idCard, cardNo);
    }

    @Override
    public void onStudentCardsInfoSucces(ArrayList<String> list) {
        dissmissProgress();
        try {
            // Any code other than "01" is handed, together with the whole reply list, to
            // checkAllUpadate, and nothing is shown here.
            if (!list.get(0).equals("01")) {
                checkAllUpadate(list.get(0), list);
                return;
            }
            // The parsed bean is used only to check for an empty card list; the result fragment
            // gets the raw data text under FrgStudentCardSearchResult.DATA instead.
            StudentCardsInfoBean bean = (StudentCardsInfoBean) JsonComomUtils.parseAllInfo(list.get(2), new StudentCardsInfoBean());
            if (bean.getStudentCards() == null || bean.getStudentCards().isEmpty()) {
                ToastUtils.showToast(this, "未查询到学生卡信息");
                return;
            }
            Bundle args = new Bundle();
            args.putString(FrgStudentCardSearchResult.DATA, list.get(2));
            FrgStudentCardSearchResult result = new FrgStudentCardSearchResult();
            result.setArguments(args);
            // addToBackStack(null) lets the back key pop the result and bring the form back with
            // what was typed.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, result).addToBackStack(null).commit();
        } catch (Exception e) {
            showExceptionAlertDialog();
        }
    }

    @Override
    public void onStudentCardsInfoFaild(String msg) {
        dissmissProgress();
        ToastUtils.showToast(this, msg);
    }
}
