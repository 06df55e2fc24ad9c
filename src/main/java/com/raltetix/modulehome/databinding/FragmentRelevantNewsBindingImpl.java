/*
 * Locates the views of fragment_relevant_news with mapBindings and hands them to the parent
 * binding. On a full rebind it passes fixed header and footer flags for the refresh layout to
 * ViewBindingAdapters2. The binding declares no variables and observes no fields, so bit 0x1 is
 * the only dirty bit. Only invalidateAll sets that bit, and executeBindings takes and clears it
 * under the object lock before acting on it.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.R;

public class FragmentRelevantNewsBindingImpl extends FragmentRelevantNewsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, and
    // slot 1 is absent here, so mapBindings finds that view by its binding tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.ll_no_data, 3);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout13;

  public FragmentRelevantNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of size 4 covers slots 0 to 3 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentRelevantNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the view with id ll_no_data and goes to the field rootLayout. Slot 2, id
    // recyclerView, goes to newsList. Slot 1 goes to refreshLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.rootLayout13 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags that were used to find these views; setRootTag then attaches this
    // binding to the root view.
    this.rootLayout13.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so the refresh layout is configured after creation and
    // again after each later invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
        ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
    }
  }

}
