package com.raltetix.core.widget.media.imagepicker.adapter;

import android.view.View;

/**
 * Hears a tap and a long press on an item of a list.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View itemView, int position, T item);

    boolean onItemLongClick(View itemView, int position, T item);
}
