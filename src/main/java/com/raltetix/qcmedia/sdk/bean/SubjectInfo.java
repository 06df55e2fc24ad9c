/*
 * Data holder for a subject: text fields for its title, digest and author, the URLs of its
 * picture, article and share images, and two settings read by whoever shows or shares it. Every
 * field is set and read only through the plain accessor pairs below, and nothing is checked or
 * derived.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 专题信息
 */
public class SubjectInfo {
    /**
     * The String fields stay null until their setters run.
     */
    private String title;
    private String digest;
    private String author;
    private String imageUrl;
    private String articleUrl;
    private String shareImage;
    private String shareSubjectPosterImage;
    /**
     * False until set, since a new instance holds Java's boolean default.
     */
    private boolean enabledSharePoster;
    /**
     * Zero until set; this class does not interpret its values.
     */
    private int displayMode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareSubjectPosterImage() {
        return shareSubjectPosterImage;
    }

    public void setShareSubjectPosterImage(String shareSubjectPosterImage) {
        this.shareSubjectPosterImage = shareSubjectPosterImage;
    }

    public boolean isEnabledSharePoster() {
        return enabledSharePoster;
    }

    public void setEnabledSharePoster(boolean enabledSharePoster) {
        this.enabledSharePoster = enabledSharePoster;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
