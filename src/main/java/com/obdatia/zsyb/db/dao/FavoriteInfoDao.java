/*
 * Stores favorited SquareInfo items as FavoriteInfo rows keyed by a String id.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.FavoriteInfo;
import com.obdatia.zsyb.data.SquareInfo;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class FavoriteInfoDao extends BaseDaoImpl<FavoriteInfo, String> {

	public FavoriteInfoDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), FavoriteInfo.class);
	}

	public FavoriteInfoDao(ConnectionSource connectionSource, Class<FavoriteInfo> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	/**
	 * Copies idx, title, detail and image into a new FavoriteInfo; createOrUpdate then updates a
	 * row with the same id instead of inserting a second one.
	 */
	public void create(SquareInfo info) throws SQLException {
		FavoriteInfo favoriteInfo = new FavoriteInfo();
		favoriteInfo.setIdx(info.getIdx());
		favoriteInfo.setTitle(info.getTitle());
		favoriteInfo.setDetail(info.getDetail());
		favoriteInfo.setImage(info.getImage());

		this.createOrUpdate(favoriteInfo);
	}

}
