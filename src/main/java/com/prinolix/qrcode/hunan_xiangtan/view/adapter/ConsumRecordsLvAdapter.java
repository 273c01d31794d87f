/*
 * Feeds a ListView with consumption records, followed by one last "no more" footer row. Each
 * record row shows a fixed icon, the amount with a yuan suffix, the date and the payment way.
 * Tapping a row opens that record's order detail through IntentUtils.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.ConsumrecordsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.IntentUtils;

import java.util.ArrayList;

/**
 * @类描述：乘车记录数据适配
 */
public class ConsumRecordsLvAdapter extends BaseAdapter {

    private ArrayList<ConsumrecordsBean> consumrecordsBeans;
    private Context context;

    public ConsumRecordsLvAdapter(Context context, ArrayList<ConsumrecordsBean> consumrecordsBeans) {
        this.consumrecordsBeans = consumrecordsBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One extra position holds the footer, so an empty list shows only the footer.
        return consumrecordsBeans.size() + 1;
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
        // The footer is inflated fresh each time; its TextView root lets a recycled footer be told
        // apart from a record view below.
        if (position == consumrecordsBeans.size()) {
            return (TextView) LayoutInflater.from(context).inflate(R.layout.item_consumrecords_lvnomore, parent, false);
        }
        final ConsumrecordsBean consumrecordsBean = consumrecordsBeans.get(position);
        // No holder is kept, so the four child views are looked up again on every bind.
        if (convertView == null || convertView instanceof TextView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_consum_records_lv, parent, false);
        }
        ImageView ivType = (ImageView) convertView.findViewById(R.id.iv_consumrecords_type);
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tv_consume_money);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_train_time);
        TextView tvConsumeType = (TextView) convertView.findViewById(R.id.tvConsumeType);

        // A new listener is set on each bind, capturing this position's record so that a reused
        // view opens the right detail.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivityOrderDetail(context,consumrecordsBean);
            }
        });


        ivType.setImageDrawable(MyDrawableUtils.getDrawble(context, R.drawable.aty_consumerecords_item_consume));
        // The amount is shown as given with the yuan character appended; for example, a money of
        // "2.00" shows as "2.00元".
        tvMoney.setText(consumrecordsBean.getMoney() + "元");
        tvTime.setText(consumrecordsBean.getDate());
        // Only payment way "01" shows the Alipay password-free text; every other value shows
        // balance payment.
        if (consumrecordsBean.getPayWay().equals("01")) {
            tvConsumeType.setText("支付宝免密代付");
        }else {
            tvConsumeType.setText("余额支付");
        }

        return convertView;
    }
}
