/*
 * Concrete binding for the single-player video layout. It maps the player's id to slot 1, fills a
 * two-slot array with the root FrameLayout in slot 0, and passes the player up to the parent. With
 * no variables, the dirty flag only tracks whether the first rebind has run.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raltetix.modulehome.R;

@SuppressWarnings("unchecked")
public class FragmentFlyCardItemVideoBindingImpl extends FragmentFlyCardItemVideoBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot 0 belongs to the root, so the player is mapped to slot 1.
		sViewsWithIds.put(R.id.qcVideoView, 1);
	}
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public FragmentFlyCardItemVideoBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// An array length of 2 covers the root and the one mapped view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private FragmentFlyCardItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]
		);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Registers this binding as the root's tag so DataBindingUtil can find it from the view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stays true from construction until executeBindings resets the flags to zero.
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
