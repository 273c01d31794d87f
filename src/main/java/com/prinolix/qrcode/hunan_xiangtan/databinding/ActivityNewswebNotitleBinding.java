/*
 * Binds the activity_newsweb_notitle layout to a RelativeLayout, two text views, a divider view
 * and a ProgressWebView under a LinearLayout root. inflate creates the tree and delegates to bind.
 * bind finds the five children in a fixed order and only then calls the private constructor, so a
 * binding exists only when all five are present. The first child that is absent ends bind with an
 * exception naming that child.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.ProgressWebView;

public final class ActivityNewswebNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ProgressWebView wv;

  private ActivityNewswebNotitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAd, @NonNull TextView tvBack, @NonNull TextView tvFinish,
      @NonNull View viewLine, @NonNull ProgressWebView wv) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.tvBack = tvBack;
    this.tvFinish = tvFinish;
    this.viewLine = viewLine;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewswebNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewswebNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; when attachToParent is true it
    // is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_newsweb_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewswebNotitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is rl_ad, tv_back, tv_finish, view_line, wv; only the first missing id is
      // reported.
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is typed as a plain View, so its lookup succeeds whatever widget type the layout
      // uses for it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wv;
      ProgressWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityNewswebNotitleBinding((LinearLayout) rootView, rlAd, tvBack, tvFinish,
          viewLine, wv);
    }
    // For example, if tv_finish is missing, rl_ad and tv_back have passed and the message names
    // tv_finish; view_line and wv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
