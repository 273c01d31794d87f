/*
 * Shows image-and-label rows in a RecyclerView, pairing imgRes and text by index and passing row
 * taps to an optional listener. The row count comes from imgRes, so text needs at least that many
 * entries.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prinolix.qrcode.hunan_xiangtan.R

class TravelAdapter(
    private var imgRes: ArrayList<Int>,
    private var text: ArrayList<String>) :
    RecyclerView.Adapter<TravelAdapter.InnerViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.travel_item, parent, false)
        return InnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.ivTravelItem.setImageResource(imgRes[position])
        holder.tvTravelItem.text = text[position]
        // The position captured at bind time is reported; the listener is read on each click, so
        // one set after binding still applies.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    override fun getItemCount(): Int {
        return imgRes.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    /**
     * Finds both child views once per inflated row, so binding only assigns values.
     */
    class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTravelItem: ImageView = itemView.findViewById(R.id.ivTravelItem)
        val tvTravelItem: TextView = itemView.findViewById(R.id.tvTravelItem)
    }
}
