/*
 * Gives typed access to the three required views of the activity_cardcarefulrecords layout, whose
 * root is a LinearLayout. Inflation ends in bind, which looks each view up by ID in turn and
 * throws with the resource name of the first one not found. A returned binding therefore always
 * has every field set.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityCardcarefulrecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotrecord;

  @NonNull
  public final ListView lvRecords;

  @NonNull
  public final RelativeLayout rlNotrecord;

  /**
   * Private so that only bind creates instances, and only after all three views were found.
   */
  private ActivityCardcarefulrecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotrecord, @NonNull ListView lvRecords,
      @NonNull RelativeLayout rlNotrecord) {
    this.rootView = rootView;
    this.ivNotrecord = ivNotrecord;
    this.lvRecords = lvRecords;
    this.rlNotrecord = rlNotrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardcarefulrecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardcarefulrecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cardcarefulrecords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardcarefulrecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. The error path
    // after the block reports it, and the return inside the block is reached only when all three
    // lookups succeed.
    missingId: {
      id = R.id.iv_notrecord;
      ImageView ivNotrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNotrecord == null) {
        break missingId;
      }

      id = R.id.lv_records;
      ListView lvRecords = ViewBindings.findChildViewById(rootView, id);
      if (lvRecords == null) {
        break missingId;
      }

      id = R.id.rl_notrecord;
      RelativeLayout rlNotrecord = ViewBindings.findChildViewById(rootView, id);
      if (rlNotrecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCardcarefulrecordsBinding((LinearLayout) rootView, ivNotrecord, lvRecords,
          rlNotrecord);
    }
    // Converts the failing ID to its resource name, for example
    // com.prinolix.qrcode.hunan_xiangtan:id/lv_records if the list were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
