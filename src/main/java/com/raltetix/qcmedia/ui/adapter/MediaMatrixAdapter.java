/*
 * Shows HaoItem cells with an image, a name and a VIP badge, and routes taps according to a mode
 * fixed at construction. setItems replaces the list and refreshes all rows. bind fills each cell
 * and attaches a new click listener that captures that item. In mode 0, an item without a protocol
 * type opens either a single Hao page or a list page, depending on its flag; in any other mode it
 * opens the Hao page by item id, and items that carry a protocol type go through ProtocolNavigator
 * in both modes.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.bean.FuncSetting;
import com.raltetix.core.manager.ProtocolNavigator;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.HaoListActivity;
import com.raltetix.core.widget.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.List;

public class MediaMatrixAdapter extends RecyclerView.Adapter<MediaMatrixAdapter.ItemViewHolder> {
    private List<HaoItem> items;
    private LayoutInflater inflater;
    /**
     * A value of 0 selects the matrix routing in bind; any other value uses direct Hao routing by
     * item id.
     */
    private int mode = 0;

    public MediaMatrixAdapter(Context context, int mode) {
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_hao_label, parent, false));
    }

    public void setItems(List<HaoItem> items) {
        // The list is kept by reference, and null is allowed, giving an empty adapter.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imageView;
        private ImageView vipView;
        private TextView nameView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_lable_image);
            vipView = itemView.findViewById(R.id.iv_vip);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(HaoItem item) {
            Glide.with(itemView)
                    .load(item.getImage())
                    .centerCrop()
                    .into(imageView);
            nameView.setText(item.getName());
            // Visibility is set in both branches so a recycled holder does not keep a badge from
            // an earlier item.
            if(item.isIsVIP()) {
                vipView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and replaces the previous one, so the captured
            // item always matches the row being shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mode == 0) {
                        if (TextUtils.isEmpty(item.getProtocolType())) {
                            // When the item points to a single Hao, the route uses getHaoId rather
                            // than getId; otherwise the list page opens with the item's name and
                            // id.
                            if(item.isExistsSingleHao()) {
                                ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getHaoId()).navigation(itemView.getContext());
                            } else {
                                HaoListActivity.start(itemView.getContext(), item.getName(), item.getId());
                            }
                        } else {
                            FuncSetting setting = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                            ProtocolNavigator.INSTANCE.navigate(setting, item.getName());
                        }
                    } else {
                        if(TextUtils.isEmpty(item.getProtocolType())) {
                            ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(itemView.getContext());
                        } else {
                            FuncSetting setting = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                            ProtocolNavigator.INSTANCE.navigate(setting, item.getName());
                        }
                    }

                }
            });
        }
    }
}
