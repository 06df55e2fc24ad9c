/*
 * Provides typed access to the activity_member_home layout: public final references to seventeen
 * of its views, plus two bindable variables, a MemberHomeViewModel and a MemberActions listener.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_member_home, which return the concrete binding for that layout. The setters
 * are abstract, so storing a variable and scheduling a rebind is the subclass's job. The getters
 * only read the protected fields.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.MemberHomeActivity;
import com.raltetix.qcquan.viewmodel.MemberHomeViewModel;

public abstract class ActivityMemberHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMemberInfo;

  @NonNull
  public final ConstraintLayout clPageSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View splitLine;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNumeber;

  @NonNull
  public final TextView tvMyFans;

  @NonNull
  public final TextView tvMyFansNumeber;

  @NonNull
  public final TextView tvMyRelease;

  @NonNull
  public final TextView tvSwitchFans;

  @NonNull
  public final TextView tvSwitchRelease;

  @NonNull
  public final TextView tvSwitchReleaseNumeber;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the view model last passed to setViewModel. The subclass reads it on every binding pass,
   * so it may be null until a caller sets one.
   */
  @Bindable
  protected MemberHomeViewModel mViewModel;

  /**
   * Receives the layout's click callbacks. Null is allowed; the subclass then drops clicks instead
   * of forwarding them.
   */
  @Bindable
  protected MemberHomeActivity.MemberActions mListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. Each view
   * argument must be the view mapped for the matching id, because these final fields are assigned
   * only here.
   */
  protected ActivityMemberHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMemberInfo, ConstraintLayout clPageSelect, ImageView ivBack,
      ImageView ivHead, ImageView ivMessage, LinearLayout llContent, View splitLine,
      ConstraintLayout titleBar, TextView tvFollow, TextView tvFollowNumeber, TextView tvMyFans,
      TextView tvMyFansNumeber, TextView tvMyRelease, TextView tvSwitchFans,
      TextView tvSwitchRelease, TextView tvSwitchReleaseNumeber, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMemberInfo = clMemberInfo;
    this.clPageSelect = clPageSelect;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.llContent = llContent;
    this.splitLine = splitLine;
    this.titleBar = titleBar;
    this.tvFollow = tvFollow;
    this.tvFollowNumeber = tvFollowNumeber;
    this.tvMyFans = tvMyFans;
    this.tvMyFansNumeber = tvMyFansNumeber;
    this.tvMyRelease = tvMyRelease;
    this.tvSwitchFans = tvSwitchFans;
    this.tvSwitchRelease = tvSwitchRelease;
    this.tvSwitchReleaseNumeber = tvSwitchReleaseNumeber;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MemberHomeViewModel viewModel);

  @Nullable
  public MemberHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable MemberHomeActivity.MemberActions listener);

  @Nullable
  public MemberHomeActivity.MemberActions getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberHomeBinding>inflateInternal(inflater, R.layout.activity_member_home, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberHomeBinding>inflateInternal(inflater, R.layout.activity_member_home, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating one. The lookup uses the
   * activity_member_home layout id, so the view should come from that layout.
   */
  public static ActivityMemberHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberHomeBinding)bind(component, view, R.layout.activity_member_home);
  }
}
