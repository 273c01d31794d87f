/*
 * Binds the activity_order_detail layout, a LinearLayout root holding eight text views, to typed
 * fields. inflate builds the tree and passes it to bind, which resolves the views in a fixed order
 * and calls the private constructor only after all eight are found. Because every field is a
 * TextView, the order of constructor arguments is the only thing that ties each view to the right
 * field. The first missing view ends bind with an exception naming it.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvMachineNo;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvRealPayMoney;

  @NonNull
  public final TextView tvRouteNo;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Parameters are taken in alphabetical order of their ids, and bind passes them in the same
   * order.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCardNo,
      @NonNull TextView tvLeftMoney, @NonNull TextView tvMachineNo,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvRealPayMoney,
      @NonNull TextView tvRouteNo, @NonNull TextView tvTradeNo,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.tvCardNo = tvCardNo;
    this.tvLeftMoney = tvLeftMoney;
    this.tvMachineNo = tvMachineNo;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRealPayMoney = tvRealPayMoney;
    this.tvRouteNo = tvRouteNo;
    this.tvTradeNo = tvTradeNo;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent
    // because the view is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run card_no, left_money, machine_no, order_money, real_pay_money, route_no,
      // trade_no, train_time, and stop at the first one that is null.
      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_left_money;
      TextView tvLeftMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      TextView tvMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_pay_money;
      TextView tvRealPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_route_no;
      TextView tvRouteNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNo == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      TextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // All eight arguments share the TextView type, so swapping two of them would still compile
      // while silently binding each to the other's field. The root must also be a LinearLayout, or
      // the cast throws.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, tvCardNo, tvLeftMoney,
          tvMachineNo, tvOrderMoney, tvRealPayMoney, tvRouteNo, tvTradeNo, tvTrainTime);
    }
    // For example, if tv_real_pay_money is missing, the first four lookups have passed, id holds
    // R.id.tv_real_pay_money, and the last three views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
