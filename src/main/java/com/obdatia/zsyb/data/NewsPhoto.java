/*
 * Each row stores one image source under a PhotoUid; several rows may share a PhotoUid, since only
 * RowId is unique.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** A photo of a news item or of the user (PhotoUid groups them): a row of the NewsPhoto table. */
@XStreamAlias("MobilePhotoDto")
@DatabaseTable(tableName = "NewsPhoto")
public class NewsPhoto {
	/**
	 * Generated by the database when the row is created, so a photo read from XML keeps 0 here
	 * until it is stored.
	 */
	@DatabaseField(generatedId = true, columnName = "RowId")
	private long RowId;
	@DatabaseField(columnName = "PhotoUid")
	private String PhotoUid;
	@DatabaseField(columnName = "ImageSrc")
	private String ImageSrc;

	public long getRowId() {
		return RowId;
	}

	public void setRowId(long rowId) {
		this.RowId = rowId;
	}

	public String getPhotoUid() {
		return PhotoUid;
	}

	public void setPhotoUid(String photoUid) {
		this.PhotoUid = photoUid;
	}

	public String getImageSrc() {
		return ImageSrc;
	}

	public void setImageSrc(String imageSrc) {
		this.ImageSrc = imageSrc;
	}

}
