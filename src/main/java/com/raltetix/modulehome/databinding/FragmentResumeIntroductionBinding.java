/*
 * Exposes the root layout and a DefineWebView from fragment_resume_introduction as final fields,
 * and offers static ways to get the binding. It can inflate that layout or bind a view that
 * already holds it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those pass the
 * layout id to the ViewDataBinding helpers. A concrete subclass supplies the two views through the
 * protected constructor.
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

import com.raltetix.core.widget.webview.DefineWebView;
import com.raltetix.modulehome.R;

public abstract class FragmentResumeIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DefineWebView webView;

  /**
   * The subclass passes in the views it located. _localFieldCount is how many observed fields the
   * base class tracks, which is zero for the subclass shown.
   */
  protected FragmentResumeIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, DefineWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentResumeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResumeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResumeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout parameters for the inflated root, which is attached to it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentResumeIntroductionBinding>inflateInternal(inflater, R.layout.fragment_resume_introduction, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentResumeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<FragmentResumeIntroductionBinding>inflateInternal(inflater, R.layout.fragment_resume_introduction, null, false, component);
  }

  public static FragmentResumeIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResumeIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built by the base call, and the result is cast here. The
    // view should be the root of fragment_resume_introduction.
    return (FragmentResumeIntroductionBinding)bind(component, view, R.layout.fragment_resume_introduction);
  }
}
