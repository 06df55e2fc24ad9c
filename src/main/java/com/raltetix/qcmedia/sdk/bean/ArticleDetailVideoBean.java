/*
 * Holds a video article's link and its cover image reference, both plain strings.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 视频文章
 */
public class ArticleDetailVideoBean {
    private String link;
    private String cover;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
