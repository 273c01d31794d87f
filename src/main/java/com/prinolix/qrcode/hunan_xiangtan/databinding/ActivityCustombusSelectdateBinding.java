/*
 * Wraps the activity_custombus_selectdate layout in an object whose final fields point at its
 * button, two CalendarView instances and two text views. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each required child by id and only constructs the
 * binding once all five are found. It can also be called directly on a tree that was inflated
 * elsewhere.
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
import com.prinolix.qrcode.hunan_xiangtan.view.CalendarView;

public final class ActivityCustombusSelectdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CalendarView cvNextmonth;

  @NonNull
  public final CalendarView cvThismonth;

  @NonNull
  public final TextView tvNextmonth;

  @NonNull
  public final TextView tvThismonth;

  /**
   * Private, so the only way to get an instance is through bind, after it has checked every view
   * for null.
   */
  private ActivityCustombusSelectdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull CalendarView cvNextmonth,
      @NonNull CalendarView cvThismonth, @NonNull TextView tvNextmonth,
      @NonNull TextView tvThismonth) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvNextmonth = cvNextmonth;
    this.cvThismonth = cvThismonth;
    this.tvNextmonth = tvNextmonth;
    this.tvThismonth = tvThismonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustombusSelectdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustombusSelectdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent still lets the root take
    // layout params from it, and attaching is done by hand below. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_custombus_selectdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustombusSelectdateBinding bind(@NonNull View rootView) {
    // On a break, id still holds the id that failed, so the message names the first missing view
    // in lookup order. For example, if btn_submit is found but cv_nextmonth is not, id equals
    // R.id.cv_nextmonth when the block exits.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_nextmonth;
      CalendarView cvNextmonth = ViewBindings.findChildViewById(rootView, id);
      if (cvNextmonth == null) {
        break missingId;
      }

      id = R.id.cv_thismonth;
      CalendarView cvThismonth = ViewBindings.findChildViewById(rootView, id);
      if (cvThismonth == null) {
        break missingId;
      }

      id = R.id.tv_nextmonth;
      TextView tvNextmonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextmonth == null) {
        break missingId;
      }

      id = R.id.tv_thismonth;
      TextView tvThismonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThismonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCustombusSelectdateBinding((LinearLayout) rootView, btnSubmit,
          cvNextmonth, cvThismonth, tvNextmonth, tvThismonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
