/*
 * Reads and deletes Classifys rows grouped by their TypeValue column, using an Integer id. getList
 * returns every row of one type ordered by Id ascending, and deleteList removes every row of that
 * type and returns the count, so deleting and then creating rows replaces one type's list without
 * touching the others.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.tcparam.Classifys;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class ClassifysDao extends BaseDaoImpl<Classifys,Integer>{

	public ClassifysDao(DatabaseHelper helper) throws SQLException{
		super(helper.getConnectionSource(), Classifys.class);
	}
	
	public ClassifysDao(ConnectionSource connectionSource, Class<Classifys> clazz)	throws SQLException {
		super(connectionSource, clazz);
	}
	
	/**
	 * 获取栏目列表
	 * @param TypeValue
	 * @return
	 * @throws SQLException
	 */
	public List<Classifys> getList(int TypeValue) throws SQLException{
		// Returns an empty list when no row has this type value.
		QueryBuilder<Classifys, Integer> builder = this.queryBuilder();
		Where<Classifys, Integer> where = builder.where();
		where.eq("TypeValue", TypeValue);
		builder.orderBy("Id", true);
		
		return this.query(builder.prepare());
	}
	
	/**
	 * 删除栏目列表
	 * @param TypeValue
	 * @return
	 * @throws SQLException
	 */
	public int deleteList(int TypeValue) throws SQLException{
		DeleteBuilder<Classifys, Integer> deleteBuilder = this.deleteBuilder();
		Where<Classifys, Integer> where = deleteBuilder.where();
		where.eq("TypeValue", TypeValue);
		// Only rows of this TypeValue are removed; the result is 0 when none matched.
		return this.delete(deleteBuilder.prepare());
	}
}
