/*
 * Carries the Idx, title, detail and image of a square entry as strings. Its fields carry ORMLite
 * column annotations, with Idx as the id supplied by the code, but the class itself has no
 * DatabaseTable annotation.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;

/** A shop or coupon of the square
 FavoriteInfo stores it as a favourite. */
public class SquareInfo {
	@DatabaseField(id = true, columnName = "Idx")
	private String Idx;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Detail")
	private String Detail;
	@DatabaseField(columnName = "Image")
	private String Image;

	public String getIdx() {
		return Idx;
	}

	public void setIdx(String idx) {
		this.Idx = idx;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		this.Detail = detail;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

}
