package com.raltetix.core.widget.banner.config;

import com.raltetix.core.widget.banner.util.DensityUtils;

/** The banner's defaults: loop time and the indicator's sizes and margins (pixels). */
public final class BannerDefaults {

    private BannerDefaults() {
    }

    public static final long LOOP_TIME = 3000;
    public static final int INDICATOR_NORMAL_WIDTH = DensityUtils.dp2px(5);
    public static final int INDICATOR_SELECTED_WIDTH = DensityUtils.dp2px(7);
    public static final int INDICATOR_HEIGHT = DensityUtils.dp2px(3);
    public static final int INDICATOR_SPACE = DensityUtils.dp2px(5);
    public static final int INDICATOR_MARGIN = DensityUtils.dp2px(5);
    public static final int INDICATOR_MARGIN_LEFT = INDICATOR_MARGIN;
    public static final int INDICATOR_MARGIN_TOP = INDICATOR_MARGIN;
    public static final int INDICATOR_MARGIN_RIGHT = INDICATOR_MARGIN;
    public static final int INDICATOR_MARGIN_BOTTOM = INDICATOR_MARGIN;
    public static final int INDICATOR_NORMAL_COLOR = 0x88ffffff;
    public static final int INDICATOR_SELECTED_COLOR = 0xffffffff;
}
