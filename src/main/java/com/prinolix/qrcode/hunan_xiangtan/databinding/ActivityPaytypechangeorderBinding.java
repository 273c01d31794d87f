/*
 * Binds the activity_paytypechangeorder layout to a SwipeRecyclerView, held as rlContent beside
 * the LinearLayout root. The constructor is private, so instances come only from inflate or bind,
 * and bind either finds the list or throws.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.changeorder.SwipeRecyclerView;

public final class ActivityPaytypechangeorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rlContent;

  private ActivityPaytypechangeorderBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaytypechangeorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaytypechangeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_paytypechangeorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaytypechangeorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_content;
      // The found view must be a SwipeRecyclerView. A view with this id but of another type makes
      // the assignment fail with a ClassCastException rather than the missing-view exception.
      SwipeRecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new ActivityPaytypechangeorderBinding((LinearLayout) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
