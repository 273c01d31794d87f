/*
 * Builds a full-width dialog pinned to the screen bottom, holding a vertical RecyclerView and a
 * cancel button. The row adapter comes from the subclass's initAdapter, which is called on the
 * first show only; later shows reuse that adapter and its click handler. The click handler
 * rewrites the choose flags of the item list passed in, so that list must be the one the adapter
 * displays.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.BottomlistDialogBinding;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.BottomItem;

import java.util.List;

/**
 * A list sliding up from the bottom; the subclass supplies the row adapter (made at the first show).
 * Tapping a row marks it as the only chosen one, hands it to the listener and closes the dialog.
 */
public abstract class BottomListDialog<T extends BottomItem> {

    private final Dialog dialog;
    private final BottomlistDialogBinding binding;
    private final List<T> items;
    private OnItemSelectListener<T> listener;

    public BottomListDialog(Activity activity, List<T> items) {
        this.items = items;
        binding = BottomlistDialogBinding.inflate(activity.getLayoutInflater());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Cancel closes the dialog without touching any choose flag or calling the listener.
        binding.cancels.setOnClickListener(v -> dismiss());
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected abstract BaseRecyclerAdapter<T> initAdapter();

    /**
     * Returns this so the call can be chained before show().
     */
    public BottomListDialog<T> setListener(OnItemSelectListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (binding.mRecyclerView.getAdapter() == null) {
            BaseRecyclerAdapter<T> adapter = initAdapter();
            adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                // Example: with three items, a tap on position 1 leaves the flags false, true,
                // false, so exactly one item is chosen afterwards.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChoose(i == position);
                }
                // Redraws every row because the old choice and the new one both change.
                baseAdapter.notifyDataSetChanged();
                // The listener runs before the dialog closes.
                listener.onSelect(items.get(position));
                dismiss();
            });
            binding.mRecyclerView.setAdapter(adapter);
        }
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemSelectListener<T> {
        void onSelect(T item);
    }
}
