/*
 * Shows order records in a fragment whose view comes from FragmentRecordsBinding, with
 * pull-to-refresh and load-more. init reads the type argument, wires the refresh layout and builds
 * an adapter over rechargeList. getLossList sends the order query for the logged-in uid. A reply
 * coded "01" is parsed into GetOrderPayBean, its rows are merged into the shared rechargeList, and
 * showEmptyView settles the screen. Other codes go to the host activity, and failures end the
 * pending indicator and show an alert.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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

public class LossRecordFragment extends BaseBindFragment<FragmentRecordsBinding>{
    BaseRecyclerAdapter<GetOrderPayBean.OrderListBean> mAdapter;
    private List<GetOrderPayBean.OrderListBean> rechargeList;
    private String type;

    /**
     * Stores the value under "cardCloudRechargeType"; init reads it back from the arguments and
     * falls back to "0" when the key is absent.
     */
    public static LossRecordFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        bundle.putString("cardCloudRechargeType", param1);
        LossRecordFragment fragment = new LossRecordFragment();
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
        // Starts a refresh after a 250 ms delay, which reaches getLossList(true) through the
        // listener set on the previous line, so the first page loads without a pull; the delay
        // also lets initRechargeList create the adapter first.
        mRefreshLayout.autoRefresh(250);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLossList(false));
    }

    private void initRechargeList() {
        rechargeList = new ArrayList<>();
        //4、解决嵌套滑动：
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseRecyclerAdapter<GetOrderPayBean.OrderListBean>(R.layout.item_loss_record_list, rechargeList) {
            @Override
            public void convert(BindingViewHolder holder, GetOrderPayBean.OrderListBean bean, int position) {
                // Every column gets fixed text with the adapter position appended, so position 2
                // ends each label with 2; the bean passed in is not read.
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
     * isRefresh true resets the activity's page counter and replaces the rows, while false appends
     * them; the same flag picks which indicator the failure path ends.
     */
    public void getLossList(boolean isRefresh) {
        if (isRefresh) {
            mActivity.mPage = 1;
        }
        QueryOrderPayAction queryOrderPayAction = new QueryOrderPayAction(mActivity, new QueryOrderPayAction.Inter_Queryorderpayinfo() {
            @Override
            public void onQueryorderpaySucces(ArrayList<String> resultArray) {
                try {
                    // Index 0 holds the result code and index 2 the JSON body; a shorter array
                    // throws and lands in the catch.
                    String resCode = resultArray.get(0);
                    if (resCode.equals("01")) {
                        GetOrderPayBean rspbean = new GetOrderPayBean();
                        // A null parse result skips every list and screen update in this branch.
                        rspbean = ((GetOrderPayBean) JsonComomUtils.parseAllInfo(resultArray.get(2), rspbean));
                        if (rspbean != null) {
                            List<GetOrderPayBean.OrderListBean> listJson = rspbean.getOrderList();
                            // Only a non-empty page changes rechargeList: a refresh clears it
                            // first and a load-more appends, while an empty page leaves the old
                            // rows in place.
                            if (CommUtils.isListNotNull(listJson)) {
                                //刷新时清空旧数据
                                if (isRefresh) {
                                    rechargeList.clear();
                                }
                                rechargeList.addAll(listJson);
                            }
                            mAdapter.setNewData(rechargeList);
                            if (CommUtils.isListNotNull(rechargeList)){
                                 int size = rechargeList.size();
                                 int total = rspbean.getTotal();
                            }
                            showEmptyView(rechargeList, mAdapter, binding.mRefreshLayout, isRefresh, true);
                        }
                    } else {
                        // Any code other than "01" goes to the activity together with the whole
                        // result array.
                        mActivity.checkAllUpadate(resCode, resultArray);
                    }
                } catch (Exception e) {
                    mActivity.showExceptionAlertDialog();
                    ALog.e(e);
                }
            }

            @Override
            public void onQueryorderpayFaild(String msg) {
                // Ends whichever indicator this round started, so the layout does not stay
                // loading, before showing the failure message.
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
