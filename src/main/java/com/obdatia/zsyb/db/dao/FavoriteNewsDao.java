/*
 * Saves articles as FavoriteNews rows, checks whether one is stored and removes it, matching on
 * the Id column. create copies the article's fields and sets favorite type 7 or 4 from the module
 * view id passed in. isExists and delete both ignore the favorite type.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.FavoriteNews;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class FavoriteNewsDao extends BaseDaoImpl<FavoriteNews, String> {

	public FavoriteNewsDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), FavoriteNews.class);
	}

	public FavoriteNewsDao(ConnectionSource connectionSource, Class<FavoriteNews> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	public void create(Article _article, int _ModuleId) throws SQLException {
		FavoriteNews info = new FavoriteNews();
		info.setClassifyId(_article.getClassifyId());
		info.setDescription(_article.getDescription());
		info.setId(_article.getId());
		info.setImgSrc(_article.getImgSrc());
		info.setIsReaded(_article.getIsReaded());
		info.setIsTopStories(_article.getIsTopStories());
		info.setTitle(_article.getTitle());
		info.setType(_article.getType());
		info.setUrl(_article.getUrl());

		// Only the service_module resource id gives type 7; any other value, including 0, gives
		// type 4.
		if (_ModuleId == R.id.service_module) {
			info.setFavoriteType(7);
		} else {
			info.setFavoriteType(4);
		}

		// createOrUpdate makes saving the same article again update its row rather than add
		// another.
		this.createOrUpdate(info);
	}

	/**
	 * Deletes every row whose Id equals _Id, whatever its favorite type, and returns how many were
	 * removed.
	 */
	public int delete(long _Id) throws SQLException {
		DeleteBuilder<FavoriteNews, String> deleteBuilder = this
				.deleteBuilder();
		Where<FavoriteNews, String> where = deleteBuilder.where();
		where.eq("Id", _Id);
		return this.delete(deleteBuilder.prepare());
	}
	
	/**
	 * 是否存在
	 * @param _Id
	 * @return
	 * @throws SQLException
	 */
	public boolean isExists(long _Id) throws SQLException {
		QueryBuilder<FavoriteNews, String> queryBuilder = this.queryBuilder();
		Where<FavoriteNews, String> where = queryBuilder.where();
		// Counts rows with this Id, so any favorite type counts as existing.
		queryBuilder.setCountOf(true);
		where.eq("Id", _Id);
		return countOf(queryBuilder.prepare()) > 0;
	}
}
