/*
 * Adds nothing to EditText. Its two constructors let it be created in code or inflated from layout
 * XML, where its look comes from attributes.
 */
package com.obdatia.zsyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The multi-line text field of the tip forms. */
public class DefineEditText extends EditText {

	public DefineEditText(Context context) {
		super(context);
	}

	public DefineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
