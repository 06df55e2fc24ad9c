/*
 * Uses the shared old_activity_form layout as a typed scanner: the input and confirm button are
 * shown and blank input is ignored. The trimmed text returns to the caller with the result code
 * that kindOf picks.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatia.zsyb.R;

/**
 * The code scanner's screen. This build has no camera decoder: the code's text is entered (or
 * pasted) and handed back as "INTENT_SCAN_CODE_RESULT", with result 1 for a news file link (.xml),
 * 2 for another web link and 3 for plain text.
 */
public class CaptureActivity extends BaseActivity {

	public static final int RESULT_NEWS = 1;
	public static final int RESULT_LINK = 2;
	public static final int RESULT_TEXT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("扫一扫");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final EditText input = (EditText) findViewById(R.id.old_form_input);
		input.setVisibility(View.VISIBLE);
		View submit = findViewById(R.id.old_form_submit);
		submit.setVisibility(View.VISIBLE);
		((TextView) submit).setText(R.string.confirm);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means text of only spaces counts as empty, and nothing is
				// returned.
				String text = input.getText().toString().trim();
				if (text.length() == 0) {
					return;
				}
				setResult(kindOf(text), new Intent().putExtra("INTENT_SCAN_CODE_RESULT", text));
				finish();
			}
		});
	}

	/** 1: a news file link, 2: another web link, 3: plain text. */
	static int kindOf(String text) {
		String lower = text.toLowerCase();
		if (lower.startsWith("http://") || lower.startsWith("https://")) {
			return lower.endsWith(".xml") ? RESULT_NEWS : RESULT_LINK;
		}
		return RESULT_TEXT;
	}
}
