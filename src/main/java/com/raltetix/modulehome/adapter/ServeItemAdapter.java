/*
 * Binds service-setting entries into item_serve_item rows. Each row gets a click handler that
 * passes the entry's protocol value to ProtocolNavigator when the layout calls openProtocol.
 */
package com.raltetix.modulehome.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.core.manager.ProtocolNavigator;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.request.bean.ServeSettingItem;

import org.jetbrains.annotations.Nullable;

public final class ServeItemAdapter extends BaseRecyclerAdapter<ServeSettingItem> {
   @Override
   protected int getLayoutId(int viewType) {
      return R.layout.item_serve_item;
   }

   @Override
   protected void bindItem(@Nullable ViewDataBinding binding, @Nullable ServeSettingItem item, @Nullable RecyclerView.ViewHolder holder) {
      if (binding != null) {
         binding.setVariable(BR.item, item);
      }
      if (binding != null) {
         // A new handler is made on every bind, holding that bind's item. This keeps a recycled
         // row from opening the previous entry's protocol.
         binding.setVariable(BR.handler, new ProtocolClickHandler(item));
      }
   }

   /**
    * Holds one entry so the layout can call openProtocol without any arguments.
    */
   public final class ProtocolClickHandler {
      @Nullable
      private ServeSettingItem settingItem;

      public ProtocolClickHandler(@Nullable ServeSettingItem settingItem) {
         this.settingItem = settingItem;
      }

      /**
       * A null entry passes null to openAheadingUrl rather than skipping the call.
       */
      public final void openProtocol() {
         ServeSettingItem item = this.settingItem;
         ProtocolNavigator.INSTANCE.openAheadingUrl(item == null ? null : item.getProtocolValue());
      }
   }
}
