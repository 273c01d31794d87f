/*
 * Binds the views of the fragment_common_card layout to final, typed fields so callers can reach a
 * Banner, four ImageViews, a Space, a CommonTabLayout, four TextViews and a ViewPager without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up the twelve children by id in a fixed order. Once all are found, it casts the
 * root to CoordinatorLayout and builds the instance through the private constructor. A missing
 * child stops bind at that child with a NullPointerException naming its resource, so a partly
 * filled binding is never returned.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.youth.banner.Banner;

public final class FragmentCommonCardBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout itself, not a looked-up child: bind stores the very
   * view it was given, and getRoot is the only way out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner bannerNews;

  @NonNull
  public final ImageView iconBusinessCz;

  @NonNull
  public final ImageView iconBusinessGsbb;

  @NonNull
  public final ImageView iconBusinessNs;

  @NonNull
  public final ImageView iconBusinessXb;

  @NonNull
  public final Space space;

  @NonNull
  public final CommonTabLayout tl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument for null; it only stores the references.
   */
  private FragmentCommonCardBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner bannerNews,
      @NonNull ImageView iconBusinessCz, @NonNull ImageView iconBusinessGsbb,
      @NonNull ImageView iconBusinessNs, @NonNull ImageView iconBusinessXb, @NonNull Space space,
      @NonNull CommonTabLayout tl, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.bannerNews = bannerNews;
    this.iconBusinessCz = iconBusinessCz;
    this.iconBusinessGsbb = iconBusinessGsbb;
    this.iconBusinessNs = iconBusinessNs;
    this.iconBusinessXb = iconBusinessXb;
    this.space = space;
    this.tl = tl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.vpContent = vpContent;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root as that
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the root's own
   * layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static FragmentCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the parent is used only to build the root's LayoutParams; any
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_common_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break id still holds the one that
      // failed. For example, if icon_business_ns is absent, the first three lookups succeed, id
      // becomes R.id.icon_business_ns, the lookup returns null and control leaves the block.
      id = R.id.banner_news;
      // findChildViewById infers its return type from the variable, so a view with this id but of
      // another class fails with a ClassCastException rather than the missing-view exception.
      Banner bannerNews = ViewBindings.findChildViewById(rootView, id);
      if (bannerNews == null) {
        break missingId;
      }

      id = R.id.icon_business_cz;
      ImageView iconBusinessCz = ViewBindings.findChildViewById(rootView, id);
      if (iconBusinessCz == null) {
        break missingId;
      }

      id = R.id.icon_business_gsbb;
      ImageView iconBusinessGsbb = ViewBindings.findChildViewById(rootView, id);
      if (iconBusinessGsbb == null) {
        break missingId;
      }

      id = R.id.icon_business_ns;
      ImageView iconBusinessNs = ViewBindings.findChildViewById(rootView, id);
      if (iconBusinessNs == null) {
        break missingId;
      }

      id = R.id.icon_business_xb;
      ImageView iconBusinessXb = ViewBindings.findChildViewById(rootView, id);
      if (iconBusinessXb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tl;
      CommonTabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // CoordinatorLayout fails here with a ClassCastException.
      return new FragmentCommonCardBinding((CoordinatorLayout) rootView, bannerNews, iconBusinessCz,
          iconBusinessGsbb, iconBusinessNs, iconBusinessXb, space, tl, tv1, tv2, tv3, tv4, vpContent);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with a readable
    // name such as id/icon_business_ns instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
