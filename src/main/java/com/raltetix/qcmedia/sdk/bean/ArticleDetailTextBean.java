/*
 * Holds a text article's body in two forms, content and textContent, each filled on its own.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 图文文章
 */
public class ArticleDetailTextBean {
    private String content;
    /**
     * Not derived from content; it must be set separately or it stays null.
     */
    private String textContent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
