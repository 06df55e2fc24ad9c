// Stand-in for PLDroidPlayer's AVOptions: the player options the app sets (decoder, log level, format, timeout, live).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_PREFER_FORMAT = "prefer-format";
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";

    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;

    private final Map<String, Integer> values = new HashMap<>();

    /**
     * Values are only stored here and nothing reads them; in the library they tune the player.
     */
    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}
