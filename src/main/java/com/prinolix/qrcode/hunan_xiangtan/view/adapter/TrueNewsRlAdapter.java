/*
 * Binds each TrueNewsBean to a row with a title, summary text and image, and forwards item clicks
 * to an optional listener. setNewsList and setItemClickListener only store their arguments. The
 * list must be set before rows are bound, and the caller must refresh the view after changing it.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemFrgHomeNewsBinding;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.TrueNewsBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.glide.GlideUtil;
import com.prinolix.qrcode.hunan_xiangtan.view.adapter.holder.TrueNewsRlHolder;

import java.util.List;

/** News rows: image, title and summary of each TrueNewsBean; the list is kept as given. */
public class TrueNewsRlAdapter extends RecyclerView.Adapter<TrueNewsRlHolder> {
    private final Activity activity;
    private List<TrueNewsBean> newsList;
    /**
     * The lambda in onCreateViewHolder reads this field when a click happens, so a listener set
     * after rows exist still works; while it is null, clicks do nothing.
     */
    private TrueNewsRlHolder.MyItemClickListener itemClickListener;

    public TrueNewsRlAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewsList(List<TrueNewsBean> newsList) {
        this.newsList = newsList;
    }

    public void setItemClickListener(TrueNewsRlHolder.MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TrueNewsRlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFrgHomeNewsBinding binding = ItemFrgHomeNewsBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new TrueNewsRlHolder(binding, (view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull TrueNewsRlHolder holder, int position) {
        TrueNewsBean bean = newsList.get(position);
        holder.binding.tvMaintitle.setText(bean.getTitle());
        holder.binding.tvTime.setText(bean.getInfo());
        // GlideUtil.loadObject with a placeholder skips both the memory cache and the disk cache,
        // so every bind loads the image again, showing frg_home_topcard while it loads and if it
        // fails.
        GlideUtil.loadObject(activity, bean.getImg(), holder.binding.ivIcon, R.drawable.frg_home_topcard);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return newsList == null ? 0 : newsList.size();
    }

    /** Stable per row: the content id (the rows are replaced as a whole on each load). */
    @Override
    public long getItemId(int position) {
        String contentid = newsList.get(position).getContentid();
        // Falls back to the position when an item has no content id; two different ids can still
        // share a hashCode.
        return contentid == null ? position : contentid.hashCode();
    }
}
