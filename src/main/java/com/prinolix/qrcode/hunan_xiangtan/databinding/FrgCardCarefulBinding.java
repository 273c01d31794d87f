/*
 * Binds the frg_card_careful layout to final fields so callers can reach its views without their
 * own lookups: a LinearLayout root holding one Button, three EditTexts, three ImageViews, two
 * LinearLayouts and four TextViews. inflate creates the tree and hands the root to bind. bind
 * resolves the thirteen children in declaration order and stops at the first absent one with a
 * NullPointerException naming it; otherwise it casts the root and calls the private constructor.
 * Every field is set once and never reassigned, so a binding always reflects the tree it was built
 * from.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgCardCarefulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as LinearLayout, so the view with id cl_pic_upload must be a LinearLayout or a subclass;
   * any other class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clPicUpload;

  @NonNull
  public final EditText etCradcarefulCard;

  @NonNull
  public final EditText etCradcarefulIdcard;

  @NonNull
  public final EditText etCradcarefulName;

  /**
   * Declared as TextView rather than EditText, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView etCradcarefulSchool;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivSchoolCard;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final TextView tvCardrechargearea;

  @NonNull
  public final TextView tvCardrechargetype;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * The constructor is private so every instance comes from bind, which has already checked all
   * thirteen children for null before calling it.
   */
  private FrgCardCarefulBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout clPicUpload, @NonNull EditText etCradcarefulCard,
      @NonNull EditText etCradcarefulIdcard, @NonNull EditText etCradcarefulName,
      @NonNull TextView etCradcarefulSchool, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivSchoolCard, @NonNull ImageView ivTips, @NonNull LinearLayout llSchool,
      @NonNull TextView tvCardrechargearea, @NonNull TextView tvCardrechargetype,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clPicUpload = clPicUpload;
    this.etCradcarefulCard = etCradcarefulCard;
    this.etCradcarefulIdcard = etCradcarefulIdcard;
    this.etCradcarefulName = etCradcarefulName;
    this.etCradcarefulSchool = etCradcarefulSchool;
    this.ivIdCard = ivIdCard;
    this.ivSchoolCard = ivSchoolCard;
    this.ivTips = ivTips;
    this.llSchool = llSchool;
    this.tvCardrechargearea = tvCardrechargearea;
    this.tvCardrechargetype = tvCardrechargetype;
    this.tvTipsTitle = tvTipsTitle;
  }

  /**
   * Returns the LinearLayout root, narrowed from View, so no cast is needed to use LinearLayout
   * methods on it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes are not turned into LayoutParams until
   * the view is added somewhere.
   */
  @NonNull
  public static FrgCardCarefulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCardCarefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is used only to derive LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.frg_card_careful, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCardCarefulBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, and that order decides which id is reported. If both
      // iv_tips and tv_tips_title are missing, the first nine lookups succeed, id becomes
      // R.id.iv_tips, and only iv_tips is named.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_pic_upload;
      LinearLayout clPicUpload = ViewBindings.findChildViewById(rootView, id);
      if (clPicUpload == null) {
        break missingId;
      }

      id = R.id.et_cradcareful_card;
      EditText etCradcarefulCard = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulCard == null) {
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

      id = R.id.et_cradcareful_school;
      // The target type is TextView, so an EditText with this id also passes, since EditText
      // extends TextView.
      TextView etCradcarefulSchool = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulSchool == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      ImageView ivIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_school_card;
      ImageView ivSchoolCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolCard == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = ViewBindings.findChildViewById(rootView, id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.tv_cardrechargearea;
      TextView tvCardrechargearea = ViewBindings.findChildViewById(rootView, id);
      if (tvCardrechargearea == null) {
        break missingId;
      }

      id = R.id.tv_cardrechargetype;
      TextView tvCardrechargetype = ViewBindings.findChildViewById(rootView, id);
      if (tvCardrechargetype == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast of the root happens only after all children are found; a non-LinearLayout root
      // fails with a ClassCastException here.
      return new FrgCardCarefulBinding((LinearLayout) rootView, btnSubmit, clPicUpload,
          etCradcarefulCard, etCradcarefulIdcard, etCradcarefulName, etCradcarefulSchool, ivIdCard,
          ivSchoolCard, ivTips, llSchool, tvCardrechargearea, tvCardrechargetype, tvTipsTitle);
    }
    // id still holds the lookup that returned null, and it is turned into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
