/*
 * Saves News items as FavoriteService rows keyed by a String id, copying them field by field into
 * a new entity.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.FavoriteService;
import com.obdatia.zsyb.data.News;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class FavoriteServiceDao extends BaseDaoImpl<FavoriteService, String> {

	public FavoriteServiceDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), FavoriteService.class);
	}

	public FavoriteServiceDao(ConnectionSource connectionSource, Class<FavoriteService> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	/**
	 * Copies thirteen fields, including the news id, into a new FavoriteService; createOrUpdate
	 * then updates a row with the same id instead of inserting a duplicate.
	 */
	public void create(News news) throws SQLException {
		FavoriteService favoriteService = new FavoriteService();
		favoriteService.setDefaultImageUrl(news.getDefaultImageUrl());
		favoriteService.setDescription(news.getDescription());
		favoriteService.setFocusImageUrl(news.getFocusImageUrl());
		favoriteService.setHtmlContentUrl(news.getHtmlContentUrl());
		favoriteService.setId(news.getId());
		favoriteService.setIsReaded(news.getIsReaded());
		favoriteService.setIssueDateTime(news.getIssueDateTime());
		favoriteService.setLastUpdateTime(news.getLastUpdateTime());
		favoriteService.setNewsShowType(news.getNewsShowType());
		favoriteService.setNewsType(news.getNewsType());
		favoriteService.setOrderNo(news.getOrderNo());
		favoriteService.setTitle(news.getTitle());
		favoriteService.setTitleImageUrl(news.getTitleImageUrl());

		this.createOrUpdate(favoriteService);
	}
}
