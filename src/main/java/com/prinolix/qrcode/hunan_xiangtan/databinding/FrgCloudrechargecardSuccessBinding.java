/*
 * Binds the frg_cloudrechargecard_success layout, a LinearLayout root with a Button, a
 * GifImageView and three TextViews, to final fields. inflate builds the tree and passes its root
 * to bind. bind finds the five children by id in order and throws a NullPointerException naming
 * the first one missing. Otherwise it casts the root and builds the binding through the private
 * constructor.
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

import pl.droidsonroids.gif.GifImageView;

public final class FrgCloudrechargecardSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitSuccess;

  /**
   * Typed as GifImageView from pl.droidsonroids.gif, so the view with id gif_view must be that
   * class or a subclass; a plain ImageView there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSucessMsg;

  @NonNull
  public final TextView tvSucessNotice;

  /**
   * The constructor is private so instances come only from bind, after all five children have been
   * found non-null.
   */
  private FrgCloudrechargecardSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitSuccess, @NonNull GifImageView gifView,
      @NonNull TextView tvMessage, @NonNull TextView tvSucessMsg,
      @NonNull TextView tvSucessNotice) {
    this.rootView = rootView;
    this.btnSubmitSuccess = btnSubmitSuccess;
    this.gifView = gifView;
    this.tvMessage = tvMessage;
    this.tvSucessMsg = tvSucessMsg;
    this.tvSucessNotice = tvSucessNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCloudrechargecardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCloudrechargecardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.frg_cloudrechargecard_success, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCloudrechargecardSuccessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_submit_success;
      Button btnSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSuccess == null) {
        break missingId;
      }

      // Order matters for the report: if gif_view and tv_message are both absent,
      // btn_submit_success is found, id becomes R.id.gif_view, and gif_view is the one named.
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sucess_msg;
      TextView tvSucessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSucessMsg == null) {
        break missingId;
      }

      id = R.id.tv_sucess_notice;
      TextView tvSucessNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSucessNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed.
      return new FrgCloudrechargecardSuccessBinding((LinearLayout) rootView, btnSubmitSuccess,
          gifView, tvMessage, tvSucessMsg, tvSucessNotice);
    }
    // id still holds the lookup that returned null; its full resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
