/*
 * Binds the icon_show_dialog layout, a LinearLayout root holding an image view, two buttons, two
 * text views and a plain View named spit. bind resolves each child by id. lyShowFrame is not
 * looked up; it is the root itself, so getRoot and lyShowFrame return the same object. Any absent
 * child stops bind with a NullPointerException that names it.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class IconShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvIcon;

  @NonNull
  public final Button btShowCancle;

  @NonNull
  public final Button btShowSure;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout lyShowFrame;

  /**
   * Typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View spit;

  @NonNull
  public final TextView tvShowContent;

  @NonNull
  public final TextView tvTitle;

  private IconShowDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvIcon,
      @NonNull Button btShowCancle, @NonNull Button btShowSure, 
      @NonNull LinearLayout lyShowFrame, @NonNull View spit, @NonNull TextView tvShowContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.IvIcon = IvIcon;
    this.btShowCancle = btShowCancle;
    this.btShowSure = btShowSure;
    this.lyShowFrame = lyShowFrame;
    this.spit = spit;
    this.tvShowContent = tvShowContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added by
    // hand and parent must be non-null.
    View root = inflater.inflate(R.layout.icon_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconShowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on break the catch-up code below reports
    // exactly the child that was missing.
    missingId: {
      id = R.id.IvIcon;
      ImageView IvIcon = ViewBindings.findChildViewById(rootView, id);
      if (IvIcon == null) {
        break missingId;
      }

      id = R.id.btShow_cancle;
      Button btShowCancle = ViewBindings.findChildViewById(rootView, id);
      if (btShowCancle == null) {
        break missingId;
      }

      id = R.id.btShow_sure;
      Button btShowSure = ViewBindings.findChildViewById(rootView, id);
      if (btShowSure == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so id is not updated and this view can
      // never be the one reported missing. If the root is not a LinearLayout, a ClassCastException
      // is thrown here, before spit and the two text views are looked up.
      LinearLayout lyShowFrame = (LinearLayout) rootView;

      id = R.id.spit;
      View spit = ViewBindings.findChildViewById(rootView, id);
      if (spit == null) {
        break missingId;
      }

      id = R.id.tvShow_content;
      TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already held in lyShowFrame.
      return new IconShowDialogBinding((LinearLayout) rootView, IvIcon, btShowCancle, btShowSure,
          lyShowFrame, spit, tvShowContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
