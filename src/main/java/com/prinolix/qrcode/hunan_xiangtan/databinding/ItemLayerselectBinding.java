/*
 * Binds a row layout with a LinearLayout root to its single TextView, tvLayer. inflate builds the
 * view tree and passes it to bind, which finds the text by id and builds the binding, or throws a
 * NullPointerException naming the id if it is missing.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemLayerselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayer;

  private ItemLayerselectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLayer) {
    this.rootView = rootView;
    this.tvLayer = tvLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layerselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerselectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_layer;
      TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of any other type throws ClassCastException.
      return new ItemLayerselectBinding((LinearLayout) rootView, tvLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
