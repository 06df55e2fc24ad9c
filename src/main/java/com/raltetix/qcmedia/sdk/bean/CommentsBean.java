/*
 * The result of getComments; items is null until set.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 评论列表
 */
public class CommentsBean {
    private List<CommentItem> items;

    public List<CommentItem> getItems() {
        return items;
    }

    public void setItems(List<CommentItem> items) {
        this.items = items;
    }
}
