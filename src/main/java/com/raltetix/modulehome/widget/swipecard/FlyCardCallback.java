/*
 * ItemTouchHelper callback for a card stack: cards can be swiped up or down but never dragged, and
 * a swiped item is removed from the shared list before the adapter refreshes. While a card moves,
 * the cards beneath it scale and shift toward the next level in proportion to swipe distance. The
 * top card fades with vertical offset. The scale, gap and visible-count values come from
 * CardConfig, which must be initialised first.
 */
package com.raltetix.modulehome.widget.swipecard;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FlyCardCallback extends ItemTouchHelper.SimpleCallback {

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    protected List items;

    public FlyCardCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List data) {
        // Defaults to no drag directions and vertical swipes only.
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN, recyclerView, adapter, data);
    }

    public FlyCardCallback(int dragDirs, int swipeDirs, RecyclerView recyclerView, RecyclerView.Adapter adapter, List data) {
        super(dragDirs, swipeDirs);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        items = data;
    }

    /**
     * Half the RecyclerView width; the swipe ratio saturates at 1 once the card has moved this
     * far.
     */
    public float getDismissDistance(RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getWidth() * 0.5f;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        Log.e("devuser", "onSwiped() called with: viewHolder = [" + viewHolder + "], direction = [" + direction + "]");
        // Indexes the list by layout position, so the list must be in the adapter's order.
        items.remove(viewHolder.getLayoutPosition());
        adapter.notifyDataSetChanged();
        // Restores full opacity because the faded view is recycled for another item.
        viewHolder.itemView.setAlpha(1f);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Example: width 1000 gives distance 500; dX 300 and dY 400 give length 500, so ratio 1.
        double ratio = Math.sqrt(dX * dX + dY * dY) / getDismissDistance(viewHolder);
        if (ratio > 1)
            ratio = 1;
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // The last child gets level 0 and is treated as the top card; earlier children sit
            // deeper.
            int level = childCount - i - 1;
            float alpha;
            if (level > 0) {
                // Example with scaleStep 0.06: level 2 is 0.88 at ratio 0 and grows to 0.94, the
                // level-1 size, at ratio 1.
                view.setScaleX((float) (1 - CardConfig.scaleStep * level + CardConfig.scaleStep * ratio));
                // With maxVisibleCount 4, only levels 1 and 2 get Y scale and lift; level 3
                // changes only X scale.
                if (level < CardConfig.maxVisibleCount - 1) {
                    view.setScaleY((float) (1 - CardConfig.scaleStep * level + CardConfig.scaleStep * ratio));
                    // Example: level 2 at ratio 0.5 sits 1.5 gaps down, moving toward level 1's
                    // single gap.
                    view.setTranslationY((float) (CardConfig.translationGap * level - CardConfig.translationGap * ratio));
                }
            } else {
                // Example: height 1000 and dY 400 give 1 − 400/800 = 0.5.
                alpha = (1 - Math.abs(dY / (recyclerView.getHeight() * 0.8f)));
                if (alpha > 1) {
                    alpha = 1;
                } else if (alpha < -1) {
                    alpha = -1;
                }
                view.setAlpha(alpha);
            }

        }
    }
}
