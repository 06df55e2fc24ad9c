/*
 * Typed handle for the fragment_serve layout. The static inflate and bindView methods create or
 * attach it, and the public topView field is the one view callers reach directly. Four bindable
 * variables feed the layout: a ServeViewModel, a refresh listener, a RecyclerView adapter and a
 * close callback. Each setter is abstract, so a subclass stores the value and schedules the view
 * update, while the getters here return whatever was last stored.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.ServeFragment;
import com.raltetix.modulehome.viewmodel.ServeViewModel;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentServeBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @Bindable
  protected ServeViewModel viewModel;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected ServeFragment.ActivityCloser listener;

  /**
   * Subclasses pass the view found for top_view and the number of observable fields they watch;
   * the view reference stays fixed for the life of the binding.
   */
  protected FragmentServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable ServeViewModel viewModel);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setListener(@Nullable ServeFragment.ActivityCloser listener);

  /**
   * Returns null until setViewModel has stored a model; reading it never touches the views.
   */
  @Nullable
  public ServeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public ServeFragment.ActivityCloser getListener() {
    return listener;
  }

  @NonNull
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServeBinding>inflateInternal(inflater, R.layout.fragment_serve, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
    // resolved against any container and the caller must add the view itself.
    return ViewDataBinding.<FragmentServeBinding>inflateInternal(inflater, R.layout.fragment_serve, null, false, component);
  }

  public static FragmentServeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_serve instead of inflating a new one.
    return (FragmentServeBinding)bind(component, view, R.layout.fragment_serve);
  }
}
