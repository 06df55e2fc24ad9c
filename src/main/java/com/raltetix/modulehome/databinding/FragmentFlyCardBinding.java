/*
 * Gives typed access to the one OrientedViewPager in the fragment_fly_card layout through a final
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * bind overloads wrap a view that was already inflated from it. Overloads without a component fill
 * in DataBindingUtil's default component. A concrete subclass finds the pager in the view tree and
 * passes it to the protected constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.views.OrientedViewPager;

public abstract class FragmentFlyCardBinding extends ViewDataBinding {

	@NonNull
	public final OrientedViewPager orientedViewPager;

	/**
	 * Takes the pager after the subclass has found it, and passes the local field count up to
	 * ViewDataBinding.
	 */
	protected FragmentFlyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			 OrientedViewPager orientedViewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.orientedViewPager = orientedViewPager;
	}

	@NonNull
	public static FragmentFlyCardBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentFlyCardBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot,
			@Nullable final Object component) {
		// Casts the generic result to this type, which holds only because the layout id passed
		// here is the one this binding serves.
		return ((FragmentFlyCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static FragmentFlyCardBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// view to a parent itself.
		return ((FragmentFlyCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_card, null, false, component));
	}

	public static FragmentFlyCardBinding bind(@NonNull final View view) {
		// The default component may be null, and delegation proceeds either way.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFlyCardBinding bind(@NonNull final View view,
			@Nullable final Object component) {
		return (FragmentFlyCardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fly_card);
	}
}
