/*
 * Declares the typed binding for the settings layout. It exposes the back ImageView and holds a
 * bindable settings listener whose setter is left to a subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_quanzi_setting,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.SettingActivity;

public abstract class ActivityQuanziSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected SettingActivity.SettingListener mSettingListener;

  /**
   * The view arrives already resolved by the subclass, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityQuanziSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * Implementations store the value in mSettingListener, which is the field getSettingListener
   * returns.
   */
  public abstract void setSettingListener(
      @Nullable SettingActivity.SettingListener settingListener);

  @Nullable
  public SettingActivity.SettingListener getSettingListener() {
    return mSettingListener;
  }

  @NonNull
  public static ActivityQuanziSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuanziSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return (ActivityQuanziSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_quanzi_setting, null, false, component);
  }

  @NonNull
  public static ActivityQuanziSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuanziSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return (ActivityQuanziSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_quanzi_setting, root, attachToRoot, component);
  }

  public static ActivityQuanziSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuanziSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the layout id tells
    // ViewDataBinding which binding to create.
    return (ActivityQuanziSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_quanzi_setting);
  }
}
