/*
 * Gives DisposeNewsContent rows, keyed by a String id, a DAO with no methods of its own, so every
 * read and write goes through the inherited ORMLite operations.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class DisposeNewsDao extends BaseDaoImpl<DisposeNewsContent, String> {

	public DisposeNewsDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), DisposeNewsContent.class);
	}

	public DisposeNewsDao(ConnectionSource connectionSource,
			Class<DisposeNewsContent> currentClass) throws SQLException {
		super(connectionSource, currentClass);
	}

}
