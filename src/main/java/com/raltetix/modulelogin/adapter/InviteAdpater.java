/*
 * Recycler adapter for invite rows: each row inflates item_my_invite and hands its MyInviteItem to
 * the row's binding as the item variable.
 */
package com.raltetix.modulelogin.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.request.bean.MyInviteItem;

import org.jetbrains.annotations.Nullable;

    public final class InviteAdpater extends BaseRecyclerAdapter<MyInviteItem> {
        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_my_invite;
        }

        @Override
        protected void bindItem(@Nullable ViewDataBinding binding, @Nullable MyInviteItem item, @Nullable RecyclerView.ViewHolder holder) {
            // A row with no binding is left as is; a null item is still passed through to the
            // binding.
            if (binding != null) {
                binding.setVariable(BR.item, item);
            }

        }
    }
