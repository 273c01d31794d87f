/*
 * Binds frg_custombus_showpassengerinfo, rooted in a RelativeLayout, to a submit button, a
 * NestListView and an add text view. inflate creates the tree and bind resolves btn_submit,
 * lv_passengerinfo and tv_add in that order. The private constructor runs only when all three are
 * found; otherwise the first missing id is reported in a NullPointerException.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.listener.NestListView;

public final class FrgCustombusShowpassengerinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final NestListView lvPassengerinfo;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private, so an instance only ever exists after bind has found all three views.
   */
  private FrgCustombusShowpassengerinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull NestListView lvPassengerinfo, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lvPassengerinfo = lvPassengerinfo;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCustombusShowpassengerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCustombusShowpassengerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only lends layout parameters until the
    // manual addView below.
    View root = inflater.inflate(R.layout.frg_custombus_showpassengerinfo, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCustombusShowpassengerinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if only tv_add is missing, the first two lookups pass and id ends as tv_add
    // when the break leaves the block, so the message names tv_add.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lv_passengerinfo;
      NestListView lvPassengerinfo = ViewBindings.findChildViewById(rootView, id);
      if (lvPassengerinfo == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FrgCustombusShowpassengerinfoBinding((RelativeLayout) rootView, btnSubmit,
          lvPassengerinfo, tvAdd);
    }
    // id is always one of the three R.id constants assigned above, because every break follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
