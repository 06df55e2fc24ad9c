/*
 * Holds only the link of a link article.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 链接文章
 */
public class ArticleDetailLinkBean {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
