/*
 * Declares the typed handle for the activity_assistant layout. It holds public final references to
 * the layout's id-bearing views, two bindable variables (a ClickProxy listener and an
 * AssistantViewModel) with getters, and static factory methods. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_assistant and casts the
 * result to this type. The setters are left abstract for the subclass, which stores the value and
 * records which variable changed.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.AssistantViewModel;

public abstract class ActivityAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSettingTitle;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected com.raltetix.modulehome.activity.AssistantActivity.ClickProxy mListener;

  @Bindable
  protected AssistantViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The subclass
   * passes the view references in the order of these parameters.
   */
  protected ActivityAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSettingTitle, EditText etText, ImageView ivMore, RecyclerView recyclerView,
      TextView tvNum, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSettingTitle = clSettingTitle;
    this.etText = etText;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  /**
   * Implementations store the proxy, mark it dirty and request a rebind; the proxy is read when a
   * click happens.
   */
  public abstract void setListener(
      @Nullable com.raltetix.modulehome.activity.AssistantActivity.ClickProxy listener);

  @Nullable
  public com.raltetix.modulehome.activity.AssistantActivity.ClickProxy getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable AssistantViewModel viewModel);

  @Nullable
  public AssistantViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it, which is the standard LayoutInflater behaviour.
    return (ActivityAssistantBinding)ViewDataBinding.<ActivityAssistantBinding>inflateInternal(inflater, R.layout.activity_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root view has no layout parameters from
    // a container.
    return (ActivityAssistantBinding)ViewDataBinding.<ActivityAssistantBinding>inflateInternal(inflater, R.layout.activity_assistant, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must have come from the activity_assistant layout for
   * the cast to succeed.
   */
  public static ActivityAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAssistantBinding)bind(component, view, R.layout.activity_assistant);
  }
}
