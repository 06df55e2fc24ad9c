/*
 * Abstract binding for the single-column layout that holds its five public views and the bindable
 * ColumnFragmentViewModel. The views are fixed when the binding is built, while the view model can
 * be swapped through setViewModel, which subclasses implement. The static inflate and bind
 * overloads reach one of two base calls, inflateInternal or bind, with the layout resource; the
 * shorter overloads pass the default binding component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSingleColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by getViewModel; set only through the subclass's setViewModel so that the change also
   * marks bindings dirty.
   */
  @Bindable
  protected ColumnFragmentViewModel mViewModel;

  protected FragmentSingleColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView textView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ColumnFragmentViewModel viewModel);

  @Nullable
  public ColumnFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; root may be null, as in the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding that matches it, which is then
    // returned as this type.
    return ViewDataBinding.<FragmentSingleColumnBinding>inflateInternal(inflater, R.layout.fragment_single_column, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleColumnBinding>inflateInternal(inflater, R.layout.fragment_single_column, null, false, component);
  }

  public static FragmentSingleColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this layout.
    return (FragmentSingleColumnBinding)bind(component, view, R.layout.fragment_single_column);
  }
}
