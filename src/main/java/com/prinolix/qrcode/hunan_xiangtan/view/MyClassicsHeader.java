package com.prinolix.qrcode.hunan_xiangtan.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/** The pull-to-refresh header of the app's lists. */
public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }
}
