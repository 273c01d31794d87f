/*
 * Binds the frg_qrcode_exception_prepay layout, whose root is a RelativeLayout, to nine typed view
 * fields. Both inflate overloads lead into bind, which looks up each id under the root in a fixed
 * order and throws as soon as one is missing, so an instance always has every view. Several ids
 * here, such as btn_submit, rl_ad, ll_qrcodeshow and tv_qrcode_cardnum, also appear in other
 * layouts. Each lookup searches only beneath this root, so a shared id resolves to this layout's
 * own view.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgQrcodeExceptionPrepayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, not Button, so only TextView members are available through it; the same id
   * btn_submit is bound as a Button in FrgOldcardNewcardBinding.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivQrcodeException;

  @NonNull
  public final ImageView ivRegisterAgreementSelector;

  @NonNull
  public final LinearLayout llQecodeAgreement;

  @NonNull
  public final LinearLayout llQrcodeshow;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvExceptionInfo;

  @NonNull
  public final TextView tvQrcodeCardnum;

  @NonNull
  public final TextView tvRegisterAgreementSelector;

  private FrgQrcodeExceptionPrepayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ImageView ivQrcodeException,
      @NonNull ImageView ivRegisterAgreementSelector, @NonNull LinearLayout llQecodeAgreement,
      @NonNull LinearLayout llQrcodeshow, @NonNull RelativeLayout rlAd,
      @NonNull TextView tvExceptionInfo, @NonNull TextView tvQrcodeCardnum,
      @NonNull TextView tvRegisterAgreementSelector) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivQrcodeException = ivQrcodeException;
    this.ivRegisterAgreementSelector = ivRegisterAgreementSelector;
    this.llQecodeAgreement = llQecodeAgreement;
    this.llQrcodeshow = llQrcodeshow;
    this.rlAd = rlAd;
    this.tvExceptionInfo = tvExceptionInfo;
    this.tvQrcodeCardnum = tvQrcodeCardnum;
    this.tvRegisterAgreementSelector = tvRegisterAgreementSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQrcodeExceptionPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQrcodeExceptionPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the layout's own RelativeLayout comes back rather
    // than the parent. When attaching is requested, addView does it afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.frg_qrcode_exception_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQrcodeExceptionPrepayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For instance,
    // with ll_qrcodeshow absent, the message names ll_qrcodeshow and the four later lookups never
    // run.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_exception;
      ImageView ivQrcodeException = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeException == null) {
        break missingId;
      }

      id = R.id.iv_register_agreement_selector;
      ImageView ivRegisterAgreementSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterAgreementSelector == null) {
        break missingId;
      }

      id = R.id.ll_qecode_agreement;
      LinearLayout llQecodeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llQecodeAgreement == null) {
        break missingId;
      }

      id = R.id.ll_qrcodeshow;
      LinearLayout llQrcodeshow = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeshow == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_exception_info;
      TextView tvExceptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_cardnum;
      TextView tvQrcodeCardnum = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeCardnum == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement_selector;
      TextView tvRegisterAgreementSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreementSelector == null) {
        break missingId;
      }

      // Reached only once all nine views are found; the cast requires the root to be a
      // RelativeLayout, which matches getRoot's return type.
      return new FrgQrcodeExceptionPrepayBinding((RelativeLayout) rootView, btnSubmit,
          ivQrcodeException, ivRegisterAgreementSelector, llQecodeAgreement, llQrcodeshow, rlAd,
          tvExceptionInfo, tvQrcodeCardnum, tvRegisterAgreementSelector);
    }
    // Converts the int id to its resource name for the message, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
