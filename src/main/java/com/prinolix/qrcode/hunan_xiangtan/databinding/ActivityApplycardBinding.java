/*
 * Gives typed, non-null references to the views of the activity_applycard layout so callers need
 * not look them up by ID. Either inflate method builds the layout and hands its root to bind. Bind
 * finds each required view by ID in a fixed order and binds the two included sub-layouts through
 * their own binding classes. It then passes everything to the private constructor. If any lookup
 * fails, bind stops at that view and throws, so a binding object exists only when every field
 * could be filled.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding cannot be changed after creation.
 */
public final class ActivityApplycardBinding implements ViewBinding {
  /**
   * The layout's top-level view. Bind casts the view it receives to NestedScrollView, so a layout
   * whose root is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout IDLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etID;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final ConstraintLayout gradeLayout;

  /**
   * Binding for the included item_pay_type layout rather than a plain view, so its inner views are
   * reached as itemPayType's own fields.
   */
  @NonNull
  public final ItemPayTypeBinding itemPayType;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivPhotoCard;

  @NonNull
  public final ImageView ivZmCard;

  /**
   * The line1 to line4 fields are typed as plain View, so a view of any class carrying these IDs
   * satisfies the lookup in bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView moneyRecyclerView;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout qkddLayout;

  @NonNull
  public final ConstraintLayout qkfsLayout;

  @NonNull
  public final ConstraintLayout reChargeAmountLayout;

  @NonNull
  public final ConstraintLayout schoolLayout;

  @NonNull
  public final Space space;

  /**
   * Binding for the included title layout, built by LayoutCommonTitle1Binding.bind on the view
   * found under the title ID.
   */
  @NonNull
  public final LayoutCommonTitle1Binding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvQkdd;

  @NonNull
  public final TextView tvQkfs;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final TextView tvaM;

  @NonNull
  public final ConstraintLayout yjLayout;

