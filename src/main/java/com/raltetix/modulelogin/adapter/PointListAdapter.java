/*
 * Recycler adapter for point detail rows: each row inflates item_integral_get_detail and hands its
 * IntegralList entry to the row's binding as the item variable.
 */
package com.raltetix.modulelogin.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseRecyclerAdapter;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.request.bean.IntegralList;

import org.jetbrains.annotations.Nullable;

    public final class PointListAdapter extends BaseRecyclerAdapter<IntegralList> {
        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_integral_get_detail;
        }

        @Override
        protected void bindItem(@Nullable ViewDataBinding binding, @Nullable IntegralList item, @Nullable RecyclerView.ViewHolder holder) {
            // A row with no binding is left as is; a null item is still passed through to the
            // binding.
            if (binding != null) {
                binding.setVariable(BR.item, item);
            }

        }
    }
