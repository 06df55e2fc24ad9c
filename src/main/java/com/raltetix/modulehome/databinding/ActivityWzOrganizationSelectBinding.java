/*
 * Wraps the activity_wz_organization_select layout and exposes its two RecyclerViews as final
 * fields, which the subclass constructor fills once. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The layout is
 * therefore fixed here, and callers only choose the parent, whether to attach, and the binding
 * component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;

/**
 * Binding for R.layout.activity_wz_organization_select: the chosen department path (horizontal)
 * and the departments of the current level (vertical).
 */
public abstract class ActivityWzOrganizationSelectBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerViewHorizontal;

	@NonNull
	public final RecyclerView recyclerViewVertical;

	/**
	 * The subclass passes in the views it found in the layout; the local field count is the number
	 * of observable slots the subclass may register, and the subclass passes zero.
	 */
	protected ActivityWzOrganizationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView recyclerViewHorizontal, RecyclerView recyclerViewVertical) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerViewHorizontal = recyclerViewHorizontal;
		this.recyclerViewVertical = recyclerViewVertical;
	}

	@NonNull
	public static ActivityWzOrganizationSelectBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflates with no parent and without attaching, using the app-wide default binding
		// component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityWzOrganizationSelectBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot) {
		// When root is given, the layout params come from it; with attachToRoot true the inflated
		// view is also added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWzOrganizationSelectBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The cast holds because inflateInternal builds the binding class that belongs to this
		// layout id.
		return ((ActivityWzOrganizationSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_organization_select, root, attachToRoot, component));
	}

	@Deprecated
	@NonNull
	public static ActivityWzOrganizationSelectBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final Object component) {
		// Passes a null parent and false, so the returned root is detached and has no parent
		// layout params.
		return ((ActivityWzOrganizationSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_organization_select, null, false, component));
	}

	/**
	 * Expects a view that was inflated from this layout, because the layout id passed down selects
	 * the binding class.
	 */
	public static ActivityWzOrganizationSelectBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityWzOrganizationSelectBinding bind(@NonNull final View view, @Nullable final Object component) {
		return (ActivityWzOrganizationSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_wz_organization_select);
	}
}
