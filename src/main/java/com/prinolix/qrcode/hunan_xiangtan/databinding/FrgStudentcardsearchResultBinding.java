/*
 * Binds the frg_studentcardsearch_result layout, whose NestedScrollView root holds one
 * RecyclerView. Both inflate overloads build the tree and pass it to bind, which finds the list
 * view or throws a NullPointerException naming the missing id.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgStudentcardsearchResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rlContent;

  private FrgStudentcardsearchResultBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgStudentcardsearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgStudentcardsearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added to parent
    // by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.frg_studentcardsearch_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgStudentcardsearchResultBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always reports rl_content.
    missingId: {
      id = R.id.rl_content;
      RecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FrgStudentcardsearchResultBinding((NestedScrollView) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
