/*
 * Maps a line's stations onto 2n - 1 rows. On each bind it counts the buses that belong to the
 * row, shows a bus icon (with a number when there are two or more), hides the outer connectors at
 * both ends, and colours the station whose order equals targetOrder. The station and bus lists are
 * held as given, and buses are counted again on every bind, so a caller that changes the lists
 * must notify the adapter.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemBusLineStationMidBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.TimeBusLineDetailBean;

import java.util.List;

/**
 * One line drawn left to right. Even positions are stations (position 2 * (order - 1)), odd positions
 * the stretch before the next station. A bus with state 1 (or heading for the first station) is drawn at
 * its station, any other bus on the stretch before the station it heads for. The target station is
 * highlighted.
 */
public class StationLineLvAdapter extends RecyclerView.Adapter<StationLineLvAdapter.Holder> {
    private Context context;
    private int targetOrder;
    private List<TimeBusLineDetailBean.StationsBean> stations;
    private List<TimeBusLineDetailBean.BusesBean> buses;

    /**
     * handler: the screen's refresh handler; the adapter sends it nothing.
     */
    public StationLineLvAdapter(Context context, int targetOrder, List<TimeBusLineDetailBean.StationsBean> stations,
                                List<TimeBusLineDetailBean.BusesBean> buses, Handler handler) {
        this.context = context;
        this.targetOrder = targetOrder;
        this.stations = stations;
        this.buses = buses;
    }

    public void setTargetOrder(int targetOrder) {
        this.targetOrder = targetOrder;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBusLineStationMidBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemBusLineStationMidBinding b = holder.binding;
        boolean isStation = position % 2 == 0;
        // Row to order: station row 4 is order 3. Stretch row 3 first gives order 2 and is raised
        // to 3, the station that stretch leads to.
        int order = position / 2 + 1;
        if (!isStation) {
            order++;
        }
        int count = 0;
        for (TimeBusLineDetailBean.BusesBean bus : buses) {
            // A bus heading for order 1 always counts as at the station, because no stretch comes
            // before the first station.
            boolean atStation = bus.getState() == 1 || bus.getOrder() == 1;
            // Example: a bus with order 3 and state 0 is drawn on row 3; with state 1 it is drawn
            // on row 4.
            if (bus.getOrder() == order && atStation == isStation) {
                count++;
            }
        }
        b.rlBuslogo.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // A single bus shows the icon alone; the number appears from two buses up.
        b.tvBusNum.setText(count > 1 ? String.valueOf(count) : "");
        b.vStationLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        b.vStationRight.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        b.ivStationMid.setVisibility(isStation ? View.VISIBLE : View.GONE);
        b.tvStationName.setVisibility(isStation ? View.VISIBLE : View.INVISIBLE);
        if (isStation) {
            boolean target = order == targetOrder;
            b.ivStationMid.setImageResource(target ? R.drawable.card_progress_circle : R.drawable.card_progress_circle_gray);
            b.tvStationName.setText(stations.get(order - 1).getSn());
            // Order is 1-based, so station order 3 reads stations index 2.
            b.tvStationName.setTextColor(context.getResources().getColor(target ? R.color.app_theme : R.color.comon_text_black_normal));
        }
    }

    @Override
    public int getItemCount() {
        // 3 stations give 5 rows; an empty list gives 0 instead of -1.
        return stations.isEmpty() ? 0 : stations.size() * 2 - 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBusLineStationMidBinding binding;

        Holder(ItemBusLineStationMidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
