/*
 * Called with an empty menu every time a row's menu opens, so it may add different items each
 * time.
 */
package com.obdatia.zsyb.widget.listview;

/** Fills the swipe menu of a row. */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
