/*
 * Declares the public side of the fragment_my_collect binding: the refresh layout field, the view
 * model and adapter variables, and the inflate and bind entry points. The two variables are
 * protected @Bindable fields. The getters only return what was last stored there, which is null
 * before any set. Every inflate and bind path resolves through this layout's id, so the object
 * returned is the concrete binding for that layout, typed as this class.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.modulehome.viewmodel.MyCollectViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding contract for R.layout.fragment_my_collect: the refresh layout is the root, the list and
 * the empty view are kept by FragmentMyCollectBindingImpl.
 */
public abstract class FragmentMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MyCollectViewModel viewModel;

  @Bindable
  protected StraightNewsListAdapter adapter;

  /**
   * Only the refresh layout is passed up; the local field count comes from the concrete binding.
   */
  protected FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * getViewModel returns the protected field, so an implementation must assign it for the getter
   * to see the value.
   */
  public abstract void setViewModel(@Nullable MyCollectViewModel viewModel);

  @Nullable
  public MyCollectViewModel getViewModel() {
    return viewModel;
  }

  /**
   * getAdapter likewise returns only what an implementation stores in the protected field.
   */
  public abstract void setAdapter(@Nullable StraightNewsListAdapter adapter);

  @Nullable
  public StraightNewsListAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The typed inflateInternal call returns this type directly, so no cast is needed.
    return ViewDataBinding.<FragmentMyCollectBinding>inflateInternal(inflater, R.layout.fragment_my_collect, root, attachToRoot, component);
  }

  public static FragmentMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_my_collect, because the layout id selects the binding
    // class.
    return (FragmentMyCollectBinding)bind(component, view, R.layout.fragment_my_collect);
  }
}
