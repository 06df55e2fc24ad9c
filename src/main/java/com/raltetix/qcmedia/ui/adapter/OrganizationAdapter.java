/*
 * Lists organizations as single-choice rows. Tapping a row stores its adapter position as the
 * selection and redraws all rows, so the chosen icon follows the tap and getSelectedItem returns
 * the organization at that position. Rows whose organization has children also show a subordinate
 * area, which opens OrganizationActivity with that organization's id and display name. The
 * selection is an index rather than an item, so after the list changes it refers to whatever now
 * sits at that index.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.OrganizationActivity;

import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.ItemViewHolder> {
    private List<OrganizationItem> items;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * NO_POSITION (-1) means nothing is chosen yet, so getSelectedItem returns null until the
     * first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseIcon;
        private LinearLayout subordinateLayout;
        private TextView nameText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            chooseIcon = itemView.findViewById(R.id.iv_choose);
            nameText = itemView.findViewById(R.id.tv_name);
            subordinateLayout = itemView.findViewById(R.id.ll_subordinate);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while adapter updates are pending;
                    // storing that value clears the selection instead of choosing a row.
                    selectedPosition = getAdapterPosition();
                    // A full refresh is needed so the previously chosen row also rebinds with the
                    // unchosen icon.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public OrganizationAdapter(Activity activity, List<OrganizationItem> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    public OrganizationItem getSelectedItem(){
        // The range check covers both the initial -1 and an index past the end after the list
        // shrinks; for example, selection 5 on a 3-item list returns null.
        if (selectedPosition>=0 && selectedPosition<items.size()){
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (items ==null)
            return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Both branches set the icon explicitly because a recycled holder keeps the image from its
        // previous row.
        if (selectedPosition == position){
            holder.chooseIcon.setImageResource(R.drawable.ic_circle_choose);
        }
        else{
            holder.chooseIcon.setImageResource(R.drawable.ic_circle_unchoose);
        }

        holder.nameText.setText(items.get(position).getDisplayName());

        // Visibility is set either way for the same recycling reason.
        if (items.get(position).isHasChild()){
            holder.subordinateLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.subordinateLayout.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it opens the organization bound at this
        // position.
        holder.subordinateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizationActivity.start(activity,items.get(position).getId(),items.get(position).getDisplayName(),9);
            }
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_view_organization,parent,false));
    }

}
