/*
 * Watches the first child of the activity's content frame and, after each global layout, sets that
 * child's height to the visible window height while a keyboard covers part of the screen, or back
 * to match-parent otherwise. assistActivity should run after the content view is set, because the
 * constructor reads the child at that moment. With no child, no listener is registered.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** Resizes a full-screen activity's content above the soft keyboard (which adjustResize does not do there). */
public class AndroidBug5497Workaround {

	public static void assistActivity(Activity activity) {
		new AndroidBug5497Workaround(activity);
	}

	private final View mChildOfContent;
	private int usableHeightPrevious;
	private final FrameLayout.LayoutParams frameLayoutParams;

	private AndroidBug5497Workaround(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		mChildOfContent = content.getChildAt(0);
		frameLayoutParams = mChildOfContent == null ? null : (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
		if (mChildOfContent == null) {
			return;
		}
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
	}

	private void possiblyResizeChildOfContent() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		int usableHeightNow = r.bottom - r.top;
		// Work is done only when the visible height changed since the last layout, which stops
		// requestLayout from looping through the layout listener.
		if (usableHeightNow != usableHeightPrevious) {
			int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			// A shrink of more than a quarter of the root height counts as a keyboard: root 2000
			// and visible 1200 give a difference of 800, which is more than 500, so the child
			// becomes 1200 tall.
			if (heightDifference > usableHeightSansKeyboard / 4) {
				frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
			} else {
				frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
			}
			mChildOfContent.requestLayout();
			usableHeightPrevious = usableHeightNow;
		}
	}
}
