/*
 * Binds the activity_paytypebind layout, whose root is a LinearLayout, to a single RecyclerView
 * reference. The static inflate overloads build the tree and delegate to bind, which is the only
 * place the child is looked up.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityPaytypebindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlContent;

  private ActivityPaytypebindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaytypebindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaytypebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paytypebind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaytypebindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rl_content is not found under the root, the break carries this id to the code below.
      // That code turns it into a resource name of the form package:id/rl_content inside a
      // NullPointerException.
      id = R.id.rl_content;
      RecyclerView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new ActivityPaytypebindBinding((LinearLayout) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
