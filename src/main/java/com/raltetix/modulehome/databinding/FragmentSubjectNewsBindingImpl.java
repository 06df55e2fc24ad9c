/*
 * Binds the subject-news layout to a NewsSubjectViewModel and a SubjectActions listener. The
 * constructor maps views into fields and marks a full rebind, and setters and subjectInfo changes
 * OR bits into mDirtyFlags. executeBindings consumes those bits to refresh the title and digest
 * text, the image, the share icon and the refresh-layout listeners. The back and share icons use
 * two ClickCallback instances whose source ids select the listener method. The adapter variable is
 * only stored.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsListAdapter;
import com.raltetix.modulehome.fragment.NewsSubjectFragment;
import com.raltetix.modulehome.generated.callback.ClickCallback;
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentSubjectNewsBindingImpl extends FragmentSubjectNewsBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 10 are exposed only through the base class. Slots 0 to 6 hold the root and the
    // views that carry bindings.
    sViewsWithIds.put(R.id.title_view, 7);
    sViewsWithIds.put(R.id.clNewsSubjectHeader, 8);
    sViewsWithIds.put(R.id.view_cover, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Text view at slot 2. It receives the subject title, while the digest goes to
   * tvNewsSubjectTitle.
   */
  @NonNull
  private final TextView mboundView2;

  /**
   * Source id 2 is attached to ivNewsSubjectCover and leads to shareSubject.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Source id 1 is attached to ivNewsSubjectBack and leads to finishHost.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  // dirty bits: 0x1 subjectInfo, 0x2 viewModel, 0x8 listener, 0x10 full rebind
  private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

  public FragmentSubjectNewsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots, 0 to 10. The highest, 10, is recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSubjectNewsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: the subjectInfo LiveData, registered as id 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[9]
        );
    this.ivNewsSubjectBack.setTag(null);
    this.ivNewsSubjectCover.setTag(null);
    this.ivNewsSubjectImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.refreshLayout.setTag(null);
    this.tvNewsSubjectTitle.setTag(null);
    setRootTag(root);
    // Both callbacks must exist before invalidateAll, since the first pass attaches them.
    mCallback3 = new ClickCallback(this, 2);
    mCallback2 = new ClickCallback(this, 1);
    // Sets only 0x10, which every mask in executeBindings includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unknown ids return false. The adapter id is accepted, but its setter marks no bit.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((NewsSubjectViewModel) variable);
    } else if (BR.adapter == variableId) {
      setAdapter((NewsListAdapter) variable);
    } else if (BR.listener == variableId) {
      setListener((NewsSubjectFragment.SubjectActions) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NewsSubjectViewModel ViewModel) {
    // Bit 0x2 makes the next pass re-read the refresh and load-more listeners and re-register on
    // the new model's subjectInfo.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable NewsSubjectFragment.SubjectActions Listener) {
    // No mask in executeBindings includes 0x8, so this change matters only when a click reads
    // mListener.
    this.mListener = Listener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable NewsListAdapter Adapter) {
    // Only stores the adapter for getAdapter. No bit is set and no rebind is requested.
    this.mAdapter = Adapter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0 (subjectInfo) is observed. Any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSubjectInfo((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.SubjectInfo>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSubjectInfo(
      androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.SubjectInfo> ViewModelSubjectInfo,
      int fieldId) {
    // LiveData notifies with BR._all, which marks bit 0x1. Returning true asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one locked step, so a change made during this pass schedules
    // another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnRefreshListener viewModelRefreshListener = null;
    java.lang.String viewModelSubjectInfoGetValueTitle = null;
    OnLoadMoreListener viewModelLoadMoreListener = null;
    androidx.lifecycle.LiveData<com.raltetix.request.bean.SubjectInfo> viewModelSubjectInfo = null;
    com.raltetix.request.bean.SubjectInfo viewModelSubjectInfoGetValue = null;
    java.lang.String viewModelSubjectInfoGetValueDigest = null;
    java.lang.String viewModelSubjectInfoGetValueImageUrl = null;
    com.raltetix.modulehome.viewmodel.NewsSubjectViewModel viewModel = mViewModel;
    boolean viewModelSubjectInfoGetValueEnabledShare = false;

    if ((dirtyFlags & 0x13L) != 0) {

      // 0x12 means full rebind or viewModel, so a new subjectInfo value (0x1 alone) does not
      // re-read the refresh listeners. Example: after setViewModel, 0x2 is set, so 0x2 & 0x12 and
      // 0x2 & 0x13 are both nonzero and both read blocks run.
      if ((dirtyFlags & 0x12L) != 0) {

        if (viewModel != null) {
          // read viewModel.refreshListener
          viewModelRefreshListener = viewModel.getRefreshListener();
          // read viewModel.loadMoreListener
          viewModelLoadMoreListener = viewModel.getLoadMoreListener();
        }
      }
      if ((dirtyFlags & 0x13L) != 0) {

        if (viewModel != null) {
          // read viewModel.subjectInfo
          viewModelSubjectInfo = viewModel.getSubjectInfo();
        }
        // A null model passes null here, dropping the observer, and every subject value then keeps
        // its default.
        updateLiveDataRegistration(0, viewModelSubjectInfo);


        if (viewModelSubjectInfo != null) {
          // read viewModel.subjectInfo.getValue()
          viewModelSubjectInfoGetValue = viewModelSubjectInfo.getValue();
        }


        // Values are read only from a non-null SubjectInfo. An unset LiveData leaves null strings
        // and enabledShare false.
        if (viewModelSubjectInfoGetValue != null) {
          // read viewModel.subjectInfo.getValue().getTitle()
          viewModelSubjectInfoGetValueTitle = viewModelSubjectInfoGetValue.getTitle();
          // read viewModel.subjectInfo.getValue().getDigest()
          viewModelSubjectInfoGetValueDigest = viewModelSubjectInfoGetValue.getDigest();
          // read viewModel.subjectInfo.getValue().getImageUrl()
          viewModelSubjectInfoGetValueImageUrl = viewModelSubjectInfoGetValue.getImageUrl();
          // read viewModel.subjectInfo.getValue().isEnabledShare()
          viewModelSubjectInfoGetValueEnabledShare = viewModelSubjectInfoGetValue.isEnabledShare();
        }
      }
    }
    // Click listeners and the header and footer setup run only on a full rebind, not on later
    // variable or data changes.
    if ((dirtyFlags & 0x10L) != 0) {

      this.ivNewsSubjectBack.setOnClickListener(mCallback2);
      this.ivNewsSubjectCover.setOnClickListener(mCallback3);
      com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
      com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
      com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      // The share icon receives enabledShare through bindVisible, and the image URL goes to
      // bindImageUrl with null for its last two arguments.
      com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.ivNewsSubjectCover, viewModelSubjectInfoGetValueEnabledShare);
      com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.ivNewsSubjectImage, viewModelSubjectInfoGetValueImageUrl, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubjectInfoGetValueTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSubjectTitle, viewModelSubjectInfoGetValueDigest);
    }
  }


  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Each case copies mListener to a local, so the null check and the call use the same object.
    // With no listener set, a click does nothing.
    switch (sourceId) {
      case 2: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.fragment.NewsSubjectFragment.SubjectActions listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.shareSubject();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulehome.fragment.NewsSubjectFragment.SubjectActions listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.finishHost();
        }
        break;
      }
    }
  }
}
