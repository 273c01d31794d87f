/*
 * Binds the frg_studentcardsearch_tosearch layout: a RelativeLayout root with a submit button,
 * three text fields, a text view and a plain View. Both inflate overloads route to bind, which
 * resolves the six children in field order. bind throws a NullPointerException naming the first
 * child it cannot find. The fields are final and set once by the private constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgStudentcardsearchTosearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etStudentCard;

  @NonNull
  public final TextView tvStudentCard;

  /**
   * Typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View vStudentCard;

  private FrgStudentcardsearchTosearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etIdcard, @NonNull EditText etName,
      @NonNull EditText etStudentCard, @NonNull TextView tvStudentCard, @NonNull View vStudentCard) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etStudentCard = etStudentCard;
    this.tvStudentCard = tvStudentCard;
    this.vStudentCard = vStudentCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStudentcardsearchTosearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgStudentcardsearchTosearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand; a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.frg_studentcardsearch_tosearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStudentcardsearchTosearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are missing the error names the earliest
    // one. For example, with both et_name and v_student_card gone, id stops at R.id.et_name.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      EditText etIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_student_card;
      EditText etStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (etStudentCard == null) {
        break missingId;
      }

      id = R.id.tv_student_card;
      TextView tvStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCard == null) {
        break missingId;
      }

      id = R.id.v_student_card;
      View vStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (vStudentCard == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout.
      return new FrgStudentcardsearchTosearchBinding((RelativeLayout) rootView, btnSubmit, etIdcard,
          etName, etStudentCard, tvStudentCard, vStudentCard);
    }
    // id here is the last one tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
