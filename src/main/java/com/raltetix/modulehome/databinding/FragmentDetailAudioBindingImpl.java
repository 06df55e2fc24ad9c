/*
 * Binds an ArticleDetailViewModel, a SeekBar listener and an AudioControl to the views of
 * fragment_detail_audio. Setters and LiveData change handlers OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData whose
 * own bit, the view model bit or the full-refresh bit is set, and re-registers each in slots 0 to
 * 4. It then writes the texts, the play icon, the SeekBar progress, max and listener, visibility
 * and text scale. Three ClickCallback objects send clicks on the play, rewind and mboundView6
 * views to _internalCallbackOnClick, which forwards them to whichever AudioControl is current.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentDetailAudioBindingImpl extends FragmentDetailAudioBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views take slots 12 to 14, and the constructor casts every slot from 0 to 14
        // by index, so these numbers and those casts must agree.
        sViewsWithIds.put(R.id.volumn, 12);
        sViewsWithIds.put(R.id.ll_seek_area, 13);
        sViewsWithIds.put(R.id.ll_tag, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView3 show the formatted getLikeCount and getShareCount values,
     * mboundView2 is the SeekBar whose progress, max and listener are bound, and mboundView6
     * receives click callback 3.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.SeekBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentDetailAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: 0 is the root, and 1 to 14 are the views cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDetailAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the LiveData slots 0 to 4 that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.rewindButton.setTag(null);
        this.authorText.setTag(null);
        this.digestText.setTag(null);
        this.sourceText.setTag(null);
        this.publishTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Replaces the all-ones initial value with 0x100, which every mask in executeBindings
        // contains, so the first pass writes every view and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout; a null value is stored as is and clears the variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.seekChangeListener == variableId) {
            setSeekBarChangeListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.audioListener == variableId) {
            setAudioListener((com.raltetix.modulehome.fragment.DetailAudioFragment.AudioControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every mask that reads the view model (0x13f, 0x121, 0x122, 0x124,
            // 0x128, 0x130), so all five LiveData are fetched again from the new model and
            // re-registered. It is not in 0x140 or the bare 0x100 check.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSeekBarChangeListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener SeekChangeListener) {
        this.mSeekChangeListener = SeekChangeListener;
        synchronized(this) {
            // 0x40 appears only in 0x140, so a new listener re-runs bindSeekBarChangeListener and
            // nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.seekChangeListener);
        super.requestRebind();
    }
    @Override
    public void setAudioListener(@Nullable com.raltetix.modulehome.fragment.DetailAudioFragment.AudioControl AudioListener) {
        this.mAudioListener = AudioListener;
        synchronized(this) {
            // 0x80 is in no mask of executeBindings, so no view is rewritten; the new listener
            // takes effect because _internalCallbackOnClick reads mAudioListener at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.audioListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getFollowed, 1
        // getLikeCount, 2 getShareCount, 3 getCacheSize and 4 getArticleDetail. Each handler sets
        // dirty bit 1 << id, from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTextStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true, which tells the base
        // class a rebind is needed; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayingGetValue = null;
        com.raltetix.modulehome.viewmodel.ArticleDetailViewModel viewModel = mViewModel;
        android.widget.SeekBar.OnSeekBarChangeListener seekChangeListener = mSeekChangeListener;
        boolean viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBoolean = false;
        java.lang.String authorTextJavaLangStringOldViewsGetResourcesGetStringRidTitle = null;
        java.lang.String digestTextJavaLangStringOldViewsGetResourcesGetStringRidTime = null;
        java.lang.String sourceTextJavaLangStringOldViewsGetResourcesGetStringRidTitleSourceTextGetResourcesGetStringRidHaoTitleSource = null;
        java.lang.String publishTimeTextJavaLangStringOldViewsGetResourcesGetStringRidTitlePublishTime = null;
        java.lang.String viewModelCurrentTimeGetValueJavaLangStringViewModelCurrentTimeGetValueJavaLangIntegerNull = null;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.ArticleDetail> viewModelDetailGetValue = null;
        java.lang.String viewModelTotalTimeGetValueJavaLangStringViewModelTotalTimeGetValueJavaLangIntegerNull = null;
        android.graphics.drawable.Drawable viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBooleanViewsGetContextGetDrawableRIdIconAudioStopViewsGetContextGetDrawableRIdIconAudioPlay = null;
        java.lang.Integer viewModelTextStyleGetValueJavaLangObjectNullInt0 = null;
        com.raltetix.request.bean.ArticleDetail detail = null;
        java.lang.String titleTextJavaLangStringOldViewsGetResourcesGetStringRidTimeTitle = null;
        int viewModelCurrentTimeGetValueJavaLangIntegerNull = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCurrentTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextStyleGetValue = null;
        java.lang.Integer viewModelTotalTimeGetValueJavaLangIntegerNull = null;
        boolean detailBooleanShowSource = false;
        boolean detailBooleanShowPublishTime = false;

        // 0x13f covers the five LiveData bits, the view model and full refresh; a change to a
        // listener alone (0x40 or 0x80) skips every value read.
        if ((dirtyFlags & 0x13fL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                    // read viewModel != null ? viewModel.playing : null
                    viewModelPlayingGetValue = ((viewModel) != (null)) ? viewModel.getFollowed() : null;
                    updateLiveDataRegistration(0, viewModelPlayingGetValue);

                    // read viewModel.playing.getValue()
                    viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBoolean = ViewDataBinding.safeUnbox((java.lang.Boolean) (viewModelPlayingGetValue!=null? viewModelPlayingGetValue.getValue(): null));
                if((dirtyFlags & 0x121L) != 0) {
                        // Records the chosen branch as 0x400 (true) or 0x200 (false) in the local
                        // copy only; mDirtyFlags is not touched.
                        dirtyFlags |= viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBoolean ? 0x400L : 0x200L;
                }
                    // stop icon while playing, play icon otherwise
                    viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBooleanViewsGetContextGetDrawableRIdIconAudioStopViewsGetContextGetDrawableRIdIconAudioPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), ((viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBoolean) ? (R.drawable.icon_audio_stop) : (R.drawable.icon_audio_play)));
            }


            if ((dirtyFlags & 0x122L) != 0) {


                    // read viewModel != null ? viewModel.currentTime : null
                    viewModelCurrentTimeGetValue = ((viewModel) != (null)) ? viewModel.getLikeCount() : null;
                    // Registering in slot 1 makes later changes reach
                    // onChangeViewModelCurrentTime, which sets 0x2.
                    updateLiveDataRegistration(1, viewModelCurrentTimeGetValue);

                    // read viewModel.currentTime.getValue()
                    viewModelCurrentTimeGetValueJavaLangIntegerNull = ViewDataBinding.safeUnbox((java.lang.Integer) (viewModelCurrentTimeGetValue!=null? viewModelCurrentTimeGetValue.getValue(): null));

                // read TimeFormatter.format(viewModel.currentTime.getValue())
                viewModelCurrentTimeGetValueJavaLangStringViewModelCurrentTimeGetValueJavaLangIntegerNull = com.raltetix.core.utils.TimeFormatter.format(viewModelCurrentTimeGetValueJavaLangIntegerNull);
            }


            if ((dirtyFlags & 0x124L) != 0) {


                    // read viewModel != null ? viewModel.totalTime : null
                    viewModelTotalTimeGetValue = ((viewModel) != (null)) ? viewModel.getShareCount() : null;
                    updateLiveDataRegistration(2, viewModelTotalTimeGetValue);

                    // Here the raw Integer, possibly null, is kept for bindSeekBarMax; only the
                    // text goes through safeUnbox, giving format(0) on null.
                    if(viewModelTotalTimeGetValue!=null) {
                        // read viewModel.totalTime.getValue()
                        viewModelTotalTimeGetValueJavaLangIntegerNull = viewModelTotalTimeGetValue.getValue();
                    }


                    // read TimeFormatter.format(viewModel.totalTime.getValue())
                    viewModelTotalTimeGetValueJavaLangStringViewModelTotalTimeGetValueJavaLangIntegerNull = com.raltetix.core.utils.TimeFormatter.format(ViewDataBinding.safeUnbox(viewModelTotalTimeGetValueJavaLangIntegerNull));
            }


            if ((dirtyFlags & 0x128L) != 0) {


                    // read viewModel != null ? viewModel.textStyle : null
                    viewModelTextStyleGetValue = ((viewModel) != (null)) ? viewModel.getCacheSize() : null;
                    updateLiveDataRegistration(3, viewModelTextStyleGetValue);

                    // The scale stays a possibly null Integer and is passed unchanged to each
                    // bindTextSizeScale call.
                    if(viewModelTextStyleGetValue!=null) {
                        // read viewModel.textStyle.getValue()
                        viewModelTextStyleGetValueJavaLangObjectNullInt0 = viewModelTextStyleGetValue.getValue();
                    }
            }


            if ((dirtyFlags & 0x130L) != 0) {


                    // read viewModel != null ? viewModel.detail : null
                    viewModelDetailGetValue = ((viewModel) != (null)) ? viewModel.getArticleDetail() : null;
                    updateLiveDataRegistration(4, viewModelDetailGetValue);

                    if(viewModelDetailGetValue!=null) {
                        // read viewModel.detail.getValue()
                        detail = viewModelDetailGetValue.getValue();
                    }

                // When detail is null, every text stays null and both visibility flags stay false.
                java.lang.String detailJavaLangStringSource = null;
                    if(detail!=null) {
                        digestTextJavaLangStringOldViewsGetResourcesGetStringRidTime = detail.getDigest();
                        detailBooleanShowSource = detail.isShowSource();
                        titleTextJavaLangStringOldViewsGetResourcesGetStringRidTimeTitle = detail.getTitle();
                        publishTimeTextJavaLangStringOldViewsGetResourcesGetStringRidTitlePublishTime = detail.getPublishTime();
                        authorTextJavaLangStringOldViewsGetResourcesGetStringRidTitle = detail.getAuthor();
                        detailJavaLangStringSource = detail.getSource();
                        detailBooleanShowPublishTime = detail.isShowPublishTime();
                    }


                        // read (@string/source_maohao) + (viewModel.detail.getSource())
                        sourceTextJavaLangStringOldViewsGetResourcesGetStringRidTitleSourceTextGetResourcesGetStringRidHaoTitleSource = (sourceText.getResources().getString(R.string.source_maohao)) + (detailJavaLangStringSource);
            }
        }
        // Click listeners are set only on a full refresh; they never need resetting because the
        // callbacks are final and look up the listener when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.playButton.setOnClickListener(mCallback1);
            this.rewindButton.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, viewModelPlayingGetValueJavaLangObjectNullBooleanFalseViewModelPlayingGetValueBooleanViewsGetContextGetDrawableRIdIconAudioStopViewsGetContextGetDrawableRIdIconAudioPlay);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentTimeGetValueJavaLangStringViewModelCurrentTimeGetValueJavaLangIntegerNull);
            // The same unboxed value drives both the position text and the progress, so the two
            // stay in step.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, viewModelCurrentTimeGetValueJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // The max receives the raw Integer while mboundView3 shows the unboxed, formatted
            // value.
            com.raltetix.core.binding.ViewBindingAdapters2.bindSeekBarMax(this.mboundView2, viewModelTotalTimeGetValueJavaLangIntegerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalTimeGetValueJavaLangStringViewModelTotalTimeGetValueJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindSeekBarChangeListener(this.mboundView2, seekChangeListener);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, authorTextJavaLangStringOldViewsGetResourcesGetStringRidTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digestText, digestTextJavaLangStringOldViewsGetResourcesGetStringRidTime);
            // Each visibility flag is applied in the same pass as its text, both taken from the
            // same detail snapshot.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.sourceText, detailBooleanShowSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, sourceTextJavaLangStringOldViewsGetResourcesGetStringRidTitleSourceTextGetResourcesGetStringRidHaoTitleSource);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.publishTimeText, detailBooleanShowPublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, publishTimeTextJavaLangStringOldViewsGetResourcesGetStringRidTitlePublishTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringOldViewsGetResourcesGetStringRidTimeTitle);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // Each view gets its own base size, 12 for author and publish time, 14 for digest and
            // source and 16 for title, scaled by the one value read from getCacheSize.
            ui.binding.NewsBindingAdapters.bindTextSizeScale(this.authorText, 12, viewModelTextStyleGetValueJavaLangObjectNullInt0);
            ui.binding.NewsBindingAdapters.bindTextSizeScale(this.digestText, 14, viewModelTextStyleGetValueJavaLangObjectNullInt0);
            ui.binding.NewsBindingAdapters.bindTextSizeScale(this.sourceText, 14, viewModelTextStyleGetValueJavaLangObjectNullInt0);
            ui.binding.NewsBindingAdapters.bindTextSizeScale(this.publishTimeText, 12, viewModelTextStyleGetValueJavaLangObjectNullInt0);
            ui.binding.NewsBindingAdapters.bindTextSizeScale(this.titleText, 16, viewModelTextStyleGetValueJavaLangObjectNullInt0);
        }
    }
    // callback impls: 1 = play button, 2 = rewind button, 3 = forward button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audioListener
        com.raltetix.modulehome.fragment.DetailAudioFragment.AudioControl audioListener = mAudioListener;
        // A null audioListener turns every click into a no-op; sourceId is the id given to each
        // ClickCallback.
        switch (sourceId) {
            case 1 : {
                if (audioListener != null) {
                    // Callback 1 is installed on playButton and calls pause() whatever icon is
                    // showing.
                    audioListener.pause();
                }
                break;
            }
            case 2 : {
                if (audioListener != null) {
                    // The rewind view passes -10 to seekBy and callback 3 passes 10.
                    audioListener.seekBy((-10));
                }
                break;
            }
            case 3 : {
                if (audioListener != null) {
                    audioListener.seekBy(10);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
