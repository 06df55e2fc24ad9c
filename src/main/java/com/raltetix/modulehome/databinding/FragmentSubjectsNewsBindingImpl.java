/*
 * Keeps the subject-news screen's views in step with a NewsSubjectViewModel, two list adapters, a
 * scroll listener and a toolbar listener. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. Emissions from the four LiveData objects the view model
 * exposes arrive through onFieldChange and set bits 0x1 to 0x8. executeBindings takes and clears
 * the flags under the lock, reads only the values whose bits are set, re-registers the LiveData,
 * and pushes the values into the views through shared binding adapters. Clicks on the back, share
 * and more-arrow views reach the listener through _internalCallbackOnClick.
 */
package com.raltetix.modulehome.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.core.binding.RecyclerViewBindingAdapters;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel;
import com.raltetix.request.bean.SubjectArticleBean;
import com.raltetix.request.bean.SubjectInfo;

import java.util.List;

/**
 * Implementing ClickCallback.Listener lets the three ClickCallback objects made in the constructor
 * call back into _internalCallbackOnClick with their own source id.
 */
public class FragmentSubjectsNewsBindingImpl extends FragmentSubjectsNewsBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by tag, and each id receives the
        // bindings-array index that the constructor later casts, so 10, 11 and 12 must match the
        // slots read there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.clNewsSubjectHeader, 11);
        sViewsWithIds.put(R.id.view_cover, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout5;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView moreArrowView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSubjectsNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, from the inflated tree; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubjectsNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots; slots 0 to 3 are the LiveData registered in
        // executeBindings and dispatched by number in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.raltetix.common.widget.ColumnScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Each view's tag is cleared once its reference is held in a field.
        this.ivSubjectsNewsBack.setTag(null);
        this.ivSubjectsNewsShare.setTag(null);
        this.ivSubjectsNewsTitle.setTag(null);
        this.rootLayout5 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.moreArrowView = (android.widget.ImageView) bindings[7];
        this.moreArrowView.setTag(null);
        this.categoryRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.categoryRecycler.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollsNews.setTag(null);
        this.tvSubjectsNewsTitle.setTag(null);
        // setRootTag associates this binding with the root view, so the binding can be looked up
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // This first call marks a full rebind, so the first executeBindings attaches the click
        // listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit and is part of every mask tested in
                // executeBindings, so setting only this bit still refreshes every view and
                // replaces any pending partial bits.
                mDirtyFlags = 0x400L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.NewsSubjectViewModel) variable);
        }
        else if (BR.scrollListener == variableId) {
            setOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (BR.newsAdapter == variableId) {
            setNewsAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.NewsSubjectsFragment.ToolbarActions) variable);
        }
        else if (BR.subjectAdapter == variableId) {
            setSubjectAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.NewsSubjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener OnScrollListener) {
        this.mScrollListener = OnScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }
    @Override
    public void setNewsAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter NewsAdapter) {
        this.mNewsAdapter = NewsAdapter;
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.NewsSubjectsFragment.ToolbarActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSubjectAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter SubjectAdapter) {
        this.mSubjectAdapter = SubjectAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.subjectAdapter);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArticle((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.SubjectArticleBean>) object, fieldId);
            case 1 :
                return onChangeViewModelExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArticle(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.SubjectArticleBean> ViewModelArticle, int fieldId) {
        // Only a BR._all event marks bit 0x1 for the articles slot; returning true has the base
        // class schedule a rebind, false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageIndex, int fieldId) {
        // Slot 2, the refreshState LiveData, marks bit 0x4 on a BR._all event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotal, int fieldId) {
        // Slot 3, the viewState LiveData, marks bit 0x8 on a BR._all event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        // Slot 1, the loadingFlag LiveData, marks bit 0x2 on a BR._all event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit on the fresh value and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setter fields are read once into locals so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        NewsSubjectViewModel viewModel = this.mViewModel;
        RecyclerView.OnScrollListener scrollListener = this.mScrollListener;
        RecyclerView.Adapter subjectAdapter = this.mSubjectAdapter;
        RecyclerView.Adapter adapter = this.mAdapter;
        // These defaults remain when the view model, a LiveData or its value is null: the views
        // then get null text and image, false for the visibility adapters and 0 for the scroll
        // positions.
        List viewModelArticleGetCategories = null;
        boolean subjectInfoEnabledShare = false;
        String subjectInfoImageUrl = null;
        String subjectInfoTitle = null;
        String subjectInfoDigest = null;
        boolean viewModelLoadingFlagGetValue = false;
        boolean notViewModelLoadingFlagGetValue = false;
        Drawable moreArrowDrawable = null;
        int viewModelRefreshStateGetValue = 0;
        int viewModelViewStateGetValue = 0;

        // 0x71f gathers every bit that needs a value read: the four LiveData bits, the view model,
        // both list adapters and the full rebind. A pass with only 0x20 or 0x80 set skips all
        // reads.
        if ((dirtyFlags & 0x71fL) != 0) {

            // The articles value feeds both the header and the category list; the adapter bits
            // 0x100 and 0x200 are included because each adapter is rebound together with the list.
            if ((dirtyFlags & 0x711L) != 0) {
                LiveData<SubjectArticleBean> viewModelArticles = null;
                SubjectArticleBean viewModelArticlesGetValue = null;

                if (viewModel != null) {
                    // read viewModel.articles
                    viewModelArticles = viewModel.getArticles();
                }
                // Registering slot 0 on the current articles LiveData, or clearing it when there
                // is none, is what routes its later emissions to onFieldChange.
                updateLiveDataRegistration(0, viewModelArticles);

                if (viewModelArticles != null) {
                    // read viewModel.articles.getValue()
                    viewModelArticlesGetValue = viewModelArticles.getValue();
                }

                if (viewModelArticlesGetValue != null) {
                    // read viewModel.articles.getValue().getCategories()
                    viewModelArticleGetCategories = viewModelArticlesGetValue.getCategories();
                }

                // Header values are read only for article, view-model or full changes: flags of
                // 0x200 pass 0x711 but give 0 against 0x411, so an adapter swap skips this.
                if ((dirtyFlags & 0x411L) != 0) {
                    SubjectInfo subjectInfo = null;
                    if (viewModelArticlesGetValue != null) {
                        // read viewModel.articles.getValue().getSubjectInfo()
                        subjectInfo = viewModelArticlesGetValue.getSubjectInfo();
                    }
                    // Without subject info the share view gets false and the image URL, title and
                    // digest stay null.
                    if (subjectInfo != null) {
                        subjectInfoEnabledShare = subjectInfo.isEnabledShare();
                        subjectInfoImageUrl = subjectInfo.getImageUrl();
                        subjectInfoTitle = subjectInfo.getTitle();
                        subjectInfoDigest = subjectInfo.getDigest();
                    }
                }
            }

            if ((dirtyFlags & 0x412L) != 0) {
                LiveData<Boolean> viewModelLoadingFlag = null;

                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                updateLiveDataRegistration(1, viewModelLoadingFlag);

                // read viewModel.loadingFlag.getValue()
                viewModelLoadingFlagGetValue = safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
                dirtyFlags |= viewModelLoadingFlagGetValue ? 0x1000L : 0x800L;
                // The negation goes to recyclerView, so it and categoryRecycler always receive
                // opposite visibility values; a missing LiveData or value unboxes to false, which
                // gives the down-arrow drawable and true for recyclerView.
                notViewModelLoadingFlagGetValue = !viewModelLoadingFlagGetValue;
                // read viewModel.loadingFlag.getValue() ? R.drawable.ic_more_top_arrows : R.drawable.ic_more_down_arrows
                moreArrowDrawable = AppCompatResources.getDrawable(moreArrowView.getContext(),
                        viewModelLoadingFlagGetValue ? R.drawable.ic_more_top_arrows : R.drawable.ic_more_down_arrows);
            }

            // A missing refreshState LiveData or value unboxes to 0, so bindScrollToPosition on
            // recyclerView then receives 0.
            if ((dirtyFlags & 0x414L) != 0) {
                LiveData<Integer> viewModelRefreshState = null;

                if (viewModel != null) {
                    // read viewModel.refreshState
                    viewModelRefreshState = viewModel.getRefreshState();
                }
                updateLiveDataRegistration(2, viewModelRefreshState);

                // read unboxed viewModel.refreshState.getValue()
                viewModelRefreshStateGetValue = safeUnbox(viewModelRefreshState != null ? viewModelRefreshState.getValue() : null);
            }

            // viewState drives scrollsNews rather than recyclerView; a missing LiveData or value
            // likewise unboxes to 0.
            if ((dirtyFlags & 0x418L) != 0) {
                LiveData<Integer> viewModelViewState = null;

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(3, viewModelViewState);

                // read unboxed viewModel.viewState.getValue()
                viewModelViewStateGetValue = safeUnbox(viewModelViewState != null ? viewModelViewState.getValue() : null);
            }
        }

        // Click listeners are attached only on a full rebind. They never change afterwards,
        // because each callback reads this.mListener at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ivSubjectsNewsBack.setOnClickListener(mCallback1);
            this.ivSubjectsNewsShare.setOnClickListener(mCallback2);
            this.moreArrowView.setOnClickListener(mCallback3);
        }
        // This mask equals the condition under which the header values were read, so the locals
        // here are always freshly read.
        if ((dirtyFlags & 0x411L) != 0) {
            ViewBindingAdapters2.bindVisible(this.ivSubjectsNewsShare, subjectInfoEnabledShare);
            ViewBindingAdapters2.bindImageUrl(this.ivSubjectsNewsTitle, subjectInfoImageUrl, null, null);
            TextViewBindingAdapter.setText(this.titleView, subjectInfoTitle);
            TextViewBindingAdapter.setText(this.tvSubjectsNewsTitle, subjectInfoDigest);
        }
        // Same mask as the loading-flag read, so the drawable and both visibility values come from
        // this pass.
        if ((dirtyFlags & 0x412L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.moreArrowView, moreArrowDrawable);
            ViewBindingAdapters2.bindVisible(this.categoryRecycler, viewModelLoadingFlagGetValue);
            ViewBindingAdapters2.bindVisible(this.recyclerView, notViewModelLoadingFlagGetValue);
        }
        // 0x511 adds the subject-adapter bit to the article bits, so categoryRecycler receives its
        // adapter and the categories list together whenever either changes.
        if ((dirtyFlags & 0x511L) != 0) {
            RecyclerViewBindingAdapters.bindAdapterAndList(this.categoryRecycler, subjectAdapter, viewModelArticleGetCategories, null);
        }
        // No LiveData is read for this; the listener comes straight from the field snapshot.
        if ((dirtyFlags & 0x420L) != 0) {
            RecyclerViewBindingAdapters.bindOnScrollListener(this.recyclerView, scrollListener);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            RecyclerViewBindingAdapters.bindScrollToPosition(this.recyclerView, viewModelRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            RecyclerViewBindingAdapters.bindSmoothScrollToPosition(this.scrollsNews, viewModelViewStateGetValue);
        }
        // scrollsNews receives the same categories list as categoryRecycler, but paired with the
        // adapter from setAdapter.
        if ((dirtyFlags & 0x611L) != 0) {
            RecyclerViewBindingAdapters.bindAdapterAndList(this.scrollsNews, adapter, viewModelArticleGetCategories, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.fragment.NewsSubjectsFragment.ToolbarActions listener = null;
        switch(sourceId) {
            case 3: {
                // listener
                listener = this.mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleFlag();
                }
                break;
            }
            case 1: {
                // listener
                listener = this.mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.close();
                }
                break;
            }
            case 2: {
                // listener
                listener = this.mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.shareContent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
