/*
 * Pages through the QR card's consume or recharge records. selectType resets the list and asks for
 * page 1; the scroll listener asks for the next page when the footer comes into view;
 * requestRecords sends consumeRecord on the io scheduler and appends the reply on the main thread.
 * loading, total and the inherited mPage gate the paging, and generation drops replies meant for a
 * tab no longer shown.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.ConsumeRecordRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.DepositListviewFooterBinding;
import com.prinolix.qrcode.hunan_xiangtan.databinding.LayoutConsumrecordsTypeselectBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.ConsumrecordsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.ConsumRecordsLvAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消费记录: the QR card's records (consumeRecord), rides or recharges by tab, a page more each time the list is
 * scrolled to its end; a row opens ActivityOrderDetail. Started by IntentUtils.toActivityConsumrecords (extra
 * "type", "ConsumeRecord": the rides tab, which it always starts on).
 */
public class ActivityConsumrecords extends NormalTitleActivity {
    /**
     * Rows asked for per page. With a total of 45, the list fills after pages 1, 2 and 3 (20 + 20
     * + 5).
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Filled from the stored parameter JSON in beforeLayout; only its version is used, in each
     * request head.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private final ArrayList<ConsumrecordsBean> records = new ArrayList<>();
    private LayoutConsumrecordsTypeselectBinding typeSelect;
    private DepositListviewFooterBinding footer;
    private ListView listView;
    private ConsumRecordsLvAdapter adapter;
    /** "consume" or "recharge" */
    private String tradeType;
    /**
     * Record count the server reports for the current tab, and paging stops once records holds
     * this many. It is zero until page 1 answers, so scrolling fetches nothing before then.
     */
    private int total;
    /**
     * True while a page is in flight, so the scroll events that keep firing at the list end do not
     * send the same page twice.
     */
    private boolean loading;
    /**
     * Bumped on each tab switch. A reply whose captured value differs belongs to the previous tab
     * and is ignored, so the two tabs never mix in records.
     */
    private int generation;

    /** The consumeRecord reply data. */
    static class RecordPage {
        List<ConsumrecordsBean> recordList;
        int total;
    }

    @Override
    protected void beforeLayout() {
        super.beforeLayout();
        loadQrcodeParamBean = (LoadQrcodeParamBean) JsonComomUtils.parseAllInfo(sharePreferenceParam.getParamInfos(), loadQrcodeParamBean);
    }

    @Override
    protected void setActivityLayout() {
        super.setActivityLayout();
        setContentView(R.layout.activity_consumrecords);
    }

    @Override
    protected void onCreatebindView() {
        super.onCreatebindView();
        typeSelect = LayoutConsumrecordsTypeselectBinding.bind(findViewById(R.id.layout_typeselect));
        listView = findViewById(R.id.lv_consumrecords);
        footer = DepositListviewFooterBinding.inflate(getLayoutInflater(), listView, false);
        // The footer holds the spinner and loading text and is added as unselectable, so tapping
        // it does nothing. It counts in totalItemCount, so 20 records give a count of 21.
        listView.addFooterView(footer.getRoot(), null, false);
    }

    @Override
    protected void onCreateInitView() {
        super.onCreateInitView();
        setTitle(getString(R.string.myself_tab_deposit));
        adapter = new ConsumRecordsLvAdapter(this, records);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 records, a total of 45 and footer in view (first row 12 + 9
                // visible = 21), page mPage + 1 is asked for. Once records.size() equals total,
                // nothing more is fetched.
                if (!loading && records.size() < total && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    requestRecords(mPage + 1);
                }
            }
        });
        typeSelect.rlTypeConsume.setOnClickListener(v -> selectType("consume"));
        typeSelect.rlTypeRecharge.setOnClickListener(v -> selectType("recharge"));
        selectType("consume");
    }

    /**
     * Tapping the tab already shown returns early, with no reload. The first call always passes
     * because tradeType is still null.
     */
    private void selectType(String type) {
        if (type.equals(tradeType)) {
            return;
        }
        tradeType = type;
        // Raised before clearing, so a reply for the old tab that is still in flight is dropped.
        generation++;
        boolean consume = type.equals("consume");
        typeSelect.tvTypeConsume.setTextColor(MyDrawableUtils.getColor(this, consume ? R.color.app_theme : R.color.comon_text_black_normal));
        typeSelect.tvTypeRecharge.setTextColor(MyDrawableUtils.getColor(this, consume ? R.color.comon_text_black_normal : R.color.app_theme));
        typeSelect.vTypeConsume.setVisibility(consume ? View.VISIBLE : View.INVISIBLE);
        typeSelect.vTypeRecharge.setVisibility(consume ? View.INVISIBLE : View.VISIBLE);
        // Resetting total to zero keeps the scroll listener from paging until page 1 of the new
        // tab answers.
        records.clear();
        total = 0;
        adapter.notifyDataSetChanged();
        requestRecords(1);
    }

    private void requestRecords(int page) {
        // Tab and generation are captured now because both fields may change before the reply
        // arrives.
        String type = tradeType;
        int gen = generation;
        loading = true;
        showFooter(true);
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion(getLocalVersionName());
        head.setCityCode("03905530");
        head.setUid(sharePreferenceLogin.getUid());
        head.setToken(sharePreferenceLogin.getToken());
        head.setCityQrParamVersion(CommonUtils.paramVersion(loadQrcodeParamBean));
        ConsumeRecordRequestBody body = new ConsumeRecordRequestBody();
        body.setPhoneNum(sharePreferenceLogin.getLoginPhone());
        body.setTradeType(type);
        body.setPageNo(String.valueOf(page));
        body.setPageSize(String.valueOf(PAGE_SIZE));
        // The result is observed on the main thread, so both handlers can touch the list and
        // views; addDisposable hands the subscription to the base activity.
        addDisposable(QrcodeRequest.Companion.getInstance("https://qrcode-server.example:8443/AppServer/").consumeRecord(head, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (gen != generation) {
                        return; // the other tab was chosen meanwhile
                    }
                    loading = false;
                    showFooter(false);
                    // A null result means an unreadable reply. Otherwise index 0 holds the status
                    // code and index 2 the data for "01".
                    ArrayList<String> result = JsonComomUtils.parseJson(json);
                    if (result == null) {
                        showExceptionAlertDialog();
                    } else if (result.get(0).equals("01")) {
                        RecordPage recordPage = (RecordPage) JsonComomUtils.parseAllInfo(result.get(2), new RecordPage());
                        // mPage advances only on success, so after a failure the next scroll to
                        // the end asks for the same page again.
                        mPage = page;
                        total = recordPage.total;
                        if (recordPage.recordList != null) {
                            records.addAll(recordPage.recordList);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (result.get(0).equals("02")) {
                        showExceptionAlertDialog(getString(R.string.app_function_notopen_qrcode));
                    } else {
                        checkAllUpadate(result.get(0), result);
                    }
                }, e -> {
                    // An error for a stale tab is dropped silently. For the current tab it clears
                    // loading so scrolling can retry.
                    if (gen == generation) {
                        loading = false;
                        showFooter(false);
                        showExceptionAlertDialog(e.getMessage());
                    }
                }));
    }

    /**
     * The footer row stays attached to the list; only its spinner and text are toggled.
     */
    private void showFooter(boolean show) {
        footer.pullToRefreshLoadProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        footer.pullToRefreshLoadmoreText.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
