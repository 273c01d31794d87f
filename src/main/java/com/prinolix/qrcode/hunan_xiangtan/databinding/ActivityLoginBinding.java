/*
 * Holds typed references to the eight views of the activity_login layout: two edit texts, a check
 * box, a button, an image view and three text views, under a LinearLayout root. The inflate
 * overloads create the tree and delegate to bind. bind looks up each id in a fixed order and
 * builds the binding only once all are found. If any is missing, it throws naming the first
 * missing id. Every public field is final and assigned once in the private constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetverify;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final TextView tvRegisterAgreementSelector;

  @NonNull
  public final TextView tvVerifyLogin;

  /**
   * Private, so instances exist only after bind has confirmed all eight views are present.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetverify,
      @NonNull Button btnSubmit, @NonNull CheckBox cbSelect, @NonNull EditText etMobile,
      @NonNull EditText etVerify, @NonNull ImageView ivDeletePhone,
      @NonNull TextView tvRegisterAgreementSelector, @NonNull TextView tvVerifyLogin) {
    this.rootView = rootView;
    this.btnGetverify = btnGetverify;
    this.btnSubmit = btnSubmit;
    this.cbSelect = cbSelect;
    this.etMobile = etMobile;
    this.etVerify = etVerify;
    this.ivDeletePhone = ivDeletePhone;
    this.tvRegisterAgreementSelector = tvRegisterAgreementSelector;
    this.tvVerifyLogin = tvVerifyLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent only supplies layout params, and
    // attachToParent, when true, makes the next lines call addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view. For example, if
    // lookups reach et_verify and it is absent, id is R.id.et_verify and the message shows that
    // name.
    int id;
    missingId: {
      id = R.id.btn_getverify;
      // The type here comes from the field, not from the id's prefix. findChildViewById casts to
      // TextView, so a view that is not a TextView throws ClassCastException.
      TextView btnGetverify = ViewBindings.findChildViewById(rootView, id);
      if (btnGetverify == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      ImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement_selector;
      TextView tvRegisterAgreementSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreementSelector == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids above, and the field name
      // matches it directly.
      id = R.id.tvVerifyLogin;
      TextView tvVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetverify, btnSubmit, cbSelect,
          etMobile, etVerify, ivDeletePhone, tvRegisterAgreementSelector, tvVerifyLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
