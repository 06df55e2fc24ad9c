/*
 * Declares the abstract binding for the invite-recommend screen. It exposes the root
 * ConstraintLayout, a logo image and a submit text view, plus three bindable variables: a view
 * model, a click handler and an InviteAdpater. The static inflate and bind helpers create or
 * attach the binding for the activity_invite_recommend layout. The concrete subclass supplies the
 * three setters.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.InviteRecommendActivity;
import com.raltetix.modulelogin.adapter.InviteAdpater;
import com.raltetix.modulelogin.viewmodel.InviteRecommendViewModel;

public abstract class ActivityInviteRecommendBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the caller's arguments, so these views stay fixed for
   * the binding's life.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until setViewModel runs; the getter returns that null as is.
   */
  @Bindable
  protected InviteRecommendViewModel viewModel;

  @Bindable
  protected InviteRecommendActivity.ClickHandler clickHandler;

  /**
   * Like the other bindable fields, this is null until its setter runs, and the getter then
   * returns null.
   */
  @Bindable
  protected InviteAdpater adapter;

  protected ActivityInviteRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivLogo, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable InviteRecommendViewModel viewModel);

  public abstract void setClickHandler(@Nullable InviteRecommendActivity.ClickHandler clickHandler);

  /**
   * Storing the value and scheduling a rebind are left to the implementation; the annotation
   * allows null.
   */
  public abstract void setAdapter(@Nullable InviteAdpater adapter);

  @Nullable
  public InviteRecommendViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public InviteRecommendActivity.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public InviteAdpater getAdapter() {
    return adapter;
  }

  @NonNull
  public static ActivityInviteRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityInviteRecommendBinding>inflateInternal(inflater, R.layout.activity_invite_recommend, null, false, component);
  }

  @NonNull
  public static ActivityInviteRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteRecommendBinding>inflateInternal(inflater, R.layout.activity_invite_recommend, root, attachToRoot, component);
  }

  public static ActivityInviteRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from activity_invite_recommend, with the layout id selecting the
    // binding class.
    return (ActivityInviteRecommendBinding)bind(component, view, R.layout.activity_invite_recommend);
  }
}
