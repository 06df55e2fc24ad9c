/*
 * Each row pairs a NewsId with a ColumnId, both longs like the Id keys of News and NewsColumn, so
 * one news item can sit in several columns.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Links a news item to a column. */
@DatabaseTable(tableName = "NewsColumnRelation")
public class NewsColumnRelation {
	/**
	 * Generated by the database on insert, so it stays 0 until the row is created; it is the only
	 * unique column, so the same pair can be stored twice.
	 */
	@DatabaseField(generatedId = true, columnName = "RelationId")
	private long RelationId;
	@DatabaseField(columnName = "NewsId")
	private long NewsId;
	@DatabaseField(columnName = "ColumnId")
	private long ColumnId;

	public long getRelationId() {
		return RelationId;
	}

	public void setRelationId(long relationId) {
		this.RelationId = relationId;
	}

	public long getNewsId() {
		return NewsId;
	}

	public void setNewsId(long newsId) {
		this.NewsId = newsId;
	}

	public long getColumnId() {
		return ColumnId;
	}

	public void setColumnId(long columnId) {
		this.ColumnId = columnId;
	}

}
