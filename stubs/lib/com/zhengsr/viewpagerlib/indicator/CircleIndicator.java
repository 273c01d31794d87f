// Stand-in for zhengsr viewpagerlib (not served by any registry): only the members this app calls.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view: the stand-in draws no dots. */
public class CircleIndicator extends View {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
