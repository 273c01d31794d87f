/*
 * Inflates or wraps the activtiy_qrcode layout, whose root is a RelativeLayout, and exposes a
 * FrameLayout content area and the rl_ad RelativeLayout as required final fields. The inflate
 * overloads pass the detached root to bind. bind checks fl_qrcode_content and then rl_ad, throwing
 * NullPointerException naming the first absent one. When both are found, bind wraps them with the
 * cast root through the private constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivtiyQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flQrcodeContent;

  @NonNull
  public final RelativeLayout rlAd;

  private ActivtiyQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flQrcodeContent, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.flQrcodeContent = flQrcodeContent;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as the layout root; addView performs any attaching
    // afterwards.
    View root = inflater.inflate(R.layout.activtiy_qrcode, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the view being searched when a break happens. If fl_qrcode_content
    // is missing, rl_ad is not searched, and the message names fl_qrcode_content.
    missingId: {
      id = R.id.fl_qrcode_content;
      FrameLayout flQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (flQrcodeContent == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivtiyQrcodeBinding((RelativeLayout) rootView, flQrcodeContent, rlAd);
    }
    // getResourceName produces the readable id name used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
