/*
 * Binds the item_refund_record layout: a ConstraintLayout root plus one plain View and five
 * TextViews, all required. inflate builds the view tree and passes it to bind. Only bind checks
 * the children, in a fixed order, and calls the private constructor, so no field of a returned
 * object is null. The first child that cannot be found stops the checks and is named in the thrown
 * exception.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemRefundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind after every lookup succeeded; it stores the references and checks
   * nothing itself.
   */
  private ItemRefundRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvApplyTime,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvApplyTime = tvApplyTime;
    this.tvRefundAmount = tvRefundAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false yields layout params suited to parent without
    // attaching. The manual addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as line_1, tv_1, tv_2, tv_apply_time, tv_refund_amount, then tv_status. When
    // several are absent, the error names the earliest in that order.
    missingId: {
      id = R.id.line_1;
      // line1 is typed as plain View, so any widget with this id passes. The TextView lookups
      // below throw ClassCastException if their id belongs to a different widget type.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout XML, or this cast throws
      // ClassCastException.
      return new ItemRefundRecordBinding((ConstraintLayout) rootView, line1, tv1, tv2, tvApplyTime,
          tvRefundAmount, tvStatus);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
