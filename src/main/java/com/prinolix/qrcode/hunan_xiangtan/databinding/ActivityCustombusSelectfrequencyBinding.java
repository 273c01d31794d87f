/*
 * Holds typed references to the button, grid view and text view of the
 * activity_custombus_selectfrequency layout, with a LinearLayout as the root. The inflate
 * overloads create the tree and delegate to bind. bind resolves the three ids in a fixed order and
 * either returns a fully populated binding or throws, so a caller never sees a null field.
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

public final class ActivityCustombusSelectfrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final GridView gvSelectnormalfrequency;

  @NonNull
  public final TextView tvSelectnormalfrequency;

  private ActivityCustombusSelectfrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull GridView gvSelectnormalfrequency,
      @NonNull TextView tvSelectnormalfrequency) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gvSelectnormalfrequency = gvSelectnormalfrequency;
    this.tvSelectnormalfrequency = tvSelectnormalfrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustombusSelectfrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustombusSelectfrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The attachToParent flag only decides whether
    // addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_custombus_selectfrequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustombusSelectfrequencyBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. After a break it identifies the missing view, for
    // example R.id.gv_selectnormalfrequency if only the button was found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gv_selectnormalfrequency;
      GridView gvSelectnormalfrequency = ViewBindings.findChildViewById(rootView, id);
      if (gvSelectnormalfrequency == null) {
        break missingId;
      }

      id = R.id.tv_selectnormalfrequency;
      TextView tvSelectnormalfrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectnormalfrequency == null) {
        break missingId;
      }

      return new ActivityCustombusSelectfrequencyBinding((LinearLayout) rootView, btnSubmit,
          gvSelectnormalfrequency, tvSelectnormalfrequency);
    }
    // getResourceName converts the numeric id into its full package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
