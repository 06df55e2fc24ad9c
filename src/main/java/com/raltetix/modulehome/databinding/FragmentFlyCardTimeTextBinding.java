/*
 * Gives typed access to an image card layout with an ImageView inside a RoundRectLayout, plus
 * title, description and see-detail labels. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.fragment_fly_card_time_text, using the default
 * DataBindingComponent when the caller gives none. The bind overloads wrap a view that was already
 * inflated from that layout. The concrete subclass finds the five views and hands them to the
 * protected constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.RoundRectLayout;
import com.raltetix.modulehome.R;

public abstract class FragmentFlyCardTimeTextBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivImage;

	@NonNull
	public final RoundRectLayout rrlImage;

	@NonNull
	public final TextView tvDescription;

	@NonNull
	public final TextView tvSeeDetail;

	@NonNull
	public final TextView tvTitle;

	/**
	 * The three TextView parameters share a type, so the argument order alone decides which label
	 * lands in which field.
	 */
	protected FragmentFlyCardTimeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
			@NonNull ImageView ivImage,
			@NonNull RoundRectLayout rrlImage,
			@NonNull TextView tvDescription,
			@NonNull TextView tvSeeDetail,
			@NonNull TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivImage = ivImage;
		this.rrlImage = rrlImage;
		this.tvDescription = tvDescription;
		this.tvSeeDetail = tvSeeDetail;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static FragmentFlyCardTimeTextBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFlyCardTimeTextBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		// Adds the default component, and the overload it calls casts the inflated result.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardTimeTextBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot,
			@Nullable final Object component) {
		// The cast holds because the layout id passed here belongs to this binding type.
		return ((FragmentFlyCardTimeTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_time_text, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardTimeTextBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		// Returns an unattached view, and the caller supplies the parent.
		return ((FragmentFlyCardTimeTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card_time_text, null, false, component));
	}

	public static FragmentFlyCardTimeTextBinding bind(@NonNull final View view) {
		// The default component may be null, and the call still goes through.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFlyCardTimeTextBinding bind(@NonNull final View view,
			@Nullable final Object component) {
		return (FragmentFlyCardTimeTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fly_card_time_text);
	}
}
