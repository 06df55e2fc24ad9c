/*
 * Binds the comments section of a news detail page. An adapter and a CommentItem list are fed into
 * the comment RecyclerView, and a click on the title TextView calls the listener's openComments.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings reads
 * and clears the bits, attaches the click handler only on a full invalidate, and rebinds the list
 * when the adapter, the list or a full invalidate is pending. The click path reads mListener at
 * click time, so the listener can be set or replaced after binding.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ViewNewsDetailCommentsBindingImpl extends ViewNewsDetailCommentsBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views take slots 3 and 4. Slots 0 to 2 hold the root, the RecyclerView and
        // the title, which gives 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_comments, 3);
        sViewsWithIds.put(R.id.tv_newest_comments, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback0;

    public ViewNewsDetailCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsDetailCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        // listeners
        callback0 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is the only bit that attaches the click
                // listener, and it also lies in the 0xb list mask.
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
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.items == variableId) {
            setComments((java.util.List<com.raltetix.request.bean.CommentItem>) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 starts a pass, but neither mask in executeBindings includes it, so a
            // listener change alone touches no view. The click handler picks up the new listener
            // when it reads mListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setComments(@Nullable java.util.List<com.raltetix.request.bean.CommentItem> Comments) {
        this.mComments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field adapter
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        // field comments
        java.util.List<com.raltetix.request.bean.CommentItem> Comments = mComments;

        // This runs only on a full invalidate, because callback0 never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleView.setOnClickListener(callback0);
        }
        // The mask is 0xb = 0x8 | 0x2 | 0x1. For example, setComments alone leaves 0x2, and 0x2 &
        // 0xb = 0x2, so the list is rebound with the current adapter too. setListener alone leaves
        // 0x4, and 0x4 & 0xb = 0, so the list is left as it is.
        if (((dirtyFlags & 0xbL) != 0)) {

                com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.commentList, Adapter, Comments, null);
        }
    }
    /**
     * sourceId is not checked, since this binding creates only one callback. A click while no
     * listener is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.openComments();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): comments
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
