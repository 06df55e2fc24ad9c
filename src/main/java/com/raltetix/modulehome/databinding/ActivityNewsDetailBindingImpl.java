/*
 * Binds the news-detail screen's views to an ArticleDetailViewModel and sends clicks to a
 * NewsDetailActivity.ClickProxy. Each observed LiveData and each bound variable owns one bit in
 * mDirtyFlags. Change callbacks and setters set bits and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the values whose masks match, and pushes them into
 * views through binding adapters. Some article flags decide whether further values are read at
 * all, so executeBindings ORs extra bits into its local copy of the flags before later steps test
 * them. Clicks pass through six ClickCallback objects, which call _internalCallbackOnClick with a
 * fixed id.
 */
package com.raltetix.modulehome.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.NewsDetailActivity;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.raltetix.request.bean.ArticleDetail;

import ui.binding.NewsBindingAdapters;

/**
 * Shared mutable state is mDirtyFlags, always touched under synchronized(this), plus the
 * mViewModel and mClickProxy fields that the two setters write.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views found by id go to slots 13 to 16 of the bindings array; the other bound
        // views fill slots 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.title_view, 15);
        sViewsWithIds.put(R.id.iv_read, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Badge showing snippetTotal, visible only when the article enables likes and asks for a like
     * count.
     */
    @NonNull
    private final com.raltetix.core.widget.BadgeView mboundView10;
    /**
     * Badge showing commentCount, visible only when comment detail is enabled and
     * isShowCommentCount is true.
     */
    @NonNull
    private final com.raltetix.core.widget.BadgeView mboundView11;
    /**
     * Badge showing readCount, visible when the article's isShowShareCount is true.
     */
    @NonNull
    private final com.raltetix.core.widget.BadgeView mboundView12;
    /**
     * Title text: its string comes from viewModel.getTitle() and its colour from totalPages.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Write-comment view: a click goes to onWriteCommentClick, its background follows pageIndex
     * and its visibility follows isEnabledComment.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Made visible only while pageIndex is 0.
     */
    @NonNull
    private final android.view.View mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Field names do not match click ids: mCallback7 carries id 4 (praise, on ivPraise), while
     * this one carries id 1, which ivBack uses for onBackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 2, set on ivMore, leads to onMoreClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Id 6, set on mboundView8, leads to onWriteCommentClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 5, set on ivComment, leads to onCommentsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Id 3, set on ivShare, leads to onShareClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and collects 17 views into an array indexed the way the layout
     * numbers them; the private constructor then unpacks that array.
     */
    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observed fields, matching LiveData slots 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Bound views were matched by their layout tag; clearing the tag after mapping leaves
        // setTag free for other uses.
        this.ivBack.setTag(null);
        this.ivComment.setTag(null);
        this.ivMore.setTag(null);
        this.ivPraise.setTag(null);
        this.ivShare.setTag(null);
        this.commentBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.raltetix.core.widget.BadgeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.raltetix.core.widget.BadgeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.raltetix.core.widget.BadgeView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        // Each ClickCallback keeps this binding and its id; a click calls _internalCallbackOnClick
        // with that id.
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 6);
        mCallback6 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Marks everything dirty, so the first executeBindings attaches listeners and pushes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 is in every refresh mask. Example: a
                // pending 0x4 is replaced, yet the 0x1406 praise-icon block still runs, since
                // 0x1000 is part of 0x1406.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x800 from setClickProxy, even though that bit refreshes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied; a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.raltetix.modulehome.activity.NewsDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        // 0x400 is in every value mask, so a new view model makes executeBindings re-read every
        // LiveData it exposes; only the listener block, gated by 0x1000 alone, is skipped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of the binding object itself; this is separate from the rebind
        // requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.raltetix.modulehome.activity.NewsDetailActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x800 is in no refresh mask. Click callbacks read mClickProxy when clicked, so a
            // new handler needs no view update.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A true
        // return means a dirty bit was set and the base class should rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmPageIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmShowComment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTotalPages((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmSource((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmSnippetTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmCommentCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmSubmitting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmArticleDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReadCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmReadCount, int fieldId) {
        // Only a fieldId equal to BR.all counts as a change; readCount owns bit 0x1, and any other
        // id leaves the flags untouched.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1: pageIndex owns bit 0x2.
     */
    private boolean onChangeVmPageIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageIndex, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: favorite owns bit 0x4.
     */
    private boolean onChangeVmFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmFavorite, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: showComment owns bit 0x8.
     */
    private boolean onChangeVmShowComment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowComment, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: totalPages owns bit 0x10.
     */
    private boolean onChangeVmTotalPages(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTotalPages, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: the title LiveData owns bit 0x20.
     */
    private boolean onChangeVmSource(androidx.lifecycle.MutableLiveData<java.lang.String> VmSource, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: snippetTotal owns bit 0x40.
     */
    private boolean onChangeVmSnippetTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSnippetTotal, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: commentCount owns bit 0x80.
     */
    private boolean onChangeVmCommentCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCommentCount, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: submitting owns bit 0x100.
     */
    private boolean onChangeVmSubmitting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSubmitting, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: articleDetail owns bit 0x200.
     */
    private boolean onChangeVmArticleDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> VmArticleDetail, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured once. A null view model makes every LiveData null, which drops each slot's
        // observation and leaves values at null, false or 0.
        ArticleDetailViewModel viewModel = mViewModel;
        Integer vmPageIndexGetValue;
        Drawable writeCommentBackground;
        boolean vmFavoriteGetValue;
        int vmTotalPagesUnboxed;
        int titleTextColor;
        Integer vmSnippetTotalGetValue;
        boolean praiseClickable;
        boolean articleDetailIsEnabledComment;
        boolean articleDetailIsShowShareCount;
        ArticleDetail articleDetail;
        int vmPageIndexUnboxed;
        String vmSourceGetValue;
        boolean articleDetailIsEnabledShare;
        int commentBarColor;
        boolean articleDetailIsEnabledLike;
        boolean vmPageIndexIsZero;
        boolean articleDetailIsEnabledCommentBar;
        boolean articleDetailIsEnabledCommentDetail;
        Integer vmReadCountGetValue;
        Integer vmCommentCountGetValue;
        // 0x17ff is every bit except 0x800, so a change of click proxy alone skips all reads.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // 0x1601 is readCount, articleDetail, view model and full refresh; readCount is
            // re-read on article changes because its badge also depends on isShowShareCount.
            if ((dirtyFlags & 0x1601L) != 0) {
                LiveData<Integer> vmReadCountLiveData;
                if (viewModel != null) {
                    // read viewModel.readCount
                    vmReadCountLiveData = viewModel.getReadCount();
                } else {
                    vmReadCountLiveData = null;
                }
                // Moves the observation of slot 0 to the current LiveData, or drops it when null,
                // so later readCount changes reach onChangeVmReadCount.
                updateLiveDataRegistration(0, vmReadCountLiveData);
                if (vmReadCountLiveData != null) {
                    vmReadCountGetValue = vmReadCountLiveData.getValue();
                } else {
                    vmReadCountGetValue = null;
                }
            } else {
                vmReadCountGetValue = null;
            }
            // pageIndex and favorite are read together because the praise icon needs both.
            if ((dirtyFlags & 0x1406L) != 0) {
                LiveData<Integer> vmPageIndexLiveData;
                LiveData<Boolean> vmFavoriteLiveData;
                if (viewModel != null) {
                    // read viewModel.pageIndex
                    vmPageIndexLiveData = viewModel.getPageIndex();
                    // read viewModel.favorite
                    vmFavoriteLiveData = viewModel.getFavorite();
                } else {
                    vmPageIndexLiveData = null;
                    vmFavoriteLiveData = null;
                }
                updateLiveDataRegistration(1, vmPageIndexLiveData);
                updateLiveDataRegistration(2, vmFavoriteLiveData);
                if (vmPageIndexLiveData != null) {
                    vmPageIndexGetValue = vmPageIndexLiveData.getValue();
                } else {
                    vmPageIndexGetValue = null;
                }
                Boolean vmFavoriteBoxed = vmFavoriteLiveData != null ? vmFavoriteLiveData.getValue() : null;
                // Narrower mask: a favorite-only change (0x4) skips the colour and background
                // lookups, since favorite feeds only the praise icon.
                long pageIndexFlags = dirtyFlags & 0x1402L;
                if (pageIndexFlags != 0) {
                    // safeUnbox turns null into 0, so a missing pageIndex gets the first-page
                    // look. Example: pageIndex 0 gives a white comment bar, bg_round_f8f8f8 and a
                    // visible mboundView9; pageIndex 2 gives color_1f1c1c, bg_round_353535 and a
                    // hidden mboundView9.
                    vmPageIndexUnboxed = ViewDataBinding.safeUnbox(vmPageIndexGetValue);
                    // read viewModel.pageIndex.getValue() == 0
                    vmPageIndexIsZero = vmPageIndexUnboxed == 0;
                    if (pageIndexFlags != 0) {
                        dirtyFlags |= vmPageIndexIsZero ? 0x500000L : 0x280000L;
                    }
                    // read viewModel.pageIndex.getValue() == 0 ? @color/white : @color/color_1f1c1c
                    commentBarColor = getColorFromResource(this.commentBar,
                            vmPageIndexIsZero ? R.color.white : R.color.color_1f1c1c);
                    // read viewModel.pageIndex.getValue() == 0 ? @drawable/bg_round_f8f8f8 : @drawable/bg_round_353535
                    writeCommentBackground = AppCompatResources.getDrawable(mboundView8.getContext(),
                            vmPageIndexIsZero ? R.drawable.bg_round_f8f8f8 : R.drawable.bg_round_353535);
                } else {
                    commentBarColor = 0;
                    writeCommentBackground = null;
                    vmPageIndexUnboxed = 0;
                    vmPageIndexIsZero = false;
                }
                vmFavoriteGetValue = ViewDataBinding.safeUnbox(vmFavoriteBoxed);
            } else {
                vmPageIndexGetValue = null;
                vmFavoriteGetValue = false;
                commentBarColor = 0;
                writeCommentBackground = null;
                vmPageIndexUnboxed = 0;
                vmPageIndexIsZero = false;
            }
            // totalPages drives the back-button tint and the title colour.
            long totalPagesFlags = dirtyFlags & 0x1410L;
            if (totalPagesFlags != 0) {
                LiveData<Integer> vmTotalPagesLiveData;
                if (viewModel != null) {
                    // read viewModel.totalPages
                    vmTotalPagesLiveData = viewModel.getTotalPages();
                } else {
                    vmTotalPagesLiveData = null;
                }
                updateLiveDataRegistration(4, vmTotalPagesLiveData);
                // A null totalPages unboxes to 0, not 1. Example: totalPages 1 gives a white
                // title, while 3 or null gives color_222222.
                vmTotalPagesUnboxed = ViewDataBinding.safeUnbox(vmTotalPagesLiveData != null ? vmTotalPagesLiveData.getValue() : null);
                // read viewModel.totalPages.getValue() == 1
                boolean vmTotalPagesIsOne = vmTotalPagesUnboxed == 1;
                if (totalPagesFlags != 0) {
                    dirtyFlags |= vmTotalPagesIsOne ? 0x40000L : 0x20000L;
                }
                // read viewModel.totalPages.getValue() == 1 ? @color/white : @color/color_222222
                titleTextColor = getColorFromResource(mboundView2,
                        vmTotalPagesIsOne ? R.color.white : R.color.color_222222);
            } else {
                titleTextColor = 0;
                vmTotalPagesUnboxed = 0;
            }
            // Slot 5 holds the LiveData returned by getTitle(); its string becomes mboundView2's
            // text.
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<String> vmSourceLiveData;
                if (viewModel != null) {
                    // read viewModel.title
                    vmSourceLiveData = viewModel.getTitle();
                } else {
                    vmSourceLiveData = null;
                }
                updateLiveDataRegistration(5, vmSourceLiveData);
                if (vmSourceLiveData != null) {
                    vmSourceGetValue = vmSourceLiveData.getValue();
                } else {
                    vmSourceGetValue = null;
                }
            } else {
                vmSourceGetValue = null;
            }
            // snippetTotal is re-read on article changes too, because the like badge combines it
            // with isEnabledLike and isShowLikeCount.
            if ((dirtyFlags & 0x1640L) != 0) {
                LiveData<Integer> vmSnippetTotalLiveData;
                if (viewModel != null) {
                    // read viewModel.snippetTotal
                    vmSnippetTotalLiveData = viewModel.getSnippetTotal();
                } else {
                    vmSnippetTotalLiveData = null;
                }
                updateLiveDataRegistration(6, vmSnippetTotalLiveData);
                if (vmSnippetTotalLiveData != null) {
                    vmSnippetTotalGetValue = vmSnippetTotalLiveData.getValue();
                } else {
                    vmSnippetTotalGetValue = null;
                }
            } else {
                vmSnippetTotalGetValue = null;
            }
            if ((dirtyFlags & 0x1680L) != 0) {
                LiveData<Integer> vmCommentCountLiveData;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    vmCommentCountLiveData = viewModel.getCommentCount();
                } else {
                    vmCommentCountLiveData = null;
                }
                updateLiveDataRegistration(7, vmCommentCountLiveData);
                if (vmCommentCountLiveData != null) {
                    vmCommentCountGetValue = vmCommentCountLiveData.getValue();
                } else {
                    vmCommentCountGetValue = null;
                }
            } else {
                vmCommentCountGetValue = null;
            }
            // A null submitting value unboxes to false, so praise stays clickable until submitting
            // becomes true.
            if ((dirtyFlags & 0x1500L) != 0) {
                LiveData<Boolean> vmSubmittingLiveData;
                if (viewModel != null) {
                    // read viewModel.submitting
                    vmSubmittingLiveData = viewModel.getSubmitting();
                } else {
                    vmSubmittingLiveData = null;
                }
                updateLiveDataRegistration(8, vmSubmittingLiveData);
                // read !viewModel.submitting.getValue()
                praiseClickable = !ViewDataBinding.safeUnbox(vmSubmittingLiveData != null
                        ? vmSubmittingLiveData.getValue() : null);
            } else {
                praiseClickable = false;
            }
            // 0x16c9 covers readCount, showComment, snippetTotal, commentCount, articleDetail,
            // view model and full refresh; each of these feeds a view that also depends on the
            // article, so any of them re-reads and re-registers articleDetail.
            if ((dirtyFlags & 0x16c9L) != 0) {
                LiveData<ArticleDetail> vmArticleDetailLiveData;
                if (viewModel != null) {
                    // read viewModel.articleDetail
                    vmArticleDetailLiveData = viewModel.getArticleDetail();
                } else {
                    vmArticleDetailLiveData = null;
                }
                updateLiveDataRegistration(9, vmArticleDetailLiveData);
                if (vmArticleDetailLiveData != null) {
                    articleDetail = vmArticleDetailLiveData.getValue();
                } else {
                    articleDetail = null;
                }
                // The comment-bar flag is needed for showComment changes (0x8) as well as for
                // article changes.
                long articleCommentBarFlags = dirtyFlags & 0x1608L;
                if (articleCommentBarFlags != 0) {
                    if (articleDetail != null) {
                        articleDetailIsEnabledCommentBar = articleDetail.isEnabledCommentBar();
                    } else {
                        articleDetailIsEnabledCommentBar = false;
                    }
                    if (articleCommentBarFlags != 0) {
                        if (articleDetailIsEnabledCommentBar) {
                            // 0x4000 lives only in the local copy; it lets the showComment read
                            // below happen only when the comment bar is enabled.
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                } else {
                    articleDetailIsEnabledCommentBar = false;
                }
                long articleCommentDetailFlags = dirtyFlags & 0x1680L;
                if (articleCommentDetailFlags != 0) {
                    if (articleDetail != null) {
                        articleDetailIsEnabledCommentDetail = articleDetail.isEnabledCommentDetail();
                    } else {
                        articleDetailIsEnabledCommentDetail = false;
                    }
                    if (articleCommentDetailFlags != 0) {
                        if (articleDetailIsEnabledCommentDetail) {
                            // 0x1000000 later permits the isShowCommentCount read.
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                } else {
                    articleDetailIsEnabledCommentDetail = false;
                }
                long articleLikeFlags = dirtyFlags & 0x1640L;
                if (articleLikeFlags != 0) {
                    if (articleDetail != null) {
                        articleDetailIsEnabledLike = articleDetail.isEnabledLike();
                    } else {
                        articleDetailIsEnabledLike = false;
                    }
                    if (articleLikeFlags != 0) {
                        if (articleDetailIsEnabledLike) {
                            // 0x10000 later permits the isShowLikeCount read.
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    articleDetailIsEnabledLike = false;
                }
                // These two flags feed only the 0x1600 visibility block, so they are read just on
                // article, view-model or full changes; a null article hides both views.
                if ((dirtyFlags & 0x1600L) != 0 && articleDetail != null) {
                    articleDetailIsEnabledComment = articleDetail.isEnabledComment();
                    articleDetailIsEnabledShare = articleDetail.isEnabledShare();
                } else {
                    articleDetailIsEnabledComment = false;
                    articleDetailIsEnabledShare = false;
                }
                // isShowShareCount pairs with readCount for mboundView12, which is why readCount's
                // bit is in the mask.
                if ((dirtyFlags & 0x1601L) != 0 && articleDetail != null) {
                    articleDetailIsShowShareCount = articleDetail.isShowShareCount();
                } else {
                    articleDetailIsShowShareCount = false;
                }
            } else {
                articleDetailIsEnabledCommentDetail = false;
                articleDetailIsEnabledShare = false;
                articleDetailIsEnabledLike = false;
                articleDetailIsEnabledComment = false;
                articleDetail = null;
                articleDetailIsEnabledCommentBar = false;
                articleDetailIsShowShareCount = false;
            }
        } else {
            // Reached when no bit or only 0x800 is set; every view block below is then skipped, so
            // these defaults never reach a view.
            vmPageIndexUnboxed = 0;
            vmPageIndexIsZero = false;
            articleDetailIsEnabledCommentDetail = false;
            articleDetailIsEnabledShare = false;
            vmPageIndexGetValue = null;
            vmReadCountGetValue = null;
            vmFavoriteGetValue = false;
            articleDetailIsEnabledLike = false;
            writeCommentBackground = null;
            titleTextColor = 0;
            vmTotalPagesUnboxed = 0;
            vmSnippetTotalGetValue = null;
            vmCommentCountGetValue = null;
            praiseClickable = false;
            articleDetailIsEnabledComment = false;
            articleDetail = null;
            articleDetailIsEnabledCommentBar = false;
            commentBarColor = 0;
            vmSourceGetValue = null;
            articleDetailIsShowShareCount = false;
        }
        // The like count shows only when likes are enabled (bit 0x10000) and the article asks for
        // it; a null article gives false.
        boolean articleDetailIsShowLikeCount = (dirtyFlags & 0x10000L) != 0 && articleDetail != null
                ? articleDetail.isShowLikeCount() : false;
        boolean commentBarVisible;
        // showComment is observed in slot 3 only while the comment bar is enabled. Example: with
        // the bar enabled, showComment true hides the bar, and null unboxes to false, so the bar
        // shows.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<Boolean> vmShowCommentLiveData;
            if (viewModel != null) {
                // read viewModel.showComment
                vmShowCommentLiveData = viewModel.getShowComment();
            } else {
                vmShowCommentLiveData = null;
            }
            updateLiveDataRegistration(3, vmShowCommentLiveData);
            commentBarVisible = !ViewDataBinding.safeUnbox(vmShowCommentLiveData != null
                    ? vmShowCommentLiveData.getValue() : null);
        } else {
            commentBarVisible = false;
        }
        boolean articleDetailIsShowCommentCount = (dirtyFlags & 0x1000000L) != 0 && articleDetail != null
                ? articleDetail.isShowCommentCount() : false;
        long commentBarFlags = dirtyFlags & 0x1608L;
        // Forces the bar hidden when the article disables it; when the comment-bar inputs did not
        // change, the bindVisible call below is skipped anyway.
        if (commentBarFlags == 0 || !articleDetailIsEnabledCommentBar) {
            commentBarVisible = false;
        }
        long likeCountFlags = dirtyFlags & 0x1640L;
        // Likewise, the like badge is hidden unless likes are enabled.
        if (likeCountFlags == 0 || !articleDetailIsEnabledLike) {
            articleDetailIsShowLikeCount = false;
        }
        long commentCountFlags = dirtyFlags & 0x1680L;
        // The comment count shows only when comment detail is enabled and isShowCommentCount is
        // true.
        boolean commentCountVisible = commentCountFlags != 0 && articleDetailIsEnabledCommentDetail
                ? articleDetailIsShowCommentCount : false;
        if ((dirtyFlags & 0x1410L) != 0) {
            // bindSwitchTint receives the unboxed page count, so null arrives as 0.
            NewsBindingAdapters.bindSwitchTint(this.ivBack, vmTotalPagesUnboxed);
            this.mboundView2.setTextColor(titleTextColor);
        }
        // Listeners are attached only on a full invalidate. They stay valid because each callback
        // looks up mClickProxy at click time. Praise is wired separately below, together with
        // its clickable flag.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.ivBack.setOnClickListener(mCallback2);
            this.ivComment.setOnClickListener(mCallback6);
            this.ivMore.setOnClickListener(mCallback5);
            this.ivShare.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // The comment and share icons are tinted by the unboxed page index, with null treated
            // as 0.
            NewsBindingAdapters.bindSwitchTint(this.ivComment, vmPageIndexUnboxed);
            NewsBindingAdapters.bindSwitchTint(this.ivShare, vmPageIndexUnboxed);
            // The colour int is wrapped in a ColorDrawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.commentBar, Converters.convertColorToDrawable(commentBarColor));
            ViewBindingAdapter.setBackground(this.mboundView8, writeCommentBackground);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView9, vmPageIndexIsZero);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // A null article hides all four views, since every flag defaults to false.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.ivComment, articleDetailIsEnabledCommentDetail);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.ivPraise, articleDetailIsEnabledLike);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.ivShare, articleDetailIsEnabledShare);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView8, articleDetailIsEnabledComment);
        }
        if ((dirtyFlags & 0x1406L) != 0) {
            // Receives the boxed pageIndex, which may be null, together with favorite unboxed
            // (null becomes false).
            NewsBindingAdapters.bindPraiseIcon(this.ivPraise, vmPageIndexGetValue, vmFavoriteGetValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // praise is only clickable while nothing is being submitted
            ViewBindingAdapter.setOnClick(this.ivPraise, mCallback7, praiseClickable);
        }
        if (commentBarFlags != 0) {
            // commentBarVisible already combines isEnabledCommentBar with the negated showComment.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.commentBar, commentBarVisible);
        }
        if (likeCountFlags != 0) {
            // Like badge: the snippetTotal value, with visibility from likes being enabled and
            // isShowLikeCount.
            com.raltetix.core.binding.ViewBindingAdapters2.bindBadge(this.mboundView10, vmSnippetTotalGetValue, articleDetailIsShowLikeCount);
        }
        if (commentCountFlags != 0) {
            // Comment badge: the commentCount value, with visibility from comment detail and
            // isShowCommentCount.
            com.raltetix.core.binding.ViewBindingAdapters2.bindBadge(this.mboundView11, vmCommentCountGetValue, commentCountVisible);
        }
        if ((dirtyFlags & 0x1601L) != 0) {
            // Read-count badge, shown according to isShowShareCount.
            com.raltetix.core.binding.ViewBindingAdapters2.bindBadge(this.mboundView12, vmReadCountGetValue, articleDetailIsShowShareCount);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // A null title is passed straight to setText.
            TextViewBindingAdapter.setText(this.mboundView2, vmSourceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickProxy at click time. If no handler is set, the click does
        // nothing.
        switch (sourceId) {
            // Arrives from mCallback2 on ivBack.
            case 1: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onBackClick();
                }
                return;
            }
            // Arrives from mCallback5 on ivMore.
            case 2: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onMoreClick();
                }
                return;
            }
            // Arrives from mCallback4 on ivShare.
            case 3: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onShareClick();
                }
                return;
            }
            // Arrives from mCallback7 on ivPraise, which is attached together with the clickable
            // flag derived from submitting.
            case 4: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onPraiseClick();
                }
                return;
            }
            // Arrives from mCallback6 on ivComment.
            case 5: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onCommentsClick();
                }
                return;
            }
            // Arrives from mCallback1 on mboundView8.
            case 6: {
                NewsDetailActivity.ClickProxy clickHandler = mClickProxy;
                if (clickHandler != null) {
                    clickHandler.onWriteCommentClick();
                }
                return;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                return;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
