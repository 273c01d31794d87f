/*
 * Gives typed access to the activity_report_loss layout, whose ConstraintLayout root holds a
 * submit button, three EditText fields and three TextView fields. It also holds an included title
 * section, exposed as its own LayoutCommonTitle1Binding. bind walks the ids in a fixed order,
 * storing each in id before its lookup, and throws a NullPointerException naming the first one not
 * found. inflate only builds the view tree and then delegates to bind.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityReportLossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etID;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds a nested binding rather than a view, so the title's inner views are reached through this
   * object instead of through fields here.
   */
  @NonNull
  public final LayoutCommonTitle1Binding title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private ActivityReportLossBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etID, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull LayoutCommonTitle1Binding title, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etID = etID;
    this.etName = etName;
    this.etPhone = etPhone;
    this.title = title;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportLossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ID;
      EditText etID = ViewBindings.findChildViewById(rootView, id);
      if (etID == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is first found as a plain View, so a missing include is reported by its
      // id like any other view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound before tv2 is searched, so a failure inside
      // LayoutCommonTitle1Binding.bind surfaces before any later missing id would be reported.
      LayoutCommonTitle1Binding binding_title = LayoutCommonTitle1Binding.bind(title);

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all eight lookups pass.
      return new ActivityReportLossBinding((ConstraintLayout) rootView, btnSubmit, etID, etName,
          etPhone, binding_title, tv2, tv3, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
