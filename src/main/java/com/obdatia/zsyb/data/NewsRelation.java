/*
 * Each row points from NewsId to RelatedNewsId, both long ids of News; a link in one direction
 * does not imply the reverse row.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Links a news item to another (related news). */
@DatabaseTable(tableName = "NewsRelation")
public class NewsRelation {
	/**
	 * Assigned by the database on insert, so the same pair may be stored more than once.
	 */
	@DatabaseField(generatedId = true, columnName = "RelationId")
	private long RelationId;
	@DatabaseField(columnName = "NewsId")
	private long NewsId;
	@DatabaseField(columnName = "RelatedNewsId")
	private long RelatedNewsId;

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

	public long getRelatedNewsId() {
		return RelatedNewsId;
	}

	public void setRelatedNewsId(long relatedNewsId) {
		this.RelatedNewsId = relatedNewsId;
	}

}
