/*
 * Carries one entry of an article list in a lighter shape than the full detail record: counters,
 * display flags, thumbnails, hot-marker values and one nested summary object per media kind.
 * Accessors store and return values unchanged with no checks, so unset numbers are 0, flags are
 * false and every reference is null. Four of the media summaries are static nested classes defined
 * at the end, each holding only a count, a duration or a link. Nothing links type or thumbnailType
 * to which summary object is filled in.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

public class ArticleItem {

    /**
     * id : 2670795
     * columnId : 35
     * type : 3
     * title : 分类标题
     * thumbnailType : 1
     * readCount : 121545
     * likeCount : 52975
     * commentCount : 462
     * publishTime : 2019-10-23T00:00:00
     * source : 来源
     * isShowPublishTime : true
     * isShowSource : true
     * imageArticleDetail : {"count":1001}
     * audioArticleDetail : {"duration":"120430-01:00:00"}
     * hotStarCount : 1.5
     * hotStarColor : #ed213a
     */

    private int id;
    private int columnId;
    private int type;
    private String title;
    /**
     * thumbnails is a list of strings with no entry in the sample. thumbnailType is a separate
     * int, and nothing here checks that the two agree.
     */
    private List<String> thumbnails;
    private int thumbnailType;
    /**
     * readCount and commentCount are Strings here, while likeCount is an int. In ArticleDetail,
     * commentCount is an int, so moving values between the two records needs a parse or format
     * step.
     */
    private String readCount;
    private int likeCount;
    private String commentCount;
    private String publishTime;
    private String source;
    /**
     * The isShow* flags default to false when not set. Their accessors drop the "is" prefix,
     * giving bean properties such as showReadCount and showCommentCount.
     */
    private boolean isShowReadCount;
    private boolean isShowLikeCount;
    private boolean isShowCommentCount;
    private boolean isShowPublishTime;
    private boolean isShowSource;
    /**
     * The image, audio, video and link summaries are nested types of this class, distinct from the
     * ArticleDetail* types that ArticleDetail uses.
     */
    private ImageArticleDetailBean imageArticleDetail;
    private AudioArticleDetailBean audioArticleDetail;
    private VideoArticleDetailBean videoArticleDetail;
    private LinkArticleDetailBean linkArticleDetail;
    private SubjectArticleDetailBean subjectArticleDetail;
    /**
     * hotStarCount is a double, so a fractional value such as the sample's 1.5 is kept as is.
     * hotStarColor is a plain string such as "#ed213a" and is not parsed here.
     */
    private boolean isShowHot;
    private double hotStarCount;
    private String hotStarColor;
    private HaoInfoBean haoInfo;

    /**
     * Returns the stored reference, or null when no subject detail was set.
     */
    public SubjectArticleDetailBean getSubjectArticleDetail() {
        return subjectArticleDetail;
    }

    public void setSubjectArticleDetail(SubjectArticleDetailBean subjectArticleDetail) {
        this.subjectArticleDetail = subjectArticleDetail;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, or null if none was set.
     */
    public List<String> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getThumbnailType() {
        return thumbnailType;
    }

    public void setThumbnailType(int thumbnailType) {
        this.thumbnailType = thumbnailType;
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

    /**
     * Returns the count as text, exactly as it was stored.
     */
    public String  getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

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

    public boolean isShowCommentCount() {
        return isShowCommentCount;
    }

    public void setShowCommentCount(boolean showCommentCount) {
        isShowCommentCount = showCommentCount;
    }

    public boolean isShowPublishTime() {
        return isShowPublishTime;
    }

    public void setShowPublishTime(boolean showPublishTime) {
        isShowPublishTime = showPublishTime;
    }

    public boolean isShowSource() {
        return isShowSource;
    }

    public void setShowSource(boolean showSource) {
        isShowSource = showSource;
    }

    public ImageArticleDetailBean getImageArticleDetail() {
        return imageArticleDetail;
    }

    public void setImageArticleDetail(ImageArticleDetailBean imageArticleDetail) {
        this.imageArticleDetail = imageArticleDetail;
    }

    public AudioArticleDetailBean getAudioArticleDetail() {
        return audioArticleDetail;
    }

    public void setAudioArticleDetail(AudioArticleDetailBean audioArticleDetail) {
        this.audioArticleDetail = audioArticleDetail;
    }

    public VideoArticleDetailBean getVideoArticleDetail() {
        return videoArticleDetail;
    }

    public void setVideoArticleDetail(VideoArticleDetailBean videoArticleDetail) {
        this.videoArticleDetail = videoArticleDetail;
    }

    public LinkArticleDetailBean getLinkArticleDetail() {
        return linkArticleDetail;
    }

    public void setLinkArticleDetail(LinkArticleDetailBean linkArticleDetail) {
        this.linkArticleDetail = linkArticleDetail;
    }

    /**
     * Exposed as bean property showHot through the isShowHot/setShowHot pair.
     */
    public boolean isShowHot() {
        return isShowHot;
    }

    public void setShowHot(boolean showHot) {
        isShowHot = showHot;
    }

    public double getHotStarCount() {
        return hotStarCount;
    }

    public void setHotStarCount(double hotStarCount) {
        this.hotStarCount = hotStarCount;
    }

    public String getHotStarColor() {
        return hotStarColor;
    }

    public void setHotStarColor(String hotStarColor) {
        this.hotStarColor = hotStarColor;
    }

    public HaoInfoBean getHaoInfo() {
        return haoInfo;
    }

    public void setHaoInfo(HaoInfoBean haoInfo) {
        this.haoInfo = haoInfo;
    }

    /**
     * Holds only an int count, as in the sample {"count":1001}; it defaults to 0 when absent.
     */
    public static class ImageArticleDetailBean {
        /**
         * count : 1001
         */

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * duration is a String kept exactly as given; nothing here parses the sample's form into a
     * time value.
     */
    public static class AudioArticleDetailBean {
        /**
         * duration : 120430-01:00:00
         */

        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Holds a link and a duration, both Strings and both null until set, although the doc sample
     * shows only duration.
     */
    public static class VideoArticleDetailBean {
        /**
         * duration : 121420-00:02:20
         */

        private String link;
        private String duration;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * Holds only a link string, which is null until set.
     */
    public static class LinkArticleDetailBean {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
