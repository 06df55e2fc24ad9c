/*
 * Base binding type for the fragment_point_ranking layout. It holds nine views as public final
 * fields, which the implementation class passes in through the protected constructor. Static
 * inflate and bind methods return the binding for this layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which call the library with
 * R.layout.fragment_point_ranking.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulelogin.R;

public abstract class FragmentPointRankingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRanking;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRank;

  /**
   * Views arrive already found in the inflated layout; _localFieldCount is the number of
   * observables the subclass watches, which the implementation here sets to 0.
   */
  protected FragmentPointRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRanking, ImageView ivEmptyData, ImageView ivHead, ImageView ivRank,
      LinearLayout llEmptyData, RecyclerView recyclerView, TextView tvName, TextView tvPoint,
      TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRanking = flRanking;
    this.ivEmptyData = ivEmptyData;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvRank = tvRank;
  }

  @NonNull
  public static FragmentPointRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPointRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root when attachToRoot is true and returns the binding
    // it maps to this layout id, cast to this type.
    return ViewDataBinding.<FragmentPointRankingBinding>inflateInternal(inflater, R.layout.fragment_point_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPointRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPointRankingBinding>inflateInternal(inflater, R.layout.fragment_point_ranking, null, false, component);
  }

  public static FragmentPointRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_point_ranking layout, since the result is
    // cast to this binding type.
    return (FragmentPointRankingBinding)bind(component, view, R.layout.fragment_point_ranking);
  }
}
