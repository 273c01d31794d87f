package com.prinolix.qrcode.hunan_xiangtan.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Date picker of the custom-bus date page.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
