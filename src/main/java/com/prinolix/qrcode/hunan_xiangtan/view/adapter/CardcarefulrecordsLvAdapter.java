/*
 * Feeds a ListView with card review records, followed by one last "no more" footer row. Each
 * record row shows the card type, card number, submit date and an audit status text with a
 * matching color. Tapping a rejected row, status "04", shows the audit remark in an alert through
 * the hosting NormalTitleActivity. Recycled row views keep their child views in a ViewHolder
 * stored as the view's tag.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryCardCarefulBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.NormalTitleActivity;

import java.util.ArrayList;

public class CardcarefulrecordsLvAdapter extends BaseAdapter {

    private ArrayList<QueryCardCarefulBean.ReviewListBean> reviewListBeans;
    private Context content;

    public CardcarefulrecordsLvAdapter(Context content, ArrayList<QueryCardCarefulBean.ReviewListBean> reviewListBeans) {
        this.reviewListBeans = reviewListBeans;
        this.content = content;
    }

    @Override
    public int getCount() {
        // One extra position holds the footer, so an empty list still shows a count of 1, the
        // footer alone.
        return reviewListBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The footer is inflated fresh each time and never tagged. Its root is a TextView, which
        // is how a recycled footer is recognised below.
        if (position == reviewListBeans.size()) {
            return (TextView) LayoutInflater.from(content).inflate(R.layout.item_consumrecords_lvnomore, parent, false);
        }
        final QueryCardCarefulBean.ReviewListBean reviewListBean = reviewListBeans.get(position);
        ViewHolder viewHolder;

        // A recycled footer carries no holder, so it is replaced by a new record view instead of
        // being reused.
        if (convertView == null || convertView instanceof TextView) {
            convertView = LayoutInflater.from(content).inflate(R.layout.item_cardcarefulrecords_lv, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_cardprogress_type);
            viewHolder.tvProgress = (TextView) convertView.findViewById(R.id.tv_progress);
            viewHolder.tvCardNo = (TextView) convertView.findViewById(R.id.tv_cardNo);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_submittime);
            viewHolder.itemView = convertView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A type other than these two sets no text, so a recycled row keeps the type text it
        // showed before.
        if (reviewListBean.getType().equals("STUDENT")) {
            viewHolder.tvType.setText("学生卡");
        }else if (reviewListBean.getType().equals("OLD")){
            viewHolder.tvType.setText("老年卡");
        }
        viewHolder.tvCardNo.setText(reviewListBean.getCardNo());
        viewHolder.tvTime.setText(reviewListBean.getSubmitDate());
        // Status "01" to "03" use the theme color and "04" uses the error color. Any other status
        // shows the abnormal text but keeps whatever color the recycled view last had.
        if (reviewListBean.getAuditStatus().equals("01")){
            viewHolder.tvProgress.setText("待审核");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }else if (reviewListBean.getAuditStatus().equals("02")){
            viewHolder.tvProgress.setText("审核完成 请补登");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }else if (reviewListBean.getAuditStatus().equals("03")){
            viewHolder.tvProgress.setText("年审完成");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }else if (reviewListBean.getAuditStatus().equals("04")){
            viewHolder.tvProgress.setText("审核驳回");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.aty_cardcareful_error_text));
        }else {
            viewHolder.tvProgress.setText("年审异常");
        }

        // The listener is replaced on each bind, so it always sees this position's record. The
        // host context must be a NormalTitleActivity for the cast to succeed, and the alert's own
        // button action does nothing extra.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewListBean.getAuditStatus().equals("04")){
                    ((NormalTitleActivity)viewHolder.itemView.getContext()).showAlertDialog(reviewListBean.getAuditRemark(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }
        });

        // The tag is set again on every bind, which keeps new views and reused views alike holding
        // their holder.
        convertView.setTag(viewHolder);
        return convertView;
    }


    class ViewHolder {
        TextView tvType;
        TextView tvCardNo;
        TextView tvTime;
        TextView tvProgress;
        View itemView;
    }
}
