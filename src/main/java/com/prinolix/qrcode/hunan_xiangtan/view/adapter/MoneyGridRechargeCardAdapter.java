/*
 * Supplies the recharge amounts shown in a grid, each one drawn with a "元" suffix. The amounts are
 * fixed at construction. They come from the activity's card-amount config when it is non-empty,
 * and otherwise from a string-array resource. getView styles each cell as selected or not from the
 * cell view's own selected flag.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCloudRechargeCard;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyDrawableUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;

import java.math.BigDecimal;

/**
 * 充值界面的金额选择适配器
 */

public class MoneyGridRechargeCardAdapter extends BaseAdapter {
    private ActivityCloudRechargeCard mycontext;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private String[] money_selects;

    public MoneyGridRechargeCardAdapter(ActivityCloudRechargeCard mycontext) {
        this.mycontext = mycontext;
        loadQrcodeParamBean = mycontext.loadQrcodeParamBean;
        String cardamount = loadQrcodeParamBean.getCityQrParamConfig().getCardAmount();
        if (!TextUtils.isEmpty(cardamount)) {
            // Config values are joined by "&" and given in hundredths. "1000&1050" becomes "10"
            // and "10.5", because dividing by 100 keeps only the scale the result needs. A part
            // that is not a number makes the BigDecimal constructor throw.
            String[] moneysplit = cardamount.split("&");
            money_selects = new String[moneysplit.length];
            for (int i = 0; i < moneysplit.length; i++) {
                money_selects[i] = new BigDecimal(moneysplit[i]).divide(new BigDecimal(100)).toString();
            }
        } else {
            // The resource strings are used as they stand, with no division.
            money_selects = mycontext.getResources().getStringArray(R.array.rechargecard_money_select);
        }
    }

    @Override
    public int getCount() {
        return money_selects.length;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mycontext).inflate(R.layout.item_moneyselect, parent, false);
        }
        TextView tvmoney = (TextView) convertView.findViewById(R.id.tv_money);
        tvmoney.setText(money_selects[position] + "元");
        // The highlight follows the selected state of the view being drawn, not the position, so a
        // recycled cell shows whatever selection the caller last set on that view.
        if (convertView.isSelected()) {
            tvmoney.setBackgroundDrawable(MyDrawableUtils.getDrawble(mycontext, R.drawable.shape_aty_rechargecard_money_select));
            tvmoney.setTextColor(MyDrawableUtils.getColor(mycontext, R.color.white));
        } else {
            tvmoney.setBackgroundDrawable(MyDrawableUtils.getDrawble(mycontext, R.drawable.shape_aty_rechargecard_money_noselect));
            tvmoney.setTextColor(MyDrawableUtils.getColor(mycontext, R.color.comon_text_black_normal));
        }
        return convertView;
    }


}
