/*
 * Connects the article-history screen layout to three bindable variables: a load-more listener, a
 * refresh listener and a click handler. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears those bits and touches only the
 * views whose inputs changed. Two click callbacks, with source ids 1 and 2, send taps on the image
 * view and the title text through _internalCallbackOnClick to the handler's close and
 * clearHistory. The click listeners and the refresh header and footer are set up only under the
 * full-invalidate bit 0x8.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityArticleHaveSeenBindingImpl extends ActivityArticleHaveSeenBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-bearing views that have no expressions to their slots in the bindings array; indices
     * 4 to 6 follow the expression-bound views at 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Each ClickCallback carries a source id, here 1, which _internalCallbackOnClick uses to pick
     * the handler method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8L.
     * Because 0x8 is part of every mask in executeBindings, the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;
    public ActivityArticleHaveSeenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: four tagged views (0 to 3) plus the three ids
        // listed in sViewsWithIds (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityArticleHaveSeenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. The casts must follow the order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Schedules the first binding pass after both callbacks exist, because that pass installs
        // them on the views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during binding then sets
        // a fresh bit and triggers another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each listener field is read once here, so every branch below uses the same value.
        final OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        final OnRefreshListener refreshListener = this.refreshListener;

        // The mask is only the full-invalidate bit, so click listeners and header/footer setup run
        // again only after invalidateAll, not when a listener changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.titleText.setOnClickListener(mCallback2);
        }
        // 0x9 is the load-more bit 0x1 plus 0x8. For example, after setLoadMoreListener the flags
        // are 0x1, and 0x1 & 0x9 = 1, so this branch runs. A refresh-listener change (0x4 & 0x9 =
        // 0) skips it.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }


    /**
     * Dispatches on the BR id and returns false for an id this layout does not declare.
     * BR.listener is routed to setClickHandler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.listener == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.ArticleHaveSeenActivity.ActionHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.ArticleHaveSeenActivity.ActionHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * sourceId 1 (image view) calls close and 2 (title text) calls clearHistory. In each case the
     * handler field is copied to a local once, so the null check and the call see the same object,
     * and a null handler makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulehome.activity.ArticleHaveSeenActivity.ActionHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulehome.activity.ArticleHaveSeenActivity.ActionHandler clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.clearHistory();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): listener
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): null
    flag mapping end*/
}
