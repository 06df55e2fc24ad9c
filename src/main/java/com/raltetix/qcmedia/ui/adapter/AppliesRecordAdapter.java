/*
 * Shows a user's application records in a RecyclerView list, one row per record with name, login
 * name, creation time and a colored audit-status badge. A screen passes pages of records to
 * setItems, which either replaces the list or appends to it, and the adapter notifies RecyclerView
 * to match. Tapping a row opens the detail screen and passes the record's id as an intent extra.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.AppliesRecordItem;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.AppliesRecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AppliesRecordAdapter extends RecyclerView.Adapter<AppliesRecordAdapter.AppliesRecordViewHolder> {

    /**
     * The adapter owns this list; setItems copies the caller's elements into it rather than
     * keeping the caller's list, so later changes to that list are not seen here.
     */
    private List<AppliesRecordItem> items = new ArrayList<>();

    @NonNull
    @Override
    public AppliesRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qc_item_qpplication_record, parent, false);
        return new AppliesRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppliesRecordViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A refresh (isLoadMore false) replaces everything and redraws all rows, while a load-more
     * appends and reports only the new range. Example: 20 rows are shown and 10 more arrive, so
     * offset is 20 and rows 20 through 29 are reported as inserted.
     */
    public void setItems(List<AppliesRecordItem> list, boolean isLoadMore) {
        if (!isLoadMore) {
            items.clear();
            items.addAll(list);
            this.notifyDataSetChanged();
        } else {
            int offset = items.size();
            items.addAll(list);
            this.notifyItemRangeInserted(offset, list.size());
        }
    }

    class AppliesRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        private TextView numberView;

        private TextView dateView;

        private TextView stateView;

        /**
         * Holds the record last passed to bind; the click listener reads it so that a recycled
         * holder opens the record it currently shows.
         */
        private AppliesRecordItem item;

        public AppliesRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            numberView = itemView.findViewById(R.id.tv_number);
            dateView = itemView.findViewById(R.id.tv_date);
            stateView = itemView.findViewById(R.id.tv_state);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), AppliesRecordDetailActivity.class);
                    intent.putExtra(IntentKeys.KEY_ID, item.getId());
                    v.getContext().startActivity(intent);
                }
            });
        }

        public void bind(AppliesRecordItem item) {
            this.item = item;
            nameView.setText(item.getName());
            numberView.setText(item.getLoginName());
            dateView.setText(item.getCreateTime());

            int color;
            // mutate gives this view its own drawable state, so changing the stroke does not
            // recolor other rows that share the same background resource. The cast requires the
            // layout's background to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) stateView.getBackground().mutate();
            // Status codes 1, 2 and 3 each get their own label, and one color serves for both the
            // text and the 1-pixel border.
            if (item.getAuditStatus() == 1) {
                color = Color.parseColor("#5B9EF8");
                gradientDrawable.setStroke(1, color);

                stateView.setText("审核中");
                stateView.setTextColor(color);
                stateView.setBackground(gradientDrawable);
            } else if (item.getAuditStatus() == 2) {
                color = Color.parseColor("#27B998");
                gradientDrawable.setStroke(1, color);

                stateView.setText("已通过");
                stateView.setTextColor(color);
                stateView.setBackground(gradientDrawable);
            } else if (item.getAuditStatus() == 3) {
                color = Color.parseColor("#F5554D");
                gradientDrawable.setStroke(1, color);

                stateView.setText("未通过");
                stateView.setTextColor(color);
                stateView.setBackground(gradientDrawable);
            }
        }
    }
}
