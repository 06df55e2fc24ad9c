/*
 * Only changes measuring: the grid takes the full height of all its rows instead of scrolling
 * inside itself.
 */
package com.obdatia.zsyb.pdgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of the columns not subscribed, as tall as all its rows (inside the editor's ScrollView). */
public class OtherGridView extends GridView {

	public OtherGridView(Context context) {
		super(context);
	}

	public OtherGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height of Integer.MAX_VALUE >> 2 fits a MeasureSpec's size bits, so every row
		// is measured and shown.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
