/*
 * Typed binding for the activity_apply_for_refunds layout: a submit button, two edit fields, three
 * text views and the LinearLayout root. inflate builds the hierarchy and passes it to bind. bind
 * resolves six children by ID in declaration order and throws with the first missing one's
 * resource name. llContent is not looked up but taken from the root itself, so it and getRoot
 * return the same object.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityApplyForRefundsBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final Button btSubmit;

	public final EditText etReason;

	public final EditText etRefundsAmount;

	/**
	 * Same instance as rootView; kept as a separate field so code can refer to it by this name.
	 */
	public final LinearLayout llContent;

	public final TextView tv1;

	public final TextView tv2;

	public final TextView tvBalance;

	private ActivityApplyForRefundsBinding(LinearLayout rootView, Button btSubmit, EditText etReason,
																				 EditText etRefundsAmount, LinearLayout llContent, TextView tv1,
																				 TextView tv2, TextView tvBalance) {
		this.rootView = rootView;
		this.btSubmit = btSubmit;
		this.etReason = etReason;
		this.etRefundsAmount = etRefundsAmount;
		this.llContent = llContent;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tvBalance = tvBalance;
	}

	@Override
	public LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityApplyForRefundsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityApplyForRefundsBinding inflate(@NonNull LayoutInflater inflater,
																											 @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches directly. The manual addView that follows needs a non-null
		// parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_apply_for_refunds, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Bind an existing view hierarchy to the given layout resource file.
	 */
	@NonNull
	public static ActivityApplyForRefundsBinding bind(@NonNull View rootView) {
		int id;
		// On any failed lookup, break jumps straight to the throw, and id still holds the failing
		// ID. Six views are checked here, from bt_submit through tv_balance.
		missingId: {
			id = R.id.bt_submit;
			Button btSubmit = ViewBindings.findChildViewById(rootView, id);
			if (btSubmit == null) {
				break missingId;
			}

			id = R.id.et_reason;
			EditText etReason = ViewBindings.findChildViewById(rootView, id);
			if (etReason == null) {
				break missingId;
			}

			id = R.id.et_refunds_amount;
			EditText etRefundsAmount = ViewBindings.findChildViewById(rootView, id);
			if (etRefundsAmount == null) {
				break missingId;
			}

			// The root serves as llContent, so no lookup or missing-ID check applies to it; the
			// cast throws if the root is not a LinearLayout.
			LinearLayout llContent = (LinearLayout) rootView;

			id = R.id.tv_1;
			TextView tv1 = ViewBindings.findChildViewById(rootView, id);
			if (tv1 == null) {
				break missingId;
			}

			id = R.id.tv_2;
			TextView tv2 = ViewBindings.findChildViewById(rootView, id);
			if (tv2 == null) {
				break missingId;
			}

			id = R.id.tv_balance;
			TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
			if (tvBalance == null) {
				break missingId;
			}

			// rootView and llContent are both passed here and refer to the same view.
			return new ActivityApplyForRefundsBinding((LinearLayout) rootView, btSubmit, etReason, etRefundsAmount,
					llContent, tv1, tv2, tvBalance);
		}
		// id never refers to llContent, so the reported name is always one of the six looked-up
		// views, for example one ending in id/tv_balance.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
