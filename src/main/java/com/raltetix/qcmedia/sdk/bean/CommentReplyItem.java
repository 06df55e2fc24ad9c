/*
 * Holds a reply to a comment. It has the same author, text, time and like fields as CommentItem,
 * but no headImage and no nested replies.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 评论回复
 */
public class CommentReplyItem {
    private int id;
    private String nickName;
    private String content;
    private String commentTime;
    private String ipHome;
    /**
     * Names whom the reply answers, so a reply can address another reply's author.
     */
    private String replyToNickName;
    /**
     * As in CommentItem, likeCount does not follow liked automatically.
     */
    private int likeCount;
    private boolean liked;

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

    public String getReplyToNickName() {
        return replyToNickName;
    }

    public void setReplyToNickName(String replyToNickName) {
        this.replyToNickName = replyToNickName;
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
}
