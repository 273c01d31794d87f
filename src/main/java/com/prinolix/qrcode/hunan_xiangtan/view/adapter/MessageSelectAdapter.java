/*
 * Lists selectable messages as radio buttons in a RecyclerView, with each row checked and colored
 * from its bean's isSelect flag. A tap on a row passes that row's position to the
 * OnItemClickListener given at construction. The adapter never changes isSelect itself, so a new
 * choice shows only after the listener updates the beans and the rows are bound again.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.MessageSelectBean;

import java.util.List;

public class MessageSelectAdapter extends RecyclerView.Adapter<MessageSelectAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so the next bind shows whatever changes the caller has made to this list.
     */
    private List<MessageSelectBean> messageSelectBeans;
    private OnItemClickListener listener;

    public MessageSelectAdapter(Context context, List<MessageSelectBean> messageSelectBeans, OnItemClickListener listener) {
        this.context = context;
        this.messageSelectBeans = messageSelectBeans;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder , final int position) {
        MessageSelectBean messageSelectBean = messageSelectBeans.get(position);
        holder.rb_message.setText(messageSelectBean.getMessage());
        holder.rb_message.setChecked(messageSelectBean.isSelect());
        // The color is set in both branches because a recycled holder keeps the color of the row
        // it last showed.
        if(messageSelectBean.isSelect()){
            holder.rb_message.setTextColor(context.getResources().getColor(R.color.message_selected_color));
        }else{
            holder.rb_message.setTextColor(context.getResources().getColor(R.color.comon_text_black_less));
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, and the listener receives that value.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageSelectBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_message;
        LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
             rb_message = (RadioButton) view.findViewById(R.id.rb_message);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
}
