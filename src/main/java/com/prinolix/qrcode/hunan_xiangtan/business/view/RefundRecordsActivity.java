/*
 * Lists the user's refund requests with pull-to-refresh. getPresenter binds the views before the
 * presenter is created. init then styles the status bar, sets the title, and wires the refresh
 * layout and list before it starts the first load. A refresh, whether the first one or a pull by
 * the user, asks the presenter to load data, and the presenter answers through showRecordList,
 * hideRefreshView and showDialogMessage. A tap on a row's status view passes that record to the
 * presenter.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RefundRecordsListBean;
import com.prinolix.qrcode.hunan_xiangtan.business.base.BasePresenterActivity;
import com.prinolix.qrcode.hunan_xiangtan.business.contract.RefundRecordsContract;
import com.prinolix.qrcode.hunan_xiangtan.business.presenter.RefundRecordsPresenter;
import com.prinolix.qrcode.hunan_xiangtan.business.util.DialogUtil;
import com.prinolix.qrcode.hunan_xiangtan.business.util.MyStatusBarUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.view.adapter.RefundRecordsListAdapter;

import java.util.List;

/**
 * 功能描述：退款记录界面
 */
public class RefundRecordsActivity extends BasePresenterActivity<RefundRecordsContract.Presenter> implements RefundRecordsContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    LinearLayout llContent;
    RecyclerView rvContent;
    private RefundRecordsListAdapter adapter;
    TextView tvTitle;
    private Button btSubmit;
    SwipeRefreshLayout refresh;

    private ImageView ivBack;

    @Override
    protected RefundRecordsContract.Presenter getPresenter() {
        initView();
        return new RefundRecordsPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refund_records;
    }

    @Override
    public void init() {
        initStatusBar();
        showTitleText();
        initRefreshView();
        // This must run before onRefresh, because showRecordList writes to the adapter created
        // here.
        initRecyclerView();
        // Setting refreshing by code does not fire the listener, so onRefresh is called directly
        // to start the first load while the spinner shows.
        refresh.setRefreshing(true);
        onRefresh();
    }

    private void initView() {
        llContent = findViewById(R.id.ll_content);
        rvContent = findViewById(R.id.rv_content);
        tvTitle = findViewById(R.id.tv_title);
        refresh = findViewById(R.id.refresh);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> onViewClicked());
    }

    void onViewClicked() {
        finish();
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
        tvTitle.setText("退款记录");
    }

    private void initRefreshView() {
        refresh.setColorSchemeResources(R.color.app_theme);
        refresh.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(RefundRecordsActivity.this);
        rvContent.setLayoutManager(layoutManager);
        // The adapter starts with no data until the first showRecordList call.
        adapter = new RefundRecordsListAdapter(R.layout.item_refund_record, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvContent.setAdapter(adapter);
        // Child clicks only come from views that convert registers with addOnClickListener, which
        // here is the status text.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void showDialogMessage(String msg) {
        DialogUtil.showMessageDialog(RefundRecordsActivity.this, msg);
    }

    @Override
    public void hideRefreshView() {
        // The presenter calls this to stop the spinner that was started by a pull or by init.
        refresh.setRefreshing(false);
    }

    @Override
    public void showRecordList(List<RefundRecordsListBean.ListBean> records) {
        // setNewData replaces the whole list on each load instead of appending to it.
        adapter.setNewData(records);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The field adapter is the same one the list uses, so position indexes its current data.
        presenter.clickItemStatus(this.adapter.getItem(position));
    }
}
