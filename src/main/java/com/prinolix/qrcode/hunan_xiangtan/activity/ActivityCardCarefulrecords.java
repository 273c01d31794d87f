/*
 * Loads the user's card review records from the server and shows them in a list. The request
 * starts when the view is set up. On success its JSON result fills the list that backs the
 * adapter. Back navigation, from the title bar or the system key, also opens the index screen when
 * the activity was started with the TAG extra "JPUSH".
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.view.View;
import android.widget.ListView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.QueryCardCarefulAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryCardCarefulBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.CardcarefulrecordsLvAdapter;

import java.util.ArrayList;

public class ActivityCardCarefulrecords extends NormalTitleActivity implements QueryCardCarefulAction.Inter_querycardcareful {
    private ListView lv_consumrecords;
    private CardcarefulrecordsLvAdapter cardcarefulrecordsLvAdapter;
    /**
     * The adapter is built over this list in initLvcomsum, so results are added to it in place
     * instead of replacing it.
     */
    private ArrayList<QueryCardCarefulBean.ReviewListBean> reviewListBeans = new ArrayList<>();
    private String tag;

    @Override
    protected void afterLayout() {
        super.afterLayout();
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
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
        // The request goes out before the TAG extra is read; tag is only used later, when leaving
        // the screen.
        requestCardcareful();
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("TAG");
        }
    }

    //获取明细
    private void requestCardcareful() {
        // While a progress dialog is showing, no second query is sent.
        if (!progressIsShow()) {
            showProgress();
            QueryCardCarefulAction queryCardCarefulAction = new QueryCardCarefulAction(this, this);
            queryCardCarefulAction.sendAction();
        }
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        initLvcomsum();
    }

    private void initLvcomsum() {
        lv_consumrecords = findViewById(R.id.lv_records);
        cardcarefulrecordsLvAdapter = new CardcarefulrecordsLvAdapter(this, reviewListBeans);
        lv_consumrecords.setAdapter(cardcarefulrecordsLvAdapter);
    }

    @Override
    public void onQueryCarefulSucces(ArrayList<String> out_param) {
        dissmissProgress();
        // Old records are cleared first, so a non-"01" code or a parse failure leaves no stale
        // entries.
        reviewListBeans.clear();
        try {
            String retcode = out_param.get(0);
            // Index 0 holds the return code and index 2 the JSON body; only "01" is treated as
            // success.
            if (retcode.equals("01")) {
                QueryCardCarefulBean queryCardCarefulBean = new QueryCardCarefulBean();
                queryCardCarefulBean = (QueryCardCarefulBean) JsonComomUtils.parseAllInfo(out_param.get(2), queryCardCarefulBean);
                reviewListBeans.addAll(queryCardCarefulBean.getReviewList());
                cardcarefulrecordsLvAdapter.notifyDataSetChanged();
            } else {
                // Other return codes go to the shared handler along with the full parameter list.
                checkAllUpadate(retcode, out_param);
            }

        } catch (Exception ex) {
            // Any failure, such as a missing index or bad JSON, shows the generic error dialog.
            showExceptionAlertDialog();
        }


    }

    @Override
    public void onQueryCarefulFaild(String message) {
        dissmissProgress();
        ToastUtils.showToast(this, message);
    }


    @Override
    public void titleback(View v) {
        back();
    }

    private void back() {
        // The constant comes first in the comparison, so a null tag simply fails the test.
        if ("JPUSH".equals(tag)) {
            IntentUtils.goIndex();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }


}
