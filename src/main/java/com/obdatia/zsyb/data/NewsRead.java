/*
 * NewsId is the primary key, so one item has at most one row; ReadTime is stored as the string
 * given, without parsing.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A news item that was read. */
@DatabaseTable(tableName = "NewsRead")
public class NewsRead {
	@DatabaseField(id = true, columnName = "NewsId")
	private long NewsId;
	@DatabaseField(columnName = "ReadTime")
	private String ReadTime;

	public long getNewsId() {
		return NewsId;
	}

	public void setNewsId(long newsId) {
		this.NewsId = newsId;
	}

	public String getReadTime() {
		return ReadTime;
	}

	public void setReadTime(String readTime) {
		this.ReadTime = readTime;
	}

}
