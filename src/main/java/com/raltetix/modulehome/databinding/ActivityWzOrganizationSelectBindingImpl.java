/*
 * Binds a layout that has no variables and no observed fields, so the only binding work is
 * clearing the dirty flag. The constructor maps the root and the two lists by index and sets the
 * single invalidation bit. Each later executeBindings pass only resets that bit, and setVariable
 * and onFieldChange refuse every id.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.raltetix.modulehome.R;

/**
 * Binds activity_wz_organization_select, a layout without variables.
 */
public class ActivityWzOrganizationSelectBindingImpl extends ActivityWzOrganizationSelectBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps each RecyclerView id to its slot in the array that mapBindings fills; slot 0 holds
		// the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerViewHorizontal, 1);
		sViewsWithIds.put(R.id.recyclerViewVertical, 2);
	}
	@NonNull
	private final android.view.ViewGroup mboundView0;

	public ActivityWzOrganizationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root and the two lists.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityWzOrganizationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
				, (androidx.recyclerview.widget.RecyclerView) bindings[2]
		);
		this.mboundView0 = (android.view.ViewGroup) bindings[0];
		// Clears the root's tag once it is captured; setRootTag then ties this binding to the root
		// view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag; any non-zero value keeps hasPendingBindings true until the
				// next pass.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// There are no variables, so every id is reported as not set.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so the pass only marks the binding clean.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
