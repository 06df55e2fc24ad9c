/*
 * Gives typed access to six views of the fragment_topic_rank_list layout: recyclerView, the
 * ImageViews ivHead and ivRankNum, and the TextViews tvInteract, tvNickname and tvRankNum. No
 * bindable variables are declared, so the class only holds view references. Instances come from
 * the inflate overloads or bindView, which pass this layout id to ViewDataBinding.inflateInternal
 * or bind, using the default binding component when none is given.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;

public abstract class FragmentTopicRankListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInteract;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Each view arrives already looked up by the subclass from its slot array; the parameter order
   * is alphabetical, not slot order.
   */
  protected FragmentTopicRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivRankNum, RecyclerView recyclerView, TextView tvInteract,
      TextView tvNickname, TextView tvRankNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivRankNum = ivRankNum;
    this.recyclerView = recyclerView;
    this.tvInteract = tvInteract;
    this.tvNickname = tvNickname;
    this.tvRankNum = tvRankNum;
  }

  @NonNull
  public static FragmentTopicRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload, both using
    // fragment_topic_rank_list.
    return ViewDataBinding.<FragmentTopicRankListBinding>inflateInternal(inflater, R.layout.fragment_topic_rank_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTopicRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicRankListBinding>inflateInternal(inflater, R.layout.fragment_topic_rank_list, null, false, component);
  }

  public static FragmentTopicRankListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicRankListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_topic_rank_list inflation.
    return (FragmentTopicRankListBinding)bind(component, view, R.layout.fragment_topic_rank_list);
  }
}
