/*
 * Shows a row of HaoItem cells, each with an image, a VIP badge and a name, from a list fixed at
 * construction. Binding also adjusts margins so the first and last cells get extra outer spacing.
 * A tap on a cell goes either through the app router to the Hao page or through ProtocolNavigator,
 * depending on whether the item carries a protocol type.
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
import com.raltetix.qcmedia.ui.PageConfigCache;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.widget.RoundImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.List;

public class HaoRecommendAdapter extends RecyclerView.Adapter<HaoRecommendAdapter.ItemViewHolder> {
    private List<HaoItem> items;
    /**
     * Created once from the constructor context and reused for every new holder.
     */
    private LayoutInflater inflater;

    public HaoRecommendAdapter(Context context, List<HaoItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Margins are set on every bind because holders are recycled, so a holder that last showed
        // an edge cell must lose its extra margin when it is reused in the middle. With a single
        // item, position 0 is also the last, and only the first branch runs, so only the left
        // margin is added.
        if(position == 0) {
            // The cast relies on the item view sitting directly in a RecyclerView, whose layout
            // params carry the margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
            holder.itemView.setLayoutParams(params);
        } else if(position == getItemCount() - 1){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.rightMargin = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
            holder.itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            holder.itemView.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_hao_label, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imageView;
        private ImageView vipView;
        private TextView nameView;
        /**
         * Set by bind and read by the click listener created once in the constructor, so a tap
         * acts on the item currently bound.
         */
        private HaoItem item;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_lable_image);
            vipView = itemView.findViewById(R.id.iv_vip);
            nameView = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a protocol type, the item opens the Hao page by its id; with one,
                    // the type and value are passed to ProtocolNavigator together with the name.
                    if(TextUtils.isEmpty(item.getProtocolType())) {
                        ARouter.getInstance().build("/hao/HaoMainActivity").withInt("INTENT_ID", item.getId()).navigation(v.getContext());
                    } else {
                        FuncSetting setting = new FuncSetting(2, item.getProtocolType(), item.getProtocolValue());
                        ProtocolNavigator.INSTANCE.navigate(setting, item.getName());
                    }
                }
            });
        }

        public void bind(HaoItem item) {
            this.item = item;
            Glide.with(itemView)
                    .load(item.getImage())
                    .centerCrop()
                    .into(imageView);
            // Badge visibility is handed to PageConfigCache based on the item's VIP flag.
            PageConfigCache.showVipBadge(vipView, item.isIsVIP());
            nameView.setText(item.getName());
        }
    }
}
