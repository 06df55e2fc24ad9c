/*
 * Maps the four views of the personal micro-video list layout and keeps its SmartRefreshLayout in
 * step with loadMoreListener. Two dirty bits drive executeBindings: 0x1 when the listener is set,
 * and 0x2 from invalidateAll, which also triggers the one-time footer and header setup, here with
 * the header flag false. No LiveData is observed, so setters and invalidateAll are the only things
 * that cause a rebind.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public class FragmentPersonalMicroVideoListBindingImpl extends FragmentPersonalMicroVideoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 hold views with ids only; with the root at 0 and the refresh layout at 1, that
    // gives the 4 passed to mapBindings.
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.ll_empty_data, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentPersonalMicroVideoListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPersonalMicroVideoListBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange has nothing to dispatch and returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone covers both branches of executeBindings, since the listener mask 0x3 includes
      // it.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.loadMoreListener == variableId) {
      setLoadMoreListener((OnLoadMoreListener) variable);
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
      // Sets bit 0x1 before requestRebind so the scheduled pass rebinds the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loadMoreListener);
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
      // Copied and cleared under the lock, so a listener set during this pass triggers another
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnLoadMoreListener loadMoreListener = this.loadMoreListener;

    if ((dirtyFlags & 0x2L) != 0) {
      com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
      com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, false);
    }
    // Example: setLoadMoreListener sets 0x1; 0x1 & 0x3 is nonzero, so only the listener is rebound
    // and the footer and header setup is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadMoreListener
      flag 1 (0x2L): null
  flag mapping end*/
}
