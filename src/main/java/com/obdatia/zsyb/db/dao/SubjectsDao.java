/*
 * Treats the subjects table as one list: it is read back whole in Id order and cleared whole, with
 * no per-row lookup beyond what ORMLite's base DAO offers.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.tcparam.Subjects;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for the shop home page subjects, handled as one whole list.
 */
public class SubjectsDao extends BaseDaoImpl<Subjects,Integer>{

	/**
	 * Both constructors end in ORMLite's base DAO; this one takes the connection from
	 * DatabaseHelper, while the other accepts any connection source and class.
	 */
	public SubjectsDao(DatabaseHelper helper) throws SQLException{
		super(helper.getConnectionSource(), Subjects.class);
	}
	
	public SubjectsDao(ConnectionSource connectionSource, Class<Subjects> clazz)	throws SQLException {
		super(connectionSource, clazz);
	}
	
	/**
	 * 获取商家轮播列表
	 * @return
	 * @throws SQLException
	 */
	public List<Subjects> getList() throws SQLException{
		// Reads every subject in ascending Id order; an empty table gives an empty list.
		QueryBuilder<Subjects, Integer> builder = this.queryBuilder();
		builder.orderBy("Id", true);
		
		return this.query(builder.prepare());
	}
	
	/**
	 * 删除商家轮播列表
	 * @return
	 * @throws SQLException
	 */
	public int deleteList() throws SQLException{
		// No where clause is added, so every subject row is deleted; the return value is the number
		// removed.
		DeleteBuilder<Subjects, Integer> deleteBuilder = this.deleteBuilder();
		return this.delete(deleteBuilder.prepare());
	}
	
}
