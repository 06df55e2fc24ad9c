/*
 * Shows subject categories as tabs with one position highlighted: the selected tab has a bottom
 * line and dark 18sp text, and the others have no line and grey 16sp text. A click does not change
 * the selection itself. It only forwards the position and category to the listener, and only while
 * selectable is true. The caller then highlights a tab through setSelectedPosition, which redraws
 * every row.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcmedia.sdk.bean.CategoriesBean;
import com.raltetix.qcmedia.ui.R;

import java.util.List;

public class SubjectColumnAdapter extends RecyclerView.Adapter<SubjectColumnAdapter.ItemViewHolder> {
    private List<CategoriesBean> categories;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    private OnItemClickListener listener;
    /**
     * When false, clicks are ignored entirely and the listener is not called.
     */
    private boolean selectable = true;

    public SubjectColumnAdapter(Context context, List<CategoriesBean> categories) {
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        if (categories == null) return 0;
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_subject_column, parent, false));
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // A full refresh lets both the old and the new tab rebind with their new styles.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setSelectable(boolean value){
        selectable = value;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private View bottomLine;
        /**
         * Holds the last category bound to this holder, so a click reports the category currently
         * shown after recycling.
         */
        private CategoriesBean category;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires both selectable to be true and a listener to be set.
                    if (selectable && listener!=null)
                        listener.onItemClick(getAdapterPosition(),category);
                }
            });
        }

        public void bind(CategoriesBean category) {
            this.category = category;
            nameText.setText(category.getCategoryName());
            // Compares the selection with the holder's adapter position; both states set line,
            // colour and size, so recycled rows never keep old styling.
            if (selectedPosition == getAdapterPosition()){
                bottomLine.setVisibility(View.VISIBLE);
                nameText.setTextColor(Color.parseColor("#222222"));
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            }else{
                bottomLine.setVisibility(View.GONE);
                nameText.setTextColor(Color.parseColor("#999999"));
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position,CategoriesBean value);
    }
}
