/*
 * Binds the activity_ad layout, exposing an image, a title, an inner LinearLayout named container
 * and a RelativeLayout as typed fields over a LinearLayout root. The inflate overloads delegate to
 * bind. bind looks up the four children in sequence and either returns a filled binding or throws
 * with the name of the first absent ID.
 */
package com.prinolix.qrcode.hunan_xiangtan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinolix.qrcode.hunan_xiangtan.R;

public final class ActivityAdBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final ImageView adViewImage;

	public final TextView adViewTitle;

	/**
	 * A separate child LinearLayout found by its own ID, distinct from rootView even though both
	 * are LinearLayouts.
	 */
	public final LinearLayout container;

	public final RelativeLayout rlAd;

	private ActivityAdBinding(LinearLayout rootView, ImageView adViewImage, TextView adViewTitle,
														LinearLayout container, RelativeLayout rlAd) {
		this.rootView = rootView;
		this.adViewImage = adViewImage;
		this.adViewTitle = adViewTitle;
		this.container = container;
		this.rlAd = rlAd;
	}

	@Override
	public LinearLayout getRoot() {
		return this.rootView;
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate a new view hierarchy from the specified layout resource file.
	 */
	@NonNull
	public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																					boolean attachToParent) {
		// When attachToParent is true, the view is added to parent only after inflation, and
		// parent must then be non-null.
		View root = inflater.inflate(R.layout.activity_ad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Bind an existing view hierarchy to the given layout resource file.
	 */
	@NonNull
	public static ActivityAdBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before every lookup so the code after this block knows which view was
		// absent; a break exits the block early, skipping construction.
		missingId: {
			id = R.id.ad_view_image;
			ImageView adViewImage = ViewBindings.findChildViewById(rootView, id);
			if (adViewImage == null) {
				break missingId;
			}

			id = R.id.ad_view_title;
			TextView adViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (adViewTitle == null) {
				break missingId;
			}

			id = R.id.container;
			LinearLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = R.id.rl_ad;
			RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
			if (rlAd == null) {
				break missingId;
			}

			// All four lookups succeeded at this point; the root itself must be a LinearLayout for
			// the cast to pass.
			return new ActivityAdBinding((LinearLayout) rootView, adViewImage, adViewTitle, container, rlAd);
		}
		// The message names the resource entry, for example one ending in id/rl_ad when only the
		// RelativeLayout was missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
