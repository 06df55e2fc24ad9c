/*
 * Declares the activity_msg_notify views used directly by the screen, three bindable variables
 * (load-more listener, refresh listener, click handler) with getters and abstract setters, and
 * static inflate and bind helpers. Inflate overloads end in inflateInternal with that layout id
 * and bind overloads in the base bind; overloads without a component use DataBindingUtil's
 * default. ActivityMsgNotifyBindingImpl supplies the setters and passes the views through the
 * protected constructor.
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
import com.raltetix.micro.video.activity.MsgNotifyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityMsgNotifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stored by the subclass setter and handed to smartRefreshLayout on the next binding pass.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  /**
   * Read when a click arrives rather than bound to a view, so replacing it needs no rebind.
   */
  @Bindable
  protected MsgNotifyActivity.MsgNotifyClickHandler mClick;

  /**
   * Stores the three views located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMsgNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmptyData, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public MsgNotifyActivity.MsgNotifyClickHandler getClick() {
    return mClick;
  }

  public abstract void setClick(@Nullable MsgNotifyActivity.MsgNotifyClickHandler click);

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root is returned detached and cast to this type.
    return (ActivityMsgNotifyBinding)inflateInternal(inflater, R.layout.activity_msg_notify, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityMsgNotifyBinding)inflateInternal(inflater, R.layout.activity_msg_notify, parent, attachToParent, component);
  }

  public static ActivityMsgNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree by layout id instead of inflating one.
    return (ActivityMsgNotifyBinding)bind(component, view, R.layout.activity_msg_notify);
  }
}
