/*
 * Holds typed references to the wallet screen's views and three bindable variables: the view
 * model, the load-more listener and the click handler. Static factories inflate or attach to the
 * activity_my_wallet layout. After getting an instance from inflate or bind, callers push
 * variables through the abstract setters. The subclass implements those setters to store the value
 * and schedule a rebind, and the getters here only return what was last stored.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.wallet.R;
import com.raltetix.wallet.activity.MyWalletActivity;
import com.raltetix.wallet.viewmodel.WalletViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the subclass's setViewModel; null is accepted and leaves the wallet info
   * unread, so both action buttons end up disabled.
   */
  @Bindable
  protected WalletViewModel viewModel;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected MyWalletActivity.WalletClickHandler listener;

  /**
   * The views arrive already located from the layout's binding array; _localFieldCount tells the
   * base class how many observable fields it may have to track.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout emptyDataLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ConstraintLayout walletLayout, TextView balanceText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyDataLayout = emptyDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.walletLayout = walletLayout;
    this.balanceText = balanceText;
    this.titleText = titleText;
  }

  /**
   * Implementations assign the field at once, so the getter reflects the new value immediately,
   * while the views change only on the next binding pass.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setListener(@Nullable MyWalletActivity.WalletClickHandler listener);

  @Nullable
  public MyWalletActivity.WalletClickHandler getListener() {
    return listener;
  }

  /**
   * Goes through the component overload below, which inflates with a null root and does not
   * attach.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.activity_my_wallet; with a null root and
    // attachToRoot false the returned view tree is detached.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  /**
   * Expects a view inflated from activity_my_wallet, because the overload below casts the result
   * to this type.
   */
  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
