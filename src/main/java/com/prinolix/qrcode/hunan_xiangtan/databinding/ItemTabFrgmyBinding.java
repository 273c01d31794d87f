/*
 * Binds the item_tab_frgmy layout: a RelativeLayout root with an ImageView, a nested
 * RelativeLayout and a TextView. inflate produces the tree and delegates to bind. bind resolves
 * the three children in order and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ItemTabFrgmyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabImg;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTabTitle;

  private ItemTabFrgmyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabImg,
      @NonNull RelativeLayout rlTab, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabImg = ivTabImg;
    this.rlTab = rlTab;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFrgmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFrgmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is done manually below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_frgmy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabFrgmyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tab_img;
      ImageView ivTabImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImg == null) {
        break missingId;
      }

      // rl_tab is found among the root's descendants, so rlTab and the root are separate fields.
      // If the view with this id is not a RelativeLayout, the assignment throws
      // ClassCastException.
      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTabFrgmyBinding((RelativeLayout) rootView, ivTabImg, rlTab, tvTabTitle);
    }
    // id holds whichever of iv_tab_img, rl_tab or tv_tab_title was checked last and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
