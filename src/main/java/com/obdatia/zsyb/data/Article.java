/*
 * Plain bean that ORMLite maps onto the Article table, and that can also be serialized whole. Each
 * persisted field has a @DatabaseField whose columnName repeats the field name, while the getters
 * and setters only copy values in and out. ORMLite reads and writes the fields directly, so
 * changing a columnName changes the table and the meaning of existing rows.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.ArticleDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A news article: a row of the Article table (the cached lists) and an item of the servers' article lists. */
@DatabaseTable(tableName = "Article", daoClass = ArticleDao.class)
public class Article implements Serializable {
	/**
	 * Fixed, so a serialized Article stays readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this on create, so a fresh Article holds 0 here until it is saved;
	 * this, not Id, is the table key, so several rows can share one Id.
	 */
	@DatabaseField(generatedId = true, columnName = "RowId")
	private int RowId;
	/**
	 * Not a key column: nothing here stops two rows from having the same Id.
	 */
	@DatabaseField(columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "ClassifyId")
	private int ClassifyId;
	/**
	 * The field and column start in lower case, unlike the rest; getIsTopStories and
	 * setIsTopStories are its accessors.
	 */
	@DatabaseField(columnName = "isTopStories")
	private int isTopStories;
	/**
	 * A long, so values beyond the int range are kept.
	 */
	@DatabaseField(columnName = "SortIndex")
	private long SortIndex;
	/**
	 * ClassifyType is held per row, so rows of different types can share the one table.
	 */
	@DatabaseField(columnName = "ClassifyType")
	private int ClassifyType;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Description")
	private String Description;
	/**
	 * Url, ImgSrc, MediaUrl and SourceUrl are stored as given; nothing here checks them.
	 */
	@DatabaseField(columnName = "Url")
	private String Url;
	@DatabaseField(columnName = "ImgSrc")
	private String ImgSrc;
	/**
	 * A single text column; any list inside it is kept as one string.
	 */
	@DatabaseField(columnName = "ImgSrcs")
	private String ImgSrcs;
	@DatabaseField(columnName = "Type")
	private int Type;
	@DatabaseField(columnName = "TypeValue")
	private int TypeValue;
	@DatabaseField(columnName = "MediaType")
	private int MediaType;
	@DatabaseField(columnName = "MediaUrl")
	private String MediaUrl;
	@DatabaseField(columnName = "ImageType")
	private int ImageType;
	/**
	 * A String, unlike the other counts, so it is stored as text and is null rather than 0 when
	 * never set.
	 */
	@DatabaseField(columnName = "ImageCount")
	private String ImageCount;
	@DatabaseField(columnName = "ParentClassName")
	private String ParentClassName;
	@DatabaseField(columnName = "IsShowSummary")
	private int IsShowSummary;
	/**
	 * The counters are plain ints stored with the row, so a cached row keeps the numbers it had
	 * when it was written.
	 */
	@DatabaseField(columnName = "ReadCount")
	private int ReadCount;
	@DatabaseField(columnName = "CommentCount")
	private int CommentCount;
	@DatabaseField(columnName = "ZambiaCount")
	private int ZambiaCount;
	@DatabaseField(columnName = "ShareCount")
	private int ShareCount;
	@DatabaseField(columnName = "IsShowPostDateTime")
	private int IsShowPostDateTime;
	/**
	 * Dates and times are kept as text exactly as set; nothing here parses them.
	 */
	@DatabaseField(columnName = "PostDateTime")
	private String PostDateTime;
	@DatabaseField(columnName = "SourceUrl")
	private String SourceUrl;
	@DatabaseField(columnName = "LiveStatus")
	private int LiveStatus;
	@DatabaseField(columnName = "LiveStartTime")
	private String LiveStartTime;
	@DatabaseField(columnName = "ParNum")
	private String ParNum;
	@DatabaseField(columnName = "Tag")
	private String Tag;
	/**
	 * These int flags are 0 on a new object, and that 0 is what gets stored unless a setter ran
	 * first.
	 */
	@DatabaseField(columnName = "IsReaded")
	private int IsReaded;
	@DatabaseField(columnName = "IsCollected")
	private int IsCollected;
	@DatabaseField(columnName = "IsPraised")
	private int IsPraised;
	@DatabaseField(columnName = "FavoriteType")
	private int FavoriteType;

