/*
 * Callbacks for the player's events; each passes the IMediaPlayer that raised it, and onError also
 * passes the player's what and extra codes.
 */
package com.raltetix.common.widget;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Hears the player of AudioPlayerManager: prepared, finished, failed, seeked.
 */
public interface MediaPlayerListener {
    void onPrepared(IMediaPlayer mp);

    void onCompletion(IMediaPlayer mp);

    boolean onError(IMediaPlayer mp, int what, int extra);

    void onSeekComplete(IMediaPlayer mp);
}
