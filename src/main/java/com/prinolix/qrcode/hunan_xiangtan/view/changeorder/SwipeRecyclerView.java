package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the pay-way order page, whose rows are dragged to reorder.
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
