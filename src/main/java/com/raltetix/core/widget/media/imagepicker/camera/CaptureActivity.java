package com.raltetix.core.widget.media.imagepicker.camera;

import com.raltetix.core.widget.media.imagepicker.ui.ImageTakeActivity;

/**
 * Records one video with the device's camera app and answers like the picker grid (RESULT_OK with
 * the video item); for pages that record when no other recorder is at hand.
 */
public class CaptureActivity extends ImageTakeActivity {

    @Override
    protected boolean takesVideo() {
        return true;
    }
}
