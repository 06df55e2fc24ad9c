/*
 * Declares the typed binding for the fragment_departments_side layout. It exposes that layout's
 * FrameLayout container and RecyclerView organization list as final fields, set once in the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and the overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * before delegating. bind attaches to a view that is already inflated from the same layout. The
 * concrete subclass supplies the view lookup, so callers use these static factories rather than
 * the protected constructor.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.ui.R;

public abstract class FragmentDepartmentsSideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView organizationList;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks; the two
   * views arrive already looked up, so the constructor only stores them.
   */
  protected FragmentDepartmentsSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView organizationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.organizationList = organizationList;
  }

  @NonNull
  public static FragmentDepartmentsSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentsSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepartmentsSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDepartmentsSideBinding>inflateInternal(inflater, R.layout.fragment_departments_side, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDepartmentsSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // no parent layout params are applied.
    return ViewDataBinding.<FragmentDepartmentsSideBinding>inflateInternal(inflater, R.layout.fragment_departments_side, null, false, component);
  }

  public static FragmentDepartmentsSideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepartmentsSideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id, so the view must be
    // the root of fragment_departments_side.
    return (FragmentDepartmentsSideBinding)bind(component, view, R.layout.fragment_departments_side);
  }
}
