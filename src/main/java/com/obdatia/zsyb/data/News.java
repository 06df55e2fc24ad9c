/*
 * Describes one news item two ways at once: XStream reads it from the TSNews XML element, and
 * ORMLite stores it as a row of the News table, column by column. The fields carry no XStream
 * alias, so XStream matches child elements by field name. Renaming a field therefore changes which
 * XML element it reads, while its column stays fixed by columnName.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** A news item of the column feeds (XML element TSNews): a row of the News table. */
@XStreamAlias("TSNews")
@DatabaseTable(tableName = "News")
public class News {
	/**
	 * Marked id = true, so ORMLite uses this value as the primary key as given rather than
	 * generating one; two items with the same Id cannot both be rows.
	 */
	@DatabaseField(id = true, columnName = "Id")
	private long Id;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Description")
	private String Description;
	@DatabaseField(columnName = "DefaultImageUrl")
	private String DefaultImageUrl;
	@DatabaseField(columnName = "FocusImageUrl")
	private String FocusImageUrl;
	@DatabaseField(columnName = "TitleImageUrl")
	private String TitleImageUrl;
	@DatabaseField(columnName = "HtmlContentUrl")
	private String HtmlContentUrl;
	/**
	 * Both times are kept as the strings received; nothing here parses them, so any comparison on
	 * these columns is textual.
	 */
	@DatabaseField(columnName = "IssueDateTime")
	private String IssueDateTime;
	@DatabaseField(columnName = "LastUpdateTime")
	private String LastUpdateTime;
	/**
	 * The show type, news type and order number are plain ints with no range checked here; unset,
	 * they stay 0.
	 */
	@DatabaseField(columnName = "NewsShowType")
	private int NewsShowType;
	@DatabaseField(columnName = "NewsType")
	private int NewsType;
	@DatabaseField(columnName = "OrderNo")
	private int OrderNo;
	/**
	 * An int flag held on the row itself, apart from NewsRead, which keeps read items in a table
	 * of its own.
	 */
	@DatabaseField(columnName = "IsReaded")
	private int IsReaded;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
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

	public String getDefaultImageUrl() {
		return DefaultImageUrl;
	}

	public void setDefaultImageUrl(String defaultImageUrl) {
		this.DefaultImageUrl = defaultImageUrl;
	}

	public String getFocusImageUrl() {
		return FocusImageUrl;
	}

	public void setFocusImageUrl(String focusImageUrl) {
		this.FocusImageUrl = focusImageUrl;
	}

	public String getTitleImageUrl() {
		return TitleImageUrl;
	}

	public void setTitleImageUrl(String titleImageUrl) {
		this.TitleImageUrl = titleImageUrl;
	}

	public String getHtmlContentUrl() {
		return HtmlContentUrl;
	}

	public void setHtmlContentUrl(String htmlContentUrl) {
		this.HtmlContentUrl = htmlContentUrl;
	}

	public String getIssueDateTime() {
		return IssueDateTime;
	}

	public void setIssueDateTime(String issueDateTime) {
		this.IssueDateTime = issueDateTime;
	}

	public String getLastUpdateTime() {
		return LastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.LastUpdateTime = lastUpdateTime;
	}

	public int getNewsShowType() {
		return NewsShowType;
	}

	public void setNewsShowType(int newsShowType) {
		this.NewsShowType = newsShowType;
	}

	public int getNewsType() {
		return NewsType;
	}

	public void setNewsType(int newsType) {
		this.NewsType = newsType;
	}

	public int getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(int orderNo) {
		this.OrderNo = orderNo;
	}

	public int getIsReaded() {
		return IsReaded;
	}

	public void setIsReaded(int isReaded) {
		this.IsReaded = isReaded;
	}

}
