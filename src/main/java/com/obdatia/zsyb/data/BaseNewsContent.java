/*
 * Holds four columns that ORMLite also maps in any table class extending it, since it reads
 * superclass fields; the class itself names no table.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;

/** The columns that the news detail beans share. */
public class BaseNewsContent {
	/**
	 * A string primary key set by the caller, not generated: two saves with the same Id address
	 * the same row.
	 */
	@DatabaseField(id = true, columnName = "Id")
	private String Id;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Content")
	private String Content;
	@DatabaseField(columnName = "PublishDateTime")
	private String PublishDateTime;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public String getPublishDateTime() {
		return PublishDateTime;
	}

	public void setPublishDateTime(String publishDateTime) {
		this.PublishDateTime = publishDateTime;
	}

}
