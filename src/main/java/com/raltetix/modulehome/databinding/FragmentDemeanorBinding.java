/*
 * Holds the container and list views of R.layout.fragment_demeanor and exposes static inflate and
 * bind methods for that layout. These forward through DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass passes both views to the
 * constructor, and the final fields are never reassigned.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;

public abstract class FragmentDemeanorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout demeanorLayout;

  @NonNull
  public final RecyclerView demeanorRecyclerView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the two views come from
   * its bindings array.
   */
  protected FragmentDemeanorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout demeanorLayout, RecyclerView demeanorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demeanorLayout = demeanorLayout;
    this.demeanorRecyclerView = demeanorRecyclerView;
  }

  @NonNull
  public static FragmentDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_demeanor into root (attached when attachToRoot is
    // true) and returns the binding created for it.
    return ViewDataBinding.<FragmentDemeanorBinding>inflateInternal(inflater, R.layout.fragment_demeanor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDemeanorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemeanorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so no parent supplies layout params for the
    // root view.
    return ViewDataBinding.<FragmentDemeanorBinding>inflateInternal(inflater, R.layout.fragment_demeanor, null, false, bindingComponent);
  }

  public static FragmentDemeanorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemeanorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from fragment_demeanor; the cast relies on the view
    // coming from that layout.
    return (FragmentDemeanorBinding)bind(bindingComponent, view, R.layout.fragment_demeanor);
  }
}
