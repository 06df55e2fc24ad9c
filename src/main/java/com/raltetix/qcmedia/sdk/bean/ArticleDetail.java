/*
 * Carries the detail record for a single article as mutable private fields, each reached only
 * through a plain getter/setter pair with no validation, copying or derived values. A reader gets
 * back exactly what the last setter stored. Fields never set keep Java defaults: numbers read 0,
 * flags read false, and every string, list and object reads null. The class declares Serializable,
 * but the nested media, comment and config objects it points to are separate types, and each
 * decides its own serializability. Boolean accessors follow two naming styles, and the style
 * decides which JavaBeans property name each flag exposes.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing fields changes it.
 */
public class ArticleDetail implements Serializable {

    /**
     * id : 0
     * title :
     * chargeEditor :
     * digest :
     * type : 0
     * imageArticleDetail : [{"imageUrl":null,"mediaFileId":0}]
     * videoArticleDetail : {"link":null,"duration":0}
     * audioArticleDetail : {"link":null,"duration":0}
     * linkArticleDetail : {"link":null}
     * readCount : 0
     * likeCount : 0
     * commentCount : 0
     * articleUrl :
     * isLiked : false
     * isSubscribed : false
     * isCollected : false
     * author :
     * source :
     * sharePosterImage :
     * publishTime :
     * isEnabledLike : true
     * isEnabledSubscribe : true
     * isEnabledCollect : true
     * isEnabledShare : true
     * isEnabledComment : true
     * isShowReadCount : true
     * isShowLikeCount : true
     * isShowSource : true
     * isShowPublishTime : true
     * columnId : 0
     * haoInfo : null
     * isEnabledCommentBar : true
     * isEnabledVoice : true
     * shareImage :
     * topConfig : {"isEnabled":false,"topIcon":"","topText":""}
     * likeRecordId : 16213249003280
     */

    private int id;
    private String title;
    private String chargeEditor;
    private String digest;
    private int type;
    /**
     * readCount is held as a String, while likeCount and commentCount are ints. Callers get
     * whatever text was set, or null if it was never set, and must parse it before doing
     * arithmetic.
     */
    private String readCount;
    private int likeCount;
    private int commentCount;
    private String articleUrl;
    /**
     * These three state flags default to false until set. Their isIs.../setIs... accessors expose
     * bean properties that keep the prefix, e.g. isIsLiked yields property isLiked.
     */
    private boolean isLiked;
    private boolean isSubscribed;
    private boolean isCollected;
    private String author;
    private String source;
    private String sharePosterImage;
    private String publishTime;
    /**
     * The isEnabled* flags also use isIs.../setIs... accessors, so their bean properties keep the
     * "is", e.g. isEnabledLike.
     */
    private boolean isEnabledLike;
    private boolean isEnabledSubscribe;
    private boolean isEnabledCollect;
    private boolean isEnabledShare;
    private boolean isEnabledComment;
    /**
     * The isShow* flags use isShow.../setShow... accessors, so introspection drops the prefix:
     * field isShowReadCount becomes property showReadCount.
     */
    private boolean isShowReadCount;
    private boolean isShowLikeCount;
    private boolean isShowSource;
    private boolean isShowPublishTime;
    private int columnId;
    /**
     * haoInfo is a plain reference that stays null until set, matching the null shown in the
     * sample.
     */
    private HaoInfoBean haoInfo;
    private boolean isEnabledCommentBar;
    private boolean isEnabledVoice;
    private String shareImage;
    /**
     * topConfig stays null until set. When present, it holds the enabled flag, icon and text
     * defined in ArticleDetailTopConfig.
     */
    private ArticleDetailTopConfig topConfig;
    /**
     * A long is used here rather than an int. The sample value 16213249003280 is larger than int's
     * maximum of 2147483647, so it would not fit in an int.
     */
    private long likeRecordId;
    /**
     * imageArticleDetail is a list, while the video, audio, link and text details are single
     * objects. Any of them may be null when the matching setter was never called.
     */
    private List<ArticleDetailImageBean> imageArticleDetail;
    private ArticleDetailVideoBean videoArticleDetail;
    private ArticleDetailAudioBean audioArticleDetail;
    private ArticleDetailLinkBean linkArticleDetail;
    /**
     * comments and textArticleDetail have no entry in the sample above, and both stay null until
     * their setters run.
     */
    private List<CommentItem> comments;
    private ArticleDetailTextBean textArticleDetail;
    /**
     * Returns the stored reference unchanged; no default object is created when it is null.
     */
    public ArticleDetailTextBean getTextArticleDetail() {
        return textArticleDetail;
    }

    public void setTextArticleDetail(ArticleDetailTextBean textArticleDetail) {
        this.textArticleDetail = textArticleDetail;
    }

