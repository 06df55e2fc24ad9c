/*
 * Builds the player options used for playback: software decoding, log level 0 while logging stays
 * enabled, a timeout of 10000 and the non-live stream setting.
 */
package com.obdatia.zsyb.util;

import com.pili.pldroid.player.AVOptions;

public class VideoUtils {

    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();

        // 解码方式:
        // codec＝AVOptions.MEDIA_CODEC_HW_DECODE，硬解
        // codec=AVOptions.MEDIA_CODEC_SW_DECODE，软解
        // codec=AVOptions.MEDIA_CODEC_AUTO, 硬解优先，失败后自动切换到软解
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_SW_DECODE);

        // 日志级别
        boolean disableLog = false;
        // disableLog is fixed to false, so level 0 is always used here.
        options.setInteger(AVOptions.KEY_LOG_LEVEL, disableLog ? 5 : 0);
        // 优先格式
        options.setInteger(AVOptions.KEY_PREFER_FORMAT, 2);

        //网络请求的超时时间
        options.setInteger(AVOptions.KEY_TIMEOUT, 10000);
        // 非直播流
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);

        return options;
    }
}
