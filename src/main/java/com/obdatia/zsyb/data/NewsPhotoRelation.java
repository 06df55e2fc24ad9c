/*
 * Each row pairs a String NewsId, the same type as NewsContent's Id, with a PhotoUid, so the group
 * of photos sharing that PhotoUid in NewsPhoto is attached to one item.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Links a photo to a news item. */
@DatabaseTable(tableName = "NewsPhotoRelation")
public class NewsPhotoRelation {
	/**
	 * Assigned by the database on insert; the pair itself is not unique.
	 */
	@DatabaseField(generatedId = true, columnName = "RelationId")
	private long RelationId;
	@DatabaseField(columnName = "NewsId")
	private String NewsId;
	@DatabaseField(columnName = "PhotoUid")
	private String PhotoUid;

	public long getRelationId() {
		return RelationId;
	}

	public void setRelationId(long relationId) {
		this.RelationId = relationId;
	}

	public String getNewsId() {
		return NewsId;
	}

	public void setNewsId(String newsId) {
		this.NewsId = newsId;
	}

	public String getPhotoUid() {
		return PhotoUid;
	}

	public void setPhotoUid(String photoUid) {
		this.PhotoUid = photoUid;
	}

}
