// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows: the data items, then one footer row while a footer view is set; with no data and an empty view
 * set, only the empty view. There are no header views, so getHeaderLayoutCount() is 0. No load
 * animation is played.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int FOOTER_VIEW = 0x00000333;

    protected int mLayoutResId;
    protected List<T> mData;
    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void openLoadAnimation(int animationType) {
    }

    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public int getEmptyViewCount() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    /**
     * Replaces every child of the footer layout, whereas the library's setFooterView swaps only
     * the view at index 0 and keeps the others.
     */
    public void setFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.removeAllViews();
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (footerLayout == null || footerLayout.getChildCount() == 0) return;
        footerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    private int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getEmptyViewCount() == 1 ? 1 : mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row gets type 0: there is no getDefItemViewType hook for subclasses to
        // override as the library offers, and no load-more row.
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        return position < mData.size() ? 0 : FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW || viewType == FOOTER_VIEW) {
            view = viewType == EMPTY_VIEW ? emptyLayout : footerLayout;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        K holder = createBaseViewHolder(view);
        holder.adapter = this;
        if (viewType == 0) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == 0) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** Builds the K named by the subclass's type arguments through its (View) constructor. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        java.lang.reflect.Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        ctor.setAccessible(true);
                        return (K) ctor.newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
            }
        }
        return (K) new BaseViewHolder(view);
    }
}
