/*
 * Binds the activity_message_online layout to typed fields: a submit button, two text inputs and a
 * RecyclerView, all under a LinearLayout root. Both inflate overloads build the view tree and then
 * pass it to bind; callers can also call bind directly on a tree they already have. Either way the
 * private constructor is the only place fields are set, so an instance exists only when every view
 * was found. bind checks the children in a fixed order and stops at the first one that is absent.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityMessageOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView rvMessageSelect;

  private ActivityMessageOnlineBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etPhone,
      @NonNull RecyclerView rvMessageSelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.rvMessageSelect = rvMessageSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rv_message_select;
      RecyclerView rvMessageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMessageOnlineBinding((LinearLayout) rootView, btnSubmit, etContent,
          etPhone, rvMessageSelect);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // et_phone is absent, btn_submit and et_content have already been found and the message names
    // et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