    public List<CommentItem> getComments() {
        return comments;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChargeEditor() {
        return chargeEditor;
    }

    public void setChargeEditor(String chargeEditor) {
        this.chargeEditor = chargeEditor;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    /**
     * Returns the raw flag. The doubled "Is" in the name keeps the bean property name as isLiked.
     */
    public boolean isIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean isIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public boolean isIsCollected() {
        return isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSharePosterImage() {
        return sharePosterImage;
    }

    public void setSharePosterImage(String sharePosterImage) {
        this.sharePosterImage = sharePosterImage;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isIsEnabledLike() {
        return isEnabledLike;
    }

    public void setIsEnabledLike(boolean isEnabledLike) {
        this.isEnabledLike = isEnabledLike;
    }

    public boolean isIsEnabledSubscribe() {
        return isEnabledSubscribe;
    }

    public void setIsEnabledSubscribe(boolean isEnabledSubscribe) {
        this.isEnabledSubscribe = isEnabledSubscribe;
    }

    public boolean isIsEnabledCollect() {
        return isEnabledCollect;
    }

    public void setIsEnabledCollect(boolean isEnabledCollect) {
        this.isEnabledCollect = isEnabledCollect;
    }

    public boolean isIsEnabledShare() {
        return isEnabledShare;
    }

    public void setIsEnabledShare(boolean isEnabledShare) {
        this.isEnabledShare = isEnabledShare;
    }

    public boolean isIsEnabledComment() {
        return isEnabledComment;
    }

    public void setIsEnabledComment(boolean isEnabledComment) {
        this.isEnabledComment = isEnabledComment;
    }

    /**
     * Unlike the isIs... pairs above, this pair is named isShowReadCount/setShowReadCount, so
     * introspection sees property showReadCount.
     */
    public boolean isShowReadCount() {
        return isShowReadCount;
    }

    public void setShowReadCount(boolean showReadCount) {
        isShowReadCount = showReadCount;
    }

    public boolean isShowLikeCount() {
        return isShowLikeCount;
    }

    public void setShowLikeCount(boolean showLikeCount) {
        isShowLikeCount = showLikeCount;
    }

    public boolean isShowSource() {
        return isShowSource;
    }

    public void setShowSource(boolean showSource) {
        isShowSource = showSource;
    }

    public boolean isShowPublishTime() {
        return isShowPublishTime;
    }

    public void setShowPublishTime(boolean showPublishTime) {
        isShowPublishTime = showPublishTime;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public HaoInfoBean getHaoInfo() {
        return haoInfo;
    }

    public void setHaoInfo(HaoInfoBean haoInfo) {
        this.haoInfo = haoInfo;
    }

    /**
     * This pair follows the same pattern as the isShow... pairs, giving bean property
     * enabledCommentBar over field isEnabledCommentBar.
     */
    public boolean isEnabledCommentBar() {
        return isEnabledCommentBar;
    }

    public void setEnabledCommentBar(boolean enabledCommentBar) {
        isEnabledCommentBar = enabledCommentBar;
    }

    /**
     * This pair exposes field isEnabledVoice as bean property enabledVoice.
     */
    public boolean isEnabledVoice() {
        return isEnabledVoice;
    }

    public void setEnabledVoice(boolean enabledVoice) {
        isEnabledVoice = enabledVoice;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public ArticleDetailTopConfig getTopConfig() {
        return topConfig;
    }

    public void setTopConfig(ArticleDetailTopConfig topConfig) {
        this.topConfig = topConfig;
    }

    public long getLikeRecordId() {
        return likeRecordId;
    }

    public void setLikeRecordId(long likeRecordId) {
        this.likeRecordId = likeRecordId;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it are visible
     * in this object; returns null when never set.
     */
    public List<ArticleDetailImageBean> getImageArticleDetail() {
        return imageArticleDetail;
    }

    /**
     * Stores the caller's list reference as given, without copying it; null and empty lists are
     * both accepted.
     */
    public void setImageArticleDetail(List<ArticleDetailImageBean> imageArticleDetail) {
        this.imageArticleDetail = imageArticleDetail;
    }

    public ArticleDetailVideoBean getVideoArticleDetail() {
        return videoArticleDetail;
    }

    public void setVideoArticleDetail(ArticleDetailVideoBean videoArticleDetail) {
        this.videoArticleDetail = videoArticleDetail;
    }

    public ArticleDetailAudioBean getAudioArticleDetail() {
        return audioArticleDetail;
    }

    public void setAudioArticleDetail(ArticleDetailAudioBean audioArticleDetail) {
        this.audioArticleDetail = audioArticleDetail;
    }

    public ArticleDetailLinkBean getLinkArticleDetail() {
        return linkArticleDetail;
    }

    public void setLinkArticleDetail(ArticleDetailLinkBean linkArticleDetail) {
        this.linkArticleDetail = linkArticleDetail;
    }

}
