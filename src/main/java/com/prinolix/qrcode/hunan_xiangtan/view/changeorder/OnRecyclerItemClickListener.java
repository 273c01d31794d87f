/*
 * Feeds each touch that a RecyclerView offers its item-touch listeners into a gesture detector.
 * Single taps and long presses become callbacks with the ViewHolder of the row under the finger.
 * Subclasses supply the two callbacks, and an instance hears nothing until it is added with
 * addOnItemTouchListener.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Tap and long press on a RecyclerView's rows, reported with the row's ViewHolder. */
public abstract class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // Returns true whether or not a row was hit; the value only tells the detector the
                // tap was consumed.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemLongClick(recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never takes over the gesture, so scrolling and child clicks carry on
        // while the detector only watches.
        return false;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
