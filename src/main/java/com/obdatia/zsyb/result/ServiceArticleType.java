/*
 * Maps one row of the ServiceArticleType table through ORMLite, one annotated field per column.
 * Column names are given explicitly, so a Java field can be renamed without moving to a new
 * column. RowId is produced by the database, while every other column, Id included, holds only
 * what a setter stored.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.db.dao.ServiceArticleTypeDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A service type (a tab of the service pages): a row of the ServiceArticleType table. */
@DatabaseTable(tableName = "ServiceArticleType", daoClass = ServiceArticleTypeDao.class)
public class ServiceArticleType implements Serializable {
	/**
	 * With generatedId, ORMLite leaves this column out of the insert and writes the new key back
	 * into the object, so a fresh object has 0 here.
	 */
	@DatabaseField(generatedId = true, columnName = "RowId")
	private int RowId;
	@DatabaseField(columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "SerTypeName")
	private String SerTypeName;
	@DatabaseField(columnName = "TypeValue")
	private int TypeValue;
	@DatabaseField(columnName = "IsShow")
	private int IsShow;

	public int getRowId() {
		return RowId;
	}

	public void setRowId(int rowId) {
		this.RowId = rowId;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public String getSerTypeName() {
		return SerTypeName;
	}

	public void setSerTypeName(String serTypeName) {
		this.SerTypeName = serTypeName;
	}

	public int getIsShow() {
		return IsShow;
	}

	public void setIsShow(int isShow) {
		this.IsShow = isShow;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

}
