/*
 * Maps one row of the HotRecommends table through ORMLite, with explicit column names and an Id
 * the database generates. Unlike the reply classes, it is not Serializable. It keeps ProductId as
 * a String and both prices as doubles.
 */
package com.obdatia.zsyb.tcparam;

import com.obdatia.zsyb.db.dao.HotRecommendsDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A recommended product of the shop home page: a row of the HotRecommends table. */
@DatabaseTable(tableName = "HotRecommends", daoClass = HotRecommendsDao.class)
public class HotRecommends {
	/**
	 * Shows only ProductId and Title. For ProductId "12" and Title "Tea" it gives
	 * HotRecommends{12, Tea}, and unset fields print as null.
	 */
	@Override
	public String toString() {
		return "HotRecommends{" + ProductId + ", " + Title + "}";
	}

	/**
	 * ORMLite fills this on insert and writes the new key back; until then it is 0.
	 */
	@DatabaseField(generatedId = true, columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "ProductId")
	private String ProductId;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Image")
	private String Image;
	@DatabaseField(columnName = "Url")
	private String Url;
	/**
	 * Prices are stored as double columns, so they read back as numbers, not as the text forms
	 * used by the reply classes.
	 */
	@DatabaseField(columnName = "PresentPrice")
	private double PresentPrice;
	@DatabaseField(columnName = "OriginalPrice")
	private double OriginalPrice;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		this.ProductId = productId;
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

	public double getPresentPrice() {
		return PresentPrice;
	}

	public void setPresentPrice(double presentPrice) {
		this.PresentPrice = presentPrice;
	}

	public double getOriginalPrice() {
		return OriginalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.OriginalPrice = originalPrice;
	}

}
