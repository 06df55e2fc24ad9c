/*
 * Holds HotRecommends rows as a single unfiltered list: getList returns every row ordered by Id
 * ascending and deleteList clears the table.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.tcparam.HotRecommends;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class HotRecommendsDao extends BaseDaoImpl<HotRecommends,Integer>{

	public HotRecommendsDao(DatabaseHelper helper) throws SQLException{
		super(helper.getConnectionSource(), HotRecommends.class);
	}
	
	public HotRecommendsDao(ConnectionSource connectionSource, Class<HotRecommends> clazz)	throws SQLException {
		super(connectionSource, clazz);
	}
	
	/**
	 * 获取热门推荐列表
	 * @return
	 * @throws SQLException
	 */
	public List<HotRecommends> getList() throws SQLException{
		QueryBuilder<HotRecommends, Integer> builder = this.queryBuilder();
		builder.orderBy("Id", true);
		
		return this.query(builder.prepare());
	}
	
	/**
	 * 删除列表
	 * @return
	 * @throws SQLException
	 */
	public int deleteList() throws SQLException{
		DeleteBuilder<HotRecommends, Integer> deleteBuilder = this.deleteBuilder();
		// With no where clause the delete removes every row; the result is the number removed.
		return this.delete(deleteBuilder.prepare());
	}
}
