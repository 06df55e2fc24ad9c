/*
 * Abstract binding for the single-TVB layout that exposes two CustomGSYVideoPlayer views, a text
 * view, an empty-state view and the root ConstraintLayout. It also holds two bindable variables, a
 * ContextHolder listener and a SingleTVBViewModel. Because both setters are abstract, how each
 * assignment marks bindings dirty is left to the concrete subclass, and the getters only return
 * the stored fields. The static inflate and bind overloads reach inflateInternal or bind with the
 * layout resource; the shorter overloads pass the default binding component.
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

import com.raltetix.core.base.ContextHolder;
import com.raltetix.core.widget.CustomGSYVideoPlayer;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.SingleTVBViewModel;

public abstract class FragmentSingleTvbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomGSYVideoPlayer firstPlayer;

  @NonNull
  public final CustomGSYVideoPlayer secondPlayer;

  @NonNull
  public final TextView textView;

  /**
   * A plain View with no specific widget type.
   */
  @NonNull
  public final View emptyView;

  /**
   * Both bindable fields are protected so that the subclass's setters can assign them before
   * requesting a rebind.
   */
  @Bindable
  protected ContextHolder mListener;

  @Bindable
  protected SingleTVBViewModel mViewModel;

  protected FragmentSingleTvbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomGSYVideoPlayer firstPlayer,
      CustomGSYVideoPlayer secondPlayer, TextView textView, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstPlayer = firstPlayer;
    this.secondPlayer = secondPlayer;
    this.textView = textView;
    this.emptyView = emptyView;
  }

  /**
   * Subclasses implement this so that the new value also reaches the bound views.
   */
  public abstract void setListener(@Nullable ContextHolder listener);

  @Nullable
  public ContextHolder getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SingleTVBViewModel viewModel);

  @Nullable
  public SingleTVBViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSingleTvbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleTvbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleTvbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches it, cast to this
    // type.
    return ViewDataBinding.<FragmentSingleTvbBinding>inflateInternal(inflater, R.layout.fragment_single_tvb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSingleTvbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleTvbBinding>inflateInternal(inflater, R.layout.fragment_single_tvb, null, false, component);
  }

  public static FragmentSingleTvbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleTvbBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from this layout.
    return (FragmentSingleTvbBinding)bind(component, view, R.layout.fragment_single_tvb);
  }
}
