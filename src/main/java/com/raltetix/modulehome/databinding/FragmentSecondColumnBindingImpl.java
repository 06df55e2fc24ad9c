/*
 * Carries the second-column screen's view model and listeners into its views. Each setter stores a
 * variable, sets its dirty bit and requests a rebind. LiveData held by the view model report
 * changes through onFieldChange, which sets the bit for the changed slot. executeBindings takes
 * and clears the bits under the lock and reads only the values whose masks match. It re-registers
 * observers on each LiveData it reads, then pushes the results into the scroll view, header, back
 * image, title and ViewPager. The bits are 0x1 title, 0x2 getBackArrowsVisibility, 0x4
 * getTopBarVisibility, 0x8 column items, 0x10 viewModel, 0x20 pagerListener, 0x40 newsAdapter,
 * 0x80 columnListener, 0x100 adapter and 0x200 full invalidate.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.binding.HomeBindingAdapters;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Implements the click callback listener, so clicks on the image view arrive at
 * _internalCallbackOnClick.
 */
public class FragmentSecondColumnBindingImpl extends FragmentSecondColumnBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only top_view is found by id, at slot 6. Slots 1 to 5 are found through binding tags, and
    // slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @NonNull
  private final android.widget.ImageView imageView;
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  public FragmentSecondColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of size 7 covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSecondColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData slots, matching cases 0 to 3 in onFieldChange and the four
    // registrations in executeBindings.
    super(bindingComponent, root, 4
        , (com.raltetix.common.widget.ColumnScrollView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.scrollView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.imageView = (android.widget.ImageView) bindings[2];
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask in executeBindings, so one full pass rebinds every view. It
        // is also the only path that sets the image's click listener.
        mDirtyFlags = 0x200L;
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
    // Starts as true and becomes false for any id this layout does not declare.
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel) variable);
      }
      else if (BR.pagerListener == variableId) {
          setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
      }
      else if (BR.newsAdapter == variableId) {
          setNewsAdapter((com.raltetix.modulehome.adapter.NewsFragmentAdapter) variable);
      }
      else if (BR.columnListener == variableId) {
          setColumnListener((com.raltetix.modulehome.fragment.SecondColumnFragment.ActivityCloser) variable);
      }
      else if (BR.adapter == variableId) {
          setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // requestRebind schedules executeBindings. There, bit 0x10 makes it read every LiveData of
        // the new view model and rebind the title, both visibilities and both lists.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener PagerListener) {
        this.pagerListener = PagerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pagerListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setNewsAdapter(@Nullable com.raltetix.modulehome.adapter.NewsFragmentAdapter NewsAdapter) {
        this.newsAdapter = NewsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.newsAdapter);
        super.requestRebind();
    }
    @Override
    public void setColumnListener(@Nullable com.raltetix.modulehome.fragment.SecondColumnFragment.ActivityCloser ColumnListener) {
        this.columnListener = ColumnListener;
        synchronized(this) {
            // Bit 0x80 is in no mask of executeBindings, so this rebind request changes no view.
            // The listener is read only on click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.columnListener);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1
    // getBackArrowsVisibility, 2 getTopBarVisibility, 3 column items. Returning true makes the
    // base class schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>>) object, fieldId);
    }
    return false;
  }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>> ViewModelItems, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets bit 0x8. That bit is in the
        // masks for both the scroll view list and the ViewPager columns.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // columnListener
        com.raltetix.modulehome.fragment.SecondColumnFragment.ActivityCloser columnListener = this.columnListener;
        // columnListener != null

        boolean columnListenerJavaLangObjectNull = false;



        // The field is copied into a local first, so a concurrent setColumnListener(null) cannot
        // clear it between the null check and the call.
        columnListenerJavaLangObjectNull = (columnListener) != (null);
        if (columnListenerJavaLangObjectNull) {



            columnListener.finish();
        }
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means any bit a setter sets during this pass
    // stays for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local is assigned only when its read mask matches, and each write mask below is
    // contained in its read mask. A view is therefore written only from values read in this same
    // pass.
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
    boolean viewModelSafeUnboxLoadingStateGetValue = false;
    java.lang.String viewModelTitleGetValue = null;
    com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyState = null;
    androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener = this.pagerListener;
    com.raltetix.modulehome.adapter.NewsFragmentAdapter newsAdapter = this.newsAdapter;
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    java.util.List<com.raltetix.request.bean.ColumnItem> viewModelItemsGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
    boolean viewModelSafeUnboxEmptyStateGetValue = false;
    androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>> viewModelItems = null;




    // 0x35f is the union of the read masks. It leaves out 0x20 because pagerListener is a plain
    // field, and 0x80 because the column listener is read on click.
    if ((dirtyFlags & 0x35fL) != 0) {


        if ((dirtyFlags & 0x211L) != 0) {
                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.title : null;
                    // Moves slot 0's observer from the previous title LiveData to this one, or to
                    // none when the view model is null. The LiveData are observed only once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x212L) != 0) {
                    // read viewModel.emptyState
                    viewModelEmptyState = (viewModel != null) ? viewModel.getBackArrowsVisibility() : null;
                    updateLiveDataRegistration(1, viewModelEmptyState);


                // safeUnbox turns a null value into false, so an unset Boolean passes false to
                // bindVisible for the image view.
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelSafeUnboxEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyState.getValue());
                }
        }
        if ((dirtyFlags & 0x214L) != 0) {
                    // read viewModel.loadingState
                    viewModelLoadingState = (viewModel != null) ? viewModel.getTopBarVisibility() : null;
                    updateLiveDataRegistration(2, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelSafeUnboxLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState.getValue());
                }
        }
        // Items are also re-read when adapter (0x100) or newsAdapter (0x40) changes, because each
        // list binding below pairs its new adapter with the current list.
        if ((dirtyFlags & 0x358L) != 0) {
                    // read viewModel.getColumnItems()
                    viewModelItems = (viewModel != null) ? viewModel.getColumnItems() : null;
                    updateLiveDataRegistration(3, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.getColumnItems().getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
    }

        // Example: setAdapter sets 0x100. That bit matches 0x35f and 0x358, so the items are read,
        // and it matches 0x318, so the scroll view gets the new adapter and list. It misses 0x258,
        // so the ViewPager is left alone.
        if ((dirtyFlags & 0x318L) != 0) {

                com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.scrollView, adapter, viewModelItemsGetValue, null);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            ViewBindingAdapters2.bindVisible(this.constraintLayout, viewModelSafeUnboxLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            ViewBindingAdapters2.bindVisible(this.imageView, viewModelSafeUnboxEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full pass; clickListener is final and built once in the constructor.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
        // Example: setNewsAdapter sets 0x40. That bit matches 0x358 and 0x258 but not 0x318, so
        // only the ViewPager columns are rebound with the current items.
        if ((dirtyFlags & 0x258L) != 0) {

            HomeBindingAdapters.bindNewsColumns(this.viewPager, newsAdapter, viewModelItemsGetValue);
        }
    }

}
