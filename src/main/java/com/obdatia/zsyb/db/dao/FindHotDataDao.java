/*
 * Reads and deletes FindHotData rows grouped by their DataType column, using an Integer id.
 * getList returns one type's rows ordered by Id ascending, and deleteList removes all rows of that
 * type, leaving the other types untouched.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.result.FindHotData;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class FindHotDataDao extends BaseDaoImpl<FindHotData,Integer>{

	public FindHotDataDao(DatabaseHelper helper) throws SQLException{
		super(helper.getConnectionSource(), FindHotData.class);
	}
	
	public FindHotDataDao(ConnectionSource connectionSource, Class<FindHotData> clazz)	throws SQLException {
		super(connectionSource, clazz);
	}
	
	/**
	 * 获取发现热点列表
	 * @param DataType
	 * @return
	 * @throws SQLException
	 */
	public List<FindHotData> getList(int DataType) throws SQLException{
		// Returns an empty list when no row has this data type.
		QueryBuilder<FindHotData, Integer> builder = this.queryBuilder();
		Where<FindHotData, Integer> where = builder.where();
		where.eq("DataType", DataType);
		builder.orderBy("Id", true);
		
		return this.query(builder.prepare());
	}
	
	/**
	 * 删除列表
	 * @param DataType
	 * @return
	 * @throws SQLException
	 */
	public int deleteList(int DataType) throws SQLException{
		DeleteBuilder<FindHotData, Integer> deleteBuilder = this.deleteBuilder();
		Where<FindHotData, Integer> where = deleteBuilder.where();
		where.eq("DataType", DataType);
		// Returns the number of rows removed, 0 when none matched.
		return this.delete(deleteBuilder.prepare());
	}
}
