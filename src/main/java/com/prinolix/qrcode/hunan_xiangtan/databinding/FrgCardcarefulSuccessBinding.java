/*
 * Binds the frg_cardcareful_success layout, a LinearLayout root with a Button and a TextView, to
 * final fields. inflate creates the tree and hands its root to bind. bind finds both children by
 * id, throws a NullPointerException naming the first missing one, and otherwise casts the root and
 * builds the binding.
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

public final class FrgCardcarefulSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitSuccess;

  @NonNull
  public final TextView tvCardcarefulSuccess;

  private FrgCardcarefulSuccessBinding(@NonNull LinearLayout rootView,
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
  public static FrgCardcarefulSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCardcarefulSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams, since attaching is never
    // delegated to the inflater.
    View root = inflater.inflate(R.layout.frg_cardcareful_success, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCardcarefulSuccessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // FrgCloudrechargecardSuccessBinding uses the same btn_submit_success id; each lookup
      // searches only under its own root, so the two layouts do not interfere.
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

      // Runs only once both lookups have succeeded; a root that is not a LinearLayout fails with a
      // ClassCastException.
      return new FrgCardcarefulSuccessBinding((LinearLayout) rootView, btnSubmitSuccess,
          tvCardcarefulSuccess);
    }
    // id names whichever of the two lookups failed, in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
