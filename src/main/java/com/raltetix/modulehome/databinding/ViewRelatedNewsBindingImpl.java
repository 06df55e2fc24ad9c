/*
 * Concrete binding that feeds the adapter and article list into the layout's RecyclerView. Each
 * setter stores its value, ORs in its dirty bit under the lock, notifies the property change and
 * requests a rebind. executeBindings later copies and clears mDirtyFlags under the same lock, then
 * calls NewsBindingAdapters.bindNewsArticles if any bit was set. mDirtyFlags is the only state
 * shared between the setters and the binding pass.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.request.bean.ArticleItem;

import java.util.List;

import ui.binding.NewsBindingAdapters;

public class ViewRelatedNewsBindingImpl extends ViewRelatedNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The line and title views go into slots 2 and 3 of the bindings array, which the private
    // constructor casts to View and TextView.
    sViewsWithIds.put(R.id.line_related_news, 2);
    sViewsWithIds.put(R.id.tv_related_news, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ViewRelatedNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: slots 0 and 1 are read as the root ConstraintLayout and
    // the RecyclerView, and slots 2 and 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewRelatedNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first pass calls bindNewsArticles even while adapter and articles are
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any earlier bits are replaced, but 0x4 alone already passes
        // the 0x7 test in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Returns false for any variable id other than adapter or articles, leaving the binding
    // unchanged.
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
    }
    else if (BR.articles == variableId) {
      // Unchecked cast; a non-List value fails here with ClassCastException.
      setArticles((java.util.List<com.raltetix.request.bean.ArticleItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticles(@Nullable List<ArticleItem> Articles) {
    this.articles = Articles;
    synchronized(this) {
      // Bit 1 marks articles; bit 0 marks the adapter.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.articles);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable StraightNewsListAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
    // bit, so its change is picked up in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StraightNewsListAdapter adapter = this.adapter;
    java.util.List<com.raltetix.request.bean.ArticleItem> articles = this.articles;

    // The mask 0x7 covers all three bits, so a change to either variable rebinds both together;
    // for example, flags 0x2 & 0x7 = 2, which is nonzero, so the call runs.
    if ((dirtyFlags & 0x7L) != 0) {
        // The fourth argument is always null here.
        NewsBindingAdapters.bindNewsArticles(recyclerView, adapter, articles, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): articles
      flag 2 (0x4L): null
    flag mapping end*/
}
