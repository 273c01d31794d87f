/*
 * Binds a layout with a RelativeLayout root that holds one NewCustomRoundAngleImageView, exposed
 * as ivSelect. inflate builds the views and passes the root to bind, which finds the image by id;
 * if it is absent, bind throws a NullPointerException carrying the id's resource name instead of
 * returning a partial binding.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.view.NewCustomRoundAngleImageView;

public final class ItemHomeMidadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCustomRoundAngleImageView ivSelect;

  private ItemHomeMidadBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCustomRoundAngleImageView ivSelect) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView call below attaches only on request, and
    // such a request requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_midad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMidadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select;
      NewCustomRoundAngleImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ItemHomeMidadBinding((RelativeLayout) rootView, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
