/*
 * Declares the typed binding for the picture-set layout: final references to its image, list,
 * refresh layout, text and container views, plus bindable slots for a refresh listener, a
 * load-more listener and a PictureSetViewModel. Concrete subclasses implement the setters so that
 * a change can trigger a rebind, while the getters just return the stored field. The static
 * inflate and bind helpers name the layout resource, fall back to the default DataBindingComponent
 * when none is given, and cast the library's result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.PictureSetViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentPictureSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * These bindable fields are read by the subclass's executeBindings, so assign them only through
   * the setters, which set the matching dirty bit.
   */
  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected PictureSetViewModel viewModel;

  /**
   * The subclass passes views it has already looked up in the inflated layout, so these final
   * fields are set once here and never change afterwards.
   */
  protected FragmentPictureSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView textView, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setViewModel(@Nullable PictureSetViewModel viewModel);

  @Nullable
  public PictureSetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentPictureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the inflated view is returned without being
    // added to any parent.
    return (FragmentPictureSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_set, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPictureSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_set, root, attachToRoot, bindingComponent);
  }

  public static FragmentPictureSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library binds the given view against fragment_picture_set, and the cast assumes the view
    // really came from that layout.
    return (FragmentPictureSetBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_picture_set);
  }
}
