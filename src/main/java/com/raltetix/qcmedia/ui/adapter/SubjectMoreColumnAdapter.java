/*
 * Lists subject categories by name and reports taps to a listener set through
 * setItemClickListener, passing the tapped row's adapter position and category. Rows have no
 * selected state or other styling. The click listener is attached once per holder, and the holder
 * remembers its last bound category, so each tap reports the item currently shown.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.CategoriesBean;
import com.raltetix.qcmedia.ui.R;

import java.util.List;

public class SubjectMoreColumnAdapter extends RecyclerView.Adapter<SubjectMoreColumnAdapter.ItemViewHolder> {
    private List<CategoriesBean> categories;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener listener = null;

    public SubjectMoreColumnAdapter(Context context, List<CategoriesBean> categories) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_subject_more_column, parent, false));
    }

    @Override
    public int getItemCount() {
        if (categories == null) return 0;
        return categories.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private CategoriesBean category;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also passes the adapter position, which can be NO_POSITION (-1) while
                    // adapter updates are pending.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition(), category);
                }
            });
        }

        public void bind(CategoriesBean category) {
            // Stored so the listener attached in the constructor reports this category after the
            // holder is recycled.
            this.category = category;
            nameText.setText(category.getCategoryName());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, CategoriesBean value);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
