/*
 * Connects the article-detail layout to its variables and to the view model's LiveData through a
 * set of dirty bits. Each setter and each LiveData change ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, re-reads only the LiveData whose
 * bits (or the view-model or full-refresh bits) are set, and derives visibility flags. It then
 * pushes text, visibility, text size and adapters into the header views and into four included
 * section bindings. Branch bits from 0x1000 up live only in the local copy for one pass. The
 * included bindings are invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.request.bean.ArticleDetail;
import com.raltetix.request.bean.ArticleItem;
import com.raltetix.request.bean.CommentItem;
import com.raltetix.request.bean.RelateSubject;

import java.util.List;

import ui.binding.NewsBindingAdapters;

public class FragmentDetailTextBindingImpl extends FragmentDetailTextBinding {

    /**
     * The layout has 19 binding slots. The four section layouts are included under slot 1 and land
     * in slots 12 to 15, in the order of the name array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"view_news_detail_relate_subject", "view_news_detail_comments", "view_related_news", "view_hot_recommend"},
            new int[] {12, 13, 14, 15},
            new int[] {com.raltetix.modulehome.R.layout.view_news_detail_relate_subject, com.raltetix.modulehome.R.layout.view_news_detail_comments,
                com.raltetix.modulehome.R.layout.view_related_news, com.raltetix.modulehome.R.layout.view_hot_recommend});
        // These views are found by id, not by binding tag: line1, wholeStarView and webview go to
        // slots 16, 17 and 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltetix.modulehome.R.id.line1, 16);
        sViewsWithIds.put(com.raltetix.modulehome.R.id.wholeStarView, 17);
        sViewsWithIds.put(com.raltetix.modulehome.R.id.webview, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * The included sections are reached through their own binding objects and setters, not through
     * view tags.
     */
    @Nullable
    private final com.raltetix.modulehome.databinding.ViewNewsDetailRelateSubjectBinding mboundView12;
    @Nullable
    private final com.raltetix.modulehome.databinding.ViewNewsDetailCommentsBinding mboundView13;
    @Nullable
    private final com.raltetix.modulehome.databinding.ViewRelatedNewsBinding mboundView14;
    @Nullable
    private final com.raltetix.modulehome.databinding.ViewHotRecommendBinding mboundView15;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentDetailTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 19-slot array from the tags, the include
        // table and the id table above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDetailTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, ids 0 to 4, matching
        // onFieldChange and updateLiveDataRegistration. The public names do not follow slot order:
        // slot 10 becomes headerView and slot 2 categoryView.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.raltetix.core.widget.ConsecutiveScrollerX5WebView) bindings[18]
            , (com.raltetix.core.widget.WholeStarView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.raltetix.modulehome.databinding.ViewNewsDetailRelateSubjectBinding) bindings[12];
        // setContainedBinding makes the included binding a child of this one.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.raltetix.modulehome.databinding.ViewNewsDetailCommentsBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.raltetix.modulehome.databinding.ViewRelatedNewsBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.raltetix.modulehome.databinding.ViewHotRecommendBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The public views found by tag have their markers cleared too; the id-mapped views in
        // slots 16 to 18 need no clearing.
        this.headerView.setTag(null);
        this.categoryView.setTag(null);
        this.sourceView.setTag(null);
        this.publishTimeView.setTag(null);
        this.readCountView.setTag(null);
        this.likeView.setTag(null);
        this.shareView.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // The views are filled by the first scheduled pass, not here in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x800 is part of every mask in executeBindings,
                // so this one bit runs every branch.
                mDirtyFlags = 0x800L;
        }
        // Each included binding is marked dirty as well, so its own pass re-applies the values it
        // receives.
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each included binding; one pending
            // child makes the whole tree pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. A value of the wrong type fails in the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.relatedNewsAdapter == variableId) {
            setRelatedNewsAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
        }
        else if (BR.commentsAdapter == variableId) {
            setCommentsAdapter((com.raltetix.modulehome.adapter.CommentsAdapter) variable);
        }
        else if (BR.relateSubjectAdapter == variableId) {
            setRelateSubjectAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
        }
        else if (BR.hotRecommendAdapter == variableId) {
            setHotRecommendAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator) variable);
        }
        else {
            // An unknown id changes no field and returns false, so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        // Bit 0x20 is in every mask that reads the view model (0x821, 0x822, 0x824, 0x828, 0x831),
        // so all five LiveData are re-read and re-registered on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of the binding itself are notified, then a pass is scheduled. Several setter
        // calls before that pass only add bits, so one pass handles all of them.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRelatedNewsAdapter(@Nullable com.raltetix.modulehome.adapter.StraightNewsListAdapter RelatedNewsAdapter) {
        this.relatedNewsAdapter = RelatedNewsAdapter;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x840, so this change only hands the adapter to
            // mboundView14.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.relatedNewsAdapter);
        super.requestRebind();
    }
    @Override
    public void setCommentsAdapter(@Nullable com.raltetix.modulehome.adapter.CommentsAdapter CommentsAdapter) {
        this.commentsAdapter = CommentsAdapter;
        synchronized(this) {
            // Example: with only 0x80 set, 0x80 & 0x83f is 0, so no LiveData is read and only the
            // 0x880 branch runs, giving the adapter to mboundView13.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commentsAdapter);
        super.requestRebind();
    }
    @Override
    public void setRelateSubjectAdapter(@Nullable com.raltetix.modulehome.adapter.StraightNewsListAdapter RelateSubjectAdapter) {
        this.relateSubjectAdapter = RelateSubjectAdapter;
        synchronized(this) {
            // Bit 0x100 is matched only by mask 0x900, which updates mboundView12's adapter.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.relateSubjectAdapter);
        super.requestRebind();
    }
    @Override
    public void setHotRecommendAdapter(@Nullable com.raltetix.modulehome.adapter.StraightNewsListAdapter HotRecommendAdapter) {
        this.hotRecommendAdapter = HotRecommendAdapter;
        synchronized(this) {
            // Bit 0x200 is matched only by mask 0xa00, which updates mboundView15's adapter.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hotRecommendAdapter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x400 is matched by mask 0xc00, which gives the listener to both mboundView12
            // and mboundView13.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe with the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and the slot number, not
        // the method name, tells which LiveData is meant. Slot 0 is registered from
        // getRelatedList(), slot 1 from getArticleList(), slot 2 from getCacheSize(), slot 3 from
        // getArticleDetail() and slot 4 from getVideoPlaying(). The bits are 0x1, 0x2, 0x4, 0x8
        // and 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHotList((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ArticleItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelRelatedList((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ArticleItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelCacheSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelArticleDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelHotList(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ArticleItem>> ViewModelHotList, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Returning true lets the base class
        // schedule a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedList(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ArticleItem>> ViewModelRelatedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArticleDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelArticleDetail, int fieldId) {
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
        // The bits are taken and zeroed under the same lock the setters use, so a change during
        // this pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works with one set of values.
        com.raltetix.modulehome.viewmodel.ArticleDetailViewModel viewModel = this.viewModel;
        com.raltetix.modulehome.adapter.StraightNewsListAdapter relatedNewsAdapter = this.relatedNewsAdapter;
        com.raltetix.modulehome.adapter.CommentsAdapter commentsAdapter = this.commentsAdapter;
        com.raltetix.modulehome.adapter.StraightNewsListAdapter relateSubjectAdapter = this.relateSubjectAdapter;
        com.raltetix.modulehome.adapter.StraightNewsListAdapter hotRecommendAdapter = this.hotRecommendAdapter;
        com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator listener = this.listener;
        // These defaults apply when the view model, a LiveData or its value is null: texts become
        // null, the read count 0 and every visibility flag false.
        String viewModelChargeEditor = null;
        String viewModelAuthor = null;
        String viewModelSource = null;
        String viewModelPublishTime = null;
        int viewModelArticleDetailReadCount = 0;
        boolean viewModelArticleDetailEnabledCommentDetail = false;
        boolean viewModelArticleDetailShowSource = false;
        boolean viewModelArticleDetailDisplayedDetailReadCount = false;
        boolean viewModelArticleDetailShowHot = false;
        boolean viewModelArticleDetailShowPublishTime = false;
        RelateSubject viewModelArticleDetailRelateSubject = null;
        List<CommentItem> viewModelArticleDetailComments = null;
        boolean viewModelArticleDetailRelateSubjectIsNotNull = false;
        LiveData<List<ArticleItem>> viewModelRelatedListLiveData = null;
        List<ArticleItem> viewModelRelatedList = null;
        LiveData<List<ArticleItem>> viewModelArticleList1 = null;
        List<ArticleItem> viewModelArticleList = null;
        boolean viewModelArticleListIsNotNull = false;
        LiveData<Integer> viewModelCacheSize = null;
        Integer viewModelCacheSizeValue = null;
        LiveData<ArticleDetail> viewModelArticleDetail1 = null;
        ArticleDetail viewModelArticleDetailValue = null;
        LiveData<Boolean> viewModelVideoPlayingLiveData = null;
        boolean viewModelVideoPlaying = false;

        // 0x83f covers the full-refresh bit, the view-model bit and the five LiveData bits. With
        // only adapter or listener bits set, this whole read section is skipped.
        if ((dirtyFlags & 0x83fL) != 0) {

            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRelatedList()
                        viewModelRelatedListLiveData = viewModel.getRelatedList();
                    }
                    // The registration runs even when viewModel is null; passing null drops the
                    // earlier registration for slot 0.
                    updateLiveDataRegistration(0, viewModelRelatedListLiveData);

                    if (viewModelRelatedListLiveData != null) {
                        // read viewModel.relatedList.getValue()
                        viewModelRelatedList = viewModelRelatedListLiveData.getValue();
                    }
                }
            if ((dirtyFlags & 0x822L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getArticleList()
                        viewModelArticleList1 = viewModel.getArticleList();
                    }
                    updateLiveDataRegistration(1, viewModelArticleList1);

                    if (viewModelArticleList1 != null) {
                        // read viewModel.articleList.getValue()
                        viewModelArticleList = viewModelArticleList1.getValue();
                    }

                    // viewModel.articleList != null
                    viewModelArticleListIsNotNull = (viewModelArticleList) != (null);

                    // 0x8000 is set for a non-null article list and 0x4000 otherwise. Only 0x8000
                    // leads to the size check further down.
                    if ((dirtyFlags & 0x822L) != 0) {
                        if (viewModelArticleListIsNotNull) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
            }
            // The cache-size value is only read here. It may stay null and is passed on unchanged
            // to the text-size calls.
            if ((dirtyFlags & 0x824L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    updateLiveDataRegistration(2, viewModelCacheSize);

                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.getValue()
                        viewModelCacheSizeValue = viewModelCacheSize.getValue();
                    }
                }
            if ((dirtyFlags & 0x828L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getArticleDetail()
                        viewModelArticleDetail1 = viewModel.getArticleDetail();
                    }
                    updateLiveDataRegistration(3, viewModelArticleDetail1);

                    if (viewModelArticleDetail1 != null) {
                        // read viewModel.articleDetail.getValue()
                        viewModelArticleDetailValue = viewModelArticleDetail1.getValue();
                    }

                    // All article-detail fields are read together, so a change to any of them
                    // refreshes the whole header group under mask 0x828.
                    if (viewModelArticleDetailValue != null) {
                        // read viewModel.articleDetail.getValue().readCount
                        viewModelArticleDetailReadCount = viewModelArticleDetailValue.getReadCount();
                        // read viewModel.articleDetail.getValue().enabledCommentDetail
                        viewModelArticleDetailEnabledCommentDetail = viewModelArticleDetailValue.isEnabledCommentDetail();
                        // read viewModel.articleDetail.getValue().author
                        viewModelAuthor = viewModelArticleDetailValue.getAuthor();
                        // read viewModel.articleDetail.value.publishTime
                        viewModelPublishTime = viewModelArticleDetailValue.getPublishTime();
                        // read viewModel.articleDetail.getValue().showSource
                        viewModelArticleDetailShowSource = viewModelArticleDetailValue.isShowSource();
                        // read viewModel.articleDetail.getValue().source
                        viewModelSource = viewModelArticleDetailValue.getSource();
                        // read viewModel.articleDetail.value.displayedDetailReadCount
                        viewModelArticleDetailDisplayedDetailReadCount = viewModelArticleDetailValue.isDisplayedDetailReadCount();
                        // read viewModel.articleDetail.getValue().showHot
                        viewModelArticleDetailShowHot = viewModelArticleDetailValue.isShowHot();
                        // read viewModel.articleDetail.value.showPublishTime
                        viewModelArticleDetailShowPublishTime = viewModelArticleDetailValue.isShowPublishTime();
                        // read viewModel.articleDetail.getValue().chargeEditor
                        viewModelChargeEditor = viewModelArticleDetailValue.getChargeEditor();
                        // read viewModel.articleDetail.getValue().relateSubject
                        viewModelArticleDetailRelateSubject = viewModelArticleDetailValue.getRelateSubject();
                        // read viewModel.articleDetail.getValue().comments
                        viewModelArticleDetailComments = viewModelArticleDetailValue.getComments();
                    }

                    // 0x2000 is set when comments are enabled and 0x1000 otherwise. Only 0x2000
                    // leads to the null check on the comment list.
                    if ((dirtyFlags & 0x828L) != 0) {
                        if (viewModelArticleDetailEnabledCommentDetail) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }

                    // viewModel.articleDetail.getValue().relateSubject != null
                    viewModelArticleDetailRelateSubjectIsNotNull = (viewModelArticleDetailRelateSubject) != (null);
                }
            // 0x831 joins the slot 4 bit (0x10) and the slot 0 bit (0x1), because mboundView15's
            // visibility depends on both.
            if ((dirtyFlags & 0x831L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVideoPlaying()
                        viewModelVideoPlayingLiveData = viewModel.getVideoPlaying();
                    }
                    updateLiveDataRegistration(4, viewModelVideoPlayingLiveData);

                    Boolean viewModelVideoPlayingValue = null;
                    if (viewModelVideoPlayingLiveData != null) {
                        // read viewModel.videoPlaying.getValue()
                        viewModelVideoPlayingValue = viewModelVideoPlayingLiveData.getValue();
                    }
                    // safeUnbox turns a missing value into false, so an unset or null LiveData
                    // value counts as not playing.
                    viewModelVideoPlaying = ViewDataBinding.safeUnbox(viewModelVideoPlayingValue);

                    // 0x20000 is set when the value is true and 0x10000 otherwise. Only 0x20000
                    // leads to reading the slot 0 list below.
                    if ((dirtyFlags & 0x831L) != 0) {
                        if (viewModelVideoPlaying) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }
        }

        boolean viewModelArticleDetailCommentsIsNotNull = false;
        // When comments are disabled this block is skipped and the flag stays false, so the list
        // is never checked.
        if ((dirtyFlags & 0x2000L) != 0) {

                // viewModel.articleDetail.getValue().comments != null
                viewModelArticleDetailCommentsIsNotNull = (viewModelArticleDetailComments) != (null);
        }
        boolean viewModelRelatedListIsNotNull = false;
        // Slot 0 is read and registered again here. When the slot 4 value is false, the block is
        // skipped and the non-null flag stays false.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRelatedList()
                    viewModelRelatedListLiveData = viewModel.getRelatedList();
                }
                updateLiveDataRegistration(0, viewModelRelatedListLiveData);

                if (viewModelRelatedListLiveData != null) {
                    // read viewModel.relatedList.getValue()
                    viewModelRelatedList = viewModelRelatedListLiveData.getValue();
                }

                // viewModel.relatedList.getValue() != null
                viewModelRelatedListIsNotNull = (viewModelRelatedList) != (null);
        }

        boolean viewModelArticleListSizeGt0 = false;
        // Reached only when 0x8000 was set. The inline null test still gives a size of 0 for a
        // null list.
        if ((dirtyFlags & 0x8000L) != 0) {

                // viewModel.articleList.size() > 0
                viewModelArticleListSizeGt0 = ((viewModelArticleList != null) ? viewModelArticleList.size() : 0) > 0;
        }

        // comments are shown only when enabled and present
        boolean viewModelArticleDetailShowComments = false;
        if ((dirtyFlags & 0x828L) != 0) {

                viewModelArticleDetailShowComments = viewModelArticleDetailEnabledCommentDetail && viewModelArticleDetailCommentsIsNotNull;
                if ((dirtyFlags & 0x828L) != 0) {
                    // 0x200000 allows the size check below; 0x100000 leaves the comment section
                    // hidden.
                    if (viewModelArticleDetailShowComments) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
        }

        boolean viewModelArticleListVisible = false;
        if ((dirtyFlags & 0x822L) != 0) {

                // Example: a list of 3 items gives non-null true and 3 > 0, so mboundView14 is
                // shown; an empty or null list hides it.
                viewModelArticleListVisible = viewModelArticleListIsNotNull && viewModelArticleListSizeGt0;
        }

        // the hot list is shown only while videoPlaying is true and the list is present
        boolean viewModelShowRelatedList = false;
        if ((dirtyFlags & 0x831L) != 0) {

                viewModelShowRelatedList = viewModelVideoPlaying && viewModelRelatedListIsNotNull;
                if ((dirtyFlags & 0x831L) != 0) {
                    // 0x80000 allows the size check of the slot 0 list; 0x40000 leaves it false.
                    if (viewModelShowRelatedList) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
        }

        boolean viewModelRelatedListSizeGt0 = false;
        if ((dirtyFlags & 0x80000L) != 0) {

                // The slot 0 LiveData is fetched and registered once more before counting. With a
                // null view model it falls back to the local from the earlier read.
                LiveData<List<ArticleItem>> viewModelRelatedListLiveData1 = (viewModel != null) ? viewModel.getRelatedList() : viewModelRelatedListLiveData;
                updateLiveDataRegistration(0, viewModelRelatedListLiveData1);

                if (viewModelRelatedListLiveData1 != null) {
                    // read viewModel.relatedList.getValue()
                    viewModelRelatedList = viewModelRelatedListLiveData1.getValue();
                }

                // viewModel.relatedList.getValue().size() > 0
                viewModelRelatedListSizeGt0 = ((viewModelRelatedList != null) ? viewModelRelatedList.size() : 0) > 0;
        }

        boolean viewModelArticleDetailCommentsSizeGt0 = false;
        if ((dirtyFlags & 0x200000L) != 0) {

                // viewModel.articleDetail.getValue().comments.size() > 0
                viewModelArticleDetailCommentsSizeGt0 = ((viewModelArticleDetailComments != null) ? viewModelArticleDetailComments.size() : 0) > 0;
        }

        boolean viewModelRelatedListVisible = false;
        // Worked case: slot 4 true and a slot 0 list of 2 items give 0x20000, non-null true, show
        // true, 0x80000 and 2 > 0, so mboundView15 is visible. With slot 4 false it is hidden
        // whatever the list holds.
        if ((dirtyFlags & 0x831L) != 0 && viewModelShowRelatedList) {
                viewModelRelatedListVisible = viewModelRelatedListSizeGt0;
        }

        boolean viewModelArticleDetailCommentsVisible = false;
        if ((dirtyFlags & 0x828L) != 0) {
                // Example: comments enabled with an empty list give 0x2000, non-null true, show
                // true and 0x200000, but 0 > 0 is false, so mboundView13 stays hidden.
                viewModelArticleDetailCommentsVisible = viewModelArticleDetailShowComments && viewModelArticleDetailCommentsSizeGt0;
        }

        // The header group follows mask 0x828. Text and visibility are set by separate calls, and
        // the read count is bound even when its visibility flag is false.
        if ((dirtyFlags & 0x828L) != 0) {

            NewsBindingAdapters.bindAuthor(this.mboundView11, viewModelChargeEditor);
            ViewBindingAdapters2.bindVisible(this.mboundView12.getRoot(), viewModelArticleDetailRelateSubjectIsNotNull);
            this.mboundView12.setSubject(viewModelArticleDetailRelateSubject);
            ViewBindingAdapters2.bindVisible(this.mboundView13.getRoot(), viewModelArticleDetailCommentsVisible);
            this.mboundView13.setComments(viewModelArticleDetailComments);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelAuthor);
            ViewBindingAdapters2.bindVisible(this.mboundView9, viewModelArticleDetailShowHot);
            ViewBindingAdapters2.bindVisible(this.sourceView, viewModelArticleDetailShowSource);
            TextViewBindingAdapter.setText(this.sourceView, viewModelSource);
            ViewBindingAdapters2.bindVisible(this.publishTimeView, viewModelArticleDetailShowPublishTime);
            TextViewBindingAdapter.setText(this.publishTimeView, viewModelPublishTime);
            NewsBindingAdapters.bindReadCount(this.readCountView, viewModelArticleDetailReadCount);
            ViewBindingAdapters2.bindVisible(this.readCountView, viewModelArticleDetailDisplayedDetailReadCount);
        }
        // Each text view gets its own base number (12, 13, 18 or 22) together with the same
        // cacheSize value, which may be null.
        if ((dirtyFlags & 0x824L) != 0) {

            NewsBindingAdapters.bindTextSizeScale(this.mboundView11, 12, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.mboundView6, 13, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.headerView, 12, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.categoryView, 18, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.sourceView, 13, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.publishTimeView, 13, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.readCountView, 13, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.likeView, 18, viewModelCacheSizeValue);
            NewsBindingAdapters.bindTextSizeScale(this.shareView, 22, viewModelCacheSizeValue);
        }
        // 0xc00 means a full refresh or a new listener; mboundView12 and mboundView13 get the same
        // listener.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView12.setListener(listener);
            this.mboundView13.setListener(listener);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.mboundView12.setAdapter(relateSubjectAdapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.mboundView13.setAdapter(commentsAdapter);
        }
        // Visibility and the list go out together under the article-list mask, so mboundView14
        // receives the list even when it is hidden.
        if ((dirtyFlags & 0x822L) != 0) {

            ViewBindingAdapters2.bindVisible(this.mboundView14.getRoot(), viewModelArticleListVisible);
            this.mboundView14.setArticles(viewModelArticleList);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView14.setAdapter(relatedNewsAdapter);
        }
        // Visibility for mboundView15 follows 0x831, while its list follows 0x821 below. A change
        // in slot 4 alone (0x10) therefore does not resend the list.
        if ((dirtyFlags & 0x831L) != 0) {

            ViewBindingAdapters2.bindVisible(this.mboundView15.getRoot(), viewModelRelatedListVisible);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.mboundView15.setArticles(viewModelRelatedList);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.mboundView15.setAdapter(hotRecommendAdapter);
        }
        // The included bindings run their own pending passes now, after the setters above, so the
        // section views are current when this method returns.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
