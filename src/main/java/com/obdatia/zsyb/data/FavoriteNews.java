/*
 * Maps Article's fields to the ORMLite table FavoriteNews, with FavoriteNewsDao as its DAO.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.FavoriteNewsDao;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "FavoriteNews", daoClass = FavoriteNewsDao.class)
public class FavoriteNews extends Article {

	private static final long serialVersionUID = 1L;
}
