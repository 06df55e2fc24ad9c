/*
 * Wires the article search views. On the first full binding it attaches the two click listeners
 * and sets up refreshLayout's header and footer; afterwards it re-attaches the refresh or
 * load-more listener whenever its setter is called. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock and
 * runs only the blocks whose masks they touch. Clicks arrive through handleClick with the source
 * id of the IndexedClickListener that fired.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcmedia.ui.BR;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.MediaSearchActivity;
import com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class ActivityHaoArticleSearchBindingImpl extends ActivityHaoArticleSearchBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id: the input in slot 4, and the list and empty-state views in slots 5 to
        // 7. Slots 0 to 3 come from the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
        sViewsWithIds.put(R.id.iv_empty_data, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 loadMoreListener, 0x2 listener, 0x4 refreshListener, 0x8 full rebind. The initial
     * -1 keeps every bit set until invalidateAll in the constructor leaves only 0x8.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * These carry source ids 1 and 2; executeBindings gives id 2 to backButton and id 1 to
     * cancelButton.
     */
    @Nullable
    private final View.OnClickListener clearClickListener;

    public ActivityHaoArticleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHaoArticleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence 0. searchInput is slot 4, backButton slot 2,
        // refreshLayout slot 3 and cancelButton slot 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedClickListener(this, 1);
        clearClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both listener masks, 0x9 and 0xc, so a full pass also re-attaches
                // both refresh listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((MediaSearchActivity.MediaSearchClickHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable MediaSearchActivity.MediaSearchClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new handler costs no view work;
            // handleClick reads it when a click comes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Example: flags of 0x4 hit 0xc but not 0x9 or 0x8, so only bindRefreshListener runs
            // on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x9, so just the load-more listener is re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock; setters called during the pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        OnRefreshListener refreshListener = this.refreshListener;

        // Click listeners and header and footer setup, redone only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(clearClickListener);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.cancelButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View view) {

        // Source 1 calls onBack and source 2 calls onClear; with no listener set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                MediaSearchActivity.MediaSearchClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                MediaSearchActivity.MediaSearchClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClear();
                }
                break;
            }
        }
    }
}
