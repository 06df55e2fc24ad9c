/*
 * Reads and removes cached ServiceLink rows that match both a service type name and a TypeValue;
 * the query and the delete share one filter, so deleting a pair empties what the query returns for
 * it.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.result.ServiceLink;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for the cached service links, grouped by service type name and TypeValue.
 */
public class ServiceLinkDao extends BaseDaoImpl<ServiceLink, Integer> {

	public ServiceLinkDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ServiceLink.class);
	}

	public ServiceLinkDao(ConnectionSource connectionSource, Class<ServiceLink> clazz) throws SQLException {
		super(connectionSource, clazz);
	}

	/** The links of one service type, in the order they were stored. */
	public List<ServiceLink> queryServiceLinkList(String serTypeName, int typeValue) throws SQLException {
		QueryBuilder<ServiceLink, Integer> builder = this.queryBuilder();
		// The name goes through a SelectArg, so ORMLite binds it as a statement argument instead
		// of writing it into the SQL text, and quotes in it cannot break the statement. Example:
		// ("A", 3) matches only rows whose SerTypeName is A and whose TypeValue is 3.
		builder.where().eq("SerTypeName", new SelectArg(serTypeName)).and().eq("TypeValue", typeValue);
		builder.orderBy("RowId", true);
		return this.query(builder.prepare());
	}

	/** Deletes the links of one service type; returns how many were removed. */
	public int deleteList(String serTypeName, int typeValue) throws SQLException {
		DeleteBuilder<ServiceLink, Integer> deleteBuilder = this.deleteBuilder();
		deleteBuilder.where().eq("SerTypeName", new SelectArg(serTypeName)).and().eq("TypeValue", typeValue);
		return this.delete(deleteBuilder.prepare());
	}
}
