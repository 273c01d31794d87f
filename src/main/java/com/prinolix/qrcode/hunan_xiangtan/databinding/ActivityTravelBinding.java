/*
 * Inflates or wraps the activity_travel layout and exposes five required child views as final
 * fields, with the title child wrapped in its own LayoutTitlebarBinding. Both inflate overloads
 * end in bind. bind looks each view up by id in a fixed order, stops at the first one missing, and
 * builds the instance through the private constructor only when all are found. The root must be a
 * ConstraintLayout because bind casts to it, and getRoot returns that same root.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RecyclerView rvTravel;

  @NonNull
  public final LayoutTitlebarBinding title;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final View vTravel;

  private ActivityTravelBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlAd,
      @NonNull RecyclerView rvTravel, @NonNull LayoutTitlebarBinding title,
      @NonNull TextView tvTravel, @NonNull View vTravel) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.rvTravel = rvTravel;
    this.title = title;
    this.tvTravel = tvTravel;
    this.vTravel = vTravel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root whose own layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout root itself rather than
    // the parent; addView below attaches it instead.
    View root = inflater.inflate(R.layout.activity_travel, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failing view. For
    // example, if rl_ad and rvTravel are found but title is not, id holds R.id.title.
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rvTravel;
      RecyclerView rvTravel = ViewBindings.findChildViewById(rootView, id);
      if (rvTravel == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound as a nested title-bar binding before tvTravel and vTravel are
      // checked, so a failure raised there comes before those lookups.
      LayoutTitlebarBinding binding_title = LayoutTitlebarBinding.bind(title);

      id = R.id.tvTravel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.vTravel;
      View vTravel = ViewBindings.findChildViewById(rootView, id);
      if (vTravel == null) {
        break missingId;
      }

      // This is reached only when all five lookups return non-null; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTravelBinding((ConstraintLayout) rootView, rlAd, rvTravel, binding_title,
          tvTravel, vTravel);
    }
    // This turns the failing int id into its resource name, so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
