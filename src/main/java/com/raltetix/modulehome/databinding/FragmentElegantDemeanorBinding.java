/*
 * Declares the view fields, bindable variables and factory methods for the
 * fragment_elegant_demeanor layout; a concrete subclass supplies the setters and the binding
 * logic. Each inflate and bind method ends in a ViewDataBinding call with this layout id, using
 * the default binding component unless one is passed.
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
import androidx.viewpager.widget.ViewPager;

import com.raltetix.common.widget.ColumnScrollView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.ElegantDemeanorFragment;
import com.raltetix.modulehome.viewmodel.ElegantDemeanorViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentElegantDemeanorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ColumnScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ElegantDemeanorViewModel viewModel;

  @Bindable
  protected ElegantDemeanorFragment.FinishHandler fragmentHandler;

  @Bindable
  protected ViewPager.OnPageChangeListener pagerListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * come from the slots its mapBindings call filled.
   */
  protected FragmentElegantDemeanorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ColumnScrollView scrollView, SmartRefreshLayout refreshLayout,
      TextView titleView, View topView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ElegantDemeanorViewModel viewModel);

  @Nullable
  public ElegantDemeanorViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setFragmentHandler(@Nullable ElegantDemeanorFragment.FinishHandler fragmentHandler);

  @Nullable
  public ElegantDemeanorFragment.FinishHandler getFragmentHandler() {
    return fragmentHandler;
  }

  public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);

  @Nullable
  public ViewPager.OnPageChangeListener getPagerListener() {
    return pagerListener;
  }

  /**
   * Inflates a detached tree, with no parent and not attached, using the default component.
   */
  @NonNull
  public static FragmentElegantDemeanorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElegantDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  @Deprecated
  public static FragmentElegantDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElegantDemeanorBinding>inflateInternal(inflater, R.layout.fragment_elegant_demeanor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentElegantDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElegantDemeanorBinding>inflateInternal(inflater, R.layout.fragment_elegant_demeanor, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument version assumes the
   * layout id maps to this binding type.
   */
  public static FragmentElegantDemeanorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElegantDemeanorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentElegantDemeanorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_elegant_demeanor);
  }
}
