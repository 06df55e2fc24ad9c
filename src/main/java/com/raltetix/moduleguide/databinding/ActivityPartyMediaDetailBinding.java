/*
 * Typed handle for the activity_party_media_detail layout that exposes the back and share
 * TextViews and the FrameLayout container from the inflated tree. The layout declares no binding
 * variables, so callers only inflate the layout or wrap an existing view and then use those three
 * views directly. The concrete subclass is chosen through the layout id passed to ViewDataBinding.
 */
package com.raltetix.moduleguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.moduleguide.R;

public abstract class ActivityPartyMediaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout container;

  protected ActivityPartyMediaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBack, TextView btnShare, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.container = container;
  }

  @NonNull
  public static ActivityPartyMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands the real inflation to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPartyMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPartyMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and subclass selection both key on R.layout.activity_party_media_detail.
    return ViewDataBinding.<ActivityPartyMediaDetailBinding>inflateInternal(inflater, R.layout.activity_party_media_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPartyMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root has no parent.
    return ViewDataBinding.<ActivityPartyMediaDetailBinding>inflateInternal(inflater, R.layout.activity_party_media_detail, null, false, component);
  }

  public static ActivityPartyMediaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartyMediaDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_party_media_detail, since bind picks
    // the binding class from that layout id.
    return (ActivityPartyMediaDetailBinding)bind(component, view, R.layout.activity_party_media_detail);
  }
}
