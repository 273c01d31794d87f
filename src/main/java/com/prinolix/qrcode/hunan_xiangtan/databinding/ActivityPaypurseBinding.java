/*
 * Holds typed references to the root and three child views of the activity_paypurse layout, so
 * callers avoid repeated id lookups. inflate builds the view tree and passes it to bind. bind can
 * also be called on an existing tree, and it either returns a full instance or throws.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityPaypurseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final GridView gvmoney;

  @NonNull
  public final TextView tvBalance;

  private ActivityPaypurseBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull GridView gvmoney, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gvmoney = gvmoney;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaypurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaypurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent lets the root take layout
    // parameters from that parent. Adding it is left to the next step, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paypurse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaypurseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first absent view; if
    // gvmoney is missing, tvBalance is never searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gvmoney;
      GridView gvmoney = ViewBindings.findChildViewById(rootView, id);
      if (gvmoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and the root must be a LinearLayout for this
      // cast.
      return new ActivityPaypurseBinding((LinearLayout) rootView, btnSubmit, gvmoney, tvBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
