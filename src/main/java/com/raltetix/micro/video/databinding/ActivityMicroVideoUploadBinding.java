/*
 * Declares the bound views of the activity_micro_video_upload layout and the click-handler
 * variable, and gives static inflate and bind entry points. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads end in the base bind; overloads
 * without a component use DataBindingUtil's default component. A concrete subclass implements
 * setClick and supplies the view fields through the protected constructor.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.view.SlipButton;
import com.raltetix.core.widget.RoundRectLayout;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.MicroVideoUploadActivity;

/**
 * Holds one final reference per view, fixed at construction, while mClick can be replaced through
 * setClick.
 */
public abstract class ActivityMicroVideoUploadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final RoundRectLayout rrlSettingCover;

  @NonNull
  public final SlipButton slipPublic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvSettingCover;

  /**
   * Exposed as a bindable property; the concrete setClick stores the handler here and getClick
   * reads it back.
   */
  @Bindable
  protected MicroVideoUploadActivity.UploadClickHandler mClick;

  /**
   * Only stores the views the caller located; _localFieldCount goes straight to ViewDataBinding as
   * the number of observable fields.
   */
  protected ActivityMicroVideoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivBack, ImageView ivCover, View line,
      RoundRectLayout rrlSettingCover, SlipButton slipPublic, TextView tvCancel, TextView tvCommit,
      TextView tvContentLength, TextView tvPublic, TextView tvSettingCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.line = line;
    this.rrlSettingCover = rrlSettingCover;
    this.slipPublic = slipPublic;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContentLength = tvContentLength;
    this.tvPublic = tvPublic;
    this.tvSettingCover = tvSettingCover;
  }

  @Nullable
  public MicroVideoUploadActivity.UploadClickHandler getClick() {
    return mClick;
  }

  public abstract void setClick(@Nullable MicroVideoUploadActivity.UploadClickHandler click);

  @NonNull
  public static ActivityMicroVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMicroVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicroVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached; the result is cast to
    // this type.
    return (ActivityMicroVideoUploadBinding)inflateInternal(inflater, R.layout.activity_micro_video_upload, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMicroVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, following LayoutInflater's
    // rules.
    return (ActivityMicroVideoUploadBinding)inflateInternal(inflater, R.layout.activity_micro_video_upload, parent, attachToParent, component);
  }

  public static ActivityMicroVideoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroVideoUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree by layout id instead of inflating a new one.
    return (ActivityMicroVideoUploadBinding)bind(component, view, R.layout.activity_micro_video_upload);
  }
}
