/*
 * Shows each line through a station with its name, its end terminal and a state text taken from
 * the first entry of stnStates. The line is passed to inter when its row is tapped.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemRouteSearchBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineBean;

import java.util.List;

/**
 * The lines through one station, each with where its nearest bus is.
 */
public class StationSearchChildAdapter extends RecyclerView.Adapter<StationSearchChildAdapter.Holder> {
    private Context context;
    private List<TimeBusLineBean.LinesBean> lines;
    private Inter_Child inter;

    public StationSearchChildAdapter(Context context, List<TimeBusLineBean.LinesBean> lines, Inter_Child inter) {
        this.context = context;
        this.lines = lines;
        this.inter = inter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemRouteSearchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TimeBusLineBean.LinesBean linesBean = lines.get(position);
        ItemRouteSearchBinding b = holder.binding;
        b.ivTemp.setImageResource(R.drawable.frg_home_tabbusmap);
        b.tvLineMsg.setText(linesBean.getLine().getName());
        // The end terminal of the line, after the label 开往：.
        b.tvWay.setText("开往：" + linesBean.getLine().getEndSn());
        // The first stnStates entry, read as on the station screen: 0 soon, -1 arrived, -2 no bus, else stops away.
        String state = "无车";
        // When stnStates is null or empty, the default 无车 stays.
        if (linesBean.getStnStates() != null && linesBean.getStnStates().size() != 0) {
            int value = linesBean.getStnStates().get(0).getValue();
            // Any value other than 0, -1 and -2 is shown as a count of stops: 3 gives 3站.
            state = value == 0 ? "即将到站" : value == -1 ? "已到站" : value == -2 ? "无车" : value + "站";
        }
        b.tvNearSta.setText(state);
        // The LinesBean is captured when the row is bound, and inter is called without a null
        // check.
        b.getRoot().setOnClickListener(v -> inter.OnSearchClick(linesBean));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRouteSearchBinding binding;

        Holder(ItemRouteSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Inter_Child {
        void OnSearchClick(TimeBusLineBean.LinesBean linesBean);
    }
}
