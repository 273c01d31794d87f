/*
 * Binds the frg_qrcode_show_prepay_before layout, a RelativeLayout root with seven typed children.
 * inflate builds the tree and passes it to bind, which searches for each id in turn and returns an
 * instance only if all seven are found; otherwise it throws and names the missing id. The binding
 * stores references only, set once in the private constructor.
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

public final class FrgQrcodeShowPrepayBeforeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llQrcodeshow;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvLowLimit;

  @NonNull
  public final TextView tvQrcodeCardnum;

  @NonNull
  public final TextView tvQrcodePaytype;

  @NonNull
  public final TextView tvRefresh;

  private FrgQrcodeShowPrepayBeforeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llQrcodeshow, @NonNull RelativeLayout rlAd,
      @NonNull TextView tvLowLimit, @NonNull TextView tvQrcodeCardnum,
      @NonNull TextView tvQrcodePaytype, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llQrcodeshow = llQrcodeshow;
    this.rlAd = rlAd;
    this.tvLowLimit = tvLowLimit;
    this.tvQrcodeCardnum = tvQrcodeCardnum;
    this.tvQrcodePaytype = tvQrcodePaytype;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQrcodeShowPrepayBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params at inflate time; pass the parent to
    // the three-argument form when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQrcodeShowPrepayBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root for bind.
    // Attaching happens through addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_qrcode_show_prepay_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQrcodeShowPrepayBeforeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block names the first missing
    // view. If both tv_low_limit and tv_refresh are absent, only tv_low_limit is reported.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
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

      id = R.id.tv_low_limit;
      TextView tvLowLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimit == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_cardnum;
      TextView tvQrcodeCardnum = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeCardnum == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_paytype;
      TextView tvQrcodePaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodePaytype == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new FrgQrcodeShowPrepayBeforeBinding((RelativeLayout) rootView, ivQrcode, llQrcodeshow,
          rlAd, tvLowLimit, tvQrcodeCardnum, tvQrcodePaytype, tvRefresh);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message identifies
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
