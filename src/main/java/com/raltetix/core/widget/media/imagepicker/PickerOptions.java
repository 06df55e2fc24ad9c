package com.raltetix.core.widget.media.imagepicker;

import java.io.Serializable;

/**
 * What a picker screen offers: images, videos or both, a camera cell, one or several items (up to
 * selectMax) and the longest video it takes, in seconds.
 */
public class PickerOptions implements Serializable {

    public enum PickType {
        Image, Video, All
    }

    private boolean showCamera = true;
    private PickType pickType = PickType.Image;
    private boolean multiMode = true;
    private int selectMax = 9;
    private int maxVideoDuration = 0;

    public PickerOptions setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public PickerOptions setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public PickType getPickType() {
        return pickType;
    }

    public PickerOptions setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public PickerOptions setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    /** How many items may be picked: at least one, and one in single mode. */
    public int getSelectMax() {
        return multiMode ? Math.max(1, selectMax) : 1;
    }

    /** In seconds; 0 takes videos of any length. */
    public PickerOptions setMaxVideoDuration(int maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        return this;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }
}
