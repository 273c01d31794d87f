/*
 * Gives typed access to the activity_refund_records layout: a LinearLayout root, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind, which
 * finds the two children by id and throws a NullPointerException naming the first one missing.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRefundRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityRefundRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.refresh = refresh;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so a true value with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_refund_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llContent is the root itself, taken by cast rather than lookup. A root that is not a
      // LinearLayout therefore fails with ClassCastException before any child is searched.
      LinearLayout llContent = (LinearLayout) rootView;

      // refresh is looked up before rv_content, so if both are missing only refresh is named in
      // the exception.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rootView and llContent are passed as the same object, so getRoot and llContent return one
      // view.
      return new ActivityRefundRecordsBinding((LinearLayout) rootView, llContent, refresh,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
