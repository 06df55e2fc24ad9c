/*
 * Wraps the activity_micro_video layout as a data binding that exposes its SmartRefreshLayout and
 * its ViewPager2, with a load-more listener as the one bindable input. The static inflate and bind
 * factories are the only ways to get an instance; each passes the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. A subclass
 * implements setLoadMoreListener; the getter returns the stored field.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.micro.video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public abstract class ActivityMicroVideoBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass installs this on refreshLayout at bind time; null is passed through as well.
   */
  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * The smartRefreshLayout argument is stored as refreshLayout; the subclass passes 0 local fields
   * because nothing here is observable.
   */
  protected ActivityMicroVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = smartRefreshLayout;
    this.viewPager = viewPager;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static ActivityMicroVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned root must be attached by the caller.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMicroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while the binding registered for this layout id extends this type.
    return (ActivityMicroVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_micro_video, root, attachToRoot, bindingComponent);
  }

  public static ActivityMicroVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches to a view already inflated from activity_micro_video instead of inflating.
    return (ActivityMicroVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_micro_video);
  }
}
