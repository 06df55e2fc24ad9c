/*
 * Concrete binding for the audio card layout. A static table maps nine view ids to slots 1 to 9,
 * and mapBindings fills a ten-slot array from the inflated tree. The private constructor passes
 * those slots to the parent in its parameter order. With no variables or observed fields, the
 * dirty flag only marks that a first bind is still pending.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raltetix.modulehome.R;

@SuppressWarnings("unchecked")
public class FragmentFlyCardItemAudioBindingImpl extends FragmentFlyCardItemAudioBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot 0 is kept for the root FrameLayout, so ids start at 1. Adding a view means a new
		// slot here and a larger count in the mapBindings call.
		sViewsWithIds.put(R.id.iv_image, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.iv_volume, 3);
		sViewsWithIds.put(R.id.ll_seek_area, 4);
		sViewsWithIds.put(R.id.tv_current_time, 5);
		sViewsWithIds.put(R.id.seekbar, 6);
		sViewsWithIds.put(R.id.tv_total_time, 7);
		sViewsWithIds.put(R.id.audio_play, 8);
		sViewsWithIds.put(R.id.tv_see_detail, 9);
	}
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public FragmentFlyCardItemAudioBindingImpl(@Nullable final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// The count of 10 is the root plus the nine ids in the table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private FragmentFlyCardItemAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot order differs from parameter order: audioPlay comes first but is read from slot 8,
		// and tvSeeDetail comes seventh but is read from slot 9.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.SeekBar) bindings[6]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[7]
		);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
		// executeBindings clears it.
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
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Stores nothing and reports true for any variable id.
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
