/*
 * Binds the item_bus_line_station_mid layout: a LinearLayout root holding two image views, a
 * RelativeLayout, two text views and two plain Views. llItemStation is not looked up; it is the
 * root itself. Both inflate overloads hand the tree to bind. bind resolves the seven children in
 * field order and throws a NullPointerException naming the first one that is absent.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemBusLineStationMidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStationBus;

  @NonNull
  public final ImageView ivStationMid;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llItemStation;

  /**
   * A nested container found by id below the root like any other child; it is bound as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlBuslogo;

  @NonNull
  public final TextView tvBusNum;

  @NonNull
  public final TextView tvStationName;

  /**
   * vStationLeft and vStationRight are typed only as View.
   */
  @NonNull
  public final View vStationLeft;

  @NonNull
  public final View vStationRight;

  private ItemBusLineStationMidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStationBus, @NonNull ImageView ivStationMid,
      @NonNull LinearLayout llItemStation, @NonNull RelativeLayout rlBuslogo,
      @NonNull TextView tvBusNum, @NonNull TextView tvStationName, @NonNull View vStationLeft,
      @NonNull View vStationRight) {
    this.rootView = rootView;
    this.ivStationBus = ivStationBus;
    this.ivStationMid = ivStationMid;
    this.llItemStation = llItemStation;
    this.rlBuslogo = rlBuslogo;
    this.tvBusNum = tvBusNum;
    this.tvStationName = tvStationName;
    this.vStationLeft = vStationLeft;
    this.vStationRight = vStationRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusLineStationMidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusLineStationMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_bus_line_station_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusLineStationMidBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported. For example, if tv_bus_num is missing,
    // iv_station_bus, iv_station_mid and rl_buslogo are found first, then id is left as
    // R.id.tv_bus_num.
    missingId: {
      id = R.id.iv_station_bus;
      ImageView ivStationBus = ViewBindings.findChildViewById(rootView, id);
      if (ivStationBus == null) {
        break missingId;
      }

      id = R.id.iv_station_mid;
      ImageView ivStationMid = ViewBindings.findChildViewById(rootView, id);
      if (ivStationMid == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps its last value. A non-LinearLayout root
      // throws ClassCastException here, after the two image lookups but before the rest.
      LinearLayout llItemStation = (LinearLayout) rootView;

      id = R.id.rl_buslogo;
      RelativeLayout rlBuslogo = ViewBindings.findChildViewById(rootView, id);
      if (rlBuslogo == null) {
        break missingId;
      }

      id = R.id.tv_bus_num;
      TextView tvBusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNum == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.v_station_left;
      View vStationLeft = ViewBindings.findChildViewById(rootView, id);
      if (vStationLeft == null) {
        break missingId;
      }

      id = R.id.v_station_right;
      View vStationRight = ViewBindings.findChildViewById(rootView, id);
      if (vStationRight == null) {
        break missingId;
      }

      // rootView and llItemStation are the same object.
      return new ItemBusLineStationMidBinding((LinearLayout) rootView, ivStationBus, ivStationMid,
          llItemStation, rlBuslogo, tvBusNum, tvStationName, vStationLeft, vStationRight);
    }
    // Reached only through break; it converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
