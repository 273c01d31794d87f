/*
 * Holds typed references to the views of the item_pay_type layout so callers need no repeated
 * lookups. inflate builds the layout and then calls bind, which looks up each required child by id
 * and throws if one is absent. The root itself doubles as payTypeLayout.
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

/**
 * Binding for item_pay_type, the chosen pay way row: icon, name and arrow.
 */
public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final ConstraintLayout payTypeLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final ImageView selectIv;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout payTypeLayout, @NonNull ImageView iconIv, @NonNull TextView payTypeTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.payTypeLayout = payTypeLayout;
    this.iconIv = iconIv;
    this.payTypeTv = payTypeTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself, so bind receives the layout root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still names the first
    // child that was not found, for the exception text.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      // A missing view breaks out to the throw below; no partial binding is ever returned.
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout payTypeLayout = (ConstraintLayout) rootView;
      return new ItemPayTypeBinding((ConstraintLayout) rootView, payTypeLayout, iconIv, payTypeTv, selectIv);
    }
    // For example, if iconIv is absent, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
