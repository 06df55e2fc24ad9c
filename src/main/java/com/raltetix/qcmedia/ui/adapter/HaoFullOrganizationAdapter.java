/*
 * Shows organization names and highlights one selected row. The selection is kept in
 * selectedPosition and starts at the first row. Tapping a row reports it to the optional listener,
 * then moves the selection and redraws every row so the old highlight is cleared. The list is the
 * caller's reference, used as given, and a null list yields zero rows.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.ui.R;

import java.util.List;

public class HaoFullOrganizationAdapter extends RecyclerView.Adapter<HaoFullOrganizationAdapter.ItemViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<OrganizationItem> items;
    /**
     * This is the index of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener listener;

    public HaoFullOrganizationAdapter(Context context, List<OrganizationItem> items, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).getDisplayName());
        // Both colors are set explicitly because holders are recycled and would otherwise keep the
        // previous row's color.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(Color.parseColor("#F5554D"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#999999"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about the tap before the selection moves, and a null
                // listener is allowed.
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
                selectedPosition = position;
                // A full redraw is used because both the previously selected row and the new one
                // need rebinding.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_hao_full_organization, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_organization_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrganizationItem item);
    }
}
