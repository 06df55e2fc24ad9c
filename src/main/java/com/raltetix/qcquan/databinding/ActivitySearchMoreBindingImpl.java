/*
 * Implements the search-more binding by mapping the layout's root, back ImageView,
 * SmartRefreshLayout, title and RecyclerView into fields, then tracking variable changes as bits
 * in mDirtyFlags. setPresenter and setLoadMoreListener each set a bit and request a rebind, and
 * executeBindings applies only the parts whose bits are set. A full invalidation attaches the back
 * click handler and calls bindInitHeader with false and bindInitFooter with true on the refresh
 * layout. The click handler calls finish2 on whatever presenter is current when the click happens.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public class ActivitySearchMoreBindingImpl extends ActivitySearchMoreBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Only the title and the list are found by id, at slots 3 and 4. Slots 0 to 2 come from
		// tagged views, which gives the five-slot array passed to mapBindings.
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.recyclerView, 4);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.widget.ImageView backButton;
	@Nullable
	private final android.view.View.OnClickListener mCallback;
	private long mDirtyFlags = -1L;

	public ActivitySearchMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ActivitySearchMoreBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[4]
				, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		// initialize views
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backButton = (android.widget.ImageView) bindings[1];
		this.backButton.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public void setPresenter(@Nullable ContextHolder Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			// Bit 0x2 is not tested in executeBindings, because the presenter is read only when
			// the back button is clicked.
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
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The full-rebind bit is 0x4 here because only two variable bits come before it.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (com.raltetix.qcquan.BR.loadMoreListener == variableId) {
			setLoadMoreListener((OnLoadMoreListener) variable);
		}
		else if (com.raltetix.qcquan.BR.presenter == variableId) {
			setPresenter((ContextHolder) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// presenter
		ContextHolder presenter = mPresenter;
		// presenter != null
		boolean presenterJavaLangObjectNull = false;



		// A null presenter turns the click into a no-op.
		presenterJavaLangObjectNull = (presenter) != (null);
		if (presenterJavaLangObjectNull) {


			presenter.finish2();
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing the mask under the lock keeps bits set by concurrent setters
			// for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// loadMoreListener
		OnLoadMoreListener loadMoreListener = mLoadMoreListener;



		if ((dirtyFlags & 0x4L) != 0) {

			this.backButton.setOnClickListener(mCallback);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
		}
		// 0x5 is the load-more bit 0x1 plus full-rebind 0x4. After setLoadMoreListener alone the
		// mask is 0x1, so the 0x4 block is skipped and only the listener is rebound.
		if ((dirtyFlags & 0x5L) != 0) {

			com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
		}
	}
	/* flag mapping
		flag 0 (0x1L): loadMoreListener
		flag 1 (0x2L): presenter
		flag 2 (0x4L): null
	flag mapping end*/
}
