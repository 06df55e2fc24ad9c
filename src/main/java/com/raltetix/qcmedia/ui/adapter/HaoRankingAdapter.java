/*
 * Shows a ranked list of HaoRankingItem rows, where the first three positions each get their own
 * view type and a filled, rounded, white-text style. setItems replaces the list and redraws
 * everything. getItemViewType maps positions to types, onCreateViewHolder styles a new holder once
 * per type, and bind fills text and image on every reuse. Tapping a row navigates to the item's
 * page, while tapping the row's hit button goes to the listener set through setItemClickListener.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.bean.FuncSetting;
import com.raltetix.core.manager.ProtocolNavigator;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.widget.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.List;

public class HaoRankingAdapter extends RecyclerView.Adapter<HaoRankingAdapter.ItemViewHolder> {
    /**
     * Held by reference, not copied, and null until setItems is called; getItemCount reports 0
     * meanwhile.
     */
    private List<HaoRankingItem> items;

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The rank shown comes from the item's own ranking value, not from the position, so list
        // order and displayed rank can differ.
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hao_ranking, parent, false));
        // Styling is done here rather than in bind because each of the top three positions has its
        // own view type, so a styled holder is only recycled into the same position. Type 3 rows
        // keep the layout's default look.
        if (viewType == 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#FECE5B"));
            drawable.setCornerRadius(parent.getContext().getResources().getDimension(R.dimen.dp_10));
            holder.applyBackground(drawable);
        } else if (viewType == 1) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#B3BBE0"));
            drawable.setCornerRadius(parent.getContext().getResources().getDimension(R.dimen.dp_10));
            holder.applyBackground(drawable);
        } else if (viewType == 2) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#EFBB8B"));
            drawable.setCornerRadius(parent.getContext().getResources().getDimension(R.dimen.dp_10));
            holder.applyBackground(drawable);
        }
        return holder;
    }

    public void setItems(List<HaoRankingItem> items) {
        this.items = items;
        // A full refresh is used because the whole list reference is replaced and no difference is
        // computed.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to themselves and every later position shares type 3; for
        // example, position 7 returns 3 and gets the unstyled holder.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView rankingView;
        private RoundImageView headView;
        private ImageView vipView;
        private TextView nameView;
        private TextView hotValueView;
        private TextView hitView;
        /**
         * Last item passed to bind; both click listeners read this field, so they act on whatever
         * row the holder currently shows.
         */
        private HaoRankingItem item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rankingView = itemView.findViewById(R.id.tv_ranking);
            headView = itemView.findViewById(R.id.iv_hao_head);
            vipView = itemView.findViewById(R.id.iv_is_vip);
            nameView = itemView.findViewById(R.id.tv_hao_name);
            hotValueView = itemView.findViewById(R.id.tv_hao_hotvalue);
            hitView = itemView.findViewById(R.id.tv_hit);
            // The listener field is read at click time, so a listener set after holders exist
            // still takes effect; with none set, the tap does nothing.
            hitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty protocol type opens the Hao page by route with the item id;
                    // otherwise the type and value go to ProtocolNavigator together with the item
                    // name.
                    if(TextUtils.isEmpty(item.getProtocolType())) {
                        ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(v.getContext());
                    } else {
                        FuncSetting setting = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                        ProtocolNavigator.INSTANCE.navigate(setting, item.getName());
                    }
                }
            });
        }

        public void bind(HaoRankingItem item) {
            this.item = item;
            rankingView.setText(String.valueOf(item.getRanking()));
            Glide.with(itemView)
                    .load(item.getImage())
                    .centerCrop()
                    .into(headView);
            PageConfigCache.showVipBadge(vipView, item.isIsVIP());
            nameView.setText(item.getName());
            // The hot value is shown with a fixed text suffix appended.
            hotValueView.setText(item.getHotValue() + "人气");
        }

        /**
         * Called only from onCreateViewHolder for view types 0 to 2. It sets the row background,
         * enlarges the rank text to 24sp, turns all texts white and gives the hit button a white
         * outline with rounded corners.
         */
        public void applyBackground(Drawable drawable) {
            itemView.setBackground(drawable);
            rankingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            rankingView.setTextColor(Color.WHITE);
            nameView.setTextColor(Color.WHITE);
            hotValueView.setTextColor(Color.WHITE);
            GradientDrawable hitBackground = new GradientDrawable();
            hitBackground.setStroke(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5), Color.WHITE);
            hitBackground.setCornerRadius(itemView.getContext().getResources().getDimension(R.dimen.dp_4));
            hitView.setBackground(hitBackground);
            hitView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Optional; while null, hit-button taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HaoRankingItem item);
    }
}
