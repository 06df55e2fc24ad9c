/*
 * Maps one row of the MerchantSlider table through ORMLite, with explicit column names, a
 * database-generated key and a caller-set Idx, plus title, image and url text.
 */
package com.obdatia.zsyb.tcparam;

import com.obdatia.zsyb.db.dao.MerchantSliderDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A slider picture of the shop home page: a row of the MerchantSlider table. */
@DatabaseTable(tableName = "MerchantSlider", daoClass = MerchantSliderDao.class)
public class MerchantSlider {
	/**
	 * Id and Idx are separate columns. Id is 0 until ORMLite inserts the row and writes the key
	 * back, while Idx holds only what setIdx stored.
	 */
	@DatabaseField(generatedId = true, columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "Idx")
	private int Idx;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Image")
	private String Image;
	@DatabaseField(columnName = "Url")
	private String Url;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getIdx() {
		return Idx;
	}

	public void setIdx(int idx) {
		this.Idx = idx;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

}
