/*
 * Binds each StationSearchBean to a shared row layout and passes the bean to inter when the row is
 * tapped. The row's icon, main text, label and route line depend on the bean's type. The list is
 * held as given.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemRouteSearchBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.StationSearchBean;

import java.util.List;

/**
 * Search results: lines (type 0) show their two terminals, stations (type 1) their name only.
 */
public class StationSearchAdapter extends RecyclerView.Adapter<StationSearchAdapter.Holder> {
    private Context context;
    private List<StationSearchBean> searchBeans;
    private Inter_Search inter;

    public StationSearchAdapter(Context context, List<StationSearchBean> searchBeans, Inter_Search inter) {
        this.context = context;
        this.searchBeans = searchBeans;
        this.inter = inter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemRouteSearchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StationSearchBean bean = searchBeans.get(position);
        ItemRouteSearchBinding b = holder.binding;
        // Only type 0 takes this branch; every other type, not just 1, is drawn as a station.
        if (bean.getType() == 0) {
            b.ivTemp.setImageResource(R.drawable.frg_home_tabbusmap);
            b.tvLineMsg.setText(bean.getName());
            b.tvNearSta.setText("线路");
            b.tvWay.setVisibility(View.VISIBLE);
            // The start and end terminal names joined by an arrow, for example A → B.
            b.tvWay.setText(bean.getStartSn() + " → " + bean.getEndSn());
        } else {
            b.ivTemp.setImageResource(R.drawable.card_progress_circle);
            b.tvLineMsg.setText(bean.getSn());
            b.tvNearSta.setText("站点");
            // Each branch sets tvWay's visibility, so a recycled row that once showed a line does
            // not keep its route text.
            b.tvWay.setVisibility(View.GONE);
        }
        // The bean is captured when the row is bound, and inter is called without a null check.
        b.getRoot().setOnClickListener(v -> inter.OnSearchClick(bean));
    }

    @Override
    public int getItemCount() {
        return searchBeans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRouteSearchBinding binding;

        Holder(ItemRouteSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Inter_Search {
        void OnSearchClick(StationSearchBean searchBean);
    }
}
