/*
 * Wraps the activity_mains layout, a LinearLayout root holding an image view and five text views,
 * in an object with one typed final field per view. The inflate overloads create the tree and pass
 * it to bind. bind looks up the six ids in a fixed order, stops at the first one that is missing
 * and throws, and otherwise constructs the binding with all views in hand.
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

public final class ActivityMainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFilePath;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ActivityMainsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvAlbum, @NonNull TextView tvCapture, @NonNull TextView tvCrop,
      @NonNull TextView tvFile, @NonNull TextView tvFilePath) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvAlbum = tvAlbum;
    this.tvCapture = tvCapture;
    this.tvCrop = tvCrop;
    this.tvFile = tvFile;
    this.tvFilePath = tvFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The flag only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainsBinding bind(@NonNull View rootView) {
    // Holds the id in progress, so the thrown message names the first missing view. For example,
    // if everything up to tv_file resolves but tv_file_path does not, id is R.id.tv_file_path.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new ActivityMainsBinding((LinearLayout) rootView, ivPicture, tvAlbum, tvCapture,
          tvCrop, tvFile, tvFilePath);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
