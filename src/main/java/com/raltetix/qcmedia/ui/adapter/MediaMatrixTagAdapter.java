/*
 * Shows a list of ClassifystyleItem tags with one highlighted as selected, and reports the Hao
 * items of the selected tag to a listener. The constructor selects the first tag and reports it
 * right away, so the listener must be ready before the adapter is built. Each tap updates the
 * selection, redraws all rows and reports the tapped tag's items.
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

import com.raltetix.qcmedia.sdk.bean.ClassifystyleItem;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.ui.R;

import java.util.List;

public class MediaMatrixTagAdapter extends RecyclerView.Adapter<MediaMatrixTagAdapter.ItemViewHolder> {
    private List<ClassifystyleItem> tags;
    private LayoutInflater inflater;
    /**
     * Compared by reference in bind; it stays null when the tag list is null or empty, so then no
     * row is highlighted.
     */
    private ClassifystyleItem selectedTag;

    public MediaMatrixTagAdapter(Context context, List<ClassifystyleItem> tags, OnTagSelectedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;
        this.listener = listener;

        if(tags != null && tags.size() > 0) {
            selectedTag = tags.get(0);
            if(this.listener != null) {
                // This runs inside the constructor, before the adapter is attached to any
                // RecyclerView.
                this.listener.onHaosChanged(selectedTag.getHaos());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_hao_search, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tagView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }

        public void bind(ClassifystyleItem item) {
            tagView.setText(item.getName());
            // This is an identity comparison: an equal but distinct object in the list is not
            // highlighted, while the same object listed twice is highlighted in both rows.
            if (selectedTag == item) {
                tagView.setBackgroundResource(R.drawable.bg_shape_round_fff2f2);
                tagView.setTextColor(Color.parseColor("#E5343E"));
            } else {
                tagView.setBackgroundResource(R.drawable.bg_shape_round_f5f5f5);
                tagView.setTextColor(Color.parseColor("#222222"));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTag = item;
                    // A full refresh is needed because both the old and the new selected rows
                    // change colour.
                    notifyDataSetChanged();
                    if(listener != null) {
                        listener.onHaosChanged(item.getHaos());
                    }
                }
            });
        }
    }

    private OnTagSelectedListener listener;
    public interface OnTagSelectedListener {
        void onHaosChanged(List<HaoItem> items);
    }
}
