// Stand-in for GSYVideoPlayer's GSYStateUiListener: told each new play state (the CURRENT_STATE_* values of GSYVideoPlayer).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
