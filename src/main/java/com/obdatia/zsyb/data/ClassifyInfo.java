/*
 * ORMLite row of the Classify table that can also be serialized as a list item; ClassifyRelation
 * points at it by Id to tie a column to a type and a service.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A news column (classify): a row of the Classify table and an item of the servers' column lists. */
@DatabaseTable(tableName = "Classify", daoClass = ClassifyDao.class)
public class ClassifyInfo implements Serializable {
	/**
	 * Supplied, not generated: saving the same column again hits the same row, and
	 * ClassifyRelation stores this value in its ClassifyId column.
	 */
	@DatabaseField(id = true, columnName = "Id")
	private long Id;
	@DatabaseField(columnName = "Name")
	private String Name;
	@DatabaseField(columnName = "Url")
	private String Url;
	@DatabaseField(columnName = "SortIndex")
	private long SortIndex;
	@DatabaseField(columnName = "Pidx")
	private int Pidx;
	@DatabaseField(columnName = "TypeValue")
	private int TypeValue;
	@DatabaseField(columnName = "ImgSrc")
	private String ImgSrc;
	/**
	 * A String rather than a flag type, so any text that is set is stored as it is.
	 */
	@DatabaseField(columnName = "ColumnIsAdd")
	private String ColumnIsAdd;
	/**
	 * The field and column keep the lower-case name; getPosition and setPosition are its
	 * accessors.
	 */
	@DatabaseField(columnName = "position")
	private int position;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	public long getSortIndex() {
		return SortIndex;
	}

	public void setSortIndex(long sortIndex) {
		this.SortIndex = sortIndex;
	}

	public int getPidx() {
		return Pidx;
	}

	public void setPidx(int pidx) {
		this.Pidx = pidx;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

	public String getImgSrc() {
		return ImgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.ImgSrc = imgSrc;
	}

	public String getColumnIsAdd() {
		return ColumnIsAdd;
	}

	public void setColumnIsAdd(String columnIsAdd) {
		this.ColumnIsAdd = columnIsAdd;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
