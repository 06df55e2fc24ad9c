/*
 * Connects the ranking-list screen's layout to a WZRankListActivity.TabHandler. The constructor
 * takes the layout's views from a 17-slot bindings array, builds six ClickCallback listeners
 * numbered 1 to 6, and marks the binding dirty. When executeBindings runs with the 0x2 flag set,
 * it attaches those listeners to the four tabs, the image view and tvEmpty, and sets up the
 * refresh layout. A click comes back through _internalCallbackOnClick, which reads the handler at
 * that moment and dispatches on the callback's number. mDirtyFlags, guarded by synchronizing on
 * this, is the only state that the setters and the binding pass share.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Implements ClickCallback.Listener so that each ClickCallback built with this as its listener
 * routes its click into _internalCallbackOnClick, along with the number it was built with.
 */
public class ActivityWzlistBindingImpl extends ActivityWzlistBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    /**
     * Stays null because this layout has no included layouts to pass to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills, covering slots 8 to
     * 16. Slots 0 to 7 have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replies_number, 8);
        sViewsWithIds.put(R.id.bottom_line_1, 9);
        sViewsWithIds.put(R.id.response_rate, 10);
        sViewsWithIds.put(R.id.bottom_line_2, 11);
        sViewsWithIds.put(R.id.timeliness_rate, 12);
        sViewsWithIds.put(R.id.bottom_line_3, 13);
        sViewsWithIds.put(R.id.satisfaction, 14);
        sViewsWithIds.put(R.id.bottom_line_4, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityWzlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, which holds slots 0 through 16, so any slot
        // number added above 16 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWzlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order of the superclass constructor's parameters, not in slot order. For
        // example, slot 9 comes first and slot 2 last. A cast throws ClassCastException if the
        // view at a slot changes type. The 0 local field count matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset to null only on the views held in slots 0 to 7. setRootTag below then
        // stores this binding on the root view.
        this.llTab1.setTag(null);
        this.llTab2.setTag(null);
        this.llTab3.setTag(null);
        this.llTab4.setTag(null);
        // mboundView0 and mboundView1 are kept only in this class. mboundView1 later receives
        // callback 1, which calls close.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback6 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 6);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Defers attaching the listeners until the next executeBindings by setting 0x2 and
        // requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned 0x2 outright rather than ORed, which drops a pending 0x1.
                // executeBindings never tests 0x1, so the binding pass is unaffected.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including the 0x1 left by setClickHandler, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.handler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.WZRankListActivity.TabHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.WZRankListActivity.TabHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings only acts on 0x2. The new handler still takes effect because clicks
            // read clickHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tab mapping, traced through the callback numbers: llTab1 goes to 3 and selectTypeOne,
        // llTab2 to 4 and selectTypeTwo, llTab3 to 6 and selectTypeFour, llTab4 to 5 and
        // selectTypeThree, the image to 1 and close, and tvEmpty to 2 and showPicker.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llTab1.setOnClickListener(mCallback3);
            this.llTab2.setOnClickListener(mCallback4);
            this.llTab3.setOnClickListener(mCallback6);
            this.llTab4.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            // Passes false for the footer and true for the header to ViewBindingAdapters2. This
            // happens once per invalidation, not on each handler change.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.tvEmpty.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        // The handler is read into a local once per click. With no handler set, every click is
        // ignored.
        com.raltetix.modulehome.activity.WZRankListActivity.TabHandler clickHandler = this.clickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // A sourceId outside 1 to 6 matches no case, and nothing happens.
            switch(sourceId) {
                case 5: {
                    clickHandler.selectTypeThree();
                    break;
                }
                case 3: {
                    clickHandler.selectTypeOne();
                    break;
                }
                case 1: {
                    clickHandler.close();
                    break;
                }
                case 6: {
                    clickHandler.selectTypeFour();
                    break;
                }
                case 4: {
                    clickHandler.selectTypeTwo();
                    break;
                }
                case 2: {
                    clickHandler.showPicker();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
