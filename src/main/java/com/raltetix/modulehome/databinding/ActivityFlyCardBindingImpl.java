/*
 * Binds the fly-card screen layout to a FlyCardViewModel and a FlyCardEventHandler. Four LiveData
 * values from the view model (like count, collected state, current item and praised state) drive
 * the badge, the collect and praise icons and the visibility of three sections, and five views
 * forward clicks to handler methods. Setters and LiveData change callbacks set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later snapshots and clears those
 * bits and re-runs only the blocks whose mask overlaps them. Clicks arrive through ClickCallback
 * with a fixed source id, and the handler is read at click time rather than during binding.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so that each ClickCallback created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityFlyCardBindingImpl extends ActivityFlyCardBinding implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression: mapBindings places banner at index 10 and
        // vp_fly_card at index 11, the two slots the constructor casts to ViewPager2 and
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.vp_fly_card, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintCard;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLike;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintSharePoster;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintShare;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener posterClickListener;
    /**
     * Each click field holds one ClickCallback bound to this object, and its source id, not the
     * listener instance, decides which handler method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener collectClickListener;
    @Nullable
    private final android.view.View.OnClickListener praiseClickListener;
    @Nullable
    private final android.view.View.OnClickListener commentClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;

    /**
     * mapBindings walks the inflated tree into a 12-slot array (indices 0 to 11), using the
     * layout's binding tags plus sViewsWithIds, and the private constructor unpacks that array by
     * index.
     */
    public ActivityFlyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFlyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.raltetix.core.widget.BadgeView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.badgeView.setTag(null);
        this.commentView.setTag(null);
        this.collectView.setTag(null);
        this.praiseView.setTag(null);
        this.shareView.setTag(null);
        this.posterView.setTag(null);
        // These ConstraintLayouts are private to this class; executeBindings toggles the
        // visibility of every one except constraintCard, the root at index 0.
        this.constraintCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintCard.setTag(null);
        this.constraintLike = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLike.setTag(null);
        this.constraintSharePoster = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.constraintSharePoster.setTag(null);
        this.constraintShare = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.constraintShare.setTag(null);
        setRootTag(root);
        // listeners
        posterClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        // Source ids are praise 1, share 2, collect 3, poster 4 and comment 5, and they must match
        // the cases in _internalCallbackOnClick.
        collectClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        praiseClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        commentClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        shareClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Runs last, after the views and click listeners exist, so the first pass has everything
        // it touches; it also replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which every mask tested in executeBindings contains (0x5f, 0x55, 0x54,
     * 0x52, 0x58 and 0x40), so the next pass re-reads every value and reattaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including 0x20 from setListener, even though no
     * block of executeBindings tests that bit.
     */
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
     * Dispatches by BR id; an unknown id returns false and changes nothing, while a value of the
     * wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewholder.FlyCardViewModel) variable);
        }
        else if (BR.activityListener == variableId) {
            setListener((com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every data mask but not in 0x40, so a new view model causes all four LiveData
     * values to be re-read and re-registered without reattaching the click listeners.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewholder.FlyCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested by no block in executeBindings; mListener is read when a click arrives,
     * so a new handler takes effect on the next click even before a rebind runs.
     */
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activityListener);
        super.requestRebind();
    }

    /**
     * Maps the local field id passed to updateLiveDataRegistration back to the LiveData it
     * watches: 0 is the like count, 1 the collected state, 2 the current item and 3 the praised
     * state; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLikeCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCollectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onItemChanged((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.FlyCardItem>) object, fieldId);
            case 3 :
                return onPraisedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the three handlers below, sets its bit and returns true only for a BR._all change; any
     * other fieldId returns false and leaves mDirtyFlags untouched.
     */
    private boolean onLikeCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollectedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds both the badge block (mask 0x55) and the visibility block (mask 0x54), because
     * the item supplies the show-like-count flag and the three enabled flags.
     */
    private boolean onItemChanged(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.FlyCardItem> ViewModelCurrentItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPraisedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPraisedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so changes that arrive during the pass
     * set fresh bits for the next pass. Locals start at null or false, so a null view model,
     * LiveData or value reaches the adapters as these defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer item1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLikeCount = null;
        boolean itemShowLikeCount = false;
        com.raltetix.modulehome.viewholder.FlyCardViewModel viewModel = mViewModel;
        java.lang.Boolean item0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollectedState = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValueViewCollectViewContextDrawableIcFlyCardCollectIcFlyCardCollectAlready = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValue = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValuePraiseViewContextDrawableIcFlyCardPraiseIcFlyCardPraiseAlreadyPraiseViewContextDrawableIcFlyCardPraise = null;
        java.lang.Boolean item2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPraisedState = null;
        com.raltetix.request.bean.FlyCardItem item = null;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.FlyCardItem> ViewModelCurrentItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValue = false;
        boolean itemEnabledLike = false;
        boolean itemIsEnabledSharePoster = false;
        boolean itemEnabledShare = false;

        // 0x5f covers every bit except the listener bit 0x20, so a listener change on its own
        // skips all value reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // The like count and current item are read together because the badge needs both. For
            // example, a like-count change sets 0x1, which hits 0x55 but not 0x54, so later only
            // bindBadge runs and visibility is left as it is.
            if ((dirtyFlags & 0x55L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeCount
                        ViewModelLikeCount = viewModel.getLikeCount();
                        // read viewModel.currentItem
                        ViewModelCurrentItem = viewModel.getCurrentItem();
                    }
                    // Registering under ids 0 and 2 makes later changes to these LiveData objects
                    // reach onFieldChange with the same ids, which set bits 0x1 and 0x4.
                    updateLiveDataRegistration(0, ViewModelLikeCount);
                    updateLiveDataRegistration(2, ViewModelCurrentItem);


                    if (ViewModelLikeCount != null) {
                        // read viewModel.likeCount.getValue()
                        item1 = ViewModelLikeCount.getValue();
                    }

                    if (ViewModelCurrentItem != null) {
                        // read viewModel.currentItem.getValue()
                        item = ViewModelCurrentItem.getValue();
                    }


                    if (item != null) {
                        // read viewModel.currentItem.getValue().isShowLikeCount()
                        itemShowLikeCount = item.isShowLikeCount();
                    }
            }
            // Reuses the item loaded in the block above: every bit of 0x54 is also in 0x55, so
            // whenever this block runs, item has already been read.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read viewModel.currentItem.getValue().isEnabledLike()
                        itemEnabledLike = item.isEnabledLike();
                        // read viewModel.currentItem.getValue().isEnabledSharePoster()
                        itemIsEnabledSharePoster = item.isEnabledSharePoster();
                        // read viewModel.currentItem.getValue().isEnabledShare()
                        itemEnabledShare = item.isEnabledShare();
                    }
            }
            // 0x52 is the collected bit 0x2 plus 0x10 and 0x40; this value is registered under id
            // 1.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectedState
                        ViewModelCollectedState = viewModel.getCollectedState();
                    }
                    updateLiveDataRegistration(1, ViewModelCollectedState);


                    if (ViewModelCollectedState != null) {
                        // read viewModel.collectedState.getValue()
                        item0 = ViewModelCollectedState.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset collected state
                    // selects ic_fly_card_collect, while true selects ic_fly_card_collect_already.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(item0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.collectedState.getValue())
                if((dirtyFlags & 0x52L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.collectedState.getValue()) ? @drawable/ic_fly_card_collect_already : @drawable/ic_fly_card_collect
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValueViewCollectViewContextDrawableIcFlyCardCollectIcFlyCardCollectAlready = androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(collectView.getContext(), R.drawable.ic_fly_card_collect_already) : androidx.appcompat.content.res.AppCompatResources.getDrawable(collectView.getContext(), R.drawable.ic_fly_card_collect);
            }
            // Follows the same pattern as the collected block, using id 3 and the praise icons; a
            // null or false praised value selects ic_fly_card_praise.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praisedState
                        ViewModelPraisedState = viewModel.getPraisedState();
                    }
                    updateLiveDataRegistration(3, ViewModelPraisedState);


                    if (ViewModelPraisedState != null) {
                        // read viewModel.praisedState.getValue()
                        item2 = ViewModelPraisedState.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(item2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.praisedState.getValue())
                if((dirtyFlags & 0x58L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.praisedState.getValue()) ? @drawable/ic_fly_card_praise_already : @drawable/ic_fly_card_praise
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValuePraiseViewContextDrawableIcFlyCardPraiseIcFlyCardPraiseAlreadyPraiseViewContextDrawableIcFlyCardPraise = androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(praiseView.getContext(), R.drawable.ic_fly_card_praise_already) : androidx.appcompat.content.res.AppCompatResources.getDrawable(praiseView.getContext(), R.drawable.ic_fly_card_praise);
            }
        }
        // Only invalidateAll sets 0x40, so the white-stroke setting and the five click listeners
        // are applied on a full invalidation and not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindNeedWhiteStroke(this.badgeView, false);
            this.commentView.setOnClickListener(this.commentClickListener);
            this.collectView.setOnClickListener(this.collectClickListener);
            this.praiseView.setOnClickListener(this.praiseClickListener);
            this.shareView.setOnClickListener(this.shareClickListener);
            this.posterView.setOnClickListener(this.posterClickListener);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            // item1 may be null when the LiveData has no value, and it is passed through
            // unchanged; itemShowLikeCount stays false when the item is null.
            com.raltetix.core.binding.ViewBindingAdapters2.bindBadge(this.badgeView, item1, itemShowLikeCount);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Each drawable was fetched in the 0x52 or 0x58 block above with AppCompatResources,
            // using the target view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectView, androidxDatabindingViewDataBindingSafeUnboxViewModelCollectedStateGetValueViewCollectViewContextDrawableIcFlyCardCollectIcFlyCardCollectAlready);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.praiseView, androidxDatabindingViewDataBindingSafeUnboxViewModelPraisedStateGetValuePraiseViewContextDrawableIcFlyCardPraiseIcFlyCardPraiseAlreadyPraiseViewContextDrawableIcFlyCardPraise);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // All three flags stay false when the item is null, and each is passed to bindVisible
            // for its own section layout.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.constraintLike, itemEnabledLike);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.constraintSharePoster, itemIsEnabledSharePoster);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.constraintShare, itemEnabledShare);
        }
    }
    /**
     * Receives the source id fixed in the constructor. Each case copies mListener into a local so
     * that a concurrent setListener cannot null it between the check and the call, and a null
     * handler turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from praiseClickListener and calls like().
            case 1: {
                // localize variables for thread safety
                // activityListener
                com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler activityListener = mListener;
                // activityListener != null
                boolean activityListenerJavaLangObjectNull = false;



                activityListenerJavaLangObjectNull = (activityListener) != (null);
                if (activityListenerJavaLangObjectNull) {



                    activityListener.like();
                }
                break;
            }
            // Id 2 comes from shareClickListener and calls sharePoster().
            case 2: {
                // localize variables for thread safety
                // activityListener
                com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler activityListener = mListener;
                // activityListener != null
                boolean activityListenerJavaLangObjectNull = false;



                activityListenerJavaLangObjectNull = (activityListener) != (null);
                if (activityListenerJavaLangObjectNull) {



                    activityListener.sharePoster();
                }
                break;
            }
            // Id 3 comes from collectClickListener and calls refresh().
            case 3: {
                // localize variables for thread safety
                // activityListener
                com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler activityListener = mListener;
                // activityListener != null
                boolean activityListenerJavaLangObjectNull = false;



                activityListenerJavaLangObjectNull = (activityListener) != (null);
                if (activityListenerJavaLangObjectNull) {



                    activityListener.refresh();
                }
                break;
            }
            // Id 4 comes from posterClickListener.
            case 4: {
                // localize variables for thread safety
                // activityListener
                com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler activityListener = mListener;
                // activityListener != null
                boolean activityListenerJavaLangObjectNull = false;



                activityListenerJavaLangObjectNull = (activityListener) != (null);
                if (activityListenerJavaLangObjectNull) {



                    activityListener.shareToWeixin();
                }
                break;
            }
            // Id 5 comes from commentClickListener and calls close().
            case 5: {
                // localize variables for thread safety
                // activityListener
                com.raltetix.modulehome.activity.FlyCardActivity.FlyCardEventHandler activityListener = mListener;
                // activityListener != null
                boolean activityListenerJavaLangObjectNull = false;



                activityListenerJavaLangObjectNull = (activityListener) != (null);
                if (activityListenerJavaLangObjectNull) {



                    activityListener.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
