// Stand-in for SmartRefreshLayout 1.x's RefreshState: the states the stand-in layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * This enum has fewer states than the library's, which also has canceled, released and two-level
 * ones.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
