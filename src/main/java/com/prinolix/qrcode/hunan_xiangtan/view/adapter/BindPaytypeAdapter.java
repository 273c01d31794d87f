/*
 * Lists the payment ways of a QrcodeStatusBean in a RecyclerView, one row per entry of its
 * bind-way list. A row with code "01" shows a sign or unbind action and an opened marker, chosen
 * by its sign status. Every other code shows the bean's balance instead. Taps on the action are
 * passed to the BindPaytypeClick set through setAlipayClick, together with that row's sign status.
 * setData swaps the list and the bean that the rows read.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.QrcodeStatusBean;

import java.math.BigDecimal;
import java.util.List;

public class BindPaytypeAdapter extends RecyclerView.Adapter<BindPaytypeAdapter.ViewHolder> {

    /**
     * Taken from the bean's getBindWay(); a null list gives zero rows.
     */
    private List<QrcodeStatusBean.BindWayBean> datas;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    /**
     * Kept only for its balance, which every row without code "01" displays.
     */
    private QrcodeStatusBean qrcodeStatusBean;


    public BindPaytypeAdapter(QrcodeStatusBean qrcodeStatusBean,Context context) {
        this.datas = qrcodeStatusBean.getBindWay();
        this.qrcodeStatusBean = qrcodeStatusBean;
        this.mContext = context;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces both the list and the balance source but does not notify the adapter, so the caller
     * must trigger a refresh afterwards.
     */
    public void setData(QrcodeStatusBean qrcodeStatusBean) {
        this.datas = qrcodeStatusBean.getBindWay();
        this.qrcodeStatusBean = qrcodeStatusBean;
    }

    /**
     * Receives the tapped row's sign status string, "1" meaning already signed in this adapter's
     * display.
     */
    public interface BindPaytypeClick {
        void alipayclick(String isbind);
    }

    /**
     * Must be set before any "01" row's action is tapped, because the click calls it directly.
     */
    public BindPaytypeClick bindPaytypeClick;
    public void setAlipayClick(BindPaytypeClick bindPaytypeClick){
        this.bindPaytypeClick = bindPaytypeClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLiLayoutInflater.inflate(R.layout.item_bindpaytype, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding, such as a null code or status or an unparsable balance, is
        // only printed. The row is then cleared of its icon, balance, marker and action.
        try {
            QrcodeStatusBean.BindWayBean bindWayBean = datas.get(position);
            holder.tv_paytype.setText(bindWayBean.getPayWayName());

            // Status "1" shows the unbind text with the opened marker; any other status shows the
            // open-now text without it. The balance is hidden for this row.
            if (bindWayBean.getPayWayCode().equals("01")) {
                holder.img.setImageResource(R.drawable.changepaytypeorder_alipay);
                holder.tv_bindpaytype.setVisibility(View.VISIBLE);
                if (bindWayBean.getSignStatus().equals("1")){
                    holder.tv_bindpaytype.setText(mContext.getString(R.string.app_unbind));
                    holder.tvOpened.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_bindpaytype.setText(mContext.getString(R.string.app_nowtoopen));
                    holder.tvOpened.setVisibility(View.GONE);
                }
                holder.tv_balance.setVisibility(View.GONE);
                holder.tv_bindpaytype.setOnClickListener(v -> bindPaytypeClick.alipayclick(bindWayBean.getSignStatus()));
            } else if (bindWayBean.getPayWayCode().equals("00")) {
                holder.img.setImageResource(R.drawable.changepaytypeorder_paypurse);
                holder.tv_bindpaytype.setVisibility(View.GONE);
                holder.tv_balance.setVisibility(View.VISIBLE);
                holder.tvOpened.setVisibility(View.GONE);
                String a = new BigDecimal(qrcodeStatusBean.getBalance()).divide(new BigDecimal(100)).toString();
                // 保留两位小数
                holder.tv_balance.setText(String.format("%.2f", Double.parseDouble(a)));
            } else {
                holder.img.setImageResource(R.drawable.changepaytypeorder_paypurse);
                holder.tv_bindpaytype.setVisibility(View.GONE);
                holder.tv_balance.setVisibility(View.VISIBLE);
                holder.tvOpened.setVisibility(View.GONE);
                String a = new BigDecimal(qrcodeStatusBean.getBalance()).divide(new BigDecimal(100)).toString();
                // 保留两位小数
                holder.tv_balance.setText(String.format("%.2f", Double.parseDouble(a)));
            }
        }catch (Exception e){
            e.printStackTrace();
            // The name set above stays on the row; only the icon, action, marker and balance text
            // are cleared.
            holder.img.setImageDrawable(null);
            holder.tv_bindpaytype.setOnClickListener(null);
            holder.tv_bindpaytype.setVisibility(View.GONE);
            holder.tvOpened.setVisibility(View.GONE);
            holder.tv_balance.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it changes only once setData has run.
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_paytype;
        LinearLayout ll_item;
        TextView tv_bindpaytype;
        ImageView img;
        TextView tv_balance;
        TextView tvOpened;

        public ViewHolder(View view) {
            super(view);
            tv_paytype = view.findViewById(R.id.tv_paytype);
            tv_bindpaytype = view.findViewById(R.id.tv_bindpaytype);
            img = view.findViewById(R.id.img);
            tv_balance = view.findViewById(R.id.tv_balance);
            ll_item = view.findViewById(R.id.ll_item);
            tvOpened = view.findViewById(R.id.tvOpened);
        }
    }
}