	public int getRowId() {
		return RowId;
	}

	public void setRowId(int rowId) {
		this.RowId = rowId;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getClassifyId() {
		return ClassifyId;
	}

	public void setClassifyId(int classifyId) {
		this.ClassifyId = classifyId;
	}

	public int getIsTopStories() {
		return isTopStories;
	}

	public void setIsTopStories(int isTopStories) {
		this.isTopStories = isTopStories;
	}

	public long getSortIndex() {
		return SortIndex;
	}

	public void setSortIndex(long sortIndex) {
		this.SortIndex = sortIndex;
	}

	public int getClassifyType() {
		return ClassifyType;
	}

	public void setClassifyType(int classifyType) {
		this.ClassifyType = classifyType;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	public String getImgSrc() {
		return ImgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.ImgSrc = imgSrc;
	}

	public String getImgSrcs() {
		return ImgSrcs;
	}

	public void setImgSrcs(String imgSrcs) {
		this.ImgSrcs = imgSrcs;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

	public int getMediaType() {
		return MediaType;
	}

	public void setMediaType(int mediaType) {
		this.MediaType = mediaType;
	}

	public String getMediaUrl() {
		return MediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.MediaUrl = mediaUrl;
	}

	public int getImageType() {
		return ImageType;
	}

	public void setImageType(int imageType) {
		this.ImageType = imageType;
	}

	public String getImageCount() {
		return ImageCount;
	}

	public void setImageCount(String imageCount) {
		this.ImageCount = imageCount;
	}

	public String getParentClassName() {
		return ParentClassName;
	}

	public void setParentClassName(String parentClassName) {
		this.ParentClassName = parentClassName;
	}

	public int getIsShowSummary() {
		return IsShowSummary;
	}

	public void setIsShowSummary(int isShowSummary) {
		this.IsShowSummary = isShowSummary;
	}

	public int getReadCount() {
		return ReadCount;
	}

	public void setReadCount(int readCount) {
		this.ReadCount = readCount;
	}

	public int getCommentCount() {
		return CommentCount;
	}

	public void setCommentCount(int commentCount) {
		this.CommentCount = commentCount;
	}

	public int getZambiaCount() {
		return ZambiaCount;
	}

	public void setZambiaCount(int zambiaCount) {
		this.ZambiaCount = zambiaCount;
	}

	public int getShareCount() {
		return ShareCount;
	}

	public void setShareCount(int shareCount) {
		this.ShareCount = shareCount;
	}

	public int getIsShowPostDateTime() {
		return IsShowPostDateTime;
	}

	public void setIsShowPostDateTime(int isShowPostDateTime) {
		this.IsShowPostDateTime = isShowPostDateTime;
	}

	public String getPostDateTime() {
		return PostDateTime;
	}

	public void setPostDateTime(String postDateTime) {
		this.PostDateTime = postDateTime;
	}

	public String getSourceUrl() {
		return SourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.SourceUrl = sourceUrl;
	}

	public int getLiveStatus() {
		return LiveStatus;
	}

	public void setLiveStatus(int liveStatus) {
		this.LiveStatus = liveStatus;
	}

	public String getLiveStartTime() {
		return LiveStartTime;
	}

	public void setLiveStartTime(String liveStartTime) {
		this.LiveStartTime = liveStartTime;
	}

	public String getParNum() {
		return ParNum;
	}

	public void setParNum(String parNum) {
		this.ParNum = parNum;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		this.Tag = tag;
	}

	public int getIsReaded() {
		return IsReaded;
	}

	public void setIsReaded(int isReaded) {
		this.IsReaded = isReaded;
	}

	public int getIsCollected() {
		return IsCollected;
	}

	public void setIsCollected(int isCollected) {
		this.IsCollected = isCollected;
	}

	public int getIsPraised() {
		return IsPraised;
	}

	public void setIsPraised(int isPraised) {
		this.IsPraised = isPraised;
	}

	public int getFavoriteType() {
		return FavoriteType;
	}

	public void setFavoriteType(int favoriteType) {
		this.FavoriteType = favoriteType;
	}

}
