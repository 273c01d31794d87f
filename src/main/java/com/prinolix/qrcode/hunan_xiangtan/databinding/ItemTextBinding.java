/*
 * Binds the item_text layout: a ConstraintLayout root with two ImageViews and a TextView. The root
 * is also exposed a second time as payTypeLayout. inflate builds the tree and passes it to bind.
 * bind looks up the three children in order and returns a binding only when all were found,
 * otherwise it throws with the missing id's name.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ConstraintLayout payTypeLayout;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvName;

  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull ConstraintLayout payTypeLayout, @NonNull ImageView selectIv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.payTypeLayout = payTypeLayout;
    this.selectIv = selectIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // payTypeLayout is the root itself, not a lookup, so it can never be missing, and getRoot()
      // and payTypeLayout return the same object. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before selectIv is checked.
      ConstraintLayout payTypeLayout = (ConstraintLayout) rootView;

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The first and third arguments are the same root object.
      return new ItemTextBinding((ConstraintLayout) rootView, iconIv, payTypeLayout, selectIv,
          tvName);
    }
    // Only iconIv, selectIv or tvName can be named here, since payTypeLayout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
