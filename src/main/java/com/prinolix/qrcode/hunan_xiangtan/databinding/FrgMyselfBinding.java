/*
 * Holds typed, non-null references to the views of the frg_myself layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, or from bind
 * when they already hold the inflated view; both routes end in bind, which looks up every required
 * view by id and builds the object only if all are present. Ten of the fields are
 * ItemTabFrgmyBinding objects, one per included tab row, each built from the view found for its
 * id. The instance has no other state: every field is final and set once in the private
 * constructor.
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

import com.prinolix.qrcode.hunan_xiangtan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrgMyselfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the layout root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUsericon;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Each tab field is a nested binding rather than a View: reach the row's own root through its
   * getRoot and its inner views through its fields.
   */
  @NonNull
  public final ItemTabFrgmyBinding tabAboutus;

  @NonNull
  public final ItemTabFrgmyBinding tabCardcareful;

  @NonNull
  public final ItemTabFrgmyBinding tabDeposit;

  @NonNull
  public final ItemTabFrgmyBinding tabLittleHorse;

  @NonNull
  public final ItemTabFrgmyBinding tabMypurse;

  @NonNull
  public final ItemTabFrgmyBinding tabPaytype;

  @NonNull
  public final ItemTabFrgmyBinding tabRefundRecord;

  @NonNull
  public final ItemTabFrgmyBinding tabSettings;

  @NonNull
  public final ItemTabFrgmyBinding tabShare;

  @NonNull
  public final ItemTabFrgmyBinding tabUsehelp;

  @NonNull
  public final TextView tvPhone;

  private FrgMyselfBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUsericon,
      @NonNull RelativeLayout rlContent, @NonNull ItemTabFrgmyBinding tabAboutus,
      @NonNull ItemTabFrgmyBinding tabCardcareful, @NonNull ItemTabFrgmyBinding tabDeposit,
      @NonNull ItemTabFrgmyBinding tabLittleHorse, @NonNull ItemTabFrgmyBinding tabMypurse,
      @NonNull ItemTabFrgmyBinding tabPaytype, @NonNull ItemTabFrgmyBinding tabRefundRecord,
      @NonNull ItemTabFrgmyBinding tabSettings, @NonNull ItemTabFrgmyBinding tabShare,
      @NonNull ItemTabFrgmyBinding tabUsehelp, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivUsericon = ivUsericon;
    this.rlContent = rlContent;
    this.tabAboutus = tabAboutus;
    this.tabCardcareful = tabCardcareful;
    this.tabDeposit = tabDeposit;
    this.tabLittleHorse = tabLittleHorse;
    this.tabMypurse = tabMypurse;
    this.tabPaytype = tabPaytype;
    this.tabRefundRecord = tabRefundRecord;
    this.tabSettings = tabSettings;
    this.tabShare = tabShare;
    this.tabUsehelp = tabUsehelp;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's container layout attributes have nothing to apply to;
   * use the three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static FrgMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, because with true LayoutInflater would return the parent
    // instead of the layout root that bind needs. The parent is still passed so the root's layout
    // params are built for it. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.frg_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMyselfBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so that a break leaves it holding the id of
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, which jumps to the throw
    // below. For example, if tab_deposit is absent, id still holds R.id.tab_deposit and the later
    // tabs are never searched; the return inside is reached only when all thirteen views are
    // found.
    missingId: {
      id = R.id.iv_usericon;
      CircleImageView ivUsericon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsericon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tab_aboutus;
      View tabAboutus = ViewBindings.findChildViewById(rootView, id);
      if (tabAboutus == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found; if a later lookup fails, it is
      // dropped along with everything else.
      ItemTabFrgmyBinding binding_tabAboutus = ItemTabFrgmyBinding.bind(tabAboutus);

      id = R.id.tab_cardcareful;
      View tabCardcareful = ViewBindings.findChildViewById(rootView, id);
      if (tabCardcareful == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabCardcareful = ItemTabFrgmyBinding.bind(tabCardcareful);

      id = R.id.tab_deposit;
      View tabDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tabDeposit == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabDeposit = ItemTabFrgmyBinding.bind(tabDeposit);

      id = R.id.tab_little_horse;
      View tabLittleHorse = ViewBindings.findChildViewById(rootView, id);
      if (tabLittleHorse == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabLittleHorse = ItemTabFrgmyBinding.bind(tabLittleHorse);

      id = R.id.tab_mypurse;
      View tabMypurse = ViewBindings.findChildViewById(rootView, id);
      if (tabMypurse == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabMypurse = ItemTabFrgmyBinding.bind(tabMypurse);

      id = R.id.tab_paytype;
      View tabPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tabPaytype == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabPaytype = ItemTabFrgmyBinding.bind(tabPaytype);

      id = R.id.tab_refund_record;
      View tabRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabRefundRecord == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabRefundRecord = ItemTabFrgmyBinding.bind(tabRefundRecord);

      id = R.id.tab_settings;
      View tabSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabSettings = ItemTabFrgmyBinding.bind(tabSettings);

      id = R.id.tab_share;
      View tabShare = ViewBindings.findChildViewById(rootView, id);
      if (tabShare == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabShare = ItemTabFrgmyBinding.bind(tabShare);

      id = R.id.tab_usehelp;
      View tabUsehelp = ViewBindings.findChildViewById(rootView, id);
      if (tabUsehelp == null) {
        break missingId;
      }
      ItemTabFrgmyBinding binding_tabUsehelp = ItemTabFrgmyBinding.bind(tabUsehelp);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException, even though every child was found.
      return new FrgMyselfBinding((LinearLayout) rootView, ivUsericon, rlContent,
          binding_tabAboutus, binding_tabCardcareful, binding_tabDeposit, binding_tabLittleHorse,
          binding_tabMypurse, binding_tabPaytype, binding_tabRefundRecord, binding_tabSettings,
          binding_tabShare, binding_tabUsehelp, tvPhone);
    }
    // Turns the int id into its package:type/entry name, so the message names the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
