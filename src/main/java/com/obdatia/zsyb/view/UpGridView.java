/*
 * Lets a GridView measure its full height inside a scrolling parent, by passing an unbounded
 * AT_MOST spec to its own onMeasure.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView as tall as all its rows (for use inside a ScrollView). */
public class UpGridView extends GridView {

	public UpGridView(Context context) {
		super(context);
	}

	public UpGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits the 30 size bits of a measure spec, the largest AT_MOST
		// bound possible.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
