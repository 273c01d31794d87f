/*
 * Lists new-card applications with their card type, progress and submit time, followed by one
 * fixed "no more" row. getCount reports one more than the data size, and getView returns a freshly
 * inflated footer for that extra last position. Data rows are recycled through a ViewHolder kept
 * in each view's tag. Card type and status codes are mapped to Chinese labels, and the status also
 * picks a normal or an error text color.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QueryNewCardBean;

import java.util.ArrayList;

public class NewCardlrecordsLvAdapter extends BaseAdapter{
    private Context content;
    private ArrayList<QueryNewCardBean.NewCardApplyListBean> reviewListBeans;
    class ViewHolder{
        TextView tvType;
        TextView tvProgress;
        TextView tvTime;
    }
    public NewCardlrecordsLvAdapter(Context content, ArrayList<QueryNewCardBean.NewCardApplyListBean> reviewListBeans) {
        this.reviewListBeans = reviewListBeans;
        this.content = content;
    }

    @Override
    public int getCount() {
        // The extra 1 is the footer row, so an empty list still shows one row.
        return reviewListBeans.size()+1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if(position == reviewListBeans.size()){//最后一条
            // The footer is inflated anew each time and never reuses convertView.
            TextView textView = (TextView) LayoutInflater.from(content).inflate(R.layout.item_consumrecords_lvnomore,parent,false);
            return textView;
        }
        QueryNewCardBean.NewCardApplyListBean bean = reviewListBeans.get(position);
        ViewHolder viewHolder ;
        // A recycled footer arrives as a TextView, so it is replaced by a new row layout instead
        // of being read for a holder tag.
        if(convertView == null || convertView instanceof  TextView){
            convertView = LayoutInflater.from(content).inflate(R.layout.item_cardprogressrecords_lv,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_cardprogress_type);
            viewHolder.tvProgress = (TextView) convertView.findViewById(R.id.tv_progress);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_submittime);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置卡类型
        if(bean.getCardType().equals("01")){
            // Codes "01" to "04" each pick a card-type label; any other code sets no text.
            viewHolder.tvType.setText("普通卡");
        }else if(bean.getCardType().equals("02")){
            viewHolder.tvType.setText("学生卡");
        }else if(bean.getCardType().equals("03")){
            viewHolder.tvType.setText("老年卡");
        }else if(bean.getCardType().equals("04")){
            viewHolder.tvType.setText("爱心卡");
        }

        //"01":数据已提交,"02":审核中,"03":开卡中,"04":制卡中,"05":已领卡
        if(bean.getStatus().equals("01")){
            // Codes "01" to "05" are the normal progress steps and all use the theme color. "99"
            // and any unknown code use the error color, and unknown codes get the 开卡异常 label.
            viewHolder.tvProgress.setText("数据已提交");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }
        else if(bean.getStatus().equals("02")){
            viewHolder.tvProgress.setText("审核中");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }
        else if(bean.getStatus().equals("03")){
            viewHolder.tvProgress.setText("开卡中");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }
        else if(bean.getStatus().equals("04")){
            viewHolder.tvProgress.setText("制卡中");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }
        else if(bean.getStatus().equals("05")){
            viewHolder.tvProgress.setText("已领卡");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.app_theme));
        }
        else if(bean.getStatus().equals("99")){
            viewHolder.tvProgress.setText("审核退回");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.aty_cardcareful_error_text));
        }
        else{
            viewHolder.tvProgress.setText("开卡异常");
            viewHolder.tvProgress.setTextColor(content.getResources().getColor(R.color.aty_cardcareful_error_text));
        }
        // The submit time is shown exactly as the bean's string holds it.
        viewHolder.tvTime.setText(bean.getCreateTime());
        // The tag is set after binding so that a newly built holder is stored on the view for the
        // next reuse; on reuse, the same holder is written back.
        convertView.setTag(viewHolder);
        return convertView;
    }


}
