/*
 * Stores BaseNewsContent rows in the ORMLite table DisposeNews, using DisposeNewsDao as its DAO.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.db.dao.DisposeNewsDao;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "DisposeNews", daoClass = DisposeNewsDao.class)
public class DisposeNewsContent extends BaseNewsContent{

}
