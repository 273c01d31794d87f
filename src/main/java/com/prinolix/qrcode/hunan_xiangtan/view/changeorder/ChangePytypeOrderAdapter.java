/*
 * Shows each Subject of a list as an icon and a name in a RecyclerView row. The adapter keeps the
 * caller's list reference rather than a copy. Reordering or removing entries in that list
 * therefore changes what it shows once the caller notifies the adapter.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;

import java.util.List;

/** The signed pay ways in deduction order; the screen moves the rows of the shared list. */
public class ChangePytypeOrderAdapter extends RecyclerView.Adapter<ChangePytypeOrderAdapter.ViewHolder> {
    /**
     * Shared with the caller; row positions index straight into it.
     */
    private final List<Subject> datas;
    private final Context context;

    public ChangePytypeOrderAdapter(List<Subject> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_changepaytypeorder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must lie in 0 to size-1; nothing here checks bounds.
        Subject subject = datas.get(position);
        holder.img.setImageResource(subject.getIconRes());
        holder.tvPaytype.setText(subject.getName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView tvPaytype;

        ViewHolder(View view) {
            super(view);
            // findViewById gives null if the row layout lacks these ids, which only fails later at
            // bind time.
            img = view.findViewById(R.id.img);
            tvPaytype = view.findViewById(R.id.tv_paytype);
        }
    }
}
