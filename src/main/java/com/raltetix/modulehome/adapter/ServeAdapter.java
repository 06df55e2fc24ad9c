/*
 * Binds service-setting groups into item_serve rows. Each row also gets its own nested
 * ServeItemAdapter through the binding variable BR.adapter.
 */
package com.raltetix.modulehome.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.request.bean.ServeSettingBean;

import org.jetbrains.annotations.Nullable;

public final class ServeAdapter extends BaseRecyclerAdapter<ServeSettingBean> {
   @Override
   protected int getLayoutId(int viewType) {
      return R.layout.item_serve;
   }

   @Override
   protected void bindItem(@Nullable ViewDataBinding binding, @Nullable ServeSettingBean item, @Nullable RecyclerView.ViewHolder holder) {
      if (binding != null) {
         binding.setVariable(BR.item, item);
      }
      if (binding != null) {
         // A new nested adapter is created on every bind, so a recycled row keeps no adapter state
         // from its previous item. Its item list is not set here.
         binding.setVariable(BR.adapter, new ServeItemAdapter());
      }
   }
}
