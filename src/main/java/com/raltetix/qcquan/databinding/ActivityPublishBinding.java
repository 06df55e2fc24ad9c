/*
 * Declares the binding for R.layout.activity_publish: three views reached by id (a RecyclerView, a
 * SelectionEditText and a location TextView) and two bindable variables, a
 * PublishActivity.ClickProxy listener and a PublishViewModel, whose setters subclasses implement.
 * The static inflate methods build the view tree and its binding from that layout. The bind
 * methods attach a binding to a tree already inflated from it.
 */
package com.raltetix.qcquan.databinding;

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

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.PublishActivity;
import com.raltetix.qcquan.viewmodel.PublishViewModel;
import com.raltetix.qcquan.widget.SelectionEditText;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectionEditText editText;

  @NonNull
  public final TextView locationView;

  @Bindable
  protected PublishActivity.ClickProxy listener;

  @Bindable
  protected PublishViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views come
   * in already found by the subclass constructor and are fixed from then on.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SelectionEditText editText, TextView locationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.locationView = locationView;
  }

  public abstract void setListener(@Nullable PublishActivity.ClickProxy listener);

  public abstract void setViewModel(@Nullable PublishViewModel viewModel);

  @Nullable
  public PublishActivity.ClickProxy getListener() {
    return listener;
  }

  @Nullable
  public PublishViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of a view already inflated from R.layout.activity_publish through
    // ViewDataBinding and narrows it to this type.
    return (ActivityPublishBinding) bind(component, view, R.layout.activity_publish);
  }
}
