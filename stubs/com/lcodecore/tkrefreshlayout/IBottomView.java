// Stand-in for TwinklingRefreshLayout's IBottomView: the view shown at the bottom while a load-more runs.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {

    View getView();

    /** Called when a load-more starts. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Called when the load-more has finished. */
    void reset();
}
