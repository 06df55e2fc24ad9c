/*
 * Binds the notification screen's layout to a NotifyViewModel and a NotifyTabSwitcher click
 * handler. Setters and LiveData change callbacks record what changed as bits in mDirtyFlags and
 * then request a rebind. executeBindings takes and clears those bits under the object's lock, then
 * updates only the view groups whose mask the bits touch. Three badge views follow the
 * remind-count LiveData, while three indicator views and the three tab text colors follow the
 * unread-count LiveData. Four ClickCallback listeners are set once, on a full invalidation, and
 * route clicks by id into _internalCallbackOnClick, which reads the click handler current at click
 * time.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

/**
 * Implementing ClickCallback.ClickListener lets the callbacks built in the constructor, each given
 * this object and a number, lead back to _internalCallbackOnClick with that number as sourceId.
 */
public class ActivityNotifyBindingImpl extends ActivityNotifyBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only a layout id and no binding expression are listed with their slot
        // in the bindings array: the title at 11 and the pager at 12, which the constructor hands
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.raltetix.core.widget.BadgeView mentionBadge;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final com.raltetix.core.widget.BadgeView likeBadge;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final com.raltetix.core.widget.BadgeView commentBadge;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // Numbers of invalidations
    private long mDirtyFlags = -1L;

    public ActivityNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the inflated tree: slots 11 and 12 come from the
        // id table above and the rest from the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields, matching the two local field ids, 0 and
        // 1, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Clearing each tag removes the binding marker left on the view by the layout, now that
        // the view is held in a field.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[10];
        this.mboundView2.setTag(null);
        this.mentionBadge = (com.raltetix.core.widget.BadgeView) bindings[3];
        this.mentionBadge.setTag(null);
        this.mboundView6 = (android.view.View) bindings[4];
        this.mboundView6.setTag(null);
        this.likeBadge = (com.raltetix.core.widget.BadgeView) bindings[6];
        this.likeBadge.setTag(null);
        this.mboundView9 = (android.view.View) bindings[7];
        this.mboundView9.setTag(null);
        this.commentBadge = (com.raltetix.core.widget.BadgeView) bindings[9];
        this.commentBadge.setTag(null);
        this.tabOne.setTag(null);
        this.tabThree.setTag(null);
        this.tabTwo.setTag(null);
        // setRootTag links this binding to the root view, so a later lookup of the binding for
        // that view finds this object.
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        // invalidateAll replaces the -1 start value with 0x10, and because every mask tested in
        // executeBindings includes 0x10, the first pass binds listeners, badges and tab colors
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are overwritten rather than OR-ed in; this loses nothing, since
                // 0x10 already selects every group that executeBindings can update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8, which executeBindings never tests.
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
            setViewModel((com.raltetix.qcquan.viewmodel.NotifyViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.qcquan.activity.NotifyActivity.NotifyTabSwitcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.NotifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0x15 and 0x16 masks, so the next pass re-reads both
            // LiveData fields from the new model and moves the observers to them; a null model
            // leaves every count at zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.qcquan.activity.NotifyActivity.NotifyTabSwitcher ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is not part of any mask tested in executeBindings; the click callbacks read
            // this.clickHandler when clicked, so no rebind pass is needed for them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 for
        // remindCount and 1 for unreadCount; any other slot returns false, so no rebind is asked
        // for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemindCount((androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.RemindCountBean>) object, fieldId);
            case 1 :
                return onChangeViewModelUnreadCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemindCount(androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.RemindCountBean> ViewModelRemindCount, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnreadCount, int fieldId) {
        // Same rule as for remindCount, but it sets bit 0x2, which only the 0x16 mask of the
        // unread-driven views tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in use: 0x1 remindCount changed, 0x2 unreadCount changed, 0x4 view model replaced, 0x8
     * click handler replaced, 0x10 full invalidation. The mask 0x15 drives the badges, 0x16 the
     * indicators and tab colors, and 0x10 alone the click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while the views
        // are updated sets fresh bits and gets its own pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUnreadCountInt12 = false;
        boolean viewModelUnreadCountInt1 = false;
        int viewModelRemindCountLikeNoticeCount = 0;
        int viewModelRemindCountCommentNoticeCount = 0;
        com.raltetix.qcquan.viewmodel.NotifyViewModel viewModel = this.viewModel;
        int viewModelUnreadCountInt12tabTwoAndroidColorColor_999999tabTwoAndroidColorColor_d90000001024512 = 0;
        int viewModelUnreadCountInt1tabThreeAndroidColorColor_999999tabThreeAndroidColorColor_d9000000256128 = 0;
        boolean viewModelRemindCountCommentNoticeCountInt0 = false;
        java.lang.Integer viewModelUnreadCount = null;
        boolean viewModelRemindCountLikeNoticeCountInt0 = false;
        boolean viewModelUnreadCountInt0 = false;
        com.raltetix.qcquan.request.bean.RemindCountBean viewModelRemindCountValue = null;
        int viewModelUnreadCountInt0tabOneAndroidColorColor_999999tabOneAndroidColorColor_d9000000326432 = 0;
        int viewModelRemindCountMentionedNoticeCount = 0;
        boolean viewModelRemindCountMentionedNoticeCountInt0 = false;
        androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.RemindCountBean> viewModelRemindCount1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnreadCount1 = null;

        if ((dirtyFlags & 0x15L) != 0) {



                // With no view model, the LiveData stays null; registering null at slot 0 stops
                // observing any earlier LiveData, and all three counts stay 0, so each badge is
                // bound with 0 and false.
                if (viewModel != null) {
                    // read viewModel.remindCount
                    viewModelRemindCount1 = viewModel.getRemindCount();
                }
                updateLiveDataRegistration(0, viewModelRemindCount1);


                if (viewModelRemindCount1 != null) {
                    // read viewModel.remindCount.getValue()
                    viewModelRemindCountValue = viewModelRemindCount1.getValue();
                }


                // Example: a value with likeNoticeCount 3 and commentNoticeCount 0 leads to
                // bindBadge(likeBadge, 3, true) and bindBadge(commentBadge, 0, false) further
                // down.
                if (viewModelRemindCountValue != null) {
                    // read viewModel.remindCount.value.commentNoticeCount
                    viewModelRemindCountCommentNoticeCount = viewModelRemindCountValue.getCommentNoticeCount();
                    // read viewModel.remindCount.value.likeNoticeCount
                    viewModelRemindCountLikeNoticeCount = viewModelRemindCountValue.getLikeNoticeCount();
                    // read viewModel.remindCount.value.mentionedNoticeCount
                    viewModelRemindCountMentionedNoticeCount = viewModelRemindCountValue.getMentionedNoticeCount();
                }


                // read viewModel.remindCount.value.commentNoticeCount > 0
                viewModelRemindCountCommentNoticeCountInt0 = (viewModelRemindCountCommentNoticeCount) > (0);
                // read viewModel.remindCount.value.likeNoticeCount > 0
                viewModelRemindCountLikeNoticeCountInt0 = (viewModelRemindCountLikeNoticeCount) > (0);
                // read viewModel.remindCount.value.mentionedNoticeCount > 0
                viewModelRemindCountMentionedNoticeCountInt0 = (viewModelRemindCountMentionedNoticeCount) > (0);
        }
        if ((dirtyFlags & 0x16L) != 0) {


                // Mirrors the remind-count block with slot 1, so a null model or null LiveData
                // also drops the unread-count observer.
                if (viewModel != null) {
                    // read viewModel.unreadCount
                    viewModelUnreadCount1 = viewModel.getUnreadCount();
                }
                updateLiveDataRegistration(1, viewModelUnreadCount1);


                // When the LiveData or its value is null, viewModelUnreadCount stays null and
                // safeUnbox turns it into 0, so a missing value is treated exactly like 0.
                if (viewModelUnreadCount1 != null) {
                    // read viewModel.unreadCount.getValue()
                    viewModelUnreadCount = viewModelUnreadCount1.getValue();
                }


                // read viewModel.unreadCount.getValue() == 2
                viewModelUnreadCountInt12 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadCount)) == (2));
                // read viewModel.unreadCount.getValue() == 0
                viewModelUnreadCountInt0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadCount)) == (0));
                // read viewModel.unreadCount.getValue() == 1
                viewModelUnreadCountInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadCount)) == (1));
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelUnreadCountInt12) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelUnreadCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelUnreadCountInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.unreadCount.getValue() == 2 ? @color/color_d9000000 : @color/color_999999
                viewModelUnreadCountInt12tabTwoAndroidColorColor_999999tabTwoAndroidColorColor_d90000001024512 = ((viewModelUnreadCountInt12) ? (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabTwo, R.color.color_d9000000)) : (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabTwo, R.color.color_999999)));
                // read viewModel.unreadCount.getValue() == 0 ? @color/color_d9000000 : @color/color_999999
                viewModelUnreadCountInt0tabOneAndroidColorColor_999999tabOneAndroidColorColor_d9000000326432 = ((viewModelUnreadCountInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabOne, R.color.color_d9000000)) : (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabOne, R.color.color_999999)));
                // read viewModel.unreadCount.getValue() == 1 ? @color/color_d9000000 : @color/color_999999
                viewModelUnreadCountInt1tabThreeAndroidColorColor_999999tabThreeAndroidColorColor_d9000000256128 = ((viewModelUnreadCountInt1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabThree, R.color.color_d9000000)) : (androidx.databinding.ViewDataBinding.getColorFromResource(com.raltetix.qcquan.databinding.ActivityNotifyBindingImpl.this.tabThree, R.color.color_999999)));
        }
        // Only a full invalidation attaches the listeners; the same four callbacks are kept for
        // the life of the binding, which is why replacing the click handler needs no pass here.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.tabOne.setOnClickListener(mCallback2);
            this.tabThree.setOnClickListener(mCallback3);
            this.tabTwo.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingAdapters2.bindBadge(this.likeBadge, viewModelRemindCountLikeNoticeCount, viewModelRemindCountLikeNoticeCountInt0);
            ViewBindingAdapters2.bindBadge(this.commentBadge, viewModelRemindCountCommentNoticeCount, viewModelRemindCountCommentNoticeCountInt0);
            ViewBindingAdapters2.bindBadge(this.mentionBadge, viewModelRemindCountMentionedNoticeCount, viewModelRemindCountMentionedNoticeCountInt0);
        }
        // Example: an unread value of 2 passes true only for mboundView2, gives tabTwo
        // color_d9000000 and gives tabOne and tabThree color_999999. At most one comparison holds;
        // a value outside 0 to 2 makes all three false, so every tab gets color_999999.
        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindingAdapters2.bindVisible(this.mboundView2, viewModelUnreadCountInt12);
            ViewBindingAdapters2.bindVisible(this.mboundView6, viewModelUnreadCountInt0);
            ViewBindingAdapters2.bindVisible(this.mboundView9, viewModelUnreadCountInt1);
            this.tabOne.setTextColor(viewModelUnreadCountInt0tabOneAndroidColorColor_999999tabOneAndroidColorColor_d9000000326432);
            this.tabThree.setTextColor(viewModelUnreadCountInt1tabThreeAndroidColorColor_999999tabThreeAndroidColorColor_d9000000256128);
            this.tabTwo.setTextColor(viewModelUnreadCountInt12tabTwoAndroidColorColor_999999tabTwoAndroidColorColor_d90000001024512);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.raltetix.qcquan.activity.NotifyActivity.NotifyTabSwitcher clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.raltetix.qcquan.activity.NotifyActivity.NotifyTabSwitcher clickHandler1 = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler
        com.raltetix.qcquan.activity.NotifyActivity.NotifyTabSwitcher clickHandler2 = this.clickHandler;



        // The handler is read from the field on entry, so a handler set after the listeners were
        // attached still takes effect. When it is null, the click is ignored. The mapping is: 1
        // calls finish2, 2 (tabOne) selectFirstTab, 3 (tabThree) selectSecondTab and 4 (tabTwo)
        // selectThirdTab. Any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.finish2();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull1 = (clickHandler2) != (null);
                if (clickHandlerJavaLangObjectNull1) {


                    clickHandler2.selectFirstTab();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler1.selectSecondTab();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull1 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull1) {


                    clickHandler.selectThirdTab();
                }
                break;
            }
        }
    }
}
