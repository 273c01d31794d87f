/*
 * Inflates or wraps the dialog_download_progress layout and exposes a ProgressBar and a TextView
 * as required fields. It also exposes llDownload, which is the RelativeLayout root itself. Both
 * inflate overloads end in bind. bind finds download_progress and then tv_download, stopping at
 * the first one absent. getRoot and llDownload therefore return the same view.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final RelativeLayout llDownload;

  @NonNull
  public final TextView tvDownload;

  private DialogDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull RelativeLayout llDownload,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.llDownload = llDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value as this layout's root; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries whichever id was assigned last. If download_progress exists but tv_download
    // does not, id is R.id.tv_download.
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // llDownload is the root itself, so it is taken by cast without a lookup and id stays
      // R.id.download_progress. A root of another type throws ClassCastException here.
      RelativeLayout llDownload = (RelativeLayout) rootView;

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is passed twice, as rootView and as llDownload.
      return new DialogDownloadProgressBinding((RelativeLayout) rootView, downloadProgress,
          llDownload, tvDownload);
    }
    // This maps the failing id to a readable name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
