/*
 * Implements the select-list binding. The search EditText and the view model's keyword are bound
 * in both directions, and the title TextView follows the view model's title. Setters for the view
 * model, presenter and the two refresh-layout listeners set bits in mDirtyFlags, while the
 * observed title LiveData and keyword ObservableField set their own bits through onFieldChange.
 * executeBindings clears the mask, moves the observers to the current view model and updates only
 * the views tied to set bits. Typed text flows back through searchInputandroidTextAttrChanged into
 * keyword, and the clear button calls finish2 on the presenter.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.viewmodel.CommonViewModel;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class ActivitySelectListBindingImpl extends ActivitySelectListBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Only the list is found by id, at slot 6. Slots 0 to 5 are tagged views, so mapBindings
		// fills a seven-slot array.
		sViewsWithIds.put(R.id.recyclerView, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.widget.LinearLayout bottomLayout;
	@Nullable
	private final android.view.View.OnClickListener mCallback;
	// Inverse Binding Event Handlers

	private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		// Reached through the text watcher attached on full rebinds. The edit is dropped if either
		// the view model or its keyword is null at that moment.
		@Override
		public void onChange() {
			// writes the edited text back to viewModel.keyword
			java.lang.String searchInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
			// viewModel
			com.raltetix.qcquan.viewmodel.CommonViewModel viewModel = mViewModel;

			if ((viewModel) != (null)) {
				// read viewModel.keyword
				androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = viewModel.getKeyword();
				if ((viewModelKeyword) != (null)) {
					// Setting keyword notifies registered field 1, which sets bit 0x2 and
					// schedules setText on the same EditText. The adapter's setText returns early
					// when the text is unchanged, so this round trip does not loop.
					viewModelKeyword.set(searchInputTextString);
				}
			}
		}
	};
	// End Pre-Declare Inverse Binding Event Handlers
	private long mDirtyFlags = -1L;

	public ActivitySelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ActivitySelectListBindingImpl(
			androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observable fields can be registered: index 0 for viewModel.title and index 1 for
		// viewModel.keyword, matching the cases in onFieldChange.
		super(bindingComponent, root, 2
				, (android.widget.EditText) bindings[4]
				, (android.widget.ImageView) bindings[1]
				, (androidx.recyclerview.widget.RecyclerView) bindings[6]
				, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
				, (android.widget.TextView) bindings[2]
		);
		// initialize views
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.bottomLayout = (android.widget.LinearLayout) bindings[3];
		this.bottomLayout.setTag(null);
		this.clearButton.setTag(null);
		this.refreshLayout.setTag(null);
		this.searchInput.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public void setPresenter(@Nullable ContextHolder Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.presenter);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable CommonViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x8 makes executeBindings reread title and keyword from the new view model and
			// move both observer registrations to them.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.viewModel);
		super.requestRebind();
	}
	@Override
	public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
		this.mRefreshListener = OnRefreshListener;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(com.raltetix.qcquan.BR.refreshListener);
		super.requestRebind();
	}
	@Override
	public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
		this.mLoadMoreListener = OnLoadMoreListener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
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

	/**
	 * Called when a registered observable changes; a true return tells the base class that a
	 * rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
		// Only a whole-object change reported as BR._all sets the bit; any other property id is
		// ignored.
		if (fieldId == com.raltetix.qcquan.BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
		if (fieldId == com.raltetix.qcquan.BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (com.raltetix.qcquan.BR.loadMoreListener == variableId) {
			setLoadMoreListener((OnLoadMoreListener) variable);
		}
		else if (com.raltetix.qcquan.BR.viewModel == variableId) {
			setViewModel((CommonViewModel) variable);
		}
		else if (com.raltetix.qcquan.BR.presenter == variableId) {
			setPresenter((ContextHolder) variable);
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
		// presenter != null
		boolean presenterJavaLangObjectNull = false;
		// presenter
		ContextHolder presenter = mPresenter;



		presenterJavaLangObjectNull = (presenter) != (null);
		// With no presenter set, a click on the clear button does nothing.
		if (presenterJavaLangObjectNull) {


			presenter.finish2();
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// loadMoreListener
		OnLoadMoreListener loadMoreListener = mLoadMoreListener;
		// viewModel.keyword.get()
		java.lang.String viewModelKeywordGet = null;
		// refreshListener
		OnRefreshListener refreshListener = mRefreshListener;
		// viewModel.keyword
		androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
		// viewModel.title
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
		// viewModel
		com.raltetix.qcquan.viewmodel.CommonViewModel viewModel = mViewModel;
		// viewModel.title.getValue()
		java.lang.String viewModelTitleGetValue = null;

		// 0x4b combines full-rebind, viewModel, keyword and title, so no values are read when only
		// the listeners or the presenter changed. Example: after setViewModel alone the mask is
		// 0x8, which passes 0x4b, 0x49 and 0x4a, so both values are read and both texts are set.
		// The same mask fails 0x40, 0x44 and 0x60, so the watcher, click handler, shape and
		// refresh listeners are left as they were.
		if ((dirtyFlags & 0x4bL) != 0) {


			if ((dirtyFlags & 0x49L) != 0) {

					// read viewModel.title
					viewModelTitle = (viewModel != null) ? viewModel.title : null;

				// Moves observation to the current title LiveData, or drops it when the view model
				// is null. LiveData is observed only once a lifecycle owner has been set on the
				// binding.
				updateLiveDataRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					// read viewModel.title.getValue()
					viewModelTitleGetValue = viewModelTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x4aL) != 0) {

					// read viewModel.keyword
					viewModelKeyword = (viewModel != null) ? viewModel.getKeyword() : null;

				// Likewise moves the keyword observer to the current view model's field, so
				// changes to a replaced model's keyword no longer trigger rebinds here.
				updateRegistration(1, viewModelKeyword);


				if (viewModelKeyword != null) {
					// read viewModel.keyword.get()
					viewModelKeywordGet = viewModelKeyword.get();
				}
			}
		}
		if ((dirtyFlags & 0x4aL) != 0) {

			// When the view model or its keyword is null, viewModelKeywordGet stays null and that
			// null is what the adapter applies.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
		}
		if ((dirtyFlags & 0x40L) != 0) {

			// Only the inverse-binding listener is passed, with the three callback slots null, so
			// each text change reaches searchInputandroidTextAttrChanged.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
			this.clearButton.setOnClickListener(mCallback);
			// None of these arguments depend on a variable, which is why this call runs only on
			// full rebinds.
			com.raltetix.core.binding.ShapeBindingAdapter.bindShape(this.bottomLayout, 0, getColorFromResource(this.bottomLayout, com.raltetix.qcquan.R.color.color_f5f5f5), 0, 0.0F, 0.0F, 0.0F, 40.0F, 0.0F,
					0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
					null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
					0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
					null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
					0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
			com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
		}
		if ((dirtyFlags & 0x44L) != 0) {

			com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
		}
		// 0x60 is the refresh bit 0x20 plus full-rebind 0x40.
		if ((dirtyFlags & 0x60L) != 0) {

			com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
		}
		if ((dirtyFlags & 0x49L) != 0) {

			// The title is set whenever the view model or its title changes, including to null.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.title
		flag 1 (0x2L): viewModel.keyword
		flag 2 (0x4L): loadMoreListener
		flag 3 (0x8L): viewModel
		flag 4 (0x10L): presenter
		flag 5 (0x20L): refreshListener
		flag 6 (0x40L): null
	flag mapping end*/
}
