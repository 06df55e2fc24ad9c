/*
 * A ViewFlipper with fixed slide-up animations. setViews replaces the children and starts cycling
 * through them every three seconds.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/** A headline ticker: its views scroll up one after the other. */
public class UPMarqueeView extends ViewFlipper {

	private static final int INTERVAL = 3000;

	public UPMarqueeView(Context context) {
		super(context);
		init();
	}

	public UPMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setFlipInterval(INTERVAL);
		// Incoming views slide from one own height below into place and outgoing ones slide one
		// height up, each taking 500 ms.
		TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
		in.setDuration(500);
		TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -1);
		out.setDuration(500);
		setInAnimation(in);
		setOutAnimation(out);
	}

	public void setViews(List<View> views) {
		// A null or empty list keeps the current views and does not start flipping.
		if (views == null || views.size() == 0) {
			return;
		}
		removeAllViews();
		for (View view : views) {
			addView(view);
		}
		startFlipping();
	}
}
