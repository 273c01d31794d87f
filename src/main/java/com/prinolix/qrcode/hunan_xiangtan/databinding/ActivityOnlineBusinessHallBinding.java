/*
 * Binds the activity_online_business_hall layout to a FrameLayout and a CommonTabLayout. The
 * LinearLayout root is exposed twice: as getRoot and as the llContent field. inflate builds the
 * tree and passes it to bind. bind looks up the frame and the tab layout and takes llContent
 * directly from the root without a lookup. A missing frame or tab layout makes bind throw with
 * that view's resource name.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityOnlineBusinessHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is the same object as rootView, since bind assigns the cast root to it instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CommonTabLayout tl;

  private ActivityOnlineBusinessHallBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContent,
      @NonNull CommonTabLayout tl) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContent = llContent;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineBusinessHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineBusinessHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from inflation below; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_online_business_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineBusinessHallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot fail and id keeps the value fl_content until
      // the next assignment.
      LinearLayout llContent = (LinearLayout) rootView;

      // The tab layout type comes from the imported flyco library; the lookup returns null only if
      // no child with this id exists.
      id = R.id.tl;
      CommonTabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      return new ActivityOnlineBusinessHallBinding((LinearLayout) rootView, flContent, llContent,
          tl);
    }
    // Only two lookups can fail, so id here is either fl_content or tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
