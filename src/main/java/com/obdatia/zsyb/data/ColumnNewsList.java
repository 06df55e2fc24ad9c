/*
 * Holds one column's news listing read from XML: the column's id, name, last update time as text,
 * a total count and its News entries, all exposed through plain getters and setters.
 */
package com.obdatia.zsyb.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

/**
 * XStream maps the XML element TSColumnNewsList to this class and its fields by name, so renaming
 * ClolumnId or any other field changes which element is read.
 */
@XStreamAlias("TSColumnNewsList")
public class ColumnNewsList{
	private long ClolumnId;
	private String ColumnName;
	private String LastUpdateTime;
	private long TotalCount;
	private List<News> ListTSNews;
	public long getClolumnId() {
		return ClolumnId;
	}
	public void setClolumnId(long clolumnId) {
		ClolumnId = clolumnId;
	}
	public String getColumnName() {
		return ColumnName;
	}
	public void setColumnName(String columnName) {
		ColumnName = columnName;
	}
	public String getLastUpdateTime() {
		return LastUpdateTime;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}
	public long getTotalCount() {
		return TotalCount;
	}
	public void setTotalCount(long totalCount) {
		TotalCount = totalCount;
	}
	public List<News> getListTSNews() {
		return ListTSNews;
	}
	public void setListTSNews(List<News> listTSNews) {
		ListTSNews = listTSNews;
	}

}
