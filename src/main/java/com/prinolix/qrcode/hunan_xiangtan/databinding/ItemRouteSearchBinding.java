/*
 * Binds the item_route_search layout: a LinearLayout root holding one ImageView and three
 * TextViews, all required. Callers get an instance either by inflating the layout or by handing an
 * existing root to bind. Both paths go through bind, which looks the children up in a fixed order
 * and constructs the binding only when every one was found.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemRouteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final TextView tvLineMsg;

  @NonNull
  public final TextView tvNearSta;

  @NonNull
  public final TextView tvWay;

  private ItemRouteSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemp,
      @NonNull TextView tvLineMsg, @NonNull TextView tvNearSta, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.ivTemp = ivTemp;
    this.tvLineMsg = tvLineMsg;
    this.tvNearSta = tvNearSta;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_route_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup so the value left in id is the one that failed. For
    // example, if iv_temp and tv_way are both missing, only iv_temp is reported, because it is
    // checked first.
    missingId: {
      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.tv_line_msg;
      TextView tvLineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMsg == null) {
        break missingId;
      }

      id = R.id.tv_nearSta;
      TextView tvNearSta = ViewBindings.findChildViewById(rootView, id);
      if (tvNearSta == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is some other type throws
      // ClassCastException here.
      return new ItemRouteSearchBinding((LinearLayout) rootView, ivTemp, tvLineMsg, tvNearSta,
          tvWay);
    }
    // Builds the exception message from the full resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
