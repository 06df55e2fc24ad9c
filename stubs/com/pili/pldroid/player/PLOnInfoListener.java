// Stand-in for PLDroidPlayer's PLOnInfoListener: player events such as the first frame being drawn.
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
