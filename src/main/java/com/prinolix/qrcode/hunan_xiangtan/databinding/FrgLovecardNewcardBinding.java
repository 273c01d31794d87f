/*
 * Binds the frg_lovecard_newcard layout, rooted in a LinearLayout, to a submit button, three
 * EditText inputs (ID card, name and cellphone by their ids) and four ImageViews. inflate creates
 * the tree and passes it to bind. bind resolves the eight ids in a fixed order and builds the
 * object only when all are present. Because the fields are final and set once, the binding never
 * looks up views again. Callers read the inputs and images directly through these fields.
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

public final class FrgLovecardNewcardBinding implements ViewBinding {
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
  public final ImageView ivLoveCard;

  @NonNull
  public final ImageView ivUserPhoto;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been checked
   * for null first.
   */
  private FrgLovecardNewcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCradcarefulIdcard, @NonNull EditText etCradcarefulName,
      @NonNull EditText etNewcardCellphone, @NonNull ImageView ivIdcardA,
      @NonNull ImageView ivIdcardB, @NonNull ImageView ivLoveCard, @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCradcarefulIdcard = etCradcarefulIdcard;
    this.etCradcarefulName = etCradcarefulName;
    this.etNewcardCellphone = etNewcardCellphone;
    this.ivIdcardA = ivIdcardA;
    this.ivIdcardB = ivIdcardB;
    this.ivLoveCard = ivLoveCard;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLovecardNewcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root gets no parent layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLovecardNewcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attaching is requested, it is done by hand below.
    View root = inflater.inflate(R.layout.frg_lovecard_newcard, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLovecardNewcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks follow the written order, so the first missing view decides the message. For example,
    // with both et_newcard_cellphone and iv_user_photo absent, the break happens at
    // et_newcard_cellphone and only that id is reported.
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

      id = R.id.iv_love_card;
      ImageView ivLoveCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveCard == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // Runs only after all eight views are found; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new FrgLovecardNewcardBinding((LinearLayout) rootView, btnSubmit,
          etCradcarefulIdcard, etCradcarefulName, etNewcardCellphone, ivIdcardA, ivIdcardB,
          ivLoveCard, ivUserPhoto);
    }
    // id always holds the constant set just before the failing lookup, and getResourceName turns
    // it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
