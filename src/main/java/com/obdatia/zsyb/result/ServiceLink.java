/*
 * Maps one row of the ServiceLink table through ORMLite and can make a field-by-field copy of
 * itself. It stores SerTypeName and TypeValue as its own columns, the same two values
 * ServiceArticleType holds, so a link carries them without reading that table.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A service link of one service type: a row of the ServiceLink table. */
@DatabaseTable(tableName = "ServiceLink", daoClass = ServiceLinkDao.class)
public class ServiceLink implements Serializable, Cloneable {
	/**
	 * super.clone copies every field. That is enough here, because each field is a primitive or an
	 * immutable String, so the copy shares nothing that can change. RowId is copied too, so the
	 * copy holds the same key value.
	 */
	@Override
	public ServiceLink clone() {
		// Because the class implements Cloneable, Object.clone does not throw here. The catch can
		// only be reached if that interface is removed, and it turns that case into an
		// AssertionError instead of returning null.
		try {
			return (ServiceLink) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * ORMLite generates RowId on insert and writes it back into the object; before that it is 0.
	 */
	@DatabaseField(generatedId = true, columnName = "RowId")
	private int RowId;
	@DatabaseField(columnName = "Id")
	private int Id;
	@DatabaseField(columnName = "Name")
	private String Name;
	@DatabaseField(columnName = "Detail")
	private String Detail;
	@DatabaseField(columnName = "Url")
	private String Url;
	@DatabaseField(columnName = "ImageFile")
	private String ImageFile;
	@DatabaseField(columnName = "SerTypeName")
	private String SerTypeName;
	@DatabaseField(columnName = "TypeValue")
	private int TypeValue;
	@DatabaseField(columnName = "Follow")
	private boolean Follow;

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

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		this.Detail = detail;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	public String getImageFile() {
		return ImageFile;
	}

	public void setImageFile(String imageFile) {
		this.ImageFile = imageFile;
	}

	public String getSerTypeName() {
		return SerTypeName;
	}

	public void setSerTypeName(String serTypeName) {
		this.SerTypeName = serTypeName;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

	public boolean isFollow() {
		return Follow;
	}

	public void setFollow(boolean follow) {
		this.Follow = follow;
	}

}
