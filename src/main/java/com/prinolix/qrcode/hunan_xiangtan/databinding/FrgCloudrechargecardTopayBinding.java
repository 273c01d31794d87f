/*
 * Binds the frg_cloudrechargecard_topay layout to typed fields, so callers reach its submit
 * button, two card-number inputs, money grid, tip image and three text views without doing their
 * own lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * every required id in a fixed order and calls the private constructor only when all of them are
 * found, so any instance holds all nine references. A missing view ends in a NullPointerException
 * naming that view's resource, and a root that is not a ScrollView ends in a ClassCastException.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.NestGirdview;

public final class FrgCloudrechargecardTopayBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as ScrollView because bind casts the given root to that
   * class; getRoot hands back this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AutoCompleteTextView etCardno;

  @NonNull
  public final AutoCompleteTextView etCardnoagain;

  /**
   * 内嵌gridview
   */
  @NonNull
  public final NestGirdview gvmoney;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvCardrechargearea;

  @NonNull
  public final TextView tvCardrechargetype;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Private, so bind is the only caller, and every reference it passes has already been checked to
   * be non-null; the values are stored as given.
   */
  private FrgCloudrechargecardTopayBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull AutoCompleteTextView etCardno, @NonNull AutoCompleteTextView etCardnoagain,
      @NonNull NestGirdview gvmoney, @NonNull ImageView ivTips,
      @NonNull TextView tvCardrechargearea, @NonNull TextView tvCardrechargetype,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardno = etCardno;
    this.etCardnoagain = etCardnoagain;
    this.gvmoney = gvmoney;
    this.ivTips = ivTips;
    this.tvCardrechargearea = tvCardrechargearea;
    this.tvCardrechargetype = tvCardrechargetype;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout
   * parameters from one and is left unattached.
   */
  @NonNull
  public static FrgCloudrechargecardTopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCloudrechargecardTopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When a parent is given, it still supplies layout
    // parameters, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.frg_cloudrechargecard_topay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCloudrechargecardTopayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ids are checked in the order written, so when several views are absent the message names
    // the earliest one. For example, if both iv_tips and tv_tips_title are missing, the break
    // happens at iv_tips and only that id is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cardno;
      AutoCompleteTextView etCardno = ViewBindings.findChildViewById(rootView, id);
      if (etCardno == null) {
        break missingId;
      }

      id = R.id.et_cardnoagain;
      AutoCompleteTextView etCardnoagain = ViewBindings.findChildViewById(rootView, id);
      if (etCardnoagain == null) {
        break missingId;
      }

      id = R.id.gvmoney;
      NestGirdview gvmoney = ViewBindings.findChildViewById(rootView, id);
      if (gvmoney == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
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

      // Reached only after all eight lookups succeed. The cast assumes the layout's root element
      // is a ScrollView.
      return new FrgCloudrechargecardTopayBinding((ScrollView) rootView, btnSubmit, etCardno,
          etCardnoagain, gvmoney, ivTips, tvCardrechargearea, tvCardrechargetype, tvTipsTitle);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.prinolix.qrcode.hunan_xiangtan:id/btn_submit", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
