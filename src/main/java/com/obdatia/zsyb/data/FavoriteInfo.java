/*
 * Reuses SquareInfo's fields as the ORMLite table FavoriteInfo, accessed through FavoriteInfoDao.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.FavoriteInfoDao;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "FavoriteInfo", daoClass = FavoriteInfoDao.class)
public class FavoriteInfo extends SquareInfo {

}
