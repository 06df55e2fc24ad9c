/*
 * Binds hot-search entries into rows of item_hot_search and turns a row click into the entry's
 * word. bindItem hands the item and its position to the row's binding and attaches a click
 * listener, which passes the word to the optional OnWordClickListener through onItemViewClicked.
 */
package com.raltetix.modulehome.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.request.bean.HotSearchItem;

import org.jetbrains.annotations.Nullable;

public final class HotSearchsAdapter extends BaseRecyclerAdapter<HotSearchItem> {
   @Nullable
   private OnWordClickListener itemClickListener;

   @Override
   protected int getLayoutId(int viewType) {
      return R.layout.item_hot_search;
   }

   @Override
   protected void bindItem(@Nullable ViewDataBinding binding, @Nullable HotSearchItem item, @Nullable RecyclerView.ViewHolder holder) {
      if (binding != null) {
         binding.setVariable(BR.item, item);
      }
      if (binding != null) {
         // The position is read once, when the row is bound. With no holder, the variable is set
         // to null.
         binding.setVariable(BR.position, holder == null ? null : holder.getAdapterPosition());
      }
      if (holder != null && holder.itemView != null) {
         // The listener is replaced on every bind, so a recycled row reports the item it now
         // shows.
         holder.itemView.setOnClickListener((View v) -> this.onItemViewClicked(item, v));
      }
   }

   public final void setOnItemClickListener(@Nullable OnWordClickListener listener) {
      this.itemClickListener = listener;
   }

   private void onItemViewClicked(HotSearchItem item, View view) {
      // The listener is read at click time, so one set after binding still gets clicks. A null
      // item is reported as a null word.
      OnWordClickListener listener =this.itemClickListener;
      if (listener != null) {
         listener.onWordClick(item == null ? null : item.getWords());
      }
   }

   public interface OnWordClickListener {
      void onWordClick(@Nullable String word);
   }


}
