// Stand-in for GSYVideoPlayer's GSYVideoManager: pauses, resumes and releases the player that plays at present.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/** Only one player plays at a time: starting one releases the one before. */
public class GSYVideoManager {

    private static GSYVideoPlayer current;

    private GSYVideoManager() {
    }

    /** Called by a player that starts playing. */
    public static void setCurrent(GSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** Called by a player that is released. */
    public static void clearCurrent(GSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    /** Pauses the playing player, e.g. when its screen goes to the background. */
    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        onResume(true);
    }

    /** Resumes the paused player. */
    public static void onResume(boolean seek) {
        // The seek flag is ignored here: this stub only moves a paused player back to playing,
        // with no position to seek to.
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** Stops and releases the player, e.g. when its screen closes. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }
}
