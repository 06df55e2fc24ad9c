/*
 * The list result of getLatestArticles, getHotArticleList and getArticleList; items is null until
 * set.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleLists {
    private List<ArticleItem> items;

    public List<ArticleItem> getItems() {
        return items;
    }

    public void setItems(List<ArticleItem> items) {
        this.items = items;
    }
}
