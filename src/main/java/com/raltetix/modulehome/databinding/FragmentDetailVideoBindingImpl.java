/*
 * Implements the video detail binding: it finds the views of fragment_detail_video, watches two
 * LiveData objects taken from the ArticleDetailViewModel, and copies their values into the text
 * views. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and runs just the blocks
 * whose mask they hit. Bit 0x1 is the LiveData from getCacheSize, 0x2 the articleDetail LiveData,
 * 0x4 the view model itself and 0x8 a full invalidation.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public class FragmentDetailVideoBindingImpl extends FragmentDetailVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two views that have no binding expressions to their slots in the bindings array:
   * video_view to 6 and ll_tag to 7, the view later passed as containerLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_view, 6);
    sViewsWithIds.put(R.id.ll_tag, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 at once.
   */
  private long mDirtyFlags = -1;

  public FragmentDetailVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // mapBindings fills an eight-slot array: slot 0 is the root, slots 1 to 5 the text views with
    // expressions, 6 and 7 the views listed in sViewsWithIds.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
  }

  private FragmentDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves two observed-field slots, matching ids 0 and 1 handled in onFieldChange; the
    // slot indices decide which view becomes which field, for example slot 1 is the digest and
    // slot 2 the author.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.raltetix.core.widget.videoplayer.QCVideoView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find these views, then setRootTag ties the root view to
    // this binding.
    this.mboundView0.setTag(null);
    this.authorView.setTag(null);
    this.digestView.setTag(null);
    this.sourceView.setTag(null);
    this.publishTimeView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all views, even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone hits both masks 0xd and 0xe, so every block runs
        // again.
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
    if (com.raltetix.modulehome.BR.VIEW_MODEL == variableId) {
      setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
    // Only bit 0x4 is set here. The next executeBindings then reads both LiveData again from the
    // new view model and moves the observers to them.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeArticleDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageCount,
      int fieldId) {
    // Only the BR.LIVE_DATA field id counts as a value change; other ids return false and leave
    // the flags as they are.
    if (fieldId == com.raltetix.modulehome.BR.LIVE_DATA) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelArticleDetail,
      int fieldId) {
    if (fieldId == com.raltetix.modulehome.BR.LIVE_DATA) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives while the views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelPageCount = null;
    java.lang.String viewModelArticleDetailSource = null;
    com.raltetix.modulehome.viewmodel.ArticleDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelArticleDetailDigest = null;
    boolean viewModelArticleDetailShowPublishTime = false;
    java.lang.String sourceViewResourcesGetStringSource_maohaoViewModelArticleDetailSource = null;
    java.lang.String viewModelArticleDetailTitle = null;
    java.lang.String viewModelArticleDetailAuthor = null;
    java.lang.String viewModelArticleDetailPublishTime = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPageCount1 = null;
    boolean viewModelArticleDetailShowSource = false;
    com.raltetix.request.bean.ArticleDetail viewModelArticleDetail1 = null;
    androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> viewModelArticleDetail = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers 0x1, 0x4 and 0x8: a change to the article LiveData alone (0x2) skips this
      // block, and the text sizes stay as they are.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              viewModelPageCount1 = viewModel.getCacheSize();
            }
        // Registers slot 0 on the current LiveData, replacing any earlier one; with no view model
        // it gets null and observation stops. LiveData changes reach onFieldChange only once a
        // lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelPageCount1);


        if (viewModelPageCount1 != null) {
          viewModelPageCount = viewModelPageCount1.getValue();
        }
      }
      // 0xe covers 0x2, 0x4 and 0x8. Example: setViewModel alone sets 0x4, and 0x4 & 0xe is 4, so
      // this block runs as well as the one above.
      if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                  // read viewModel.articleDetail
                  viewModelArticleDetail = viewModel.getArticleDetail();
                }
            updateLiveDataRegistration(1, viewModelArticleDetail);


                if (viewModelArticleDetail != null) {
                  // read viewModel.articleDetail.getValue()
                  viewModelArticleDetail1 = viewModelArticleDetail.getValue();
                }


                // With no detail value every text stays null and both visibility flags are passed
                // as false, so the old content is not kept.
                if (viewModelArticleDetail1 != null) {
                  // read viewModel.articleDetail.getValue().source
                  viewModelArticleDetailSource = viewModelArticleDetail1.getSource();
                  // read viewModel.articleDetail.getValue().digest
                  viewModelArticleDetailDigest = viewModelArticleDetail1.getDigest();
                  // read viewModel.articleDetail.getValue().showPublishTime
                  viewModelArticleDetailShowPublishTime = viewModelArticleDetail1.isShowPublishTime();
                  // read viewModel.articleDetail.getValue().title
                  viewModelArticleDetailTitle = viewModelArticleDetail1.getTitle();
                  // read viewModel.articleDetail.getValue().author
                  viewModelArticleDetailAuthor = viewModelArticleDetail1.getAuthor();
                  // read viewModel.articleDetail.getValue().publishTime
                  viewModelArticleDetailPublishTime = viewModelArticleDetail1.getPublishTime();
                  // read viewModel.articleDetail.getValue().showSource
                  viewModelArticleDetailShowSource = viewModelArticleDetail1.isShowSource();
                }


                // read @string/source_maohao
                sourceViewResourcesGetStringSource_maohaoViewModelArticleDetailSource = sourceView.getResources().getString(R.string.source_maohao) + viewModelArticleDetailSource;
      }
    }
    // Uses the same mask as the read block, so the views are written exactly when their values
    // were computed again.
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, viewModelArticleDetailAuthor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digestView, viewModelArticleDetailDigest);
      com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.sourceView, viewModelArticleDetailShowSource);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, sourceViewResourcesGetStringSource_maohaoViewModelArticleDetailSource);
      com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.publishTimeView, viewModelArticleDetailShowPublishTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeView, viewModelArticleDetailPublishTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelArticleDetailTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Each text view gets a fixed base size (12, 14, 14, 12, 16) along with the Integer from the
      // getCacheSize LiveData, which is null when the view model or its value is missing.
      ui.binding.NewsBindingAdapters.bindTextSizeScale(this.authorView, 12, viewModelPageCount);
      ui.binding.NewsBindingAdapters.bindTextSizeScale(this.digestView, 14, viewModelPageCount);
      ui.binding.NewsBindingAdapters.bindTextSizeScale(this.sourceView, 14, viewModelPageCount);
      ui.binding.NewsBindingAdapters.bindTextSizeScale(this.publishTimeView, 12, viewModelPageCount);
      ui.binding.NewsBindingAdapters.bindTextSizeScale(this.titleView, 16, viewModelPageCount);
    }
  }
}
