/*
 * Declares the typed view fields and click variable of the micro-video home layout, plus the
 * static ways to get a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_micro_video_home. The concrete
 * class that data binding picks for that layout supplies setClick and the binding passes. The
 * three view fields are set once in the constructor and never reassigned.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;

/**
 * Binding for R.layout.fragment_micro_video_home
 */
public abstract class FragmentMicroVideoHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llColumnTag;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivUpload;

  /**
   * Read through getClick. Only subclasses assign it, through setClick.
   */
  @Bindable
  protected com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler click;

  /**
   * The local field count and the three views come from the concrete subclass, which maps them
   * from the inflated layout.
   */
  protected FragmentMicroVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llColumnTag, android.widget.ImageView ivBack, android.widget.ImageView ivUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llColumnTag = llColumnTag;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
  }

  /**
   * The abstract setter leaves storing the handler and rebinding to the concrete class.
   */
  public abstract void setClick(@Nullable com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler click);

  @Nullable
  public com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler getClick() {
    return click;
  }

  @NonNull
  public static FragmentMicroVideoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. In both cases the binding for the
    // new view is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMicroVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated unattached, like root null and attachToRoot false in the
    // overloads below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroVideoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMicroVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_micro_video_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMicroVideoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMicroVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_micro_video_home, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentMicroVideoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroVideoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMicroVideoHomeBinding)bind(component, view, R.layout.fragment_micro_video_home);
  }
}
