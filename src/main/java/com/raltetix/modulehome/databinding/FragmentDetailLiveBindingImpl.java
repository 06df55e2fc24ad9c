/*
 * Binds the live-article detail screen. ArticleDetailViewModel LiveData values drive a cover
 * image, a participants text, a comment bar, and two tab labels with a sort icon, while three
 * click listeners route taps to the view model or the tab click handler. Setters and LiveData
 * observers only set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits and rebinds only the views whose inputs changed. Four LiveData slots (0 comment
 * total, 1 toast message, 2 article detail, 3 panel expanded) map to bits 0x1 to 0x8; the
 * variables own 0x10 and 0x20, and 0x40 forces a full pass. Taps arrive in
 * _internalCallbackOnClick with the id given to each ClickCallback.
 */
package com.raltetix.modulehome.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ui.binding.NewsBindingAdapters;
import com.raltetix.core.binding.TextBindingAdapters;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.DetailLiveFragment;
import com.raltetix.modulehome.generated.callback.ClickCallback;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.raltetix.request.bean.ArticleDetail;
import com.raltetix.request.bean.LiveArticleDetail;

/**
 * Implements ClickCallback.Listener so the three ClickCallback objects can hand taps back to
 * _internalCallbackOnClick along with their ids.
 */
public class FragmentDetailLiveBindingImpl extends FragmentDetailLiveBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten view ids map to slots 9 to 18 and are found by id; slots 1 to 8 are found through
     * binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_blur_background, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.ll_count_down, 11);
        sViewsWithIds.put(R.id.tv_cd_hour, 12);
        sViewsWithIds.put(R.id.tv_first_maohao, 13);
        sViewsWithIds.put(R.id.tv_cd_minute, 14);
        sViewsWithIds.put(R.id.tv_cd_second, 15);
        sViewsWithIds.put(R.id.tv_finish_tip, 16);
        sViewsWithIds.put(R.id.cl_room, 17);
        sViewsWithIds.put(R.id.container, 18);
    }
    /**
     * The actual root of the layout, distinct from the inherited rootLayout field, which holds the
     * view with id cl_room.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.widget.ImageView ivSortIcon;
    /**
     * The three click listeners are created once in the constructor and attached only on a full
     * pass (0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener sortClickListener;
    @Nullable
    private final android.view.View.OnClickListener snippetsClickListener;
    @Nullable
    private final android.view.View.OnClickListener commentsClickListener;

    public FragmentDetailLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 19 entries, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDetailLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots used below. Array positions pick each
        // parent field's view: for example, slot 17 (cl_room) becomes rootLayout, slot 6 tvAction1
        // and slot 4 tvAction2.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.raltetix.core.widget.CustomGSYVideoPlayer) bindings[10]
            );
        // Slots 0 to 8, the views located by binding tags, have that tag cleared; the views found
        // by id (slots 9 to 18) keep their tags.
        this.ivCover.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.clContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.clContainer.setTag(null);
        this.divider1 = (android.view.View) bindings[5];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[7];
        this.divider2.setTag(null);
        this.ivSortIcon = (android.widget.ImageView) bindings[8];
        this.ivSortIcon.setTag(null);
        this.tvAction1.setTag(null);
        this.tvAction2.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries the id _internalCallbackOnClick switches on: 3 for the sort
        // icon, 1 for snippets and 2 for comments.
        sortClickListener = new ClickCallback(this, 3);
        snippetsClickListener = new ClickCallback(this, 1);
        commentsClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x5f, 0x51, 0x52, 0x54,
                // 0x58 and 0x40), so the next pass binds every view and attaches the click
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or LiveData change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.DetailLiveFragment.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x51, 0x52, 0x54 and 0x58, so a new model redoes all four
            // LiveData reads and re-registers every slot. The click listeners are not reattached,
            // because they read the model at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.DetailLiveFragment.TabClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x20 is part of no mask tested in executeBindings, so the resulting pass updates
            // no view. A new handler still takes effect because _internalCallbackOnClick reads
            // this.listener on each tap.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getCommentTotal, 1
        // getToastMessage, 2 getArticleDetail and 3 getPanelExpanded. Returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArticle((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
            case 3 :
                return onChangeSortOrder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 3 reports no change.
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentTotal, int fieldId) {
        // Only BR._all, as reported by LiveData observers, sets the slot's bit; other field ids
        // return false and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToastMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticle(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelArticleDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortOrder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPanelExpanded, int fieldId) {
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
            // Taking and zeroing the flags under the setters' lock lets a change that lands
            // mid-pass set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleDetailViewModel viewModel = this.viewModel;
        // These defaults stand for any input whose block below is skipped, but each view is
        // written only under the same mask as its block.
        java.lang.String viewModelToastMessage = null;
        boolean viewModelArticleDetailEnabledCommentBar = false;
        boolean androidDatabindingSafeUnboxViewModelCommentTotalInt0 = false;
        boolean androidDatabindingSafeUnboxViewModelCommentTotalInt1 = false;
        int tvAction1AndroidAttrColorPrimaryTvAction1AndroidAttrWhite = 0;
        int tvAction2AndroidAttrColorPrimaryTvAction2AndroidAttrWhite = 0;
        java.lang.String viewModelArticleDetailLiveArticleDetailTopImg = null;
        Drawable ivSortIconAndroidxAppcompatContentResResourcesGetDrawableIvSortIconGetContextIvSortIconContextDrawableIcSortAescending = null;

        // 0x5f covers the four LiveData bits, the view-model bit and 0x40, so a listener-only
        // change (0x20) skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    LiveData<java.lang.Integer> viewModelCommentTotal1 = null;
                    if (viewModel != null) {
                        // read viewModel.commentTotal
                        viewModelCommentTotal1 = viewModel.getCommentTotal();
                    }
                    // Points slot 0 at the current comment-total LiveData, or clears it when the
                    // view model is null.
                    updateLiveDataRegistration(0, viewModelCommentTotal1);

                    // A null total, from a missing model or an unset value, unboxes to 0 below and
                    // so counts as the 0 case.
                    java.lang.Integer viewModelCommentTotal = null;
                    if (viewModelCommentTotal1 != null) {
                        // read viewModel.commentTotal.getValue()
                        viewModelCommentTotal = viewModelCommentTotal1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue())
                    int androidDatabindingSafeUnboxViewModelCommentTotal = ViewDataBinding.safeUnbox(viewModelCommentTotal);
                    // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue())
                    androidDatabindingSafeUnboxViewModelCommentTotalInt1 = androidDatabindingSafeUnboxViewModelCommentTotal == 1;
                    // read 0 == androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue())
                    androidDatabindingSafeUnboxViewModelCommentTotalInt0 = androidDatabindingSafeUnboxViewModelCommentTotal == 0;

                    if(androidDatabindingSafeUnboxViewModelCommentTotalInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    if(androidDatabindingSafeUnboxViewModelCommentTotalInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    // A total of 1 colours tvAction1 white, and any other value gives it
                    // color_ccffffff; tvAction2 is white only for a total of 0. Each colour is
                    // resolved against its own view's context.
                    if (androidDatabindingSafeUnboxViewModelCommentTotalInt1) {
                            tvAction1AndroidAttrColorPrimaryTvAction1AndroidAttrWhite = getColorFromResource(tvAction1, R.color.white);
                    }
                    else {
                            tvAction1AndroidAttrColorPrimaryTvAction1AndroidAttrWhite = getColorFromResource(tvAction1, R.color.color_ccffffff);
                    }
                    if (androidDatabindingSafeUnboxViewModelCommentTotalInt0) {
                            tvAction2AndroidAttrColorPrimaryTvAction2AndroidAttrWhite = getColorFromResource(tvAction2, R.color.white);
                    }
                    else {
                            tvAction2AndroidAttrColorPrimaryTvAction2AndroidAttrWhite = getColorFromResource(tvAction2, R.color.color_ccffffff);
                    }
            }

            // Masks 0x52, 0x54 and 0x58 each pair one LiveData bit with the view-model bit and
            // 0x40, so a change in one LiveData re-reads only that value.
            if ((dirtyFlags & 0x52L) != 0) {
                    LiveData<java.lang.String> viewModelToastMessage1 = null;
                    if (viewModel != null) {
                        // read viewModel.toastMessage
                        viewModelToastMessage1 = viewModel.getToastMessage();
                    }
                    // Slot 1 follows getToastMessage; its value goes to bindLiveParticipants for
                    // tvTitle.
                    updateLiveDataRegistration(1, viewModelToastMessage1);

                    if (viewModelToastMessage1 != null) {
                        // read viewModel.toastMessage.getValue()
                        viewModelToastMessage = viewModelToastMessage1.getValue();
                    }
            }

            if ((dirtyFlags & 0x54L) != 0) {
                    LiveData<ArticleDetail> viewModelArticleDetail1 = null;
                    if (viewModel != null) {
                        // read viewModel.articleDetail
                        viewModelArticleDetail1 = viewModel.getArticleDetail();
                    }
                    // Slot 2 follows getArticleDetail. A null article leaves enabledCommentBar
                    // false and topImg null, and a null liveArticleDetail also leaves topImg null.
                    updateLiveDataRegistration(2, viewModelArticleDetail1);

                    ArticleDetail viewModelArticleDetail = null;
                    if (viewModelArticleDetail1 != null) {
                        // read viewModel.articleDetail.getValue()
                        viewModelArticleDetail = viewModelArticleDetail1.getValue();
                    }

                    LiveArticleDetail viewModelArticleDetailLiveArticleDetail = null;
                    if (viewModelArticleDetail != null) {
                        // read viewModel.articleDetail.getValue().enabledCommentBar
                        viewModelArticleDetailEnabledCommentBar = viewModelArticleDetail.isEnabledCommentBar();
                        // read viewModel.articleDetail.getValue().liveArticleDetail
                        viewModelArticleDetailLiveArticleDetail = viewModelArticleDetail.getLiveArticleDetail();
                    }
                    if (viewModelArticleDetailLiveArticleDetail != null) {
                        // read viewModel.articleDetail.getValue().liveArticleDetail.topImg
                        viewModelArticleDetailLiveArticleDetailTopImg = viewModelArticleDetailLiveArticleDetail.getTopImg();
                    }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                    LiveData<java.lang.Boolean> viewModelPanelExpanded1 = null;
                    if (viewModel != null) {
                        // read viewModel.panelExpanded
                        viewModelPanelExpanded1 = viewModel.getPanelExpanded();
                    }
                    // Slot 3 follows getPanelExpanded; a null or false value selects
                    // ic_sort_descending, and true selects ic_sort_aescending.
                    updateLiveDataRegistration(3, viewModelPanelExpanded1);

                    java.lang.Boolean viewModelPanelExpanded = null;
                    if (viewModelPanelExpanded1 != null) {
                        // read viewModel.panelExpanded.getValue()
                        viewModelPanelExpanded = viewModelPanelExpanded1.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.panelExpanded.getValue())
                    boolean androidDatabindingSafeUnboxViewModelPanelExpanded = ViewDataBinding.safeUnbox(viewModelPanelExpanded);
                    if(androidDatabindingSafeUnboxViewModelPanelExpanded) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.panelExpanded.getValue()) ? @drawable/ic_sort_aescending : @drawable/ic_sort_descending
                    ivSortIconAndroidxAppcompatContentResResourcesGetDrawableIvSortIconGetContextIvSortIconContextDrawableIcSortAescending = ((androidDatabindingSafeUnboxViewModelPanelExpanded) ? (AppCompatResources.getDrawable(ivSortIcon.getContext(), R.drawable.ic_sort_aescending)) : (AppCompatResources.getDrawable(ivSortIcon.getContext(), R.drawable.ic_sort_descending)));
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // bindImageUrl receives the top image URL, possibly null, with null for its two
            // remaining arguments; clContainer gets the article's enabledCommentBar value.
            ViewBindingAdapters2.bindImageUrl(this.ivCover, viewModelArticleDetailLiveArticleDetailTopImg, null, null);
            ViewBindingAdapters2.bindVisible(this.clContainer, viewModelArticleDetailEnabledCommentBar);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // tvTitle receives the toast message string, which is null when the model or its value
            // is missing.
            NewsBindingAdapters.bindLiveParticipants(this.tvTitle, viewModelToastMessage);
        }
        // Example: a total of 0 gives divider1 and ivSortIcon true and divider2 false, makes
        // tvAction2 bold and white, and leaves tvAction1 plain with color_ccffffff. A total of 1
        // swaps the two labels, sets divider2 true and sets divider1 and ivSortIcon false. Any
        // other total, such as 5, gives false to all three views and color_ccffffff to both
        // labels.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters2.bindVisible(this.divider1, androidDatabindingSafeUnboxViewModelCommentTotalInt0);
            ViewBindingAdapters2.bindVisible(this.divider2, androidDatabindingSafeUnboxViewModelCommentTotalInt1);
            ViewBindingAdapters2.bindVisible(this.ivSortIcon, androidDatabindingSafeUnboxViewModelCommentTotalInt0);
            TextBindingAdapters.bindBold(this.tvAction1, androidDatabindingSafeUnboxViewModelCommentTotalInt1);
            TextBindingAdapters.bindTextColor(this.tvAction1, tvAction1AndroidAttrColorPrimaryTvAction1AndroidAttrWhite);
            TextBindingAdapters.bindBold(this.tvAction2, androidDatabindingSafeUnboxViewModelCommentTotalInt0);
            TextBindingAdapters.bindTextColor(this.tvAction2, tvAction2AndroidAttrColorPrimaryTvAction2AndroidAttrWhite);
        }
        // Listeners are attached only when 0x40 is set, which in this class only invalidateAll
        // sets; tvAction1 gets the comments callback and tvAction2 the snippets callback.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivSortIcon.setOnClickListener(sortClickListener);
            this.tvAction1.setOnClickListener(commentsClickListener);
            this.tvAction2.setOnClickListener(snippetsClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The drawable was resolved above from ivSortIcon's own context whenever slot 3's bit,
            // the view-model bit or the full-pass bit was set.
            ImageViewBindingAdapter.setImageDrawable(this.ivSortIcon, ivSortIconAndroidxAppcompatContentResResourcesGetDrawableIvSortIconGetContextIvSortIconContextDrawableIcSortAescending);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case reads its field at tap time, so it always uses the current view model or
        // handler, and it does nothing when that field is null.
        switch(sourceId) {
            case 3: {
                // viewModel
                ArticleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The sort icon is redrawn only when slot 3's LiveData reports a change, not
                    // by this call directly.
                    viewModel.toggleExpanded();
                }
                break;
            }
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                DetailLiveFragment.TabClickHandler listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Snippets tap, id 1, coming from tvAction2.
                    listener.showSnippets();
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                DetailLiveFragment.TabClickHandler listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Comments tap, id 2, coming from tvAction1.
                    listener.showComments();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentTotal
        flag 1 (0x2L): viewModel.toastMessage
        flag 2 (0x4L): viewModel.articleDetail
        flag 3 (0x8L): viewModel.panelExpanded
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.panelExpanded.getValue()) ? @drawable/ic_sort_aescending : @drawable/ic_sort_descending
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.panelExpanded.getValue()) ? @drawable/ic_sort_aescending : @drawable/ic_sort_descending
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue()) == 0
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue()) == 0
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue()) == 1
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentTotal.getValue()) == 1
    flag mapping end*/
}
