/*
 * Declares the typed view fields and the bindable loadMoreListener for the personal micro-video
 * list layout, plus the static ways to get a binding for it. Every inflate and bind form hands
 * R.layout.fragment_personal_micro_video_list to the data binding library, which builds the
 * concrete subclass; the forms without a component use the default one from DataBindingUtil.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.micro.video.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public abstract class FragmentPersonalMicroVideoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * The views are supplied by the subclass after it has mapped the layout; _localFieldCount is the
   * number of observed fields, passed on to ViewDataBinding.
   */
  protected FragmentPersonalMicroVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmptyData, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static FragmentPersonalMicroVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMicroVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalMicroVideoListBinding>inflateInternal(inflater, R.layout.fragment_personal_micro_video_list, null, false, component);
  }

  @NonNull
  public static FragmentPersonalMicroVideoListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalMicroVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalMicroVideoListBinding>inflateInternal(inflater, R.layout.fragment_personal_micro_video_list, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentPersonalMicroVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalMicroVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalMicroVideoListBinding)bind(component, view, R.layout.fragment_personal_micro_video_list);
  }
}
