/*
 * Wires the settings screen layout to a click handler. The constructor resolves 33 view slots from
 * the inflated tree, passes most of them to the ActivitySettingBinding superclass and keeps four
 * itself, then creates ten ClickCallback objects numbered 1 to 10 that all report back to this
 * binding. invalidateAll sets bit 0x4 and schedules a rebind, and executeBindings attaches each
 * callback to its view only when that bit is set. A click arrives in _internalCallbackOnClick with
 * the callback's number, which becomes one call on the SettingMenu handler last passed to
 * setClickHandler. The stored view model is not read anywhere in this class.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 11 to 32 are found by id; slots 0
     * to 10 have no entry here and are located by mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_setting_title, 11);
        sViewsWithIds.put(R.id.cl_push_settings, 12);
        sViewsWithIds.put(R.id.slip_button, 13);
        sViewsWithIds.put(R.id.cl_care_mode, 14);
        sViewsWithIds.put(R.id.btn_care_mode, 15);
        sViewsWithIds.put(R.id.line6, 16);
        sViewsWithIds.put(R.id.cl_push_recommend, 17);
        sViewsWithIds.put(R.id.btn_slip_recommend, 18);
        sViewsWithIds.put(R.id.line7, 19);
        sViewsWithIds.put(R.id.cl_just_browse, 20);
        sViewsWithIds.put(R.id.btn_slip_browse, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.iv_jump, 23);
        sViewsWithIds.put(R.id.tv_cache_num, 24);
        sViewsWithIds.put(R.id.line2, 25);
        sViewsWithIds.put(R.id.line3, 26);
        sViewsWithIds.put(R.id.line4, 27);
        sViewsWithIds.put(R.id.line5, 28);
        sViewsWithIds.put(R.id.line_cl_third_party_collection_list, 29);
        sViewsWithIds.put(R.id.tv_version_name, 30);
        sViewsWithIds.put(R.id.iv_has_new_version, 31);
        sViewsWithIds.put(R.id.iv_jump_update, 32);
    }
    /**
     * Bit set of pending work: 0x4 means a full rebind (set by invalidateAll) and 0x2 means the
     * click handler changed. It starts at -1, but the constructor's invalidateAll call overwrites
     * it with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clickableLayoutFirst;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clickableLayoutSecond;
    /**
     * Each of these ten fields holds a ClickCallback whose number (the field's suffix) selects the
     * handler method in _internalCallbackOnClick. Each is created once in the constructor and
     * never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener10;
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener9;

    /**
     * mapBindings walks root and fills a 33-element array, indexes 0 to 32, which the private
     * constructor casts into typed views. The size must cover slot 32, the highest index in
     * sViewsWithIds.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are observed, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.raltetix.core.view.SlipButton) bindings[15]
            , (com.raltetix.core.view.SlipButton) bindings[21]
            , (com.raltetix.core.view.SlipButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[29]
            , (com.raltetix.core.view.SlipButton) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            );
        // Clearing the tags mapBindings used to find these views leaves each view's tag free for
        // other use.
        this.rowEighth.setTag(null);
        this.rowFifth.setTag(null);
        this.rowFirst.setTag(null);
        this.rowNinth.setTag(null);
        this.rowTenth.setTag(null);
        this.rowThird.setTag(null);
        this.rowTwelfth.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.clickableLayoutFirst = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.clickableLayoutFirst.setTag(null);
        this.clickableLayoutSecond = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.clickableLayoutSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener7 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 7);
        // Like clickListener7, each ClickCallback carries a number from 1 to 10 that arrives as
        // sourceId in the switch below. Two callbacks with the same number would run the same
        // handler method.
        clickListener5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        clickListener3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        clickListener1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        clickListener10 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 10);
        clickListener8 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 8);
        clickListener6 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 6);
        clickListener4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        clickListener2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        clickListener9 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 9);
        // Runs last, so every callback exists before the scheduled bind attaches it.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing them in, so a pending 0x2 is dropped; 0x4
     * alone still makes executeBindings reattach every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between invalidateAll or setClickHandler
     * and the next executeBindings.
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
     * Dispatches on the BR id: returns true for viewModel and listener, and false for any other id
     * without changing state. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.SettingViewModel) variable);
        }
        else if (BR.listener == variableId) {
            // The layout variable named listener is stored through setClickHandler.
            setClickHandler((com.raltetix.modulehome.activity.SettingActivity.SettingMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit, no change notification and no rebind follow.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Sets bit 0x2, notifies observers of BR.listener and schedules a rebind. executeBindings does
     * not test 0x2, so no listener is reattached. The new handler still takes effect because each
     * click reads mClickHandler when it fires.
     */
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.SettingActivity.SettingMenu Listener) {
        this.mClickHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Copies and clears the flags under the lock. A change that arrives during binding then sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate wires clicks, because the ten listeners are fixed and need
        // attaching once. Mapping: imageView 1, rowFifth 2, rowFirst 3, clickableLayoutFirst 4,
        // clickableLayoutSecond 5, rowTwelfth 6, rowNinth 7, rowTenth 8, rowThird 9, rowEighth 10.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rowEighth.setOnClickListener(clickListener10);
            this.rowFifth.setOnClickListener(clickListener2);
            this.rowFirst.setOnClickListener(clickListener3);
            this.rowNinth.setOnClickListener(clickListener7);
            this.rowTenth.setOnClickListener(clickListener8);
            this.rowThird.setOnClickListener(clickListener9);
            this.rowTwelfth.setOnClickListener(clickListener6);
            this.imageView.setOnClickListener(clickListener1);
            this.clickableLayoutFirst.setOnClickListener(clickListener4);
            this.clickableLayoutSecond.setOnClickListener(clickListener5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.activity.SettingActivity.SettingMenu listener = this.mClickHandler;

        // The handler was read once into a local, so the null check and the call use the same
        // object even if setClickHandler runs meanwhile. With no handler set, every click is
        // ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // sourceId is the number given to the ClickCallback. Example: tapping
            // clickableLayoutFirst fires callback 4, which calls openFeedback(2). Numbers outside
            // 1 to 10 match no case and do nothing.
            switch(sourceId) {
                case 1: {
                    // listener.finishActivity()
                    listener.finishActivity();
                    break;
                }
                case 2: {
                    // listener.showClearCacheDialog()
                    listener.showClearCacheDialog();
                    break;
                }
                // Cases 3, 4 and 5 all call openFeedback and differ only in the argument: 1, 2 or
                // 3.
                case 3: {
                    // listener.openFeedback(1)
                    listener.openFeedback(1);
                    break;
                }
                case 4: {
                    // listener.openFeedback(2)
                    listener.openFeedback(2);
                    break;
                }
                case 5: {
                    // listener.openFeedback(3)
                    listener.openFeedback(3);
                    break;
                }
                case 6: {
                    // listener.openWebPage3()
                    listener.openWebPage3();
                    break;
                }
                case 7: {
                    // listener.openWebPage1()
                    listener.openWebPage1();
                    break;
                }
                case 8: {
                    // listener.openWebPage2()
                    listener.openWebPage2();
                    break;
                }
                case 9: {
                    // listener.observeUpdate()
                    listener.observeUpdate();
                    break;
                }
                case 10: {
                    // listener.openAbout()
                    listener.openAbout();
                    break;
                }
            }
        }
    }
}
