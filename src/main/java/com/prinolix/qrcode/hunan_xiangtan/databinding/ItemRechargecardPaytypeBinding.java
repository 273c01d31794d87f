/*
 * Wraps the inflated item_rechargecard_paytype layout, exposing its RelativeLayout root and three
 * required child views as final fields. Both inflate methods end in bind, and bind is the only
 * caller of the private constructor. A binding is therefore returned only when all three views
 * were found; otherwise bind throws.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemRechargecardPaytypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaytype;

  @NonNull
  public final ImageView ivPaytypeSelect;

  @NonNull
  public final TextView tvPaytype;

  private ItemRechargecardPaytypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPaytype, @NonNull ImageView ivPaytypeSelect,
      @NonNull TextView tvPaytype) {
    this.rootView = rootView;
    this.ivPaytype = ivPaytype;
    this.ivPaytypeSelect = ivPaytypeSelect;
    this.tvPaytype = tvPaytype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargecardPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargecardPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout params
    // from parent without adding it. The add happens on the next lines, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rechargecard_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargecardPaytypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_paytype;
      ImageView ivPaytype = ViewBindings.findChildViewById(rootView, id);
      if (ivPaytype == null) {
        break missingId;
      }

      id = R.id.iv_paytype_select;
      ImageView ivPaytypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPaytypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemRechargecardPaytypeBinding((RelativeLayout) rootView, ivPaytype,
          ivPaytypeSelect, tvPaytype);
    }
    // id still holds the lookup that failed. For example, if iv_paytype is found but
    // iv_paytype_select is not, id is R.id.iv_paytype_select and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
