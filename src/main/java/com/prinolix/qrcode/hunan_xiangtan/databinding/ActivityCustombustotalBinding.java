/*
 * Wraps the activity_custombustotal layout and exposes its two child RelativeLayouts under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind finds both children by
 * id and throws with the missing id's name if either is absent, so both fields are always set.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityCustombustotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTocustombusline;

  @NonNull
  public final RelativeLayout rlToquerytickets;

  private ActivityCustombustotalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTocustombusline, @NonNull RelativeLayout rlToquerytickets) {
    this.rootView = rootView;
    this.rlTocustombusline = rlTocustombusline;
    this.rlToquerytickets = rlToquerytickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustombustotalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustombustotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only for a true flag and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_custombustotal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustombustotalBinding bind(@NonNull View rootView) {
    // Left holding the failing id on a break. If rl_tocustombusline is present but
    // rl_toquerytickets is not, the message names rl_toquerytickets.
    int id;
    missingId: {
      id = R.id.rl_tocustombusline;
      RelativeLayout rlTocustombusline = ViewBindings.findChildViewById(rootView, id);
      if (rlTocustombusline == null) {
        break missingId;
      }

      id = R.id.rl_toquerytickets;
      RelativeLayout rlToquerytickets = ViewBindings.findChildViewById(rootView, id);
      if (rlToquerytickets == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree starts with a RelativeLayout.
      return new ActivityCustombustotalBinding((RelativeLayout) rootView, rlTocustombusline,
          rlToquerytickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