  /**
   * Private so instances come only from bind, after each argument has been found and checked for
   * null.
   */
  private ActivityApplycardBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout IDLayout, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout cardLayout, @NonNull EditText etCardNo, @NonNull EditText etID,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etSchool,
      @NonNull ConstraintLayout gradeLayout, @NonNull ItemPayTypeBinding itemPayType,
      @NonNull ImageView ivIdCard, @NonNull ImageView ivPhotoCard, @NonNull ImageView ivZmCard,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull RecyclerView moneyRecyclerView, @NonNull ConstraintLayout nameLayout,
      @NonNull ConstraintLayout phoneLayout, @NonNull ConstraintLayout qkddLayout,
      @NonNull ConstraintLayout qkfsLayout, @NonNull ConstraintLayout reChargeAmountLayout,
      @NonNull ConstraintLayout schoolLayout, @NonNull Space space,
      @NonNull LayoutCommonTitle1Binding title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvGrade, @NonNull TextView tvQkdd, @NonNull TextView tvQkfs,
      @NonNull TextView tvYj, @NonNull TextView tvaM, @NonNull ConstraintLayout yjLayout) {
    this.rootView = rootView;
    this.IDLayout = IDLayout;
    this.btnSubmit = btnSubmit;
    this.cardLayout = cardLayout;
    this.etCardNo = etCardNo;
    this.etID = etID;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSchool = etSchool;
    this.gradeLayout = gradeLayout;
    this.itemPayType = itemPayType;
    this.ivIdCard = ivIdCard;
    this.ivPhotoCard = ivPhotoCard;
    this.ivZmCard = ivZmCard;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.moneyRecyclerView = moneyRecyclerView;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.qkddLayout = qkddLayout;
    this.qkfsLayout = qkfsLayout;
    this.reChargeAmountLayout = reChargeAmountLayout;
    this.schoolLayout = schoolLayout;
    this.space = space;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvGrade = tvGrade;
    this.tvQkdd = tvQkdd;
    this.tvQkfs = tvQkfs;
    this.tvYj = tvYj;
    this.tvaM = tvaM;
    this.yjLayout = yjLayout;
  }

  /**
   * Returns the same root view that bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the inflater has no
   * container to build its layout parameters against.
   */
  @NonNull
  public static ActivityApplycardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the root by hand below. Parent
    // must therefore be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_applycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view tree, such as one from inflate or from an
   * activity's own inflation. Views are searched under rootView.
   */
  @NonNull
  public static ActivityApplycardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: a missing view breaks past the return to the error path after the block, so
    // reaching the return means every lookup succeeded. Lookups run in a fixed order, and only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.IDLayout;
      // findChildViewById's return type is inferred from the assignment, so a view with this ID
      // but a different class would fail with a ClassCastException here rather than take the
      // missing-view path.
      ConstraintLayout IDLayout = ViewBindings.findChildViewById(rootView, id);
      if (IDLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.et_cardNo;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_ID;
      EditText etID = ViewBindings.findChildViewById(rootView, id);
      if (etID == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      ConstraintLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.item_pay_type;
      // The included layout is first found as a plain View, and only after the null check is it
      // handed to its binding class.
      View item_pay_type = ViewBindings.findChildViewById(rootView, id);
      if (item_pay_type == null) {
        break missingId;
      }
      // The nested bind checks the views inside the included layout and can itself throw if one is
      // missing there. That exception names the included layout's view, and the checks below never
      // run.
      ItemPayTypeBinding itemPayType = ItemPayTypeBinding.bind(item_pay_type);

      id = R.id.ivIdCard;
      ImageView ivIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.ivPhotoCard;
      ImageView ivPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCard == null) {
        break missingId;
      }

      id = R.id.ivZmCard;
      ImageView ivZmCard = ViewBindings.findChildViewById(rootView, id);
      if (ivZmCard == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; its adapter and layout manager are not set by
      // this class.
      id = R.id.moneyRecyclerView;
      RecyclerView moneyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.qkddLayout;
      ConstraintLayout qkddLayout = ViewBindings.findChildViewById(rootView, id);
      if (qkddLayout == null) {
        break missingId;
      }

      id = R.id.qkfsLayout;
      ConstraintLayout qkfsLayout = ViewBindings.findChildViewById(rootView, id);
      if (qkfsLayout == null) {
        break missingId;
      }

      id = R.id.reChargeAmountLayout;
      ConstraintLayout reChargeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (reChargeAmountLayout == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      ConstraintLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Named titleBinding to keep it apart from the raw title view, which is not stored; only the
      // nested binding goes into the title field.
      LayoutCommonTitle1Binding titleBinding = LayoutCommonTitle1Binding.bind(title);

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

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_qkdd;
      TextView tvQkdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQkdd == null) {
        break missingId;
      }

      id = R.id.tv_qkfs;
      TextView tvQkfs = ViewBindings.findChildViewById(rootView, id);
      if (tvQkfs == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = ViewBindings.findChildViewById(rootView, id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.tvaM;
      TextView tvaM = ViewBindings.findChildViewById(rootView, id);
      if (tvaM == null) {
        break missingId;
      }

      id = R.id.yjLayout;
      ConstraintLayout yjLayout = ViewBindings.findChildViewById(rootView, id);
      if (yjLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // markings on the fields hold.
      return new ActivityApplycardBinding((NestedScrollView) rootView, IDLayout, btnSubmit,
          cardLayout, etCardNo, etID, etName, etPhone, etSchool, gradeLayout, itemPayType, ivIdCard,
          ivPhotoCard, ivZmCard, line1, line2, line3, line4, moneyRecyclerView, nameLayout,
          phoneLayout, qkddLayout, qkfsLayout, reChargeAmountLayout, schoolLayout, space,
          titleBinding, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvGrade, tvQkdd, tvQkfs, tvYj,
          tvaM, yjLayout);
    }
    // Turns the numeric ID left in id into its full resource name for the message. If btnSubmit
    // were absent, this would give a name of the form
    // com.prinolix.qrcode.hunan_xiangtan:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException and not caught here, so a layout that lacks a required view
    // fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
