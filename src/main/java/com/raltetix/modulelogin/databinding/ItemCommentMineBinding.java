/*
 * Base binding type for the item_comment_mine row. It exposes eight views as public final fields
 * and keeps the row's MyCommentItem and its ArticleHandler in @Bindable fields. Callers set these
 * through the abstract setters, which the implementation uses to mark them dirty for the next
 * rebind, and read them back through the getters. Static inflate and bind methods return the
 * binding for this layout, and the plain ones fill in DataBindingUtil's default component.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.CollapsibleTextView;
import com.raltetix.core.widget.RoundImageView;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.adapter.CommentMineAdapter;
import com.raltetix.request.bean.MyCommentItem;

public abstract class ItemCommentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyContent;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final CollapsibleTextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView nickName;

  /**
   * Null until setListener runs; the implementation reads it only when the article title is
   * clicked.
   */
  @Bindable
  protected com.raltetix.modulelogin.adapter.CommentMineAdapter.ArticleHandler mListener;

  /**
   * Null until setItem runs; with no item, the implementation binds empty texts and hides the
   * comment container.
   */
  @Bindable
  protected com.raltetix.request.bean.MyCommentItem mItem;

  /**
   * The eight views come from the implementation's mapBindings slots, which differ from this
   * parameter order.
   */
  protected ItemCommentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyContent, RoundImageView avatar, TextView articleTitle, TextView locationLabel,
      CollapsibleTextView commentContent, TextView commentTime, TextView replyTime,
      TextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyContent = replyContent;
    this.avatar = avatar;
    this.articleTitle = articleTitle;
    this.locationLabel = locationLabel;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.replyTime = replyTime;
    this.nickName = nickName;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind; getListener
   * returns the stored reference.
   */
  public abstract void setListener(@Nullable CommentMineAdapter.ArticleHandler Listener);

  @Nullable
  public CommentMineAdapter.ArticleHandler getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable MyCommentItem Item);

  @Nullable
  public MyCommentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_comment_mine, attaching it to root only when attachToRoot is true,
    // and returns the binding it maps to that layout.
    return ViewDataBinding.<ItemCommentMineBinding>inflateInternal(inflater, R.layout.item_comment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentMineBinding>inflateInternal(inflater, R.layout.item_comment_mine, null, false, component);
  }

  public static ItemCommentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_comment_mine layout, since the result is cast
    // to this type.
    return (ItemCommentMineBinding)bind(component, view, R.layout.item_comment_mine);
  }
}
