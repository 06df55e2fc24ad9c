/*
 * Gives typed access to the views of the fragment_television_list layout and holds the four
 * variables that layout binds: a back handler, a view model, and refresh and load-more listeners.
 * Callers get an instance from one of the inflate or bind factories, which pass
 * R.layout.fragment_television_list to the Android Data Binding library. The setters are abstract
 * so FragmentTelevisionListBindingImpl can record each change as a dirty bit and schedule a
 * rebind. The getters only return the stored field.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.TelevisionListFragment;
import com.raltetix.modulehome.viewmodel.TelevisionViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentTelevisionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChannelTitle;

  @Bindable
  protected TelevisionListFragment.BackHandler presenter;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected TelevisionViewModel viewModel;

  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * Receives views the subclass has already cast from its bindings array, plus the count of
   * observable fields the base class tracks. FragmentTelevisionListBindingImpl passes 3 here,
   * matching its field ids 0 to 2.
   */
  protected FragmentTelevisionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChannel, RecyclerView rvColumn, SmartRefreshLayout refreshLayout, View topView,
      TextView tvChannelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChannel = rvChannel;
    this.rvColumn = rvColumn;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.tvChannelTitle = tvChannelTitle;
  }

  /**
   * Setting a variable does not touch views at once: the implementation marks a dirty bit and
   * requests a rebind, so views change on the next executeBindings pass.
   */
  public abstract void setPresenter(@Nullable TelevisionListFragment.BackHandler presenter);

  @Nullable
  public TelevisionListFragment.BackHandler getPresenter() {
    return presenter;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setViewModel(@Nullable TelevisionViewModel viewModel);

  @Nullable
  public TelevisionViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  /**
   * Inflates with no parent and the default component, so the caller must add the returned root to
   * a container itself.
   */
  @NonNull
  public static FragmentTelevisionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent at once; with false, parent only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentTelevisionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTelevisionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates fragment_television_list and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentTelevisionListBinding>inflateInternal(inflater, R.layout.fragment_television_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTelevisionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentTelevisionListBinding>inflateInternal(inflater, R.layout.fragment_television_list, null, false, component);
  }

  /**
   * Expects the root of a view hierarchy inflated from fragment_television_list, since the result
   * is cast to this binding type.
   */
  public static FragmentTelevisionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTelevisionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTelevisionListBinding)bind(component, view, R.layout.fragment_television_list);
  }
}
