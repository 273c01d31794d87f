/*
 * Gives typed access to six text views of the activity_custombus_ticketinfo layout under a
 * LinearLayout root. Both inflate overloads end in bind, which is also usable on its own. bind
 * walks the ids in the same order as the constructor parameters, stops at the first one that
 * cannot be found, and reports it by name instead of returning a partial binding. All fields are
 * final and set once in the private constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityCustombusTicketinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHuimincardprice;

  @NonNull
  public final TextView tvLayerandseat;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvTicketprice;

  /**
   * Reached only from bind, so all six text views passed here have already been checked as
   * present.
   */
  private ActivityCustombusTicketinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvFrequency, @NonNull TextView tvHuimincardprice,
      @NonNull TextView tvLayerandseat, @NonNull TextView tvPaymoney,
      @NonNull TextView tvTicketprice) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFrequency = tvFrequency;
    this.tvHuimincardprice = tvHuimincardprice;
    this.tvLayerandseat = tvLayerandseat;
    this.tvPaymoney = tvPaymoney;
    this.tvTicketprice = tvTicketprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustombusTicketinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustombusTicketinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When a parent is given, it still supplies
    // layout params, and the addView below attaches it only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custombus_ticketinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustombusTicketinfoBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress. If tv_date and tv_frequency resolve but
    // tv_huimincardprice does not, the break leaves id equal to R.id.tv_huimincardprice and the
    // exception names that view.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_huimincardprice;
      TextView tvHuimincardprice = ViewBindings.findChildViewById(rootView, id);
      if (tvHuimincardprice == null) {
        break missingId;
      }

      id = R.id.tv_layerandseat;
      TextView tvLayerandseat = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerandseat == null) {
        break missingId;
      }

      id = R.id.tv_paymoney;
      TextView tvPaymoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymoney == null) {
        break missingId;
      }

      id = R.id.tv_ticketprice;
      TextView tvTicketprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketprice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root of the tree is not a LinearLayout.
      return new ActivityCustombusTicketinfoBinding((LinearLayout) rootView, tvDate, tvFrequency,
          tvHuimincardprice, tvLayerandseat, tvPaymoney, tvTicketprice);
    }
    // Reached only through a break, so id is always the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
