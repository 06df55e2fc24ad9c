/*
 * Holds typed references to the views of R.layout.activity_hao_article_search and three bindable
 * variables: a MediaSearchActivity click handler and the refresh and load-more listeners.
 * Instances come from the inflate and bind factories, which hand the layout to ViewDataBinding.
 * The subclass implements the setters so that each stores its value and schedules a rebind. There
 * is no view model, so nothing here carries text into searchInput.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.MediaSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityHaoArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emptyDataIcon;

  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelButton;

  /**
   * Read only when a click arrives, so it can be set or replaced at any time; while it is null,
   * the clicks do nothing.
   */
  @Bindable
  protected MediaSearchActivity.MediaSearchClickHandler listener;

  /**
   * Attached to refreshLayout by the subclass on the next binding pass after it is set.
   */
  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * Called only by the subclass with the views already found in the inflated layout. This layout
   * watches no observable fields, so the count passed is 0.
   */
  protected ActivityHaoArticleSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, ImageView backButton, ImageView emptyDataIcon,
      LinearLayout emptyDataLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.emptyDataIcon = emptyDataIcon;
    this.emptyDataLayout = emptyDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new hierarchy is
   * added to root.
   */
  @NonNull
  public static ActivityHaoArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller has to attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityHaoArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityHaoArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHaoArticleSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hao_article_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityHaoArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHaoArticleSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_hao_article_search, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating one.
   */
  public static ActivityHaoArticleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaoArticleSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHaoArticleSearchBinding)bind(component, view, R.layout.activity_hao_article_search);
  }

  @Nullable
  public MediaSearchActivity.MediaSearchClickHandler getListener() {
    return listener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  /**
   * The subclass marks its own dirty bit for each setter. The listener needs no view update, since
   * clicks read it directly.
   */
  public abstract void setListener(@Nullable MediaSearchActivity.MediaSearchClickHandler listener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
}
