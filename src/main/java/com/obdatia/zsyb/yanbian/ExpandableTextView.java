/*
 * Each performClick switches between 3 lines and unlimited lines. It starts collapsed because both
 * constructors call init.
 */
package com.obdatia.zsyb.yanbian;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The body text of an interaction row: shows a few lines, and all of it after a tap. */
public class ExpandableTextView extends TextView {

	private static final int COLLAPSED_LINES = 3;

	private boolean mExpanded;

	public ExpandableTextView(Context context) {
		super(context);
		init();
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setMaxLines(COLLAPSED_LINES);
	}

	@Override
	public boolean performClick() {
		// performClick runs for a tap only when the view is clickable, for example after an
		// OnClickListener is set.
		mExpanded = !mExpanded;
		// Integer.MAX_VALUE lifts the line limit; a second tap puts back COLLAPSED_LINES.
		setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
		return super.performClick();
	}
}
