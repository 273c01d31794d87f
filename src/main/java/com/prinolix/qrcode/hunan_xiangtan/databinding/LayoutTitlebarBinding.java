/*
 * Holds typed references to the shared title bar's views so screens can set the title, the back
 * icon and the right-hand text directly. The two inflate overloads both end in bind, which checks
 * each of the four child ids in turn and throws naming the first one missing. The RelativeLayout
 * root is exposed both as getRoot and as rlTitle.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

/**
 * Binding for layout_titlebar, the shared title bar: back icon, title, right-hand action and bottom line.
 */
public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View because only its visibility or colour is needed, not a widget API.
   */
  @NonNull
  public final View viewLine;

  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull ImageView ivTitleBack, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.ivTitleBack = ivTitleBack;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached bar; the caller must add it to a layout to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the error after the block reports exactly which
    // child was not found.
    int id;
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in order: back icon, right-hand text, title, line; the first miss stops the
      // rest.
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;
      return new LayoutTitlebarBinding((RelativeLayout) rootView, rlTitle, ivTitleBack, tvMore, tvTitle, viewLine);
    }
    // Reached only through a break; the message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
