/*
 * Callbacks for short-video playback events, delivered on the main thread by ShortVideoManager.
 */
package com.raltetix.modulehome.widget.shortvideo;

public interface MediaPlayerListener {
    void onPrepared();
    void onInfo(int what, int extra);
    void onError(int what, int extra);
    void onBufferingUpdate(int percent);
    void onCompletion();
    void onVideoSizeChanged(int width, int height);
}
