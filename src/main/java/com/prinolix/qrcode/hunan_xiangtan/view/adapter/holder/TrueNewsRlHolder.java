/*
 * Holds one bound news row and turns a tap on its root view into an item-click callback carrying
 * the row's current adapter position.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemFrgHomeNewsBinding;

/** One news row (item_frg_home_news); a tap reports the row's position to the listener. */
public class TrueNewsRlHolder extends RecyclerView.ViewHolder {
    public ItemFrgHomeNewsBinding binding;

    public TrueNewsRlHolder(ItemFrgHomeNewsBinding binding, MyItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it follows later moves.
            // NO_POSITION (-1) means the row is no longer in the adapter, and a null listener
            // means no one hears the tap.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        });
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
