/*
 * Binds a selectable row whose LinearLayout root holds a RadioButton. The root itself is also
 * exposed as llItem, so only the radio button needs a lookup. bind either returns a binding with
 * both or throws a NullPointerException naming the radio button's id. inflate builds the tree and
 * delegates to bind.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemMessageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RadioButton rbMessage;

  private ItemMessageSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull RadioButton rbMessage) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rbMessage = rbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llItem is the root cast, not a child lookup, so it equals getRoot and a non-LinearLayout
      // root throws ClassCastException here; id is first set on the next line, before any break
      // can read it.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rb_message;
      RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      return new ItemMessageSelectBinding((LinearLayout) rootView, llItem, rbMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
