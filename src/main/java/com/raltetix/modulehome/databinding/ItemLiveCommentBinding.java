/*
 * Declares the typed binding for the item_live_comment layout: one bindable LiveCommentItem, three
 * public views (avatarImage, nameText, timeText) supplied by a subclass through the constructor,
 * and static inflate and bind helpers. Every helper resolves to the item_live_comment layout id,
 * and the forms without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.RoundImageView;
import com.raltetix.modulehome.R;
import com.raltetix.request.bean.LiveCommentItem;

public abstract class ItemLiveCommentBinding extends ViewDataBinding {
  /**
   * Read by getLiveComment; only the subclass's setter writes it, and it may be null.
   */
  @Bindable
  protected LiveCommentItem mLiveComment;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The three views are stored once here and are final, so they stay fixed for the binding's life.
   */
  protected ItemLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setLiveComment(@Nullable LiveCommentItem liveComment);

  @Nullable
  public LiveCommentItem getLiveComment() {
    return mLiveComment;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, null, false, bindingComponent);
  }

  public static ItemLiveCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemLiveCommentBinding)bind(bindingComponent, view, R.layout.item_live_comment);
  }
}
