// Stand-in for lwj viewpagerindicator (not served by any registry): only the members this app calls.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A plain view: the stand-in draws no indicator. */
public class ViewPagerIndicator extends View {
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
    }

    public void setViewPager(ViewPager viewPager, int count) {
    }
}
