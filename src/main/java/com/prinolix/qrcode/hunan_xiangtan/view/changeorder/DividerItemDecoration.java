package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

import android.content.Context;

/** A line between the rows; orientation 1 = vertical list (the theme's list divider). */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
