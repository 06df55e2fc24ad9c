/*
 * The result of both collectArticle and getCollectList; items is null until set.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 收藏列表
 */
public class CollectBean {
    private List<ArticleItem> items;

    public List<ArticleItem> getItems() {
        return items;
    }

    public void setItems(List<ArticleItem> items) {
        this.items = items;
    }
}
