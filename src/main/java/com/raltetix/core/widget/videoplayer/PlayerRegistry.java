/*
 * Holds two static QCVideoPlayer slots, normal and fullscreen, and decides which one receives
 * player events. The fullscreen slot wins whenever it is set; otherwise the normal slot is used,
 * which may be null.
 */
package com.raltetix.core.widget.videoplayer;

public class PlayerRegistry {

    public static QCVideoPlayer normalPlayer;
    public static QCVideoPlayer fullscreenPlayer;


    /**
     * Releases the fullscreen player first, then the normal one, clearing each slot and skipping
     * empty ones, so getCurrentPlayer returns null afterwards.
     */
    public static void releaseAll() {
        if (fullscreenPlayer != null) {
            fullscreenPlayer.release();
            fullscreenPlayer = null;
        }

        if (normalPlayer != null) {
            normalPlayer.release();
            normalPlayer = null;
        }
    }

    /**
     * Callers must handle null, which is returned when both slots are empty.
     */
    public static QCVideoPlayer getCurrentPlayer() {
        if (getFullscreenPlayer() != null) {
            return getFullscreenPlayer();
        }

        return getNormalPlayer();
    }

    public static QCVideoPlayer getNormalPlayer() {
        return PlayerRegistry.normalPlayer;
    }

    public static QCVideoPlayer getFullscreenPlayer() {
        return PlayerRegistry.fullscreenPlayer;
    }

    public static void setNormalPlayer(QCVideoPlayer player) {
        PlayerRegistry.normalPlayer = player;
    }

    public static void setFullscreenPlayer(QCVideoPlayer fullscreenPlayer) {
        PlayerRegistry.fullscreenPlayer = fullscreenPlayer;
    }

}
