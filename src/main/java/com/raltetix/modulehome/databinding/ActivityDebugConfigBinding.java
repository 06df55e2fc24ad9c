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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

/**
 * Binding for R.layout.activity_debug_config. The concrete subclass passes in each view, already
 * found by id, and every field is final and non-null after construction.
 */
public abstract class ActivityDebugConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDingwei;

  @NonNull
  public final EditText etDingwei;

  @NonNull
  public final EditText etZhuhu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvClearConfig;

  @NonNull
  public final TextView tvZuhu;

  protected ActivityDebugConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDingwei, EditText etDingwei, EditText etZhuhu, ImageView ivBack,
      ConstraintLayout constraintLayout, TextView tvClearConfig, TextView tvZuhu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDingwei = tvDingwei;
    this.etDingwei = etDingwei;
    this.etZhuhu = etZhuhu;
    this.ivBack = ivBack;
    this.constraintLayout = constraintLayout;
    this.tvClearConfig = tvClearConfig;
    this.tvZuhu = tvZuhu;
  }

  @NonNull
  public static ActivityDebugConfigBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so it matches what DataBindingUtil would pass.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugConfigBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must add it to a window or parent.
    return (ActivityDebugConfigBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_debug_config, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDebugConfigBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDebugConfigBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The downcast holds only while activity_debug_config still maps to this binding type.
    return (ActivityDebugConfigBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_debug_config, root, attachToRoot, bindingComponent);
  }

  public static ActivityDebugConfigBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugConfigBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_debug_config inflation, or the cast to this type
    // cannot hold.
    return (ActivityDebugConfigBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, R.layout.activity_debug_config);
  }
}
