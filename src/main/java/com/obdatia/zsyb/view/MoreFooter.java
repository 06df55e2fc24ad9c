/*
 * A centred TextView used as a list's footer, whose text reset() sets back to the first caption.
 * The constructor calls reset(), so a new footer already shows that caption.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The "load more" footer of a list; reset() puts it back to its first state. */
public class MoreFooter extends TextView {

	public MoreFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 24, 0, 24);
		reset();
	}

	public void reset() {
		setText("Load more");
	}
}
