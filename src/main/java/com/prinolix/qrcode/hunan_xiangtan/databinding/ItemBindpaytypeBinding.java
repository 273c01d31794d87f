/*
 * Binds the item_bindpaytype layout: a LinearLayout root with one ImageView and four TextViews.
 * llItem is the root under a second name rather than a separate child. Both inflate overloads pass
 * the inflated tree to bind. bind resolves the children in field order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemBindpaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindpaytype;

  @NonNull
  public final TextView tvOpened;

  @NonNull
  public final TextView tvPaytype;

  private ItemBindpaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llItem, @NonNull TextView tvBalance, @NonNull TextView tvBindpaytype,
      @NonNull TextView tvOpened, @NonNull TextView tvPaytype) {
    this.rootView = rootView;
    this.img = img;
    this.llItem = llItem;
    this.tvBalance = tvBalance;
    this.tvBindpaytype = tvBindpaytype;
    this.tvOpened = tvOpened;
    this.tvPaytype = tvPaytype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindpaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindpaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is added by hand,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.item_bindpaytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindpaytypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that child's id. For example, if tv_balance is
    // absent, img is found and llItem is cast, then the break leaves id as R.id.tv_balance.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root by a cast, not a lookup, so id is not changed. A root that is not a
      // LinearLayout throws ClassCastException here, before the text views are checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bindpaytype;
      TextView tvBindpaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvBindpaytype == null) {
        break missingId;
      }

      id = R.id.tvOpened;
      TextView tvOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvOpened == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      // rootView and llItem passed here are the same object.
      return new ItemBindpaytypeBinding((LinearLayout) rootView, img, llItem, tvBalance,
          tvBindpaytype, tvOpened, tvPaytype);
    }
    // Turns the missing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
