/*
 * Gives typed access to the activity_aboutus layout: a LinearLayout root holding a
 * NestedScrollView, a RecyclerView and two TextViews. Each inflate overload creates the hierarchy
 * and hands it to bind, which checks the four child IDs in a fixed order. The binding is
 * constructed only once every view is found. All fields are final and set once in the private
 * constructor, so a binding keeps the views found at bind time.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityAboutusBinding implements ViewBinding {
	/**
	 * Root of the hierarchy, reachable only through getRoot.
	 */
	private final LinearLayout rootView;

	public final NestedScrollView mNestedScrollView;

	public final RecyclerView mRecyclerView;

	public final TextView tvRule;

	public final TextView tvVersion;

	private ActivityAboutusBinding(LinearLayout rootView, NestedScrollView mNestedScrollView,
																 RecyclerView mRecyclerView, TextView tvRule, TextView tvVersion) {
		this.rootView = rootView;
		this.mNestedScrollView = mNestedScrollView;
		this.mRecyclerView = mRecyclerView;
		this.tvRule = tvRule;
		this.tvVersion = tvVersion;
	}

	@Override
	public LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																							 boolean attachToParent) {
		// Passing false and then calling addView keeps attachment under this method's control. A
		// null parent together with attachToParent set to true fails at addView.
		View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Bind an existing view hierarchy to the given layout resource file.
	 */
	@NonNull
	public static ActivityAboutusBinding bind(@NonNull View rootView) {
		int id;
		// On any miss, break skips the return and falls through to the throw below, with id still
		// holding the ID that just failed; the checks run as scroll view, recycler, rule text,
		// then version text.
		missingId: {
			id = R.id.mNestedScrollView;
			NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
			if (mNestedScrollView == null) {
				break missingId;
			}

			id = R.id.mRecyclerView;
			RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
			if (mRecyclerView == null) {
				break missingId;
			}

			id = R.id.tv_rule;
			TextView tvRule = ViewBindings.findChildViewById(rootView, id);
			if (tvRule == null) {
				break missingId;
			}

			id = R.id.tv_version;
			TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
			if (tvVersion == null) {
				break missingId;
			}

			// The cast requires the inflated root to be a LinearLayout.
			return new ActivityAboutusBinding((LinearLayout) rootView, mNestedScrollView, mRecyclerView, tvRule,
					tvVersion);
		}
		// getResourceName turns the numeric ID into its package:type/entry form, so a missing
		// tvRule yields a message ending in id/tv_rule.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
