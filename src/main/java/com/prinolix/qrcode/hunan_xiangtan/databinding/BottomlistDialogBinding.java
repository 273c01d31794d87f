/*
 * Inflates or wraps the bottomlist_dialog layout and exposes its close image, divider view, title
 * text and RecyclerView as required fields. It also exposes dialogLayout, which is the
 * ConstraintLayout root itself. Both inflate overloads end in bind. bind finds the four children
 * by id in a fixed order and stops at the first one missing. The root field and dialogLayout end
 * up as the same object, so getRoot and dialogLayout return one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class BottomlistDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancels;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View dialogLines;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  private BottomlistDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancels,
      @NonNull ConstraintLayout dialogLayout, @NonNull View dialogLines,
      @NonNull TextView dialogTitle, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.cancels = cancels;
    this.dialogLayout = dialogLayout;
    this.dialogLines = dialogLines;
    this.dialogTitle = dialogTitle;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomlistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomlistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root, which bind casts; addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.bottomlist_dialog, parent, false);
    if (attachToParent) {
      // A null parent paired with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomlistDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is cancels, dialogLines, dialogTitle, mRecyclerView. If dialogTitle alone is
    // absent, the block exits with id set to R.id.dialogTitle after cancels and dialogLines were
    // found.
    missingId: {
      id = R.id.cancels;
      ImageView cancels = ViewBindings.findChildViewById(rootView, id);
      if (cancels == null) {
        break missingId;
      }

      // dialogLayout is the root view, so it is taken by a cast with no lookup and id is left
      // unchanged. A root that is not a ConstraintLayout fails here with ClassCastException before
      // dialogLines is checked.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.dialogLines;
      View dialogLines = ViewBindings.findChildViewById(rootView, id);
      if (dialogLines == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; rootView and dialogLayout are passed
      // as the same object.
      return new BottomlistDialogBinding((ConstraintLayout) rootView, cancels, dialogLayout,
          dialogLines, dialogTitle, mRecyclerView);
    }
    // This maps the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
