/*
 * Holds one top-level comment: its author, text, time, likes and the replies under it. likeComment
 * and unlikeComment take its id.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 评论
 */
public class CommentItem {
    private int id;
    private String nickName;
    private String headImage;
    private String content;
    private String commentTime;
    /**
     * Carried as the text received, with no checking.
     */
    private String ipHome;
    /**
     * likeCount and liked are set independently, so a caller that flips liked must change
     * likeCount itself to keep them in step.
     */
    private int likeCount;
    private boolean liked;
    /**
     * Null until set, so callers must handle a comment that has no replies list.
     */
    private List<CommentReplyItem> replies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getIpHome() {
        return ipHome;
    }

    public void setIpHome(String ipHome) {
        this.ipHome = ipHome;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<CommentReplyItem> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentReplyItem> replies) {
        this.replies = replies;
    }
}
