/*
 * Binds the activity_mypurse layout to two buttons, an inner LinearLayout and two text views, with
 * a LinearLayout root. inflate creates the tree and delegates to bind, and bind resolves each
 * child before the private constructor stores them. The constructor runs only after all five
 * lookups succeed, so a returned binding never holds a null field. The first child that cannot be
 * found ends the method with an exception that carries that child's resource name.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityMypurseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final Button btnTopaypurse;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTips;

  private ActivityMypurseBinding(@NonNull LinearLayout rootView, @NonNull Button btRefund,
      @NonNull Button btnTopaypurse, @NonNull LinearLayout llBackground,
      @NonNull TextView tvBalance, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btRefund = btRefund;
    this.btnTopaypurse = btnTopaypurse;
    this.llBackground = llBackground;
    this.tvBalance = tvBalance;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added to parent by hand below,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_mypurse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypurseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order bt_refund, btn_topaypurse, ll_background, tv_balance, tv_tips,
      // and only the first missing one is reported.
      id = R.id.bt_refund;
      Button btRefund = ViewBindings.findChildViewById(rootView, id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.btn_topaypurse;
      Button btnTopaypurse = ViewBindings.findChildViewById(rootView, id);
      if (btnTopaypurse == null) {
        break missingId;
      }

      id = R.id.ll_background;
      // This is a LinearLayout found below the root and is a different object from rootView, even
      // though both have the same type.
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityMypurseBinding((LinearLayout) rootView, btRefund, btnTopaypurse,
          llBackground, tvBalance, tvTips);
    }
    // If both tv_balance and tv_tips are missing, id was last set to tv_balance before the break,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
