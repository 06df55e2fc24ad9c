/*
 * Holds typed references to the views of R.layout.fragment_column_edit and offers static inflate
 * and bind methods that return its binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies every view through
 * the protected constructor, and the final fields never change afterwards.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;

/**
 * Declares no binding variables; the subclass maps the layout's views and passes them in.
 */
public abstract class FragmentColumnEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allChannelLayout;

  @NonNull
  public final ConstraintLayout choicenessChannelLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout locationChannelLayout;

  /**
   * The view with id more_channel; myChannelText is the one with id my_channel.
   */
  @NonNull
  public final TextView moreChannelText;

  @NonNull
  public final TextView myChannelText;

  /**
   * The view with id rv_column; moreColumnRecycler is the one with id rv_more_column.
   */
  @NonNull
  public final RecyclerView columnRecycler;

  @NonNull
  public final RecyclerView moreColumnRecycler;

  /**
   * tagAllView, tagChoicenessView and tagLocationView are the views with ids tag_all,
   * tag_choiceness and tag_location.
   */
  @NonNull
  public final View tagAllView;

  @NonNull
  public final View tagChoicenessView;

  @NonNull
  public final View tagLocationView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChoiceness;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, which is 0 for
   * FragmentColumnEditBindingImpl. The views arrive in the order in which the subclass casts them
   * from its bindings array.
   */
  protected FragmentColumnEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allChannelLayout, ConstraintLayout choicenessChannelLayout,
      ConstraintLayout titleBarLayout, ImageView closeIcon, ConstraintLayout locationChannelLayout,
      TextView moreChannelText, TextView myChannelText, RecyclerView columnRecycler,
      RecyclerView moreColumnRecycler, View tagAllView, View tagChoicenessView,
      View tagLocationView, TextView tvAll, TextView tvChoiceness, TextView tvEdit,
      TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChannelLayout = allChannelLayout;
    this.choicenessChannelLayout = choicenessChannelLayout;
    this.titleBarLayout = titleBarLayout;
    this.closeIcon = closeIcon;
    this.locationChannelLayout = locationChannelLayout;
    this.moreChannelText = moreChannelText;
    this.myChannelText = myChannelText;
    this.columnRecycler = columnRecycler;
    this.moreColumnRecycler = moreColumnRecycler;
    this.tagAllView = tagAllView;
    this.tagChoicenessView = tagChoicenessView;
    this.tagLocationView = tagLocationView;
    this.tvAll = tvAll;
    this.tvChoiceness = tvChoiceness;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static FragmentColumnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColumnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_column_edit into root (attached when attachToRoot
    // is true) and returns the binding created for it.
    return ViewDataBinding.<FragmentColumnEditBinding>inflateInternal(inflater, R.layout.fragment_column_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentColumnEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColumnEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so no parent supplies layout params for the
    // root view.
    return ViewDataBinding.<FragmentColumnEditBinding>inflateInternal(inflater, R.layout.fragment_column_edit, null, false, bindingComponent);
  }

  public static FragmentColumnEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColumnEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from fragment_column_edit; the cast relies on the
    // view coming from that layout.
    return (FragmentColumnEditBinding)bind(bindingComponent, view, R.layout.fragment_column_edit);
  }
}
