/*
 * Gives typed access to the views of the activity_realtimebusstationsearch layout: a LinearLayout
 * root and eleven child views, each held in a final field. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an existing view tree to
 * bind directly. bind looks up each child by id in a fixed order. It builds the object through the
 * private constructor only when every child is found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRealtimebusstationsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llInputsearch;

  @NonNull
  public final RelativeLayout rlStationTitle;

  @NonNull
  public final RecyclerView rvRecordAndStation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNomoreData;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View vType;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityRealtimebusstationsearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQuery, @NonNull EditText etInput, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llInputsearch, @NonNull RelativeLayout rlStationTitle,
      @NonNull RecyclerView rvRecordAndStation, @NonNull TextView tvCancel,
      @NonNull TextView tvNomoreData, @NonNull TextView tvRecord, @NonNull TextView tvRefresh,
      @NonNull View vType) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.llInputsearch = llInputsearch;
    this.rlStationTitle = rlStationTitle;
    this.rvRecordAndStation = rvRecordAndStation;
    this.tvCancel = tvCancel;
    this.tvNomoreData = tvNomoreData;
    this.tvRecord = tvRecord;
    this.tvRefresh = tvRefresh;
    this.vType = vType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params,
   * and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityRealtimebusstationsearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebusstationsearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params;
    // attaching, if asked for, happens in the next step by addView.
    View root = inflater.inflate(R.layout.activity_realtimebusstationsearch, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a LinearLayout, or the
   * final cast throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityRealtimebusstationsearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at the view that was
      // not found; for example, if tv_cancel is absent, the first six lookups succeed and the
      // exception names tv_cancel.
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_inputsearch;
      LinearLayout llInputsearch = ViewBindings.findChildViewById(rootView, id);
      if (llInputsearch == null) {
        break missingId;
      }

      id = R.id.rl_station_title;
      RelativeLayout rlStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStationTitle == null) {
        break missingId;
      }

      id = R.id.rv_record_and_station;
      RecyclerView rvRecordAndStation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordAndStation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_nomore_data;
      TextView tvNomoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNomoreData == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.v_type;
      View vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      return new ActivityRealtimebusstationsearchBinding((LinearLayout) rootView, btnQuery, etInput,
          ivDelete, llInputsearch, rlStationTitle, rvRecordAndStation, tvCancel, tvNomoreData,
          tvRecord, tvRefresh, vType);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
