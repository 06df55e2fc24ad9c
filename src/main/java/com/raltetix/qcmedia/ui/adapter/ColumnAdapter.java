/*
 * Draws a row of column tabs and keeps it in step with a ViewPager. The adapter tracks one
 * selected index. Tapping a tab asks the pager to switch pages, and the pager's page-selected
 * callback then moves the selection, so tab taps and swipes follow the same path. Only the old and
 * new tabs are redrawn on each change.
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
import androidx.viewpager.widget.ViewPager;

import com.raltetix.qcmedia.sdk.bean.ColumnItem;
import com.raltetix.qcmedia.ui.R;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ItemViewHolder> {
    /**
     * Index of the highlighted tab. It starts at the first column and is written only by
     * setSelectedPosition.
     */
    private int selectedPosition = 0;

    private LayoutInflater inflater;

    private ViewPager viewPager;

    private List<ColumnItem> columns;

    public ColumnAdapter(Context context, ViewPager viewPager, List<ColumnItem> list) {
        inflater = LayoutInflater.from(context);
        this.viewPager = viewPager;
        // The listener field is already assigned at this point, because Java runs field
        // initializers before the constructor body whatever their order in the source.
        viewPager.addOnPageChangeListener(pageChangeListener);
        columns = list;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Redraws just the previous tab and the new one. Example: moving from tab 0 to tab 2 notifies
     * rows 0 and 2; selecting the current tab again notifies the same row twice.
     */
    public void setSelectedPosition(int position) {
        int LastPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(LastPosition);
        notifyItemChanged(selectedPosition);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.qc_item_column_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(columns.get(position), position);
    }

    @Override
    public int getItemCount() {
        return columns == null ? 0 : columns.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private View bottomLine;

        /**
         * Position saved at bind time, so the click handler targets the page of the tab this
         * holder currently shows.
         */
        private int position;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_column_name);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // Only the pager is changed here; the highlight follows through
                        // onPageSelected.
                        viewPager.setCurrentItem(position);
                    }
                }
            });
        }

        public void bind(ColumnItem columnItem, int position) {
            this.position = position;
            nameView.setText(columnItem.getName());
            if (selectedPosition == position) {
                nameView.setTextColor(Color.parseColor("#F5554D"));
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(Color.parseColor("#666666"));
                bottomLine.setVisibility(View.INVISIBLE);
            }
        }
    }
}
