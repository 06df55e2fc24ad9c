/*
 * Reads InteractionData rows by their Key column and offers the constructor forms of the ORMLite
 * base DAO. queryData returns the first row with a key.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.InteractionData;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class InteractionDao extends BaseDaoImpl<InteractionData, String> {

	public InteractionDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), InteractionData.class);
	}

	/**
	 * ORMLite leaves a DAO built from the class alone without a connection source, so
	 * setConnectionSource and initialize must be called before it is used.
	 */
	public InteractionDao(Class<InteractionData> dataClass) throws SQLException {
		super(dataClass);
	}

	public InteractionDao(ConnectionSource connectionSource,
			Class<InteractionData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Uses a table configuration for the mapping instead of reading it from annotations on the
	 * class.
	 */
	public InteractionDao(ConnectionSource connectionSource,
			DatabaseTableConfig<InteractionData> tableConfig)
					throws SQLException {
		super(connectionSource, tableConfig);
	}

	public InteractionData queryData(String key) {
		QueryBuilder<InteractionData, String> queryBuilder = this
				.queryBuilder();
		InteractionData interactionData = null;
		try {
			queryBuilder.where().eq("Key", key);
			// Any SQLException is printed and swallowed, so null means either no row with this key
			// or a failed query.
			interactionData = queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return interactionData;
	}

}
