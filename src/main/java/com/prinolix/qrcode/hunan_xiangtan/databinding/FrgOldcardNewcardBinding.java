/*
 * Binds the frg_oldcard_newcard layout: a submit button, three EditText fields and four ImageViews
 * under a LinearLayout root. inflate creates the view tree and hands it to bind, which finds each
 * view by id and returns an instance only when all eight are present; otherwise it throws. Every
 * field is final and set once, so an instance keeps the same views for its whole life.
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

public final class FrgOldcardNewcardBinding implements ViewBinding {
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
  public final ImageView ivOldCard;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * Private, so only bind can call it, and only after all of its checks pass; each field handed to
   * callers is therefore non-null.
   */
  private FrgOldcardNewcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCradcarefulIdcard, @NonNull EditText etCradcarefulName,
      @NonNull EditText etNewcardCellphone, @NonNull ImageView ivIdcardA,
      @NonNull ImageView ivIdcardB, @NonNull ImageView ivOldCard, @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCradcarefulIdcard = etCradcarefulIdcard;
    this.etCradcarefulName = etCradcarefulName;
    this.etNewcardCellphone = etNewcardCellphone;
    this.ivIdcardA = ivIdcardA;
    this.ivIdcardB = ivIdcardB;
    this.ivOldCard = ivOldCard;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgOldcardNewcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgOldcardNewcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root rather than the
    // parent; the parent only supplies layout params. addView attaches afterwards when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_oldcard_newcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgOldcardNewcardBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block, so the message names the first
    // missing view in lookup order. For example, if both et_cradcareful_name and iv_idcard_a are
    // absent, only et_cradcareful_name is reported.
    int id;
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

      id = R.id.iv_old_card;
      ImageView ivOldCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOldCard == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must also be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FrgOldcardNewcardBinding((LinearLayout) rootView, btnSubmit, etCradcarefulIdcard,
          etCradcarefulName, etNewcardCellphone, ivIdcardA, ivIdcardB, ivOldCard, ivUserPhoto);
    }
    // Resolves the numeric id to its resource name for the message, then fails with a
    // NullPointerException instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
