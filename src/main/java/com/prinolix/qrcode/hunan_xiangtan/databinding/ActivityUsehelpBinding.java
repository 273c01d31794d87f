/*
 * Wraps the activity_usehelp layout, which has no child fields, so binding only validates and
 * casts the root.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinolix.qrcode.hunan_xiangtan.R;

import java.util.Objects;

public final class ActivityUsehelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUsehelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsehelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_usehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsehelpBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked here, and it is reported as NullPointerException
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityUsehelpBinding((LinearLayout) rootView);
  }
}
