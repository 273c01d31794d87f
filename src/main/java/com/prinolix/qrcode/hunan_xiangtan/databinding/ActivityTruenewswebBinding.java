/*
 * Inflates or wraps the activity_truenewsweb layout and exposes a NestedScrollView, an ImageView
 * and a ProgressWebView as required final fields. Both inflate overloads route through bind. bind
 * finds each child by id in order and throws on the first one missing. The root is cast to
 * LinearLayout, and getRoot returns that root.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.ProgressWebView;

public final class ActivityTruenewswebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView imgLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressWebView wv;

  private ActivityTruenewswebBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView imgLayout, @NonNull ImageView ivInfo,
      @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.ivInfo = ivInfo;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruenewswebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruenewswebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root, so bind receives that root
    // even when the caller asked for attachment.
    View root = inflater.inflate(R.layout.activity_truenewsweb, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruenewswebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run imgLayout, then iv_info, then wv. If imgLayout exists but iv_info does not,
    // the block exits with id equal to R.id.iv_info, and wv is never searched.
    missingId: {
      id = R.id.imgLayout;
      NestedScrollView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // This runs only when all three views are present; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityTruenewswebBinding((LinearLayout) rootView, imgLayout, ivInfo, wv);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
