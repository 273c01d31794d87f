/*
 * Binds the item_cardcarefulrecords_lv layout, a LinearLayout root with four TextViews. The
 * inflate overloads build the tree and pass it to bind. bind finds each text view by id in field
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemCardcarefulrecordsLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardprogressType;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubmittime;

  private ItemCardcarefulrecordsLvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardNo, @NonNull TextView tvCardprogressType, @NonNull TextView tvProgress,
      @NonNull TextView tvSubmittime) {
    this.rootView = rootView;
    this.tvCardNo = tvCardNo;
    this.tvCardprogressType = tvCardprogressType;
    this.tvProgress = tvProgress;
    this.tvSubmittime = tvSubmittime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardcarefulrecordsLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardcarefulrecordsLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cardcarefulrecords_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardcarefulrecordsLvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. If tv_progress is absent, tv_cardNo and
    // tv_cardprogress_type succeed, the break leaves id as R.id.tv_progress, and the message names
    // tv_progress.
    missingId: {
      id = R.id.tv_cardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_cardprogress_type;
      TextView tvCardprogressType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardprogressType == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_submittime;
      TextView tvSubmittime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCardcarefulrecordsLvBinding((LinearLayout) rootView, tvCardNo,
          tvCardprogressType, tvProgress, tvSubmittime);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
