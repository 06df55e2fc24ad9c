/*
 * Adds an image view at the left middle of a RelativeLayout and attaches a touch listener that
 * remembers where the finger and the view started. Moves drag the view inside its parent, and a
 * release without a real drag calls performClick, which runs the given click listener.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** A floating button (a back button over a web page) that the user can drag; a tap runs the listener. */
public class FloatDragView {

	public static ImageView addFloatDragView(Activity activity, RelativeLayout parent, int resId, int width, int height,
			View.OnClickListener listener) {
		final ImageView view = new ImageView(activity);
		view.setImageResource(resId);
		view.setOnClickListener(listener);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		parent.addView(view, lp);
		view.setOnTouchListener(new View.OnTouchListener() {
			private float downX, downY, startX, startY;
			private boolean moved;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downX = event.getRawX();
						downY = event.getRawY();
						startX = v.getX();
						startY = v.getY();
						moved = false;
						// Returning true for DOWN claims the whole gesture, so the click listener
						// fires only through the performClick call below.
						return true;
					case MotionEvent.ACTION_MOVE:
						float dx = event.getRawX() - downX;
						float dy = event.getRawY() - downY;
						// A move of more than 10 pixels on either axis marks the gesture as a
						// drag, so the release will not count as a tap.
						if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
							moved = true;
						}
						ViewGroup p = (ViewGroup) v.getParent();
						// The new position is the start position plus the finger's offset, clamped
						// inside the parent: parent width 1080, view width 120, start 0 and dx
						// 2000 give x 960.
						v.setX(Math.max(0, Math.min(p.getWidth() - v.getWidth(), startX + dx)));
						v.setY(Math.max(0, Math.min(p.getHeight() - v.getHeight(), startY + dy)));
						return true;
					case MotionEvent.ACTION_UP:
						if (!moved) {
							v.performClick();
						}
						return true;
					default:
						return false;
				}
			}
		});
		return view;
	}
}
