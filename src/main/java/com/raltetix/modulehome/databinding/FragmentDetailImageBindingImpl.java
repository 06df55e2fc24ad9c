/*
 * Binds an article screen that pages through a list of ImageArticleDetail items: an
 * ArticleDetailViewModel plus a PagerAdapter and an OnPageChangeListener feed a ViewPager, an
 * ImageView and five TextViews. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * view-model values whose bits are set, and pushes them to the views. The four observed LiveData
 * values sit in slots 0 to 3, which onFieldChange turns back into bits 0x1 to 0x8; the three
 * variables own bits 0x10 to 0x40, and 0x80 forces a full pass.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ui.binding.NewsBindingAdapters;
import com.raltetix.core.binding.BindingAdapters;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.raltetix.request.bean.ArticleDetail;
import com.raltetix.request.bean.ImageArticleDetail;

import java.util.List;

/**
 * Adds the root ConstraintLayout and the ImageView as private fields; every other view comes in
 * through the parent type's constructor.
 */
public class FragmentDetailImageBindingImpl extends FragmentDetailImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.title_view to slot 8 of the bindings array so mapBindings finds that view by its
     * id; slots 1 to 7 are found through their binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    public FragmentDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 entries, indices 0 to 8, which the private constructor
        // then hands out to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots that executeBindings registers (0 to 3).
        // The array positions decide which view lands in each parent field: for example, index 1
        // becomes viewPager and index 8 the first View argument.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.sourceText.setTag(null);
        this.pageCountText.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x80 is part of every mask tested in
                // executeBindings, so the next pass rebinds all views and re-registers all four
                // LiveData slots.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any setter call or LiveData change until executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the binding untouched and return false, so the caller can
        // tell the variable was not consumed.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.pagerListener == variableId) {
            setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
        }
        else if (BR.pagerAdapter == variableId) {
            setPagerAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        // The view-model bit 0x10 is part of masks 0x91, 0x92 and 0x9c, so a new model redoes
        // every LiveData read and moves all four observer slots to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener PagerListener) {
        this.mPagerListener = PagerListener;
        synchronized(this) {
            // Bit 0x20 matches only mask 0xa0, so only the page change listener is rebound.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pagerListener);
        super.requestRebind();
    }
    @Override
    public void setPagerAdapter(@Nullable androidx.viewpager.widget.PagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            // Bit 0x40 matches only mask 0xc0, so only the adapter is rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getCacheSize, 1
        // getLoading, 2 getArticleDetail and 3 getCommentPage. Returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeArticle((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
            case 3 :
                return onChangeImageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // LiveData observers report BR._all, which sets this slot's bit; any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticle(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelArticle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the same lock the setters use means a change that
            // arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleDetailViewModel viewModel = this.mViewModel;
        ViewPager.OnPageChangeListener pagerListener = this.mPagerListener;
        PagerAdapter pagerAdapter = this.mPagerAdapter;
        java.lang.Integer viewModelStatus = null;
        boolean androidDatabindingSafeUnboxViewModelLoading = false;
        boolean viewModelLoadingInverseValue = false;
        java.lang.String viewModelArticleDescription = null;
        java.lang.String viewModelImageIndexText = null;
        int viewModelArticleImageArticleDetailSize = 0;
        java.lang.String viewModelArticleImageArticleDetailSizeText = null;
        java.lang.String viewModelArticleTitle = null;

        // 0x9f covers bits 0x1 to 0x10 and 0x80. When only pager bits are set, for example after
        // setPagerAdapter alone leaves 0x40, every view-model read is skipped and only the pager
        // bindings below run.
        if ((dirtyFlags & 0x9fL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {
                    LiveData<java.lang.Integer> viewModelStatus1 = null;
                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus1 = viewModel.getCacheSize();
                    }
                    // Points slot 0 at the current LiveData, or clears it when the view model is
                    // null, so later changes of that value reach onChangeStatus.
                    updateLiveDataRegistration(0, viewModelStatus1);

                    if (viewModelStatus1 != null) {
                        // read viewModel.status.getValue()
                        viewModelStatus = viewModelStatus1.getValue();
                    }
            }

            if ((dirtyFlags & 0x92L) != 0) {
                    LiveData<java.lang.Boolean> viewModelLoading1 = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.getLoading();
                    }
                    // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                    // into false, which makes the inverse true.
                    updateLiveDataRegistration(1, viewModelLoading1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidDatabindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingInverseValue = !androidDatabindingSafeUnboxViewModelLoading;
            }

            // Article (0x4) and index (0x8) both feed the description, so a change in either
            // re-reads both LiveData values and re-registers slots 2 and 3.
            if ((dirtyFlags & 0x9cL) != 0) {
                    LiveData<ArticleDetail> viewModelArticle1 = null;
                    LiveData<java.lang.Integer> viewModelImageIndex1 = null;
                    if (viewModel != null) {
                        // read viewModel.article
                        viewModelArticle1 = viewModel.getArticleDetail();
                        // read viewModel.imageIndex
                        viewModelImageIndex1 = viewModel.getCommentPage();
                    }
                    updateLiveDataRegistration(2, viewModelArticle1);
                    updateLiveDataRegistration(3, viewModelImageIndex1);

                    ArticleDetail viewModelArticle = null;
                    if (viewModelArticle1 != null) {
                        // read viewModel.article.getValue()
                        viewModelArticle = viewModelArticle1.getValue();
                    }
                    // read viewModel.imageIndex.getValue()
                    java.lang.Integer viewModelImageIndex = viewModelImageIndex1 != null ? viewModelImageIndex1.getValue() : null;
                    List<ImageArticleDetail> viewModelArticleImageArticleDetail = null;
                    if (viewModelArticle != null) {
                        // read viewModel.article.getValue().getImageArticleDetail()
                        viewModelArticleImageArticleDetail = viewModelArticle.getImageArticleDetail();
                    }
                    // A null index unboxes to 0, so with no index set the first image is selected.
                    int androidDatabindingSafeUnboxViewModelImageIndex = ViewDataBinding.safeUnbox(viewModelImageIndex);

                    // Size and its text are computed only when the article bit or a broader one is
                    // set. An index-only change leaves them at 0 and null, but they are applied
                    // only under the same 0x94 mask, so those defaults never reach a view.
                    if ((dirtyFlags & 0x94L) != 0) {
                        if (viewModelArticleImageArticleDetail != null) {
                            // read viewModel.article.getValue().getImageArticleDetail().size()
                            viewModelArticleImageArticleDetailSize = viewModelArticleImageArticleDetail.size();
                        }
                        // A null list gives size 0, so sourceText shows "0" and the offscreen page
                        // limit receives 0.
                        viewModelArticleImageArticleDetailSizeText = String.valueOf(viewModelArticleImageArticleDetailSize);
                    }

                    // Example: with 3 images, index 2 selects the last one, while index 3 or -1
                    // leaves the description null.
                    ImageArticleDetail viewModelImageArticleDetail = null;
                    // an index outside the list shows no description
                    if (viewModelArticleImageArticleDetail != null
                            && androidDatabindingSafeUnboxViewModelImageIndex >= 0
                            && androidDatabindingSafeUnboxViewModelImageIndex < viewModelArticleImageArticleDetail.size()) {
                        // read viewModel.article.getValue().imageArticleDetail.get(viewModel.imageIndex.getValue())
                        viewModelImageArticleDetail = viewModelArticleImageArticleDetail.get(androidDatabindingSafeUnboxViewModelImageIndex);
                    }
                    if (viewModelImageArticleDetail != null) {
                        // read viewModel.article.getValue().imageArticleDetail.get(viewModel.imageIndex.getValue()).description
                        viewModelArticleDescription = viewModelImageArticleDetail.getDescription();
                    }

                    // The text is 1-based: index 0, or a null index, displays "1".
                    if ((dirtyFlags & 0x98L) != 0) {
                        // read "" + (viewModel.imageIndex.getValue() + 1)
                        viewModelImageIndexText = String.valueOf(androidDatabindingSafeUnboxViewModelImageIndex + 1);
                    }

                    // A null article leaves the title null for dateText.
                    if ((dirtyFlags & 0x94L) != 0 && viewModelArticle != null) {
                        // read viewModel.article.getValue().getTitle()
                        viewModelArticleTitle = viewModelArticle.getTitle();
                    }
            }
        }
        // imageView receives the inverse of loading while titleText and dateText receive loading
        // itself, so the two groups always get opposite values.
        if ((dirtyFlags & 0x92L) != 0) {
            ViewBindingAdapters2.bindVisible(this.imageView, viewModelLoadingInverseValue);
            ViewBindingAdapters2.bindVisible(this.titleText, androidDatabindingSafeUnboxViewModelLoading);
            ViewBindingAdapters2.bindVisible(this.dateText, androidDatabindingSafeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // titleText shows the selected image's description, refreshed on article, index,
            // view-model or full passes.
            TextViewBindingAdapter.setText(this.titleText, viewModelArticleDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Each call passes a fixed base size (12, 18, 16, 12, 12) and the boxed Integer from
            // slot 0. That Integer is null when the view model or its value is missing, and it is
            // not unboxed here.
            NewsBindingAdapters.bindTextSizeScale(this.titleText, 12, viewModelStatus);
            NewsBindingAdapters.bindTextSizeScale(this.authorText, 18, viewModelStatus);
            NewsBindingAdapters.bindTextSizeScale(this.dateText, 16, viewModelStatus);
            NewsBindingAdapters.bindTextSizeScale(this.sourceText, 12, viewModelStatus);
            NewsBindingAdapters.bindTextSizeScale(this.pageCountText, 12, viewModelStatus);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // authorText shows the 1-based image position.
            TextViewBindingAdapter.setText(this.authorText, viewModelImageIndexText);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // dateText gets the title and sourceText the image count, and the same count becomes
            // the offscreen page limit; for example, 5 images give "5" and a limit of 5.
            TextViewBindingAdapter.setText(this.dateText, viewModelArticleTitle);
            TextViewBindingAdapter.setText(this.sourceText, viewModelArticleImageArticleDetailSizeText);
            BindingAdapters.bindOffscreenPageLimit(this.viewPager, viewModelArticleImageArticleDetailSize);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The adapter is rebound on its own bit 0x40 or on a full pass, independent of
            // view-model changes.
            BindingAdapters.bindAdapter(this.viewPager, pagerAdapter);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Likewise, the listener is rebound only on bit 0x20 or on a full pass.
            BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.article
        flag 3 (0x8L): viewModel.imageIndex
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): pagerListener
        flag 6 (0x40L): pagerAdapter
        flag 7 (0x80L): null
    flag mapping end*/
}
