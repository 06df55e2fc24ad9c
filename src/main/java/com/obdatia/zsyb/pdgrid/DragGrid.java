/*
 * A long press records the pressed position and calls the listener. The next ACTION_UP in edit
 * mode swaps the pressed and released columns through DragAdapter.exchange. Both positions must be
 * above 0 and must differ; otherwise the touch goes to GridView. onMeasure lets the grid take the
 * full height of its rows.
 */
package com.obdatia.zsyb.pdgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The grid of the subscribed columns (the upper grid of the channel editor). A long press switches
 * to edit mode (isCanEdit, through the LongClickEdittListener); in edit mode a column dragged onto
 * another changes places with it (DragAdapter.exchange). The first column stays in place.
 */
public class DragGrid extends GridView {

	/** Edit mode of the channel editor (shared by every grid). */
	public static boolean isCanEdit = false;

	/**
	 * Called on every long press, whether or not edit mode is already on.
	 */
	public interface LongClickEdittListener {
		void LongClickEdit();
	}

	private LongClickEdittListener mLongClickListener;
	/**
	 * The long-pressed position, kept until the next ACTION_UP.
	 */
	private int mDragPosition = INVALID_POSITION;

	public DragGrid(Context context) {
		super(context);
		init();
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Returning true consumes the long press, so no item click follows it. The position is
		// kept even when edit mode is off.
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (mLongClickListener != null) {
					mLongClickListener.LongClickEdit();
				}
				mDragPosition = position;
				return true;
			}
		});
	}

	public void setLongClickListener(LongClickEdittListener listener) {
		mLongClickListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only an ACTION_UP in edit mode that follows a recorded long press can swap.
		if (isCanEdit && ev.getAction() == MotionEvent.ACTION_UP && mDragPosition != INVALID_POSITION) {
			// pointToPosition gives INVALID_POSITION (-1) when the finger lifts outside any item,
			// which the check below excludes.
			int dropPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			int from = mDragPosition;
			// Cleared before the checks, so a failed drop does not carry over to the next touch.
			mDragPosition = INVALID_POSITION;
			// Both positions must be above 0, so the first column never moves. For example,
			// pressing 3 and releasing on 5 calls exchange(3, 5). Releasing on 0 or back on 3
			// swaps nothing and falls through to GridView.
			if (dropPosition > 0 && from > 0 && dropPosition != from && getAdapter() instanceof DragAdapter) {
				((DragAdapter) getAdapter()).exchange(from, dropPosition);
				// A swap consumes the event, so GridView does not also treat it as a click.
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height of Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec and lets
		// the grid measure every row, so it can sit inside a scroll view at full height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
