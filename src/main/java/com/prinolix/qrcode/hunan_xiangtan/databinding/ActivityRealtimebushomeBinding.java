/*
 * Binds the activity_realtimebushome layout, which has a RelativeLayout root. It holds six
 * required children, among them an ExpandableListView, a nested LinearLayout and RelativeLayout,
 * and a plain View. inflate builds the tree, and bind walks the ids in order, returning a complete
 * instance or throwing a NullPointerException for the first missing id.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRealtimebushomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTosearch;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RelativeLayout rlStationTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View vType;

  private ActivityRealtimebushomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTosearch, @NonNull ExpandableListView expandList,
      @NonNull LinearLayout llBackground, @NonNull RelativeLayout rlStationTitle,
      @NonNull TextView tvRefresh, @NonNull View vType) {
    this.rootView = rootView;
    this.btnTosearch = btnTosearch;
    this.expandList = expandList;
    this.llBackground = llBackground;
    this.rlStationTitle = rlStationTitle;
    this.tvRefresh = tvRefresh;
    this.vType = vType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityRealtimebushomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebushomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the RelativeLayout root receive the parent's layout parameters, even
    // though attachment is deferred to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_realtimebushome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimebushomeBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups share one id variable. For example, if expand_list is missing, the
    // break happens after btn_tosearch succeeds, the remaining four ids are never searched, and
    // the message names expand_list.
    missingId: {
      id = R.id.btn_tosearch;
      Button btnTosearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTosearch == null) {
        break missingId;
      }

      id = R.id.expand_list;
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.rl_station_title;
      RelativeLayout rlStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStationTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // v_type is looked up as View rather than a subclass, so the type check at assignment cannot
      // fail for it.
      id = R.id.v_type;
      View vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the return type of getRoot.
      return new ActivityRealtimebushomeBinding((RelativeLayout) rootView, btnTosearch, expandList,
          llBackground, rlStationTitle, tvRefresh, vType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
