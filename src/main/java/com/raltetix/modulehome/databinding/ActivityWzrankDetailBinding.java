/*
 * Declares the views of the activity_wzrank_detail layout as public final fields, together with
 * one bindable ClickHandler listener. It also offers static inflate and bind methods that return a
 * binding for that layout. The constructor only stores the view references that a subclass hands
 * in, and setListener is left abstract, so the subclass decides how a new listener reaches the
 * views. Both factory paths go through ViewDataBinding and use the default DataBindingComponent
 * unless a component is given.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.WZRankDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWzrankDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView dissatisfiedText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView questionNumText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final TextView replyNumText;

  @NonNull
  public final TextView replyRateText;

  @NonNull
  public final TextView satisfiedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timelyText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView untimelyText;

  /**
   * Null until a subclass's setListener stores a handler; getListener returns it unchanged.
   */
  @Bindable
  protected WZRankDetailActivity.ClickHandler mListener;

  protected ActivityWzrankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, SmartRefreshLayout refreshLayout, TextView dissatisfiedText,
      TextView nameText, TextView questionNumText, TextView rankingText, TextView replyNumText,
      TextView replyRateText, TextView satisfiedText, TextView timeText, TextView timelyText,
      TextView actionText, TextView untimelyText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.refreshLayout = refreshLayout;
    this.dissatisfiedText = dissatisfiedText;
    this.nameText = nameText;
    this.questionNumText = questionNumText;
    this.rankingText = rankingText;
    this.replyNumText = replyNumText;
    this.replyRateText = replyRateText;
    this.satisfiedText = satisfiedText;
    this.timeText = timeText;
    this.timelyText = timelyText;
    this.actionText = actionText;
    this.untimelyText = untimelyText;
  }

  public abstract void setListener(@Nullable WZRankDetailActivity.ClickHandler listener);

  @Nullable
  public WZRankDetailActivity.ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityWzrankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzrankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root is returned detached.
    return (ActivityWzrankDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_wzrank_detail, null, false, component);
  }

  @NonNull
  public static ActivityWzrankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true adds the inflated root to parent. Passing false only uses
    // parent for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzrankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityWzrankDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_wzrank_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from activity_wzrank_detail rather than inflating a new one.
   */
  public static ActivityWzrankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWzrankDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, so the result is this binding type.
    return (ActivityWzrankDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_wzrank_detail);
  }
}
