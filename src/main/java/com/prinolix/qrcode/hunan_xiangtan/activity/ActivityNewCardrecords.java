/*
 * Shows the user's new-card applications as a list and opens a detail screen when one is tapped.
 * The screen sends a QueryNewCardAction under a progress guard. The action answers through the two
 * Inter_querynewcard callbacks. On success the JSON body is parsed into reviewListBeans, which is
 * the same list the adapter was built on, so refilling it and notifying the adapter redraws the
 * rows. The success path calls notifyDataSetChanged and setOnItemClickListener, so the adapter and
 * list view must already exist when the answer arrives.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.QueryNewCardAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryNewCardBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.NewCardlrecordsLvAdapter;

import java.util.ArrayList;

public class ActivityNewCardrecords extends NormalTitleActivity implements QueryNewCardAction.Inter_querynewcard {
    private ListView lv_consumrecords;
    private NewCardlrecordsLvAdapter newCardlrecordsLvAdapter;
    /**
     * Shared by reference with the adapter created in initLvcomsum, so clearing or adding here
     * changes what the list shows once the adapter is notified.
     */
    private ArrayList<QueryNewCardBean.NewCardApplyListBean> reviewListBeans = new ArrayList<>();
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        // Fills the parameter bean from the JSON string kept in shared preferences and replaces
        // the default empty instance with whatever parseAllInfo returns.
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_cardcarefulrecords);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.newcard_record_title));
        requestCardcareful();
    }


    private void requestCardcareful() {
        // Skips sending while a progress dialog is already up, so a second call cannot start a
        // parallel request.
        if (!progressIsShow()) {
            showProgress();
            new QueryNewCardAction(this, this).sendAction();
        }
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        initLvcomsum();
    }

    private void initLvcomsum() {
        // The adapter gets the shared list here; later results only mutate that list and do not
        // hand a new one to the adapter.
        lv_consumrecords = (ListView) findViewById(R.id.lv_records);
        newCardlrecordsLvAdapter = new NewCardlrecordsLvAdapter(this, reviewListBeans);
        lv_consumrecords.setAdapter(newCardlrecordsLvAdapter);
    }


    /*
     * 请求成功
     * */
    @Override
    public void onQueryNewCardSucces(ArrayList<String> Result) {
        dissmissProgress();
        // The list is cleared before the code is checked, so on any code other than "01", or on an
        // exception, the backing list stays empty.
        reviewListBeans.clear();
        try {
            // Index 0 of the result holds the status code and index 2 the JSON body; a shorter
            // list throws and ends in the exception dialog.
            String code = Result.get(0);
            if (code.equals("01")) {
                QueryNewCardBean bean = new QueryNewCardBean();
                QueryNewCardBean bean1 = (QueryNewCardBean) JsonComomUtils.parseAllInfo(Result.get(2), bean);
                reviewListBeans.addAll(bean1.getNewCardApplyList());
                newCardlrecordsLvAdapter.notifyDataSetChanged();
                // The click listener is installed on every successful response and replaces the
                // previous one; it reads from reviewListBeans by position, so rows and data stay
                // aligned.
                lv_consumrecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QueryNewCardBean.NewCardApplyListBean newCardApplyListBean = reviewListBeans.get(position);
                        // Status "99" opens ActivityNewCardEcx with no extras. Any other status
                        // opens the progress detail with the tapped bean under the key "data".
                        if (newCardApplyListBean.getStatus().equals("99")) {
                            Intent intent = new Intent(ActivityNewCardrecords.this, ActivityNewCardEcx.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ActivityNewCardrecords.this, ActivityCardProgressDetail.class);
                            intent.putExtra("data", newCardApplyListBean);
                            startActivity(intent);
                        }

                    }
                });
            } else {
                // Non-success codes are handed on with the whole result list for the shared code
                // handling.
                checkAllUpadate(code, Result);
            }
        } catch (Exception e) {
            // Catches any failure above, such as a missing index, a parse failure or a null apply
            // list, and shows one generic dialog.
            showExceptionAlertDialog();
        }
    }

    /*
     * 请求失败
     * */
    @Override
    public void onQueryNewCardFaild(String Cause) {
        // Hides the progress before the toast so the guard in requestCardcareful lets a new
        // request through.
        dissmissProgress();
        ToastUtils.showToast(this, Cause);
    }

}
