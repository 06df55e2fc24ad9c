/*
 * Holds one slideshow entry: the image to show, the article it opens, that article's account, and
 * a separate url.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 轮播图
 */
public class SlideItem {
    private String imageUrl;
    private int articleId;
    private String articleTitle;
    /**
     * The int codes of articleType are not defined here, and it is 0 when unset.
     */
    private int articleType;
    /**
     * Null until set, so the account details may be missing.
     */
    private HaoInfoBean haoInfo;
    /**
     * Carried next to articleId; this class does not say which of the two the entry should open.
     */
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public HaoInfoBean getHaoInfo() {
        return haoInfo;
    }

    public void setHaoInfo(HaoInfoBean haoInfo) {
        this.haoInfo = haoInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
