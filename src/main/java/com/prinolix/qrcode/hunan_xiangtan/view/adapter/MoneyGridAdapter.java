/*
 * Feeds a grid with one cell per string in moneys and reuses a recycled item view when one is
 * given. Each string is read as an amount in fen and shown in yuan. The cell's background and text
 * colour follow the view's selected flag at the time the cell is bound.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;

import java.math.BigDecimal;

/** The purse recharge amounts (fen) shown in yuan; a cell looks chosen while its view is selected. */
public class MoneyGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final String[] moneys;

    public MoneyGridAdapter(Activity activity, String[] moneys) {
        this.activity = activity;
        this.moneys = moneys;
    }

    @Override
    public int getCount() {
        return moneys.length;
    }

    @Override
    public Object getItem(int position) {
        return moneys[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_moneyselect, parent, false);
        }
        TextView tvMoney = convertView.findViewById(R.id.tv_money);
        // Exact BigDecimal division by 100: "150" gives 1.5元, "1000" gives 10元 and "5" gives
        // 0.05元. A string that is not a number throws NumberFormatException.
        tvMoney.setText(new BigDecimal(moneys[position]).divide(new BigDecimal(100)).toString() + "元");
        // Read from the view itself, so a recycled view carries whatever selected state it had
        // before.
        boolean selected = convertView.isSelected();
        tvMoney.setBackground(MyDrawableUtils.getDrawble(activity, selected ? R.drawable.shape_aty_paypurse_money_select : R.drawable.shape_aty_paypurse_money_noselect));
        tvMoney.setTextColor(MyDrawableUtils.getColor(activity, selected ? R.color.white : R.color.comon_text_black_normal));
        return convertView;
    }
}
