/*
 * Declares the binding type for the activity_journalist_help_list layout. It holds three views
 * found at construction (a RecyclerView, a SmartRefreshLayout and a TextView) and four bindable
 * variables: a refresh listener, a load-more listener, an event handler and a
 * VerificationViewModel. The getters return the stored fields, and each setter is abstract, so the
 * subclass decides which dirty bit and rebind a change triggers. The static inflate and bind
 * overloads fill in DataBindingUtil's default component and pass
 * R.layout.activity_journalist_help_list to ViewDataBinding.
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
import com.raltetix.modulehome.activity.JournalistHelpListActivity;
import com.raltetix.modulehome.viewmodel.VerificationViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityJournalistHelpListBinding extends ViewDataBinding {
  @Bindable
  protected OnRefreshListener mRefreshListener;

  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected JournalistHelpListActivity.JournalistEventHandler mActivityListener;

  @Bindable
  protected VerificationViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive already cast from the subclass's bindings array, and _localFieldCount is the
   * count of watched observable fields.
   */
  protected ActivityJournalistHelpListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setActivityListener(@Nullable JournalistHelpListActivity.JournalistEventHandler activityListener);

  @Nullable
  public JournalistHelpListActivity.JournalistEventHandler getActivityListener() {
    return mActivityListener;
  }

  public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJournalistHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalistHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, which the caller
    // attaches itself.
    return ViewDataBinding.<ActivityJournalistHelpListBinding>inflateInternal(inflater, R.layout.activity_journalist_help_list, null, false, component);
  }

  @NonNull
  public static ActivityJournalistHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalistHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJournalistHelpListBinding>inflateInternal(inflater, R.layout.activity_journalist_help_list, root, attachToRoot, component);
  }

  /**
   * Binds to an already inflated view of this layout, again using the default component.
   */
  public static ActivityJournalistHelpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJournalistHelpListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityJournalistHelpListBinding)bind(component, view, R.layout.activity_journalist_help_list);
  }
}
