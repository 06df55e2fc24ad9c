// Stand-in for TwinklingRefreshLayout's IHeaderView: the view shown at the top while a refresh runs.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();

    /** Called when a refresh starts. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Called when the refresh has finished. */
    void reset();
}
