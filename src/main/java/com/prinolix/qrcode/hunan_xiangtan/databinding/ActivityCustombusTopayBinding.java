/*
 * Binds the activity_custombus_topay layout, whose root is a RelativeLayout, to typed fields.
 * These are a button, a NestGirdview, a NestListView and three text views. The inflate overloads
 * build the tree and pass it to bind. bind resolves the six ids one after another and constructs
 * the binding only when every one is found, otherwise throwing with the missing view's resource
 * name. Callers can rely on every field being non-null.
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
import com.prinolix.qrcode.hunan_xiangtan.view.NestGirdview;
import com.prinolix.qrcode.hunan_xiangtan.view.listener.NestListView;

public final class ActivityCustombusTopayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final NestGirdview gvSeat;

  @NonNull
  public final NestListView lvPaytype;

  @NonNull
  public final TextView tvRemaintime;

  @NonNull
  public final TextView tvTicketprice;

  @NonNull
  public final TextView tvTicketseat;

  /**
   * Private, so instances are created only by bind once all six views are known to exist.
   */
  private ActivityCustombusTopayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull NestGirdview gvSeat, @NonNull NestListView lvPaytype,
      @NonNull TextView tvRemaintime, @NonNull TextView tvTicketprice,
      @NonNull TextView tvTicketseat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gvSeat = gvSeat;
    this.lvPaytype = lvPaytype;
    this.tvRemaintime = tvRemaintime;
    this.tvTicketprice = tvTicketprice;
    this.tvTicketseat = tvTicketseat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustombusTopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustombusTopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. parent is passed so the root
    // gets matching layout params. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_custombus_topay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustombusTopayBinding bind(@NonNull View rootView) {
    // After a failed lookup, id is left holding the missing view's id. For example, it holds
    // R.id.lv_paytype if btn_submit and gv_seat were found but lv_paytype was not.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gv_seat;
      // findChildViewById casts to whatever type the assignment asks for, so this line throws
      // ClassCastException if the view with id gv_seat is not a NestGirdview.
      NestGirdview gvSeat = ViewBindings.findChildViewById(rootView, id);
      if (gvSeat == null) {
        break missingId;
      }

      id = R.id.lv_paytype;
      NestListView lvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (lvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_remaintime;
      TextView tvRemaintime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaintime == null) {
        break missingId;
      }

      id = R.id.tv_ticketprice;
      TextView tvTicketprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketprice == null) {
        break missingId;
      }

      id = R.id.tv_ticketseat;
      TextView tvTicketseat = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketseat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCustombusTopayBinding((RelativeLayout) rootView, btnSubmit, gvSeat,
          lvPaytype, tvRemaintime, tvTicketprice, tvTicketseat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
