/*
 * Gives typed access to the views of the fragment_verification layout and holds the three
 * variables it binds: a VerificationViewModel, a VerificationFragment.ClickHandler and a refresh
 * listener. The inflate and bind factories pass R.layout.fragment_verification to the Android Data
 * Binding library. The setters are abstract so FragmentVerificationBindingImpl can mark dirty bits
 * and schedule a rebind, while the getters only return the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.VerificationFragment;
import com.raltetix.modulehome.viewmodel.VerificationViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentVerificationBinding extends ViewDataBinding {
  @NonNull
  public final View floatingTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final View topView;

  @Bindable
  protected VerificationViewModel viewModel;

  @Bindable
  protected VerificationFragment.ClickHandler presenter;

  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * Takes views the subclass has already cast from its bindings array, plus the number of
   * observable fields the base class tracks; FragmentVerificationBindingImpl passes 3.
   */
  protected FragmentVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View floatingTitle, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView titleView, ConstraintLayout bottomBar, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingTitle = floatingTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.bottomBar = bottomBar;
    this.topView = topView;
  }

  /**
   * Calling a setter only marks the binding dirty; views change on the following executeBindings
   * pass.
   */
  public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPresenter(@Nullable VerificationFragment.ClickHandler presenter);

  @Nullable
  public VerificationFragment.ClickHandler getPresenter() {
    return presenter;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  /**
   * Inflates with no parent and the default component, leaving the root detached for the caller to
   * add.
   */
  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent at once; with false, parent is used only
   * for the root's layout parameters.
   */
  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentVerificationBinding>inflateInternal(inflater, R.layout.fragment_verification, null, false, component);
  }

  /**
   * Expects the root of a view hierarchy inflated from fragment_verification, since the result is
   * cast to this binding type.
   */
  public static FragmentVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVerificationBinding)bind(component, view, R.layout.fragment_verification);
  }
}
