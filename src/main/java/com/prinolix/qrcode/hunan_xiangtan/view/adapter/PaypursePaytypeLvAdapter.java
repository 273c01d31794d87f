/*
 * Lists the prepay pay ways with a name, an icon and a check mark on the row at paytypePosition.
 * Callers change the choice with setPaytypePosition and read its code with getPaytypeCode. The
 * list is held as given.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemRechargecardPaytypeBinding;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.PayTypeDialog;

import java.util.List;

/** The prepay pay ways, one chosen (the first until setPaytypePosition). */
public class PaypursePaytypeLvAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<PaytypePrepayBean> paytypes;
    private int paytypePosition;

    public PaypursePaytypeLvAdapter(Activity activity, List<PaytypePrepayBean> paytypes) {
        this.activity = activity;
        this.paytypes = paytypes;
    }

    /**
     * Does not refresh the list; the check mark moves only when the rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setPaytypePosition(int paytypePosition) {
        this.paytypePosition = paytypePosition;
    }

    /** The chosen pay way's code ("20" WeChat, "21" UnionPay, "22" Alipay); "" with no pay way. */
    public String getPaytypeCode() {
        // A position past the end, as with an empty list, returns "" instead of throwing.
        return paytypePosition < paytypes.size() ? paytypes.get(paytypePosition).getPayWayCode() : "";
    }

    @Override
    public int getCount() {
        return paytypes.size();
    }

    @Override
    public Object getItem(int position) {
        return paytypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again with bind() instead of being inflated anew.
        ItemRechargecardPaytypeBinding binding = convertView == null
                ? ItemRechargecardPaytypeBinding.inflate(activity.getLayoutInflater(), parent, false)
                : ItemRechargecardPaytypeBinding.bind(convertView);
        PaytypePrepayBean paytype = paytypes.get(position);
        binding.tvPaytype.setText(paytype.getPayWayName());
        PayTypeDialog.setIcon(binding.ivPaytype, paytype.getPayWayCode());
        // Resource 0 clears the image, so only the chosen row shows the check mark.
        binding.ivPaytypeSelect.setImageResource(position == paytypePosition ? R.drawable.login_checked : 0);
        return binding.getRoot();
    }
}
