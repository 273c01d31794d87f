/*
 * Gives typed access to the activity_settings layout: a LinearLayout root, five RelativeLayout
 * rows, a SwitchButton and six TextView fields, all final and set once by the private constructor.
 * Callers get an instance from inflate, which builds the view tree and then calls bind, or from
 * bind on a tree they already have. bind resolves all twelve children by id in a fixed order, and
 * only then casts the root and constructs the object. The first id not found ends the search and
 * is reported in a NullPointerException.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout notificationSettingLayout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlGetmessage;

  @NonNull
  public final RelativeLayout rlUnregister;

  @NonNull
  public final RelativeLayout rlUpdate;

  /**
   * Typed as the imported SwitchButton class. If the layout declares another class under
   * swutch_button, the lookup's result fails with ClassCastException when assigned.
   */
  @NonNull
  public final SwitchButton swutchButton;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes every view already resolved; bind is the only caller, so no argument reaches here as
   * null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout notificationSettingLayout, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlGetmessage, @NonNull RelativeLayout rlUnregister,
      @NonNull RelativeLayout rlUpdate, @NonNull SwitchButton swutchButton,
      @NonNull TextView tvCache, @NonNull TextView tvCancelLogin, @NonNull TextView tvCity,
      @NonNull TextView tvNotification, @NonNull TextView tvUnregister,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.notificationSettingLayout = notificationSettingLayout;
    this.rlClearCache = rlClearCache;
    this.rlGetmessage = rlGetmessage;
    this.rlUnregister = rlUnregister;
    this.rlUpdate = rlUpdate;
    this.swutchButton = swutchButton;
    this.tvCache = tvCache;
    this.tvCancelLogin = tvCancelLogin;
    this.tvCity = tvCity;
    this.tvNotification = tvNotification;
    this.tvUnregister = tvUnregister;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent fails at addView, since inflate itself was told not
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView by id. The root view itself is never looked up, only cast at
   * the end.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the labeled break; for
      // example, if only tv_city is missing, eight lookups succeed and the exception names
      // tv_city.
      id = R.id.notificationSettingLayout;
      RelativeLayout notificationSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingLayout == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_getmessage;
      RelativeLayout rlGetmessage = ViewBindings.findChildViewById(rootView, id);
      if (rlGetmessage == null) {
        break missingId;
      }

      id = R.id.rl_unregister;
      RelativeLayout rlUnregister = ViewBindings.findChildViewById(rootView, id);
      if (rlUnregister == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.swutch_button;
      SwitchButton swutchButton = ViewBindings.findChildViewById(rootView, id);
      if (swutchButton == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_cancel_login;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivitySettingsBinding((LinearLayout) rootView, notificationSettingLayout,
          rlClearCache, rlGetmessage, rlUnregister, rlUpdate, swutchButton, tvCache, tvCancelLogin,
          tvCity, tvNotification, tvUnregister, tvVersion);
    }
    // Runs only after a break; getResourceName converts the stored int id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
