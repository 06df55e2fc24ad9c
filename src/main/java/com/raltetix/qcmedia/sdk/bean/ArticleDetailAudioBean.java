/*
 * Holds an audio article's link and its duration.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 音频文章
 */
public class ArticleDetailAudioBean {
    private String link;
    /**
     * The unit of duration is not fixed here, and it is 0 when unset.
     */
    private int duration;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
