/*
 * Binds the activity_newcard_parent layout, a LinearLayout root with five ImageViews, to typed
 * fields. Both inflate overloads end in bind, which finds each image view below the root in a
 * fixed order and hands all five, with the cast root, to the private constructor. Because that
 * constructor is private and bind is its only caller, every field is set exactly once and is never
 * null. A missing view stops the method at once with an exception that names it.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityNewcardParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoveCard;

  @NonNull
  public final ImageView ivNormalCard;

  @NonNull
  public final ImageView ivOldCard;

  @NonNull
  public final ImageView ivProgressSelect;

  @NonNull
  public final ImageView ivStudentCard;

  private ActivityNewcardParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoveCard, @NonNull ImageView ivNormalCard,
      @NonNull ImageView ivOldCard, @NonNull ImageView ivProgressSelect,
      @NonNull ImageView ivStudentCard) {
    this.rootView = rootView;
    this.ivLoveCard = ivLoveCard;
    this.ivNormalCard = ivNormalCard;
    this.ivOldCard = ivOldCard;
    this.ivProgressSelect = ivProgressSelect;
    this.ivStudentCard = ivStudentCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewcardParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewcardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, it is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_newcard_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewcardParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The five images are checked in this order: love, normal, old, progress_select, student.
      // Only the first missing one is reported.
      id = R.id.iv_love_card;
      ImageView ivLoveCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveCard == null) {
        break missingId;
      }

      id = R.id.iv_normal_card;
      ImageView ivNormalCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCard == null) {
        break missingId;
      }

      id = R.id.iv_old_card;
      ImageView ivOldCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOldCard == null) {
        break missingId;
      }

      id = R.id.iv_progress_select;
      ImageView ivProgressSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressSelect == null) {
        break missingId;
      }

      id = R.id.iv_student_card;
      ImageView ivStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentCard == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. All five are ImageViews, so
      // putting two of them in the wrong order would still compile but bind the wrong fields.
      return new ActivityNewcardParentBinding((LinearLayout) rootView, ivLoveCard, ivNormalCard,
          ivOldCard, ivProgressSelect, ivStudentCard);
    }
    // For example, if iv_old_card is missing, id holds R.id.iv_old_card, and iv_progress_select
    // and iv_student_card are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
