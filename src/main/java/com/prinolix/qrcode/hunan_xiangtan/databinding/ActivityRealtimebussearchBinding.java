/*
 * Binds the activity_realtimebussearch layout: a LinearLayout root with a query button, an
 * EditText, a nested LinearLayout, a ListView and two text views. The constructor is private, so
 * instances come only from inflate or bind. bind either leaves all six public fields non-null or
 * throws before construction.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityRealtimebussearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInputsearch;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteHistory;

  private ActivityRealtimebussearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQuery, @NonNull EditText etInput, @NonNull LinearLayout llInputsearch,
      @NonNull ListView lvHistory, @NonNull TextView tvCancel, @NonNull TextView tvDeleteHistory) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etInput = etInput;
    this.llInputsearch = llInputsearch;
    this.lvHistory = lvHistory;
    this.tvCancel = tvCancel;
    this.tvDeleteHistory = tvDeleteHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimebussearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, layout attributes on the root
    // element are not turned into layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebussearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand afterwards
    // instead, so parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_realtimebussearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimebussearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each block sets id, searches below the root and breaks on null. Across the six checks, a
      // layout lacking both et_input and lv_history reports only et_input, because it is checked
      // second.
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

      id = R.id.ll_inputsearch;
      LinearLayout llInputsearch = ViewBindings.findChildViewById(rootView, id);
      if (llInputsearch == null) {
        break missingId;
      }

      id = R.id.lv_history;
      ListView lvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_deleteHistory;
      TextView tvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      // The constructor assigns fields by parameter position, so the arguments here must keep its
      // order: btnQuery, etInput, llInputsearch, lvHistory, tvCancel, tvDeleteHistory.
      return new ActivityRealtimebussearchBinding((LinearLayout) rootView, btnQuery, etInput,
          llInputsearch, lvHistory, tvCancel, tvDeleteHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
