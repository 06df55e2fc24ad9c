// Stand-in for the hdhz ad SDK's HzSDkBannerListener: taps on an ad banner and whether it has anything to show.
package com.hdhz.hezisdk.listener;

import android.view.View;

public interface HzSDkBannerListener {

    /** Return true to let the tap open the ad. */
    boolean onBannerClick(View view, int position, String webUrl);

    void bannerDataIsEmpty(View view, boolean isEmpty);
}
