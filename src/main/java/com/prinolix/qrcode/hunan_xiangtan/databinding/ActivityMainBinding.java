/*
 * Binds the activity_main layout, a RelativeLayout root holding a FrameLayout, a LinearLayout and
 * three text views, to typed final fields. inflate builds the tree and calls bind, which can also
 * be used on its own. bind resolves the five ids in order and returns a binding only when all are
 * present, otherwise throwing with the first missing id's resource name.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView ivQrcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMy;

  /**
   * Only bind calls this, after checking every view, so no field can end up null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull TextView ivQrcode,
      @NonNull LinearLayout llContent, @NonNull TextView tvHome, @NonNull TextView tvMy) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.ivQrcode = ivQrcode;
    this.llContent = llContent;
    this.tvHome = tvHome;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attaching happens only through the addView below
    // when attachToParent is true. A null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a break this holds the id that was not found. With frame_content present and iv_qrcode
    // missing, it equals R.id.iv_qrcode.
    int id;
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // The field type decides the cast. If the view with id iv_qrcode is not a TextView, this
      // assignment throws ClassCastException.
      TextView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, frameContent, ivQrcode, llContent,
          tvHome, tvMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
