/*
 * Inflates or wraps the comm_show_dialogs layout and exposes two buttons, a divider view, two text
 * views and lyShowFrame as required fields. lyShowFrame is the LinearLayout root itself, not a
 * separate child. Both inflate overloads route to bind. bind checks btShow_cancle, btShow_sure,
 * spit, tvShow_content and tvTitle in that order, throwing at the first one absent. getRoot and
 * lyShowFrame return the same view.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class CommShowDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShowCancle;

  @NonNull
  public final Button btShowSure;

  @NonNull
  public final LinearLayout lyShowFrame;

  @NonNull
  public final View spit;

  @NonNull
  public final TextView tvShowContent;

  @NonNull
  public final TextView tvTitle;

  private CommShowDialogsBinding(@NonNull LinearLayout rootView, @NonNull Button btShowCancle,
      @NonNull Button btShowSure, @NonNull LinearLayout lyShowFrame, @NonNull View spit,
      @NonNull TextView tvShowContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static CommShowDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommShowDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means the inflater returns this layout's root, which is what bind expects;
    // attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.comm_show_dialogs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommShowDialogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id assignment comes right before its lookup, so the id left at a break is the missing
    // view's. For instance, if spit is absent, tvShow_content and tvTitle are never searched and
    // the message names spit.
    missingId: {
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

      // lyShowFrame is the root cast directly, with no lookup, so id still holds R.id.btShow_sure.
      // A non-LinearLayout root throws ClassCastException here.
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

      // All five lookups succeeded here; rootView and lyShowFrame are the same view.
      return new CommShowDialogsBinding((LinearLayout) rootView, btShowCancle, btShowSure,
          lyShowFrame, spit, tvShowContent, tvTitle);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
