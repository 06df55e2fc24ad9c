/*
 * ORMLite link row that ties one Classify row to a column type and a service id, keyed by a
 * generated RelationId.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Links a column to a column type and a service (ServiceId -1: all services). */
@DatabaseTable(tableName = "ClassifyRelation", daoClass = ClassifyRelationDao.class)
public class ClassifyRelation {
	/**
	 * ORMLite needs this no-argument constructor to build the rows it reads back.
	 */
	public ClassifyRelation() {
	}
	/**
	 * new ClassifyRelation(info with Id 12, 1, -1), once created, becomes a row with a generated
	 * RelationId, ClassifyId 12, ClassifyType 1 and ServiceId -1.
	 */
	public ClassifyRelation(ClassifyInfo classifyInfo, long classifyType, long serviceId) {
		this.ClassifyInfo = classifyInfo;
		this.ClassifyType = classifyType;
		this.ServiceId = serviceId;
	}

	@DatabaseField(generatedId = true, columnName = "RelationId")
	private long RelationId;
	/**
	 * Only the column's Id is stored, so the ClassifyInfo must be saved in its own table;
	 * foreignAutoRefresh loads it in full on every read, one extra query per relation.
	 */
	@DatabaseField(columnName = "ClassifyId", foreign = true, foreignAutoRefresh = true)
	private ClassifyInfo ClassifyInfo;
	@DatabaseField(columnName = "ClassifyType")
	private long ClassifyType;
	@DatabaseField(columnName = "ServiceId")
	private long ServiceId;

	public long getRelationId() {
		return RelationId;
	}

	public void setRelationId(long relationId) {
		this.RelationId = relationId;
	}

	public ClassifyInfo getClassifyInfo() {
		return ClassifyInfo;
	}

	public void setClassifyInfo(ClassifyInfo classifyInfo) {
		this.ClassifyInfo = classifyInfo;
	}

	public long getClassifyType() {
		return ClassifyType;
	}

	public void setClassifyType(long classifyType) {
		this.ClassifyType = classifyType;
	}

	public long getServiceId() {
		return ServiceId;
	}

	public void setServiceId(long serviceId) {
		this.ServiceId = serviceId;
	}

}
