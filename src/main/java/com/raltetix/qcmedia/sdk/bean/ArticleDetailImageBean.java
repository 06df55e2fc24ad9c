/*
 * Holds one picture of a gallery article: its url and description, both null until set.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 图集文章的一张图
 */
public class ArticleDetailImageBean {
    private String url;
    private String description;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
