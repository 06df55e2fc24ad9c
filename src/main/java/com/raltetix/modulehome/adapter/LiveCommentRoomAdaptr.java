/*
 * Binds live comments into rows of item_live_comment and makes the comment text clickable. A click
 * only shows a fixed toast, using the row's context.
 */
package com.raltetix.modulehome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.request.bean.LiveCommentItem;

import org.jetbrains.annotations.Nullable;

public final class LiveCommentRoomAdaptr extends BaseRecyclerAdapter<LiveCommentItem> {
   @Override
   protected int getLayoutId(int viewType) {
      return R.layout.item_live_comment;
   }

   @Override
   protected void bindItem(@Nullable ViewDataBinding binding, @Nullable LiveCommentItem item, @Nullable RecyclerView.ViewHolder holder) {
      if (binding != null) {
         binding.setVariable(BR.item, item);
      }
      // This looks up tv_comment in the row's root view. If the binding, its root or that view is
      // missing, no click listener is attached.
      TextView tvComment = binding == null || binding.getRoot() == null ? null : (TextView)binding.getRoot().findViewById(R.id.tv_comment);
      if (tvComment != null) {
         tvComment.setOnClickListener((View view) -> onReportClick(binding, view));
      }
   }

   /**
    * This uses only the binding's context. The clicked view and the comment item are not read, so
    * every comment gives the same message.
    */
   private final void onReportClick(ViewDataBinding binding, View v) {
      ToastUtils.showToast(binding.getRoot().getContext(), "举报成功");
   }

}
