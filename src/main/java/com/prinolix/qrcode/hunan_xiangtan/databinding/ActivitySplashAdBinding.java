/*
 * Gives typed access to the activity_splash_ad layout, whose RelativeLayout root is exposed twice,
 * as getRoot and as llBg, beside a FrameLayout child and an ImageView child. inflate builds the
 * tree and hands it to bind. bind finds the two children by id, then casts the root, and throws a
 * NullPointerException naming the first missing child.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RelativeLayout llBg;

  private ActivitySplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBottom, @NonNull RelativeLayout llBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivBottom = ivBottom;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // container is searched before iv_bottom, so when both are missing only container is
      // reported.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // llBg is the root itself, taken by cast and not by lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after both children were found.
      RelativeLayout llBg = (RelativeLayout) rootView;

      // rootView and llBg are the same object.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, container, ivBottom, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
