/*
 * Binds a list screen's back ImageView, SmartRefreshLayout and RecyclerView to three variables: a
 * ContextHolder stored as the presenter, a refresh listener and a load-more listener. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views tied to them. The click handler on ivBack reads
 * mBaseListener at click time and calls finish2 on it, so a presenter swapped after binding takes
 * effect without a rebind.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class ActivityRecyclerviewListBindingImpl extends ActivityRecyclerviewListBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that have an id but no binding expression are looked up by id, and these numbers
		// are their slots in the bindings array. Slots 1 (ivBack) and 2 (refreshLayout) are the
		// tagged views.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.recyclerView, 4);
		sViewsWithIds.put(R.id.ll_empty_data, 5);
		sViewsWithIds.put(R.id.iv_empty_data, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@Nullable
	private final android.view.View.OnClickListener mCallback;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
	 * full-rebind bit 0x8.
	 */
	private long mDirtyFlags = -1L;

	public ActivityRecyclerviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings fills a seven-slot array, indices 0 to 6, which the private constructor
		// casts into the typed view fields.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ActivityRecyclerviewListBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.LinearLayout) bindings[5]
				, (androidx.recyclerview.widget.RecyclerView) bindings[4]
				, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		// initialize views
		this.ivBack.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
		// Sets the mask to 0x8, so the first executeBindings attaches the click listener and calls
		// the header and footer init adapters.
		invalidateAll();
	}

	@Override
	public void setBaseListener(@Nullable ContextHolder BaseListener) {
		// The presenter variable is kept in mBaseListener and announced as BR.presenter. Its bit
		// 0x2 matches no test in executeBindings, because the click handler reads the field
		// directly.
		this.mBaseListener = BaseListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.presenter);
		super.requestRebind();
	}
	@Override
	public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
		this.mLoadMoreListener = OnLoadMoreListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.loadMoreListener);
		super.requestRebind();
	}
	@Override
	public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
		this.mRefreshListener = OnRefreshListener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.refreshListener);
		super.requestRebind();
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, since the local field count is 0, so this always
		// returns false.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Returns false for ids this layout does not declare. BR.presenter is routed to
		// setBaseListener.
		if (com.raltetix.qcquan.BR.loadMoreListener == variableId) {
			setLoadMoreListener((OnLoadMoreListener) variable);
		}
		else if (com.raltetix.qcquan.BR.presenter == variableId) {
			setBaseListener((ContextHolder) variable);
		}
		else if (com.raltetix.qcquan.BR.refreshListener == variableId) {
			setRefreshListener((OnRefreshListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// baseListener
		ContextHolder baseListener = this.mBaseListener;
		// With no presenter set, a back click does nothing. sourceId is not checked because only
		// one callback, id 1, exists.
		if ((baseListener) != (null)) {
			baseListener.finish2();
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The mask is copied and zeroed under the lock, so a setter that runs during binding
			// sets fresh bits for the next pass instead of having them lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// loadMoreListener
		OnLoadMoreListener loadMoreListener = this.mLoadMoreListener;
		// refreshListener
		OnRefreshListener refreshListener = this.mRefreshListener;

		if ((dirtyFlags & 0x8L) != 0) {
			this.ivBack.setOnClickListener(mCallback);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
		}
		// 0x9 is the load-more bit 0x1 plus full-rebind 0x8. Example: after only
		// setLoadMoreListener the mask is 0x1; 0x1 & 0x8 is 0, so the init block is skipped; 0x1 &
		// 0x9 is nonzero, so the listener is rebound; 0x1 & 0xc is 0.
		if ((dirtyFlags & 0x9L) != 0) {
			com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
		}
		// 0xc is the refresh bit 0x4 plus full-rebind 0x8, so a later null listener is passed
		// through as well.
		if ((dirtyFlags & 0xcL) != 0) {
			com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
		}
	}
	/* flag mapping
		flag 0 (0x1L): loadMoreListener
		flag 1 (0x2L): baseListener
		flag 2 (0x4L): refreshListener
		flag 3 (0x8L): null
	flag mapping end*/
}
