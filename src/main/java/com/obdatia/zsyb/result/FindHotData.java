/*
 * Maps one row of the FindHotData table through ORMLite: each annotated field is a column, and
 * FindHotDataDao, named in daoClass, is the DAO class ORMLite builds for the table. No constructor
 * is declared, so ORMLite creates objects with the implicit no-argument one when reading rows.
 * Unlike the reply classes, this class is not Serializable.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.db.dao.FindHotDataDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A hot activity of the find page (DataType tells the list it belongs to): a row of the FindHotData table. */
@DatabaseTable(tableName = "FindHotData", daoClass = FindHotDataDao.class)
public class FindHotData {
	/**
	 * Shows only ActivityID and ActivityName, so two rows for the same activity in different
	 * DataType lists print alike.
	 */
	@Override
	public String toString() {
		return "FindHotData{" + ActivityID + ", " + ActivityName + "}";
	}

	/**
	 * generatedId lets the database assign Id. Leave it 0 on a new object, and ORMLite writes the
	 * assigned value back after create.
	 */
	@DatabaseField(generatedId = true, columnName = "Id")
	private int Id;
	/**
	 * Every columnName is fixed, so renaming a Java field keeps its column. Changing a columnName
	 * instead points the field at a different column of tables already stored.
	 */
	@DatabaseField(columnName = "DataType")
	private int DataType;
	/**
	 * ActivityID is a String here but an int in CityResult.Data, so moving an id between the two
	 * needs converting.
	 */
	@DatabaseField(columnName = "ActivityID")
	private String ActivityID;
	@DatabaseField(columnName = "ActivityName")
	private String ActivityName;
	@DatabaseField(columnName = "ActivityType")
	private int ActivityType;
	@DatabaseField(columnName = "RegistActivityType")
	private String RegistActivityType;
	@DatabaseField(columnName = "ActivityAddress")
	private String ActivityAddress;
	@DatabaseField(columnName = "Image")
	private String Image;
	@DatabaseField(columnName = "SilderImage")
	private String SilderImage;
	@DatabaseField(columnName = "Url")
	private String Url;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getDataType() {
		return DataType;
	}

	public void setDataType(int dataType) {
		this.DataType = dataType;
	}

	public String getActivityID() {
		return ActivityID;
	}

	public void setActivityID(String activityID) {
		this.ActivityID = activityID;
	}

	public String getActivityName() {
		return ActivityName;
	}

	public void setActivityName(String activityName) {
		this.ActivityName = activityName;
	}

	public int getActivityType() {
		return ActivityType;
	}

	public void setActivityType(int activityType) {
		this.ActivityType = activityType;
	}

	public String getRegistActivityType() {
		return RegistActivityType;
	}

	public void setRegistActivityType(String registActivityType) {
		this.RegistActivityType = registActivityType;
	}

	public String getActivityAddress() {
		return ActivityAddress;
	}

	public void setActivityAddress(String activityAddress) {
		this.ActivityAddress = activityAddress;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public String getSilderImage() {
		return SilderImage;
	}

	public void setSilderImage(String silderImage) {
		this.SilderImage = silderImage;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

}
