/*
 * Reads and removes cached ServiceArticleType rows by their TypeValue, building ORMLite statements
 * over the connection that DatabaseHelper supplies. queryList and deleteList use the same filter,
 * so after deleteList(v) a queryList(v) returns an empty list.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for the cached service types, grouped by TypeValue.
 */
public class ServiceArticleTypeDao extends BaseDaoImpl<ServiceArticleType, Integer> {

	public ServiceArticleTypeDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ServiceArticleType.class);
	}

	public ServiceArticleTypeDao(ConnectionSource connectionSource, Class<ServiceArticleType> clazz) throws SQLException {
		super(connectionSource, clazz);
	}

	/** The service types of one TypeValue, in the order they were stored. */
	public List<ServiceArticleType> queryList(int typeValue) throws SQLException {
		QueryBuilder<ServiceArticleType, Integer> builder = this.queryBuilder();
		// The column names are plain strings, so they must match ServiceArticleType's columns; the
		// int value is compared directly, and no match yields an empty list.
		builder.where().eq("TypeValue", typeValue);
		builder.orderBy("RowId", true);
		return this.query(builder.prepare());
	}

	/** Deletes the service types of one TypeValue; returns how many were removed. */
	public int deleteList(int typeValue) throws SQLException {
		DeleteBuilder<ServiceArticleType, Integer> deleteBuilder = this.deleteBuilder();
		deleteBuilder.where().eq("TypeValue", typeValue);
		return this.delete(deleteBuilder.prepare());
	}
}
