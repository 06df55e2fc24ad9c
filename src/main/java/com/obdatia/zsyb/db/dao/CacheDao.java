/*
 * Keeps cached CacheData records that are looked up by their Key column. isExistsKey counts rows
 * with a key, queryData returns the first matching row, and createTable copies a record's five
 * fields into a new object and stores it with createOrUpdate, which replaces an existing row with
 * the same id instead of adding one.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class CacheDao extends BaseDaoImpl<CacheData, String> {

	public CacheDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), CacheData.class);
	}

	public CacheDao(ConnectionSource connectionSource, Class<CacheData> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	/**
	 * 键是否存在
	 * 
	 * @param _StringKey
	 * @return
	 * @throws SQLException
	 */
	public boolean isExistsKey(String _StringKey) throws SQLException {
		QueryBuilder<CacheData, String> queryBuilder = this.queryBuilder();
		queryBuilder.where().eq("Key", _StringKey);
		// Count mode is set here, as in the other exists checks in this package.
		queryBuilder.setCountOf(true);
		return countOf(queryBuilder.prepare()) > 0;
	}

	/**
	 * 获取缓存数据
	 * 
	 * @param _StringKey
	 * @return
	 */
	public CacheData queryData(String _StringKey) {
		// A SQLException is printed and swallowed, so a null result means either no row has this
		// key or the query failed, and callers cannot tell the two apart.
		QueryBuilder<CacheData, String> queryBuilder = this.queryBuilder();
		CacheData _CacheData = null;
		try {
			queryBuilder.where().eq("Key", _StringKey);
			_CacheData = queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return _CacheData;
	}

	/**
	 * 创建或更新缓存数据
	 * 
	 * @param info
	 * @throws SQLException
	 */
	public void createTable(CacheData info) throws SQLException {
		// Only the five copied fields come from info; any other field keeps whatever value a new
		// CacheData starts with.
		CacheData cacheInfo = new CacheData();
		cacheInfo.setClassifyName(info.getClassifyName());
		cacheInfo.setKey(info.getKey());
		cacheInfo.setTimeStamp(info.getTimeStamp());
		cacheInfo.setAddTime(info.getAddTime());
		cacheInfo.setJson(info.getJson());

		this.createOrUpdate(cacheInfo);
	}
}
