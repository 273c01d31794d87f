/*
 * Wraps the view tree of the frg_studentcard_newcard layout, giving typed references to one submit
 * button, three text fields and four image views under a LinearLayout root. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated tree to bind, and
 * both paths end in bind. bind looks up each child once and stops at the first one it cannot find.
 * The fields are final and set only in the private constructor, so a binding never holds a partial
 * set of views.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgStudentcardNewcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCradcarefulIdcard;

  @NonNull
  public final EditText etCradcarefulName;

  @NonNull
  public final EditText etNewcardCellphone;

  @NonNull
  public final ImageView ivIdcardA;

  @NonNull
  public final ImageView ivIdcardB;

  @NonNull
  public final ImageView ivStudentCard;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private FrgStudentcardNewcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCradcarefulIdcard, @NonNull EditText etCradcarefulName,
      @NonNull EditText etNewcardCellphone, @NonNull ImageView ivIdcardA,
      @NonNull ImageView ivIdcardB, @NonNull ImageView ivStudentCard,
      @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCradcarefulIdcard = etCradcarefulIdcard;
    this.etCradcarefulName = etCradcarefulName;
    this.etNewcardCellphone = etNewcardCellphone;
    this.ivIdcardA = ivIdcardA;
    this.ivIdcardB = ivIdcardB;
    this.ivStudentCard = ivStudentCard;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStudentcardNewcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgStudentcardNewcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it; the attach
    // flag is always false here and attaching is done by hand below, so attachToParent true needs
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frg_studentcard_newcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStudentcardNewcardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the view id that was not found. For example, if et_cradcareful_name is absent, the
    // two lookups before it succeed, id is R.id.et_cradcareful_name, and the message names that
    // resource.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cradcareful_idcard;
      EditText etCradcarefulIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulIdcard == null) {
        break missingId;
      }

      id = R.id.et_cradcareful_name;
      EditText etCradcarefulName = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulName == null) {
        break missingId;
      }

      id = R.id.et_newcard_cellphone;
      EditText etNewcardCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etNewcardCellphone == null) {
        break missingId;
      }

      id = R.id.iv_idcard_a;
      ImageView ivIdcardA = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardA == null) {
        break missingId;
      }

      id = R.id.iv_idcard_b;
      ImageView ivIdcardB = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardB == null) {
        break missingId;
      }

      id = R.id.iv_student_card;
      ImageView ivStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentCard == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FrgStudentcardNewcardBinding((LinearLayout) rootView, btnSubmit,
          etCradcarefulIdcard, etCradcarefulName, etNewcardCellphone, ivIdcardA, ivIdcardB,
          ivStudentCard, ivUserPhoto);
    }
    // Reached only through break; getResourceName turns the int id into its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
