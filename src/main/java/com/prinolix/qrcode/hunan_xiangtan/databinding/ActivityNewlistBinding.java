/*
 * Binds the activity_newlist layout, which has a ConstraintLayout root, a RecyclerView and two
 * included sub-layouts. The sub-layouts are exposed as their own binding objects rather than as
 * raw views. bind finds each included root view and passes it to that layout's own bind method. It
 * then passes the results, together with the RecyclerView, to the private constructor. If any
 * lookup at this level fails, bind throws with the resource name of the missing view.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityNewlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the emptyLayout view, not the view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LayoutTitlebarBinding title;

  private ActivityNewlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull LayoutTitlebarBinding title) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent
    // because the view is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_newlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // This lookup is typed as a plain View because it is only passed on to
      // EmptyViewBinding.bind, which receives the included layout's root.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the mRecyclerView and title lookups, so anything it throws
      // surfaces before those lookups run.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is wrapped the same way, through LayoutTitlebarBinding.bind on the included view.
      LayoutTitlebarBinding binding_title = LayoutTitlebarBinding.bind(title);

      // Unlike most layouts here, this root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityNewlistBinding((ConstraintLayout) rootView, binding_emptyLayout,
          mRecyclerView, binding_title);
    }
    // id names the last id assigned before the break: emptyLayout, mRecyclerView or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
