/*
 * Declares the typed binding for the fragment_detail_video layout. Public final fields give direct
 * access to the container, five text views and the video view, and one bindable
 * ArticleDetailViewModel is held in mViewModel. Callers get an instance from the static inflate or
 * bind factories, which pass R.layout.fragment_detail_video to ViewDataBinding; the shorter
 * overloads also pass the default binding component. A concrete subclass fills the fields through
 * the protected constructor and implements setViewModel.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.videoplayer.QCVideoView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class FragmentDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView digestView;

  @NonNull
  public final TextView publishTimeView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final QCVideoView videoView;

  @NonNull
  public final TextView authorView;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it as is, null until
   * one is set.
   */
  @Bindable
  protected ArticleDetailViewModel mViewModel;

  /**
   * The TextView arguments arrive in the order author, digest, source, publish time, title, which
   * differs from the field order above; since all five share one type, swapping two still compiles
   * and binds the wrong view.
   */
  protected FragmentDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, TextView authorView, TextView digestView,
      TextView sourceView, TextView publishTimeView, TextView titleView, QCVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.digestView = digestView;
    this.publishTimeView = publishTimeView;
    this.sourceView = sourceView;
    this.titleView = titleView;
    this.videoView = videoView;
    this.authorView = authorView;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so a container's layout params are not applied;
   * use the three-argument overload when a parent is at hand.
   */
  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailVideoBinding>inflateInternal(inflater, R.layout.fragment_detail_video, null, false, component);
  }

  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailVideoBinding>inflateInternal(inflater, R.layout.fragment_detail_video, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast only holds when that view comes from
   * fragment_detail_video.
   */
  public static FragmentDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailVideoBinding)bind(component, view, R.layout.fragment_detail_video);
  }
}
