/*
 * Adapter base over BaseQuickAdapter that tracks the RecyclerView it is attached to and turns
 * adapter positions into data indexes before calling the subclass's convert.
 */
package com.prinolix.qrcode.hunan_xiangtan.parent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>Description:封装adapter <／p>
 */
public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseRecyclerAdapter.BindingViewHolder> {

    private List<T> list;
    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only while attached; set to null on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    protected BaseRecyclerAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
        this.list = data;
        // A zero id keeps whatever layout the superclass stored instead of overwriting it.
        if (0 != layoutId) {
            mLayoutResId = layoutId;
        }
    }

    @Override
    protected void convert(BindingViewHolder helper, T item) {
        int adapterPosition = helper.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, used when the holder has no position; binding is skipped
        // then.
        if (adapterPosition == -1) {
            return;
        }
        // Header rows are subtracted so the index matches the data list: with one header, adapter
        // position 3 becomes index 2.
        convert(helper, item, adapterPosition - getHeaderLayoutCount());
    }

    public abstract void convert(BindingViewHolder helper, T item, int adapterPosition);

    public static class BindingViewHolder extends BaseViewHolder {

        public BindingViewHolder(View view) {
            super(view);
        }
    }
}
