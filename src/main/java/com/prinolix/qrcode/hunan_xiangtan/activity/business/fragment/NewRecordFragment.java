/*
 * Lists order records with pull-to-refresh and load-more, using the FragmentRecordsBinding layout.
 * init reads the type argument, then sets up the refresh layout and a vertical list whose adapter
 * shares rechargeList. Each refresh or load-more runs getLossList, which queries orders for the
 * stored uid. A reply coded "01" is parsed and merged into rechargeList, and showEmptyView is told
 * whether every record has now been loaded. Other codes go to the activity, and failures stop the
 * pending indicator and show an alert.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.ALog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FragmentRecordsBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryOrderPayAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.GetOrderPayBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class NewRecordFragment extends BaseBindFragment<FragmentRecordsBinding> {
    BaseRecyclerAdapter<GetOrderPayBean.OrderListBean> mAdapter;
    private List<GetOrderPayBean.OrderListBean> rechargeList;
    private String type;

    /**
     * The argument is saved under "cardCloudRechargeType" and read back in init, which defaults to
     * "0" if it is missing.
     */
    public static NewRecordFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        bundle.putString("cardCloudRechargeType", param1);
        NewRecordFragment fragment = new NewRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected FragmentRecordsBinding initBinding() {
        return FragmentRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View parent, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("cardCloudRechargeType", "0");
        }
        initRefresh();
        initRechargeList();
    }

    private void initRefresh() {

        RefreshLayout mRefreshLayout = binding.mRefreshLayout;
        mRefreshLayout.setRefreshHeader(new MyClassicsHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getLossList(true));
        // Runs after a 250 ms delay through the refresh listener registered just before it, so the
        // first page loads on its own and initRechargeList has already built mAdapter.
        mRefreshLayout.autoRefresh(250);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLossList(false));

    }

    private void initRechargeList() {
        rechargeList = new ArrayList<>();
        //1、LinearLayoutManager实现recycleview显示效果
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        binding.mRecyclerView.setLayoutManager(manager);

        // The orientation is set on the manager after it is attached to the RecyclerView; vertical
        // gives one row under another.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //4、解决嵌套滑动：
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseRecyclerAdapter<GetOrderPayBean.OrderListBean>(R.layout.item_loss_record_list, rechargeList) {
            @Override
            public void convert(BindingViewHolder holder, GetOrderPayBean.OrderListBean bean, int position) {
                // Rows show fixed text plus the adapter position in each column, for example a
                // trailing 4 at position 4; the bean's fields are not used.
                holder.setText(R.id.tv_cardType, "测试卡类型" + position);
                holder.setText(R.id.tv_cardNo, "测试卡号" + position);
                holder.setText(R.id.tv_time, "测试时间" + position);
                holder.setText(R.id.tv_status, "测试状态" + position);
                holder.setText(R.id.tv_getMethod, "测试方式" + position);
                holder.setText(R.id.tv_address, "测试地址" + position);
            }
        };
        binding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Toast.makeText(mActivity, "position:" + position, Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * A refresh (true) resets the activity's page counter and replaces rows, a load-more (false)
     * appends; the flag also decides which indicator the failure path finishes.
     */
    public void getLossList(boolean isRefresh) {
        if (isRefresh) {
            mActivity.mPage = 1;
        }
        QueryOrderPayAction queryOrderPayAction = new QueryOrderPayAction(mActivity, new QueryOrderPayAction.Inter_Queryorderpayinfo() {
            @Override
            public void onQueryorderpaySucces(ArrayList<String> resultArray) {
                List<GetOrderPayBean.OrderListBean> listJson;
                try {
                    // The code is at index 0 and the JSON payload at index 2; an index or parse
                    // error is caught below.
                    String resCode = resultArray.get(0);
                    if (resCode.equals("01")) {
                        GetOrderPayBean rspbean = new GetOrderPayBean();
                        rspbean = ((GetOrderPayBean) JsonComomUtils.parseAllInfo(resultArray.get(2), rspbean));
                        if (rspbean != null) {
                            listJson = rspbean.getOrderList();
                            // A null or empty page leaves rechargeList unchanged, even for a
                            // refresh; otherwise a refresh clears before adding and a load-more
                            // just adds.
                            if (CommUtils.isListNotNull(listJson)) {
                                //刷新时清空旧数据
                                if (isRefresh) {
                                    rechargeList.clear();
                                }
                                rechargeList.addAll(listJson);
                            }
                            mAdapter.setNewData(rechargeList);
                            // allLoaded stays false when the list is empty and otherwise compares
                            // rows held with the server total: 30 rows against a total of 45 gives
                            // false, and 45 against 45 gives true.
                            boolean allLoaded = false;
                            if (CommUtils.isListNotNull(rechargeList)){
                                 int size = rechargeList.size();
                                 int total = rspbean.getTotal();
                                 allLoaded = (size == total);
                            }
                            // showEmptyView gets the merged list, adapter, refresh layout,
                            // isRefresh and allLoaded to update the screen for this round.
                            showEmptyView(rechargeList, mAdapter, binding.mRefreshLayout, isRefresh, allLoaded);
                        }
                    } else {
                        // Non-"01" codes are passed to the activity with the full result array.
                        mActivity.checkAllUpadate(resCode, resultArray);
                    }
                } catch (Exception e) {
                    mActivity.showExceptionAlertDialog();
                    ALog.e(e);
                }
            }

            @Override
            public void onQueryorderpayFaild(String msg) {
                // Stops the indicator started by this round so the layout leaves its loading
                // state, then shows the message.
                if (isRefresh) {
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    binding.mRefreshLayout.finishLoadMore();
                }
                mActivity.showExceptionAlertDialog(msg);
            }
        });
        queryOrderPayAction.sendAction("gateway", "uid", SharePreferenceLogin.getInstance().getUid());
    }


}
