/*
 * Declares the abstract binding for the commodity detail screen. It holds the five TextViews that
 * the layout exposes by id, plus two bindable variables: a view model and a click handler. The
 * static inflate and bind helpers create or attach the binding for the activity_commodity_detail
 * layout and return the concrete subclass. That subclass's setters store the variables and
 * schedule a rebind.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.CommodityDetailActivity;
import com.raltetix.modulelogin.viewmodel.CommodityDetailViewModel;

public abstract class ActivityCommodityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSubtract;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Written only by the subclass's setViewModel, which also flags a rebind; the getter returns
   * whatever was last set, possibly null.
   */
  @Bindable
  protected CommodityDetailViewModel viewModel;

  /**
   * The subclass's listeners read this field when a click happens, so a null handler makes those
   * clicks do nothing.
   */
  @Bindable
  protected CommodityDetailActivity.ClickHandler clickHandler;

  protected ActivityCommodityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, TextView btnSubtract, TextView btnExchange, TextView tvCount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.btnExchange = btnExchange;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CommodityDetailViewModel viewModel);

  public abstract void setClickHandler(@Nullable CommodityDetailActivity.ClickHandler clickHandler);

  @Nullable
  public CommodityDetailViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public CommodityDetailActivity.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityCommodityDetailBinding>inflateInternal(inflater, R.layout.activity_commodity_detail, null, false, component);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommodityDetailBinding>inflateInternal(inflater, R.layout.activity_commodity_detail, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must come from activity_commodity_detail.
   */
  public static ActivityCommodityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommodityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which generated binding class to build for this view.
    return (ActivityCommodityDetailBinding)bind(component, view, R.layout.activity_commodity_detail);
  }
}
