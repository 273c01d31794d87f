/*
 * Lists student-card annual-review records in a RecyclerView with pull-to-refresh and load-more.
 * Both gestures call getRecordList, which sends QueryCardCarefulAction. On success it parses the
 * payload, keeps only the "STUDENT" entries and merges them into recordList, which the adapter
 * shows with a status label and colour for each audit code. The page number lives on the host
 * activity as mPage and is reset to 1 only on pull-down. Tapping a rejected record shows its audit
 * remark.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.ALog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FragmentRecordsBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.QueryCardCarefulAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryCardCarefulBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindFragment;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.view.MyClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class InspectAnnuallyRecordFragment extends BaseBindFragment<FragmentRecordsBinding> {

    /**
     * Backing list shared with mAdapter. A pull-down with results clears it first; load-more
     * appends to it.
     */
    private List<QueryCardCarefulBean.ReviewListBean> recordList;
    private String type;
    BaseRecyclerAdapter<QueryCardCarefulBean.ReviewListBean> mAdapter;

    public static InspectAnnuallyRecordFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("cardCloudRechargeType", type);
        InspectAnnuallyRecordFragment fragment = new InspectAnnuallyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRecordsBinding initBinding() {
        return FragmentRecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init(View layout, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to "0" when the key is missing; type stays null when no bundle is given.
            type = savedInstanceState.getString("cardCloudRechargeType", "0");
        }
        // The refresh listener is installed and an auto-refresh is scheduled 250 ms ahead before
        // initrecordList creates recordList and mAdapter, which the response callback uses.
        initRefresh();
        initrecordList();
    }

    private void initRefresh() {
        RefreshLayout mRefreshLayout = binding.mRefreshLayout;
        mRefreshLayout.setRefreshHeader(new MyClassicsHeader(mActivity));
        // Pull-down passes true so that the page is reset; load-more passes false.
        mRefreshLayout.setOnRefreshListener(layout -> getRecordList(true));
        mRefreshLayout.autoRefresh(250);
        mRefreshLayout.setOnLoadMoreListener(layout -> getRecordList(false));
    }

    private void initrecordList() {
        recordList = new ArrayList<>();
        binding.mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new BaseRecyclerAdapter<QueryCardCarefulBean.ReviewListBean>(R.layout.item_ns_record_list, recordList) {
            @Override
            public void convert(BindingViewHolder holder, QueryCardCarefulBean.ReviewListBean bean, int position) {
                // The label is fixed because getStudentList keeps only "STUDENT" entries.
                holder.setText(R.id.tv_cardType, "学生卡");
                holder.setText(R.id.tv_cardNo, bean.getCardNo());
                holder.setText(R.id.tv_time, bean.getSubmitDate());
                String status = "";
                // Every status uses the theme colour except "04", which switches to red. Any code
                // other than "01" to "04" falls to the "年审异常" label.
                int color = R.color.app_theme;
                if ("01".equals(bean.getAuditStatus())) {
                    status = "待审核";
                } else if ("02".equals(bean.getAuditStatus())) {
                    status = "审核完成 请补登";
                } else if ("03".equals(bean.getAuditStatus())) {
                    status = "年审完成";
                } else if ("04".equals(bean.getAuditStatus())) {
                    status = "审核驳回";
                    color = R.color.ui_red;
                } else {
                    status = "年审异常";
                }
                holder.setText(R.id.tv_status, status);
                holder.setTextColor(R.id.tv_status, CommUtils.getColor(color));
            }
        };
        binding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            QueryCardCarefulBean.ReviewListBean itemData = recordList.get(position);
            // Null rows are ignored.
            if (itemData == null) return;

            // Only rows with status "04" respond to taps; their audit remark is shown in a confirm
            // dialog.
            if ("04".equals(itemData.getAuditStatus())) {
                mActivity.showDialogBySure(itemData.getAuditRemark());
            }
        });
    }

    /**
     * *******************************************************************
     *                           业务操作方法
     * *******************************************************************
     */

    /**
     * 查录 年审记录列表 queryCardCareful
     */
    public void getRecordList(boolean isByPullDown) {
        // Load-more leaves mActivity.mPage unchanged.
        if (isByPullDown) {
            mActivity.mPage = 1;
        }
        QueryCardCarefulAction action = new QueryCardCarefulAction(mActivity, new QueryCardCarefulAction.Inter_querycardcareful() {
            @Override
            public void onQueryCarefulSucces(ArrayList<String> response) {
                try {
                    // "01" in the first element marks success, and the JSON payload is the third
                    // element. Any other code goes to checkAllUpadate along with the full
                    // response.
                    if (response.get(0).equals("01")) {
                        QueryCardCarefulBean bean = (QueryCardCarefulBean) JsonComomUtils.parseAllInfo(response.get(2), new QueryCardCarefulBean());
                        if (bean != null) {
                            // getStudentList loops over bean.getReviewList() directly, so a null
                            // review list throws and ends in the catch below.
                            List<QueryCardCarefulBean.ReviewListBean> items = getStudentList(bean.getReviewList());
                            // An empty filtered page leaves recordList unchanged, even on
                            // pull-down, so the earlier rows stay on screen.
                            if (CommUtils.isListNotNull(items)) {
                                if (isByPullDown) {
                                    recordList.clear();
                                }
                                recordList.addAll(items);
                            }
                            mAdapter.setNewData(recordList);
                            // True only when the list is non-empty and its size equals
                            // bean.getTotal(). Example: 10 rows with a total of 10 gives true; 10
                            // rows with a total of 25 gives false.
                            boolean hasMore = CommUtils.isListNotNull(recordList) && recordList.size() == bean.getTotal();
                            showEmptyView(recordList, mAdapter, binding.mRefreshLayout, isByPullDown, hasMore);
                        }
                    } else {
                        mActivity.checkAllUpadate(response.get(0), response);
                    }
                } catch (Exception e) {
                    ALog.e(e);
                    mActivity.showExceptionAlertDialog();
                }
            }

            @Override
            public void onQueryCarefulFaild(String response) {
                // Stops whichever indicator the call started: refresh for a pull-down, load-more
                // otherwise.
                if (isByPullDown) {
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    binding.mRefreshLayout.finishLoadMore();
                }
                ALog.e(response);
                mActivity.showExceptionAlertDialog(response);
            }
        });
        action.sendAction();
    }

    /**
     * Keeps entries whose type equals "STUDENT", in their original order. Calling equals on the
     * constant means an entry with a null type is skipped without throwing.
     */
    private List<QueryCardCarefulBean.ReviewListBean> getStudentList(List<QueryCardCarefulBean.ReviewListBean> reviewListBean) {
        List<QueryCardCarefulBean.ReviewListBean> list = new ArrayList<>();
        for (QueryCardCarefulBean.ReviewListBean i : reviewListBean) {
            if ("STUDENT".equals(i.getType())) {
                list.add(i);
            }
        }
        return list;
    }
}
