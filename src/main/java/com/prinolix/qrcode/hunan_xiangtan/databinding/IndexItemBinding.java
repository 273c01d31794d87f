/*
 * Binds the index_item layout: a ConstraintLayout root with one ImageView and one TextView. The
 * inflate overloads build the tree and hand it to bind. bind resolves both children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class IndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndexItem;

  @NonNull
  public final TextView tvNames;

  private IndexItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIndexItem,
      @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.ivIndexItem = ivIndexItem;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_indexItem is checked first, so if both children are missing the message names
    // iv_indexItem.
    missingId: {
      id = R.id.iv_indexItem;
      ImageView ivIndexItem = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexItem == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IndexItemBinding((ConstraintLayout) rootView, ivIndexItem, tvNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
