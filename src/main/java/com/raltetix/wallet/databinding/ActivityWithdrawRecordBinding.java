/*
 * Abstract binding for the activity_withdraw_record layout. It exposes the empty-state image and
 * container, the RecyclerView and the SmartRefreshLayout as final fields. It also holds three
 * bindable variables: a load-more listener, a ContextHolder handler and a refresh listener, whose
 * setters a subclass must supply. The static inflate and bind overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.wallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityWithdrawRecordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Protected so the concrete setter can write it; the getter returns whatever was last set, which
   * may be null.
   */
  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected ContextHolder handler;

  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * The view arguments must arrive in this order; the subclass reads each one from a fixed index
   * of its bindings array.
   */
  protected ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyData, LinearLayout llEmptyData,
      androidx.recyclerview.widget.RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyData = ivEmptyData;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setHandler(@Nullable ContextHolder handler);

  @Nullable
  public ContextHolder getHandler() {
    return handler;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the layout resolving to a binding of this type.
    return (ActivityWithdrawRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root stays detached and the
    // caller must add it to a parent itself.
    return (ActivityWithdrawRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_record, null, false, component);
  }

  public static ActivityWithdrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_withdraw_record, instead of
    // inflating a new one.
    return (ActivityWithdrawRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_withdraw_record);
  }
}
