/*
 * Holds MerchantSlider rows as a single unfiltered list: getList returns every row ordered by Id
 * ascending and deleteList clears the table.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.tcparam.MerchantSlider;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class MerchantSliderDao extends BaseDaoImpl<MerchantSlider,Integer>{

	public MerchantSliderDao(DatabaseHelper helper) throws SQLException{
		super(helper.getConnectionSource(), MerchantSlider.class);
	}
	
	public MerchantSliderDao(ConnectionSource connectionSource, Class<MerchantSlider> clazz)	throws SQLException {
		super(connectionSource, clazz);
	}
	
	/**
	 * 获取商家轮播列表
	 * @return
	 * @throws SQLException
	 */
	public List<MerchantSlider> getList() throws SQLException{
		// Returns an empty list when the table has no rows.
		QueryBuilder<MerchantSlider, Integer> builder = this.queryBuilder();
		builder.orderBy("Id", true);
		
		return this.query(builder.prepare());
	}
	
	/**
	 * 删除商家轮播列表
	 * @return
	 * @throws SQLException
	 */
	public int deleteList() throws SQLException{
		DeleteBuilder<MerchantSlider, Integer> deleteBuilder = this.deleteBuilder();
		// With no where clause every row is deleted; the result is the number removed.
		return this.delete(deleteBuilder.prepare());
	}
	
}
