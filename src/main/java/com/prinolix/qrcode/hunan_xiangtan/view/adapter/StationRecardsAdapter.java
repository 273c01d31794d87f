/*
 * Binds each string of records to a row and hands that string to inter when the row is tapped. The
 * list is held as given, so changes to it show only after the caller notifies the adapter.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.databinding.ItemStationRecordsBinding;

import java.util.List;

/**
 * The search history; a tap searches the name again.
 */
public class StationRecardsAdapter extends RecyclerView.Adapter<StationRecardsAdapter.Holder> {
    private Context context;
    private List<String> records;
    private Inter_Records inter;

    public StationRecardsAdapter(Context context, List<String> records, Inter_Records inter) {
        this.context = context;
        this.records = records;
        this.inter = inter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemStationRecordsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String record = records.get(position);
        holder.binding.tvRecord.setText(record);
        // The record is captured when the row is bound. inter is called without a null check, so a
        // tap with a null inter throws NullPointerException.
        holder.binding.getRoot().setOnClickListener(v -> inter.OnRecordsClick(record));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemStationRecordsBinding binding;

        Holder(ItemStationRecordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for a tapped row; it receives the row's text.
     */
    public interface Inter_Records {
        void OnRecordsClick(String stationName);
    }
}
