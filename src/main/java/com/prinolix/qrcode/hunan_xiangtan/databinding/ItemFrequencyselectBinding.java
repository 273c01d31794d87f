/*
 * Wraps a row layout with a LinearLayout root and holds its one TextView, so callers skip their
 * own view lookups. Both inflate paths end in bind, which finds the child by id and builds the
 * binding, or throws a NullPointerException naming the missing id.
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

public final class ItemFrequencyselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFrequency;

  private ItemFrequencyselectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFrequency) {
    this.rootView = rootView;
    this.tvFrequency = tvFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequencyselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequencyselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the row only on request, while still
    // letting a given parent supply layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frequencyselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequencyselectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root view throws
      // ClassCastException.
      return new ItemFrequencyselectBinding((LinearLayout) rootView, tvFrequency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
