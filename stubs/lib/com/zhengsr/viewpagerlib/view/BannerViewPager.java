// Stand-in for zhengsr viewpagerlib (not served by any registry): only the members this app calls.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;

import java.util.List;

/** A ViewPager with one page per data item, each inflated from layoutId and bound by the listener. */
public class BannerViewPager extends ViewPager {
    private static final long LOOP_MS = 3000;
    private int currentPosition;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter == null || adapter.getCount() < 2) return;
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            postDelayed(this, LOOP_MS);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void addIndicator(CircleIndicator indicator) {
    }

    public <T> void setPageListener(int layoutId, List<T> data, PageHelperListener<T> listener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.bindView(view, data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (currentPosition < getAdapter().getCount()) setCurrentItem(currentPosition, false);
    }

    /** Pages on every 3 s while attached, when there is more than one page. */
    public void startAnim() {
        removeCallbacks(loop);
        postDelayed(loop, LOOP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
