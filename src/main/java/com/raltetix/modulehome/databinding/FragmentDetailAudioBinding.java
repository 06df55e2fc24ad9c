/*
 * Declares the typed binding for R.layout.fragment_detail_audio. It exposes public handles to the
 * play, rewind and volume images, the seek and tag areas, and the text views, plus three bindable
 * variables: the article view model, a SeekBar listener and an AudioControl. A subclass implements
 * the abstract setters, and the getters read back the stored fields. The static inflate and bind
 * overloads all end in ViewDataBinding with that layout id, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.DetailAudioFragment;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class FragmentDetailAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView rewindButton;
    @NonNull
    public final LinearLayout seekAreaLayout;
    @NonNull
    public final ConstraintLayout tagLayout;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView digestText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView publishTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView volumeImage;
    /**
     * These fields are written only by subclass setters, so each getter below returns null until
     * its setter has run.
     */
    @Bindable
    protected ArticleDetailViewModel mViewModel;
    @Bindable
    protected SeekBar.OnSeekBarChangeListener mSeekChangeListener;
    @Bindable
    protected DetailAudioFragment.AudioControl mAudioListener;

    /**
     * Receives views the subclass has already resolved and cast from its slot array;
     * _localFieldCount is the number of LiveData slots the subclass observes, which is 5 in
     * FragmentDetailAudioBindingImpl.
     */
    protected FragmentDetailAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView playButton, ImageView rewindButton, LinearLayout seekAreaLayout,
        ConstraintLayout tagLayout, TextView authorText, TextView digestText, TextView sourceText,
        TextView publishTimeText, TextView titleText, ImageView volumeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.seekAreaLayout = seekAreaLayout;
        this.tagLayout = tagLayout;
        this.authorText = authorText;
        this.digestText = digestText;
        this.sourceText = sourceText;
        this.publishTimeText = publishTimeText;
        this.titleText = titleText;
        this.volumeImage = volumeImage;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    /**
     * setVariable in the subclass routes BR.seekChangeListener to this setter, although the getter
     * and field use the name seekChangeListener.
     */
    public abstract void setSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener seekChangeListener);

    public abstract void setAudioListener(@Nullable DetailAudioFragment.AudioControl audioListener);

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SeekBar.OnSeekBarChangeListener getSeekChangeListener() {
        return mSeekChangeListener;
    }

    @Nullable
    public DetailAudioFragment.AudioControl getAudioListener() {
        return mAudioListener;
    }

    @NonNull
    public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the result cast to this binding type; component is handed to the binding adapters.
        return ViewDataBinding.<FragmentDetailAudioBinding>inflateInternal(inflater, R.layout.fragment_detail_audio, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentDetailAudioBinding>inflateInternal(inflater, R.layout.fragment_detail_audio, null, false, component);
    }

    public static FragmentDetailAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id tells the base class which binding to
        // build, and the cast assumes the view came from fragment_detail_audio.
        return (FragmentDetailAudioBinding)bind(component, view, R.layout.fragment_detail_audio);
    }
}
