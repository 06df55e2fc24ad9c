/*
 * Declares the typed binding for the radio layout: nine final view references, made up of four
 * ImageViews, a LinearLayout, a ConstraintLayout, a plain View and two TextViews. There are no
 * bindable variables, so the binding only gives typed access to views. The static helpers inflate
 * or bind fragment_radio, default to the shared DataBindingComponent, and cast the library's
 * result to this type.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class FragmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivRadio1;

  @NonNull
  public final ImageView ivRadio2;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass each view in this parameter order. Several parameters share a type, so
   * a swapped argument would still compile but land in the wrong field.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackImage, ImageView ivRadio1, ImageView ivRadio2,
      LinearLayout llChannel, ConstraintLayout titleBar, View topView, TextView tvChannelName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackImage = ivBackImage;
    this.ivRadio1 = ivRadio1;
    this.ivRadio2 = ivRadio2;
    this.llChannel = llChannel;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvChannelName = tvChannelName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and returns the view unattached.
    return (FragmentRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_radio, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentRadioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, bindingComponent);
  }

  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view, and the cast assumes it comes from fragment_radio.
    return (FragmentRadioBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_radio);
  }
}
