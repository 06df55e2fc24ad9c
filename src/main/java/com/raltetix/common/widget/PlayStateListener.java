/*
 * A single callback whose flag is true for playing and false for paused.
 */
package com.raltetix.common.widget;

/**
 * Hears whether the background broadcast of FloatBroadcastWindow plays or pauses.
 */
public interface PlayStateListener {
    void onPlayStateChanged(boolean isPlaying);
}
