/*
 * Turns two-finger movement into rotation steps: each move compares the angle of the line through
 * the first two pointers with its previous angle. It reports the difference in degrees and the
 * pointers' midpoint.
 */
package com.raltetix.qcmedia.ui.widget.photoView;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float currentSlope;
    private float lastSlope;
    private float firstX;
    private float firstY;
    private float secondX;
    private float secondY;
    /**
     * atan gives angles between -90 and 90, so a line turning past vertical looks like a jump near
     * 180, e.g. 89 to -89 gives -178, and is dropped.
     */
    private static final int MAX_ANGLE_DELTA = 120;
    private OnRotateListener listener;

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }


    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Resets the baseline when a pointer goes down or up, so the next move does not
                // compare against an old pair.
                if (event.getPointerCount() == 2) {
                    lastSlope = calculateSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = calculateSlope(event);
                    double angleDelta = Math.toDegrees(Math.atan(this.currentSlope)) -
                            Math.toDegrees(Math.atan(this.lastSlope));
                    if (Math.abs(angleDelta) <= MAX_ANGLE_DELTA) {
                        listener.onRotate((float) angleDelta, (this.firstX + this.secondX) / 2,
                                (this.firstY + this.secondY) / 2);
                    }
                    this.lastSlope = currentSlope;
                }
                break;
        }
    }

    /**
     * Also stores both points for the midpoint; equal x values give an infinite slope, which atan
     * maps to 90 degrees.
     */
    private float calculateSlope(MotionEvent event) {
        this.firstX = event.getX(0);
        this.firstY = event.getY(0);
        this.secondX = event.getX(1);
        this.secondY = event.getY(1);
        return ((this.secondY - this.firstY) / (this.secondX - this.firstX));
    }

}
