/*
 * One category of a subject, with its id, its name and the articles in it.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 专题分类
 */
public class CategoriesBean {
    /**
     * Kept as an int and 0 when unset; it identifies the category within its subject.
     */
    private int categoryId;
    private String categoryName;
    /**
     * Null until set; this class copies nothing.
     */
    private List<ArticleItem> articles;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ArticleItem> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleItem> articles) {
        this.articles = articles;
    }
}
