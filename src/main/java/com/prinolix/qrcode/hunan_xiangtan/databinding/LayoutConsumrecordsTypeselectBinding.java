/*
 * Binds the layout_consumrecords_typeselect layout: a LinearLayout root with two RelativeLayouts,
 * two TextViews and two plain Views, named in consume and recharge pairs. inflate builds the tree
 * and hands it to bind. bind checks all six children in a fixed order and is the only caller of
 * the private constructor. A returned binding therefore has every field set, and any absent child
 * stops bind with an exception naming it.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class LayoutConsumrecordsTypeselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTypeConsume;

  @NonNull
  public final RelativeLayout rlTypeRecharge;

  @NonNull
  public final TextView tvTypeConsume;

  @NonNull
  public final TextView tvTypeRecharge;

  @NonNull
  public final View vTypeConsume;

  @NonNull
  public final View vTypeRecharge;

  /**
   * Stores references only; all presence checks happen in bind before this runs.
   */
  private LayoutConsumrecordsTypeselectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTypeConsume, @NonNull RelativeLayout rlTypeRecharge,
      @NonNull TextView tvTypeConsume, @NonNull TextView tvTypeRecharge, @NonNull View vTypeConsume,
      @NonNull View vTypeRecharge) {
    this.rootView = rootView;
    this.rlTypeConsume = rlTypeConsume;
    this.rlTypeRecharge = rlTypeRecharge;
    this.tvTypeConsume = tvTypeConsume;
    this.tvTypeRecharge = tvTypeRecharge;
    this.vTypeConsume = vTypeConsume;
    this.vTypeRecharge = vTypeRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsumrecordsTypeselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsumrecordsTypeselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching; the
    // manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_consumrecords_typeselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsumrecordsTypeselectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as rl_type_consume, rl_type_recharge, tv_type_consume, tv_type_recharge,
    // v_type_consume, then v_type_recharge. For example, if tv_type_recharge and v_type_consume
    // are both absent, only tv_type_recharge is reported.
    missingId: {
      id = R.id.rl_type_consume;
      RelativeLayout rlTypeConsume = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeConsume == null) {
        break missingId;
      }

      id = R.id.rl_type_recharge;
      RelativeLayout rlTypeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeRecharge == null) {
        break missingId;
      }

      id = R.id.tv_type_consume;
      TextView tvTypeConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeConsume == null) {
        break missingId;
      }

      id = R.id.tv_type_recharge;
      TextView tvTypeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRecharge == null) {
        break missingId;
      }

      // The two v_ lookups accept any View type. The rl_ and tv_ lookups above throw
      // ClassCastException if their id belongs to a different widget type.
      id = R.id.v_type_consume;
      View vTypeConsume = ViewBindings.findChildViewById(rootView, id);
      if (vTypeConsume == null) {
        break missingId;
      }

      id = R.id.v_type_recharge;
      View vTypeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (vTypeRecharge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutConsumrecordsTypeselectBinding((LinearLayout) rootView, rlTypeConsume,
          rlTypeRecharge, tvTypeConsume, tvTypeRecharge, vTypeConsume, vTypeRecharge);
    }
    // Uses the failed id's full resource name as the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
