/*
 * Carries one boolean for a subject article's detail; its accessors repeat the field's "is"
 * prefix, giving isIsContainClassify.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 专题文章详情
 */
public class SubjectArticleDetailBean {
    private boolean isContainClassify;

    public boolean isIsContainClassify() {
        return isContainClassify;
    }

    public void setIsContainClassify(boolean isContainClassify) {
        this.isContainClassify = isContainClassify;
    }
}
