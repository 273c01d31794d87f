/*
 * Binds the frg_card_newcard layout, a LinearLayout root with a submit Button, three EditTexts and
 * two ImageViews, to final fields. inflate builds the tree and passes its root to bind. bind finds
 * the six children by id in order and throws a NullPointerException naming the first that is
 * missing. Otherwise it casts the root and builds the binding through the private constructor.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class FrgCardNewcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCradcarefulIdcard;

  @NonNull
  public final EditText etCradcarefulName;

  @NonNull
  public final EditText etNewcardCellphone;

  @NonNull
  public final ImageView ivIdcardA;

  @NonNull
  public final ImageView ivIdcardB;

  /**
   * Private, so instances exist only after bind has confirmed all six children are present.
   */
  private FrgCardNewcardBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCradcarefulIdcard, @NonNull EditText etCradcarefulName,
      @NonNull EditText etNewcardCellphone, @NonNull ImageView ivIdcardA,
      @NonNull ImageView ivIdcardB) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCradcarefulIdcard = etCradcarefulIdcard;
    this.etCradcarefulName = etCradcarefulName;
    this.etNewcardCellphone = etNewcardCellphone;
    this.ivIdcardA = ivIdcardA;
    this.ivIdcardB = ivIdcardB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCardNewcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCardNewcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.frg_card_newcard, parent, false);
    // Passing true here with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCardNewcardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id and et_cradcareful_name are also used by FrgCardCarefulBinding; each lookup
      // searches only under the given root, so sharing an id across layouts causes no clash.
      id = R.id.et_cradcareful_idcard;
      EditText etCradcarefulIdcard = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulIdcard == null) {
        break missingId;
      }

      id = R.id.et_cradcareful_name;
      EditText etCradcarefulName = ViewBindings.findChildViewById(rootView, id);
      if (etCradcarefulName == null) {
        break missingId;
      }

      id = R.id.et_newcard_cellphone;
      EditText etNewcardCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etNewcardCellphone == null) {
        break missingId;
      }

      id = R.id.iv_idcard_a;
      ImageView ivIdcardA = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardA == null) {
        break missingId;
      }

      // This is the last lookup: if only iv_idcard_b is missing, the five earlier lookups succeed
      // and the exception names iv_idcard_b.
      id = R.id.iv_idcard_b;
      ImageView ivIdcardB = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardB == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type fails with a
      // ClassCastException.
      return new FrgCardNewcardBinding((LinearLayout) rootView, btnSubmit, etCradcarefulIdcard,
          etCradcarefulName, etNewcardCellphone, ivIdcardA, ivIdcardB);
    }
    // The failed id is turned into its full package:type/entry name, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
