// Stand-in for SmartRefreshLayout 1.x's RefreshFooter interface: the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's footer interface declares more callbacks than these.
 */
public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Shows or clears the "no more data" mark; returns true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
