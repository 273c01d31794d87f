/*
 * Shows recharge records, each with card number, time, amount and purpose, in a list with
 * pull-to-refresh and load-more. init sets up the refresh layout and an adapter bound to
 * rechargeList. getRechargeList sends a paged query for the stored uid using the fragment's mPage.
 * A "01" reply is parsed, its orders merged into the shared list, and showEmptyView is told
 * whether the row count has reached the server total. Other codes are passed to the activity, and
 * failures are logged, end the pending indicator and raise an alert.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.blankj.ALog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DateUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.util.CalculateUtil;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FragmentRecordsBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.QueryOrderPayAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.GetOrderPayBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordFragment extends BaseBindFragment<FragmentRecordsBinding> {
    BaseRecyclerAdapter<GetOrderPayBean.OrderListBean> mAdapter;
    private List<GetOrderPayBean.OrderListBean> rechargeList;
    private String type;

    /**
     * Puts the value in the arguments under "cardCloudRechargeType".
     */
    public static RechargeRecordFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        bundle.putString("cardCloudRechargeType", param1);
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentRecordsBinding initBinding() {
        return FragmentRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View parent, Bundle savedInstanceState) {
        // type is read only from savedInstanceState, so it keeps its null default on a first
        // creation.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("cardCloudRechargeType", "0");
        }
        initRefresh();
        initRechargeList();
    }

    private void initRefresh() {
        RefreshLayout mRefreshLayout = binding.mRefreshLayout;
        mRefreshLayout.setRefreshHeader(new MyClassicsHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getRechargeList(true));
        // The refresh begins after 250 ms through the listener set above, loading page 1 without a
        // pull; by then initRechargeList has created the adapter and list.
        mRefreshLayout.autoRefresh(250);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getRechargeList(false));
    }

    private void initRechargeList() {
        rechargeList = new ArrayList<>();
        //4、解决嵌套滑动：
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseRecyclerAdapter<GetOrderPayBean.OrderListBean>(R.layout.item_recharge_record_list, rechargeList) {
            @Override
            public void convert(BindingViewHolder holder, GetOrderPayBean.OrderListBean bean, int position) {
                holder.setText(R.id.tv_card_no, bean.getCardNo());
                // The order generation time is formatted by DateUtils before display.
                holder.setText(R.id.tv_recharge_time, DateUtils.getNowtext(bean.getOrderGenerateTime()));
                //金额除以100后显示
                double amount = CalculateUtil.divideTwoDecimalPlaces(bean.getOrderAmt(), 100.00);
                holder.setText(R.id.tv_recharge_amount, "¥ " + amount );
                // The pay-purpose code is turned into display text by CommonUtils and used as the
                // row title.
                String purposeValue = CommonUtils.getPayPurposeValue(bean.getPayPurpose());
                holder.setText(R.id.tv_title,purposeValue);
            }
        };
        binding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Toast.makeText(mActivity, "position:" + position, Toast.LENGTH_SHORT).show();
        });

    }

    public void getRechargeList(boolean isRefresh) {
        // A refresh starts again at page 1; load-more sends mPage, which showEmptyView advances.
        if (isRefresh) {
            mPage = 1;
        }
        QueryOrderPayAction queryOrderPayAction = new QueryOrderPayAction(mActivity, new QueryOrderPayAction.Inter_Queryorderpayinfo() {
            @Override
            public void onQueryorderpaySucces(ArrayList<String> resultArray) {
                try {
                    // Index 0 of the result is the code and index 2 the JSON body; an error in
                    // reading either is caught below.
                    String resCode = resultArray.get(0);
                    if (resCode.equals("01")) {
                        GetOrderPayBean rspbean = new GetOrderPayBean();
                        rspbean = ((GetOrderPayBean) JsonComomUtils.parseAllInfo(resultArray.get(2), rspbean));
                        if (rspbean != null) {
                            List<GetOrderPayBean.OrderListBean> listJson = rspbean.getOrderList();
                            // Only a non-empty page changes the list: a refresh clears and refills
                            // it, load-more appends, and an empty page keeps the current rows.
                            if (CommUtils.isListNotNull(listJson)) {
                                //刷新时清空旧数据
                                if (isRefresh) {
                                    rechargeList.clear();
                                }
                                rechargeList.addAll(listJson);
                            }
                            mAdapter.setNewData(rechargeList);
                            // allLoaded is false for an empty list; otherwise it compares the list
                            // size with getTotal, so 30 of 70 gives false and 70 of 70 gives true.
                            boolean allLoaded = false;
                            if (CommUtils.isListNotNull(rechargeList)){
                                 int size = rechargeList.size();
                                 int total = rspbean.getTotal();
                                 allLoaded = (size == total);
                            }
                            // The final flag lets showEmptyView tell a finished list from one that
                            // can still load more.
                            showEmptyView(rechargeList, mAdapter, binding.mRefreshLayout, isRefresh, allLoaded);
                        }
                    } else {
                        // Codes other than "01" go to the activity along with the full result
                        // array.
                        mActivity.checkAllUpadate(resCode, resultArray);
                    }
                } catch (Exception e) {
                    ALog.e(e);
                    mActivity.showExceptionAlertDialog();
                }
            }

            @Override
            public void onQueryorderpayFaild(String msg) {
                ALog.e(msg);
                // Finishes the indicator matching this round so the layout leaves its loading
                // state before the alert.
                if (isRefresh) {
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    binding.mRefreshLayout.finishLoadMore();
                }
                mActivity.showExceptionAlertDialog(msg);
            }
        });
        // Sends the uid with the current mPage and two fixed trailing arguments; replies arrive
        // through the callbacks above.
        queryOrderPayAction.sendAction("gateway", "uid", SharePreferenceLogin.getInstance().getUid(), mPage, 30, "02");
    }


}
