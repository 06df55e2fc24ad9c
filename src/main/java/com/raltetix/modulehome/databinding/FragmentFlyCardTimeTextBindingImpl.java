/*
 * Concrete binding for the image card layout. A static table maps five view ids to slots 1 to 5,
 * and mapBindings fills a six-slot array from the inflated tree with the root FrameLayout in slot
 * 0. The private constructor hands those views to the parent. No variables or observed fields
 * exist, so a rebind only clears the dirty flag.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raltetix.modulehome.R;

@SuppressWarnings("unchecked")
public class FragmentFlyCardTimeTextBindingImpl extends FragmentFlyCardTimeTextBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The RoundRectLayout takes slot 1 and the ImageView slot 2, and the constructor below
		// reads the views by these numbers.
		sViewsWithIds.put(R.id.rrl_image, 1);
		sViewsWithIds.put(R.id.iv_image, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.tv_description, 4);
		sViewsWithIds.put(R.id.tv_see_detail, 5);
	}
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public FragmentFlyCardTimeTextBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// The count of 6 is the root plus five mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentFlyCardTimeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// ivImage comes first but is read from slot 2, and rrlImage comes second from slot 1, so
		// the slot order differs from the parameter order.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[2]
				, (com.raltetix.core.widget.RoundRectLayout) bindings[1]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[3]
		);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single set bit marks the only pending work, the first bind.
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
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so a change never triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
