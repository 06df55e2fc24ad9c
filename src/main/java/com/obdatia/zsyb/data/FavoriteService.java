/*
 * Stores News fields in the ORMLite table FavoriteService, which is read and written through
 * FavoriteServiceDao.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.FavoriteServiceDao;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "FavoriteService", daoClass = FavoriteServiceDao.class)
public class FavoriteService extends News{

}
