/*
 * Binds the frg_cardcareful_pay layout, a LinearLayout root with a Button, a ListView and a
 * TextView, to final fields. inflate builds the tree and hands its root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first missing id, or else
 * builds the binding.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgCardcarefulPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitPay;

  /**
   * Only the view reference is held here; nothing in this code sets an adapter or items on it.
   */
  @NonNull
  public final ListView lvPaytype;

  @NonNull
  public final TextView tvAmount;

  private FrgCardcarefulPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitPay,
      @NonNull ListView lvPaytype, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnSubmitPay = btnSubmitPay;
    this.lvPaytype = lvPaytype;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCardcarefulPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCardcarefulPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies LayoutParams; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_cardcareful_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCardcarefulPayBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btn_submit_pay and tv_amount are both
      // missing, only btn_submit_pay is named.
      id = R.id.btn_submit_pay;
      Button btnSubmitPay = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPay == null) {
        break missingId;
      }

      id = R.id.lv_paytype;
      ListView lvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (lvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // The cast of the root runs only after all three children are found, and fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new FrgCardcarefulPayBinding((LinearLayout) rootView, btnSubmitPay, lvPaytype,
          tvAmount);
    }
    // id holds the lookup that returned null, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
