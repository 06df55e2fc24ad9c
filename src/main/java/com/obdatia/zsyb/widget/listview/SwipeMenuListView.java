/*
 * Swipe menus are shown as PopupWindows laid over the row, not as part of the row views. A
 * GestureDetector in onTouchEvent spots a mostly horizontal fling to the left and calls openMenu
 * for the row it began on. openMenu closes any open menu, builds a new SwipeMenu through the
 * creator and turns each item into a TextView button. It then shows the bar over the row and fires
 * the swipe and state listeners. closeMenu dismisses the window, whose dismiss listener reports
 * onMenuClose.
 */
package com.obdatia.zsyb.widget.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A ListView whose rows show a menu (from the SwipeMenuCreator) when the user swipes them to the
 * left; a tap on a menu button goes to the OnMenuItemClickListener with the row and the button's
 * index. Rows that a BaseSwipListAdapter disables don't swipe.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	public interface OnMenuStateChangeListener {
		void onMenuOpen(int position);

		void onMenuClose(int position);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private OnSwipeListener mOnSwipeListener;
	private OnMenuStateChangeListener mOnMenuStateChangeListener;
	private GestureDetector mGestureDetector;
	/**
	 * The one open menu, or null; openMenu replaces it and closeMenu clears it.
	 */
	private PopupWindow mMenuWindow;

	public SwipeMenuListView(Context context) {
		super(context);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (e1 == null || e2 == null) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				// Leftward and at least twice as wide as tall: dx -120 with dy 40 passes (120 >
				// 80), while dy 70 fails.
				if (dx < 0 && Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) * 2) {
					// Uses where the finger came down, so the row touched first opens even if the
					// fling drifts.
					int position = pointToPosition((int) e1.getX(), (int) e1.getY());
					if (position != INVALID_POSITION) {
						openMenu(position);
						return true;
					}
				}
				return false;
			}
		});
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		mOnSwipeListener = listener;
	}

	public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
		mOnMenuStateChangeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A fling that opened a menu is consumed here, and the list does not also handle it.
		if (mGestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** Shows the menu of the row at position (the adapter position, headers included). */
	public void openMenu(final int position) {
		if (mMenuCreator == null) {
			return;
		}
		ListAdapter adapter = getAdapter();
		// Headers come first in adapter positions: with one header, position 3 is data row 2,
		// which all listeners get.
		int dataPosition = position - getHeaderViewsCount();
		if (adapter instanceof android.widget.HeaderViewListAdapter) {
			// addHeaderView wraps the adapter, so it is unwrapped before checking for
			// BaseSwipListAdapter.
			adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof BaseSwipListAdapter && !((BaseSwipListAdapter) adapter).getSwipEnableByPosition(dataPosition)) {
			return;
		}
		// Keeps one menu open at a time; closing the old one fires its onMenuClose before the new
		// onSwipeStart.
		closeMenu();
		if (mOnSwipeListener != null) {
			mOnSwipeListener.onSwipeStart(dataPosition);
		}
		final SwipeMenu menu = new SwipeMenu(getContext());
		mMenuCreator.create(menu);
		LinearLayout bar = new LinearLayout(getContext());
		bar.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItem(i);
			TextView button = new TextView(getContext());
			button.setText(item.getTitle());
			button.setGravity(Gravity.CENTER);
			button.setTextColor(item.getTitleColor() == 0 ? Color.WHITE : item.getTitleColor());
			if (item.getTitleSize() > 0) {
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			}
			if (item.getBackground() != null) {
				button.setBackground(item.getBackground());
			}
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					closeMenu();
					if (mOnMenuItemClickListener != null) {
						// The header count is read again at tap time, so it counts any headers
						// added since the menu opened.
						mOnMenuItemClickListener.onMenuItemClick(position - getHeaderViewsCount(), menu, index);
					}
				}
			});
			bar.addView(button, new LinearLayout.LayoutParams(item.getWidth() > 0 ? item.getWidth()
					: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Null when the row has scrolled off screen; then the height falls back to wrap content
		// and the popup is not shown.
		View row = getChildAt(position - getFirstVisiblePosition());
		int height = row != null ? row.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
		// Focusable, so the popup takes key input, such as Back, while it is open.
		mMenuWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
		mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (mOnMenuStateChangeListener != null) {
					mOnMenuStateChangeListener.onMenuClose(position - getHeaderViewsCount());
				}
			}
		});
		if (row != null && row.getWindowToken() != null) {
			// A negative y offset of one row height lifts the drop-down from below the row onto
			// the row's own line.
			mMenuWindow.showAsDropDown(row, row.getWidth(), -row.getHeight(), Gravity.END);
		}
		if (mOnSwipeListener != null) {
			mOnSwipeListener.onSwipeEnd(dataPosition);
		}
		// onSwipeEnd and onMenuOpen still fire when the row was off screen and nothing was shown.
		if (mOnMenuStateChangeListener != null) {
			mOnMenuStateChangeListener.onMenuOpen(dataPosition);
		}
	}

	public void closeMenu() {
		if (mMenuWindow != null) {
			PopupWindow window = mMenuWindow;
			// Cleared before dismiss, so a closeMenu reached from a dismiss callback finds no
			// window and stops there.
			mMenuWindow = null;
			window.dismiss();
		}
	}
}
