/*
 * Wraps the about_item layout so callers get its root ConstraintLayout and two TextViews as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class AboutItemBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final TextView tvName;

	public final TextView tvPhone;

	private AboutItemBinding(ConstraintLayout rootView, TextView tvName, TextView tvPhone) {
		this.rootView = rootView;
		this.tvName = tvName;
		this.tvPhone = tvPhone;
	}

	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static AboutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																				 boolean attachToParent) {
		// The view is always inflated unattached and added by hand afterwards, so here parent only
		// supplies layout parameters; when attachToParent is true, parent must be non-null or
		// addView fails.
		View root = inflater.inflate(R.layout.about_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Bind an existing view hierarchy to the given layout resource file.
	 */
	@NonNull
	public static AboutItemBinding bind(@NonNull View rootView) {
		int id;
		// Each step sets id before its lookup, so a break leaves id holding the ID that failed;
		// tvName is checked first, so it is the one reported when both views are missing.
		missingId: {
			id = R.id.tvName;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tvPhone;
			TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
			if (tvPhone == null) {
				break missingId;
			}

			// The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
			return new AboutItemBinding((ConstraintLayout) rootView, tvName, tvPhone);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
