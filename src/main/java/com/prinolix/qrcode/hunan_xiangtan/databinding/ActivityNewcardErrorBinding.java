/*
 * Binds the activity_newcard_error layout, a LinearLayout root holding one button and one text
 * view, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * btn_submit_success and then tv_cardcareful_success, and calls the constructor only when both are
 * present. If either is missing, bind throws with that view's resource name, so callers never
 * receive a partly filled binding.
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

public final class ActivityNewcardErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitSuccess;

  @NonNull
  public final TextView tvCardcarefulSuccess;

  private ActivityNewcardErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitSuccess, @NonNull TextView tvCardcarefulSuccess) {
    this.rootView = rootView;
    this.btnSubmitSuccess = btnSubmitSuccess;
    this.tvCardcarefulSuccess = tvCardcarefulSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewcardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewcardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is a separate step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newcard_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewcardErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit_success;
      Button btnSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.tv_cardcareful_success;
      TextView tvCardcarefulSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCardcarefulSuccess == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityNewcardErrorBinding((LinearLayout) rootView, btnSubmitSuccess,
          tvCardcarefulSuccess);
    }
    // id is the lookup that broke out: btn_submit_success if the button is missing, otherwise
    // tv_cardcareful_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
