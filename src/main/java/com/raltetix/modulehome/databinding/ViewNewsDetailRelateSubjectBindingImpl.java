/*
 * Binds a related-subject block. The subject's image URL drives the icon's visibility and image,
 * and the subject's articles fill the article list through NewsBindingAdapters.bindNewsArticles
 * with the given adapter. Tapping the title asks the listener to open that subject by its id. Each
 * setter sets one dirty bit and requests a rebind; executeBindings reads and clears the bits under
 * the lock and updates only the views whose inputs are marked. Subject values are read only during
 * a pass, so changes made inside the same RelateSubject object appear only after a setter call or
 * invalidateAll.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import ui.binding.NewsBindingAdapters;

public class ViewNewsDetailRelateSubjectBindingImpl extends ViewNewsDetailRelateSubjectBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 4 is found by id, and it fills the base class's title field. The private
        // titleView in slot 1 is a different TextView, and it carries the click handler.
        sViewsWithIds.put(R.id.tv_related_news, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback0;

    public ViewNewsDetailRelateSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewNewsDetailRelateSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The super constructor has already assigned icon and articleList, so their tags can be
        // cleared here.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.articleList.setTag(null);
        setRootTag(root);
        // listeners
        callback0 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it falls inside every mask used in
                // executeBindings.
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
        if (BR.newsAdapter == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator) variable);
        }
        else if (BR.data == variableId) {
            setSubject((com.raltetix.request.bean.RelateSubject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.StraightNewsListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsAdapter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSubject(@Nullable com.raltetix.request.bean.RelateSubject Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            // Bit 0x4 is in both the 0xc and 0xd masks, so a new subject refreshes the icon and
            // the article list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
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
        com.raltetix.modulehome.adapter.StraightNewsListAdapter Adapter = mAdapter;
        // field subject
        java.lang.String subjectImageUrl = null;
        com.raltetix.request.bean.RelateSubject Subject = mSubject;

        boolean subjectImageUrlBoolean = false;
        java.util.List<com.raltetix.request.bean.ArticleItem> subjectArticles = null;
        // The mask is 0xd = 0x8 | 0x4 | 0x1, so subject data is read when the subject, the adapter
        // or a full invalidate is pending. A listener change (0x2) alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                // The URL is read only when the subject or a full invalidate is pending, because
                // only the icon uses it. A null subject leaves the URL null, and
                // TextUtils.isEmpty(null) is true, so the visibility flag becomes false.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (Subject != null) {
                        // read subject.imageUrl
                        subjectImageUrl = Subject.getImageUrl();
                    }
                    // read !(TextUtils.isEmpty(subject.imageUrl))
                    subjectImageUrlBoolean = !(android.text.TextUtils.isEmpty(subjectImageUrl));
                }


                // Articles are read whenever the outer block runs, because an adapter-only change
                // still needs the current list. For example, setAdapter alone gives 0x1, and 0x1 &
                // 0xd = 0x1 while 0x1 & 0xc = 0, so the list is rebound and the icon is left
                // untouched.
                if (Subject != null) {
                    // read subject.articles
                    subjectArticles = Subject.getArticles();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility and image both come from the same URL, so the flag passed to bindVisible
            // is false exactly when that URL is null or empty.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.icon, subjectImageUrlBoolean);
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.icon, subjectImageUrl, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleView.setOnClickListener(callback0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null subject, subjectArticles stays null, and the adapter is bound with a
            // null list.
            NewsBindingAdapters.bindNewsArticles(this.articleList, Adapter, subjectArticles, null);
        }
    }
    /**
     * The click navigates only when both the listener and the subject are set at click time. The
     * subject id is read at that moment, so a subject swapped in after binding sends its own id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // subject != null
        boolean subjectJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator listener = mListener;
        // subject
        com.raltetix.request.bean.RelateSubject subject = mSubject;
        // subject.subjectId
        int subjectSubjectId = 0;



        listenerJavaLangObjectNull = (listener) != (null);
        subjectJavaLangObjectNull = (subject) != (null);
        if ((listenerJavaLangObjectNull) && (subjectJavaLangObjectNull)) {


            if (subject != null) {
                // read subject.subjectId
                subjectSubjectId = subject.getSubjectId();
            }

            listener.openZhuantiNews(subjectSubjectId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): listener
        flag 2 (0x4L): subject
        flag 3 (0x8L): null
    flag mapping end*/
}
