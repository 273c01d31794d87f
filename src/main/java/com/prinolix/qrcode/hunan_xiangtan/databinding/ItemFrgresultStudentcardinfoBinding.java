/*
 * Binds a row layout with a RelativeLayout root to its single TextView child, found by id among
 * the root's descendants. inflate builds the view tree and hands it to bind; bind returns the
 * binding, or throws a NullPointerException whose message gives the resource name of the absent
 * id.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemFrgresultStudentcardinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSpreadandshrink;

  private ItemFrgresultStudentcardinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSpreadandshrink) {
    this.rootView = rootView;
    this.tvSpreadandshrink = tvSpreadandshrink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrgresultStudentcardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrgresultStudentcardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, and passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_frgresult_studentcardinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrgresultStudentcardinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_spreadandshrink;
      TextView tvSpreadandshrink = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadandshrink == null) {
        break missingId;
      }

      // Casting the root assumes it is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemFrgresultStudentcardinfoBinding((RelativeLayout) rootView, tvSpreadandshrink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
