/*
 * Binds one refund record to a list row. The refund amount is divided by 100.0 through
 * CalculateUtil, so a stored 1250 gives 12.5. The creation time is formatted to the minute. The
 * audit status code is mapped to a label and a text colour. The status view is registered for
 * child clicks so the hosting screen can react to taps on it.
 */
package com.prinolix.qrcode.hunan_xiangtan.business.view.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.business.EntityBean.RefundRecordsListBean;
import com.prinolix.qrcode.hunan_xiangtan.business.util.CalculateUtil;

import java.util.List;

public class RefundRecordsListAdapter extends BaseQuickAdapter<RefundRecordsListBean.ListBean, BaseViewHolder> {


    public RefundRecordsListAdapter(int layoutResId, @Nullable List<RefundRecordsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    // auditStatus: 0-未审核 1-审核中 2-退款失败 3-退款完成
    @Override
    protected void convert(BaseViewHolder helper, RefundRecordsListBean.ListBean item) {
        helper.setText(R.id.tv_refund_amount, "" + CalculateUtil.divideTwoDecimalPlaces(item.refundAmount, 100.0));
        // createTime is read as epoch milliseconds, and the pattern drops the seconds.
        helper.setText(R.id.tv_apply_time, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"));
        // Codes 0 and 1 share the label "退款中" and differ only in colour. Any other value,
        // including null, blanks the label and keeps whatever text colour the recycled view last
        // had.
        if ("0".equalsIgnoreCase(item.auditStatus)) {
            helper.setText(R.id.tv_status, "退款中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#0000ff"));
        } else if ("1".equalsIgnoreCase(item.auditStatus)) {
            helper.setText(R.id.tv_status, "退款中");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#00ff00"));
        } else if ("2".equalsIgnoreCase(item.auditStatus)) {
            helper.setText(R.id.tv_status, "退款失败");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#ff0000"));
        } else if ("3".equalsIgnoreCase(item.auditStatus)) {
            helper.setText(R.id.tv_status, "退款完成");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#0000ff"));
        } else {
            helper.setText(R.id.tv_status, "");
        }

        // This registration is what makes the activity's onItemChildClick receive taps on the
        // status text.
        helper.addOnClickListener(R.id.tv_status);

    }
}
