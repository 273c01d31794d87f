/*
 * Binds the frg_custombus_addpassengerinfo layout, rooted in a RelativeLayout, to a submit button,
 * a RecyclerView and an add text view. inflate creates the tree and passes it to bind. bind checks
 * btn_submit, rl_passengerinfo and tv_add in that order. It builds the object only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgCustombusAddpassengerinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rlPassengerinfo;

  @NonNull
  public final TextView tvAdd;

  /**
   * Only bind calls this, so every instance holds three checked, non-null views plus the root.
   */
  private FrgCustombusAddpassengerinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull RecyclerView rlPassengerinfo, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlPassengerinfo = rlPassengerinfo;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCustombusAddpassengerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCustombusAddpassengerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added below instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frg_custombus_addpassengerinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCustombusAddpassengerinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Worked case: if btn_submit is found but rl_passengerinfo is absent, the break leaves id set
    // to rl_passengerinfo, and that resource name goes into the exception message.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rl_passengerinfo;
      RecyclerView rlPassengerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPassengerinfo == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root handed to bind is not a RelativeLayout.
      return new FrgCustombusAddpassengerinfoBinding((RelativeLayout) rootView, btnSubmit,
          rlPassengerinfo, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
