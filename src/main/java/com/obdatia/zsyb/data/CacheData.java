/*
 * ORMLite row of the CacheData table, keyed by Key, holding the reply text with a class name and
 * two time strings. It does not implement Serializable.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.CacheDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A cached server reply (JSON text) under its key. */
@DatabaseTable(tableName = "CacheData", daoClass = CacheDao.class)
public class CacheData {
	/**
	 * The caller picks the key; a second object under the same key addresses the same row, so
	 * createOrUpdate replaces the old reply.
	 */
	@DatabaseField(id = true, columnName = "Key")
	private String Key;
	@DatabaseField(columnName = "ClassifyName")
	private String ClassifyName;
	@DatabaseField(columnName = "TimeStamp")
	private String TimeStamp;
	@DatabaseField(columnName = "AddTime")
	private String AddTime;
	/**
	 * The whole reply text sits in one column; parsing it back is left to the reader.
	 */
	@DatabaseField(columnName = "Json")
	private String Json;

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		this.Key = key;
	}

	public String getClassifyName() {
		return ClassifyName;
	}

	public void setClassifyName(String classifyName) {
		this.ClassifyName = classifyName;
	}

	public String getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.TimeStamp = timeStamp;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		this.AddTime = addTime;
	}

	public String getJson() {
		return Json;
	}

	public void setJson(String json) {
		this.Json = json;
	}

}
