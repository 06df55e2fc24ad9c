/*
 * Extends ORMLite's base DAO for NewsPhoto rows, keyed by the Long RowId, and adds no queries of
 * its own; the helper constructor takes its connection from DatabaseHelper.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * DAO for photos, looked up by their PhotoUid column.
 */
public class NewsPhotoDao extends BaseDaoImpl<NewsPhoto, Long> {

	public NewsPhotoDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), NewsPhoto.class);
	}

	public NewsPhotoDao(ConnectionSource connectionSource, Class<NewsPhoto> clazz) throws SQLException {
		super(connectionSource, clazz);
	}
}
