/*
 * Maps one row of the Subjects table through ORMLite, with explicit column names, a
 * database-generated key and a caller-set Idx. It is not Serializable, unlike the reply classes.
 */
package com.obdatia.zsyb.tcparam;

import com.obdatia.zsyb.db.dao.SubjectsDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A subject (topic) of the shop home page: a row of the Subjects table. */
@DatabaseTable(tableName = "Subjects", daoClass = SubjectsDao.class)
public class Subjects {
	@DatabaseField(generatedId = true, columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "Idx")
	private int Idx;
	@DatabaseField(columnName = "Title")
	private String Title;
	@DatabaseField(columnName = "Image")
	private String Image;
	/**
	 * The column name is fixed here, so renaming the Java field still reads and writes the same
	 * SortyType column.
	 */
	@DatabaseField(columnName = "SortyType")
	private int SortyType;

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

	public int getSortyType() {
		return SortyType;
	}

	public void setSortyType(int sortyType) {
		this.SortyType = sortyType;
	}

}
