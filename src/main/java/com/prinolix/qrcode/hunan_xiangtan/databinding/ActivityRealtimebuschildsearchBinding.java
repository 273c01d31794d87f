/*
 * Binds the activity_realtimebuschildsearch layout: a LinearLayout root, one RecyclerView and
 * three text views. Callers use inflate to create the tree or bind to wrap an existing one. bind
 * resolves the four children in a fixed order, stops at the first that is absent and throws a
 * NullPointerException that names it.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRealtimebuschildsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchChild;

  @NonNull
  public final TextView tvRecentDistance;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStation;

  private ActivityRealtimebuschildsearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchChild, @NonNull TextView tvRecentDistance,
      @NonNull TextView tvRefresh, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.rvSearchChild = rvSearchChild;
    this.tvRecentDistance = tvRecentDistance;
    this.tvRefresh = tvRefresh;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimebuschildsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebuschildsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realtimebuschildsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimebuschildsearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: rvSearchChild, tvRecentDistance, tvRefresh, tvStation. If
    // both tv_refresh and tv_station are absent, only tv_refresh is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.rv_search_child;
      RecyclerView rvSearchChild = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchChild == null) {
        break missingId;
      }

      id = R.id.tv_recentDistance;
      TextView tvRecentDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentDistance == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      // All four children were found at this point. The root is cast to LinearLayout, which is the
      // type getRoot returns.
      return new ActivityRealtimebuschildsearchBinding((LinearLayout) rootView, rvSearchChild,
          tvRecentDistance, tvRefresh, tvStation);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
