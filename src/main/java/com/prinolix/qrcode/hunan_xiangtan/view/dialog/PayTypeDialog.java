/*
 * Builds a bottom, full-width dialog holding a white ListView backed by the pay-way adapter, which
 * keeps the chosen position. A row tap and a direct setChoose call both go through setChoose,
 * which marks the row, redraws the list and tells the listener. A tap then also closes the dialog.
 * setIcon is a separate static helper that maps a pay-way code to an icon drawable.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.PaypursePaytypeLvAdapter;

import java.util.List;

/** Bottom sheet to pick one of the prepay pay ways; the listener hears every choice, setChoose's too. */
public class PayTypeDialog {

    public interface OnChooseListener {
        void onChoose(PaytypePrepayBean payType);
    }

    private final List<PaytypePrepayBean> payTypes;
    private final PaypursePaytypeLvAdapter adapter;
    private Dialog dialog;
    private OnChooseListener listener;

    public PayTypeDialog(Activity activity, List<PaytypePrepayBean> payTypes) {
        this.payTypes = payTypes;
        adapter = new PaypursePaytypeLvAdapter(activity, payTypes);
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        // The lambda reads the dialog field at tap time, by which point the constructor has
        // assigned it further down.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setChoose(position);
            dialog.dismiss();
        });
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(list);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the listener before calling setChoose for an initial choice, or that choice goes
     * unreported.
     */
    public PayTypeDialog setListener(OnChooseListener listener) {
        this.listener = listener;
        return this;
    }

    /** Chooses the pay way at position (none when there is no such position). */
    public PayTypeDialog setChoose(int position) {
        // Out-of-range positions such as -1 or size are ignored and return this unchanged. For
        // example, setChoose(0) on a two-item list marks the first row and reports it.
        if (position >= 0 && position < payTypes.size()) {
            adapter.setPaytypePosition(position);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onChoose(payTypes.get(position));
            }
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** The pay way's icon: "20" WeChat, "21" UnionPay, "22" Alipay, any other the purse. */
    public static void setIcon(ImageView imageView, String payWayCode) {
        // With the literal on the left, a null code raises no exception and falls through to the
        // last icon.
        if ("20".equals(payWayCode)) {
            imageView.setImageResource(R.drawable.paytype_wechat);
        } else if ("21".equals(payWayCode)) {
            imageView.setImageResource(R.drawable.paytype_unionpay);
        } else if ("22".equals(payWayCode)) {
            imageView.setImageResource(R.drawable.changepaytypeorder_alipay);
        } else {
            imageView.setImageResource(R.drawable.changepaytypeorder_paypurse);
        }
    }
}
