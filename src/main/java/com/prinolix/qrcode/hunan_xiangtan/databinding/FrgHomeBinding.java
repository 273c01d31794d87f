/*
 * Binds the frg_home layout's LinearLayout root and twelve views to typed fields. These include a
 * content container, a top container, an image view, a SmartRefreshLayout, a NestedScrollView, and
 * a top ViewPager with a line indicator. Two BannerViewPagers are each paired with a
 * CircleIndicator. inflate creates the tree, and bind resolves the ids in a fixed order, calling
 * the private constructor only after every lookup succeeds. srlRefresh is the one field that is
 * not looked up: it is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public final class FrgHomeBinding implements ViewBinding {
  /**
   * The same object as srlRefresh; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frgLlContent;

  @NonNull
  public final ViewPagerIndicator indicatorLine;

  @NonNull
  public final ImageView ivTopcard;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Holds the root LinearLayout rather than a child view, so changes made through it affect the
   * whole layout.
   */
  @NonNull
  public final LinearLayout srlRefresh;

  @NonNull
  public final BannerViewPager vpFunction;

  @NonNull
  public final CircleIndicator vpIndicator;

  @NonNull
  public final BannerViewPager vpMidad;

  @NonNull
  public final CircleIndicator vpMidadIndicator;

  @NonNull
  public final ViewPager vpTop;

  /**
   * Private, so bind is the only caller, and each reference it receives has been checked for null,
   * apart from the root.
   */
  private FrgHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frgLlContent,
      @NonNull ViewPagerIndicator indicatorLine, @NonNull ImageView ivTopcard,
      @NonNull NestedScrollView mNestedScrollView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout srlRefresh,
      @NonNull BannerViewPager vpFunction, @NonNull CircleIndicator vpIndicator,
      @NonNull BannerViewPager vpMidad, @NonNull CircleIndicator vpMidadIndicator,
      @NonNull ViewPager vpTop) {
    this.rootView = rootView;
    this.frgLlContent = frgLlContent;
    this.indicatorLine = indicatorLine;
    this.ivTopcard = ivTopcard;
    this.mNestedScrollView = mNestedScrollView;
    this.mRefreshLayout = mRefreshLayout;
    this.rlTop = rlTop;
    this.srlRefresh = srlRefresh;
    this.vpFunction = vpFunction;
    this.vpIndicator = vpIndicator;
    this.vpMidad = vpMidad;
    this.vpMidadIndicator = vpMidadIndicator;
    this.vpTop = vpTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; a given parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent must be supplied in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, so with several views absent only the first is reported.
    // For example, if vp_midad and vp_top are both missing, the break happens at vp_midad and the
    // message names it.
    missingId: {
      id = R.id.frg_ll_content;
      LinearLayout frgLlContent = ViewBindings.findChildViewById(rootView, id);
      if (frgLlContent == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      ViewPagerIndicator indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.iv_topcard;
      ImageView ivTopcard = ViewBindings.findChildViewById(rootView, id);
      if (ivTopcard == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast and used as srlRefresh. If vp_function is
      // missing next, the message still names vp_function. A root that is not a LinearLayout
      // throws a ClassCastException here, before the remaining lookups.
      LinearLayout srlRefresh = (LinearLayout) rootView;

      id = R.id.vp_function;
      BannerViewPager vpFunction = ViewBindings.findChildViewById(rootView, id);
      if (vpFunction == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      CircleIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_midad;
      BannerViewPager vpMidad = ViewBindings.findChildViewById(rootView, id);
      if (vpMidad == null) {
        break missingId;
      }

      id = R.id.vp_midad_indicator;
      CircleIndicator vpMidadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpMidadIndicator == null) {
        break missingId;
      }

      id = R.id.vp_top;
      ViewPager vpTop = ViewBindings.findChildViewById(rootView, id);
      if (vpTop == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as srlRefresh.
      return new FrgHomeBinding((LinearLayout) rootView, frgLlContent, indicatorLine, ivTopcard,
          mNestedScrollView, mRefreshLayout, rlTop, srlRefresh, vpFunction, vpIndicator, vpMidad,
          vpMidadIndicator, vpTop);
    }
    // id is always one of the R.id constants assigned above, since the srlRefresh step never sets
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
