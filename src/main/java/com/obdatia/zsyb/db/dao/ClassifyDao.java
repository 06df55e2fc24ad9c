/*
 * Reads ClassifyInfo rows, counting and listing them through the ClassifyRelation link table. Both
 * relation queries filter on ClassifyType and, unless the service id is -1, on ServiceId. The list
 * query uses the relation query's ClassifyId column as a subquery in an IN filter on ClassifyInfo
 * Id. Each call builds a ClassifyRelationDao on this DAO's connection source.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class ClassifyDao extends BaseDaoImpl<ClassifyInfo, String> {

	public ClassifyDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ClassifyInfo.class);
	}

	public ClassifyDao(ConnectionSource connectionSource, Class<ClassifyInfo> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	/**
	 * 获取最大索引值 为新增栏目取索引值
	 * 
	 * @return
	 * @throws SQLException
	 */
	public long queryMaxSortIndex() throws SQLException {
		// Raw SQL returns one more than the largest SortIndex in the Classify table, so a new
		// classify sorts past all existing ones: with indexes 3, 7 and 5 the result is 8.
		String sql = "select max(SortIndex) + 1 from Classify";
		long maxIndex = queryRawValue(sql);
		return maxIndex;
	}

	/**
	 * 获取栏目总条数
	 * 
	 * @param classifyType
	 *            栏目类型
	 * @param _serviceId
	 *            服务Id(-1:表示全部栏目)
	 * @return 栏目总条数
	 */
	public long queryClassifyCount(long classifyType, long _serviceId)
			throws SQLException {
		// Counts link rows, not distinct classifies: with service id -1, a classify linked under
		// this type to two services counts twice.
		ClassifyRelationDao _ClassifyRelationDao = new ClassifyRelationDao(
				connectionSource, ClassifyRelation.class);
		QueryBuilder<ClassifyRelation, Long> classifyRelationQB = _ClassifyRelationDao
				.queryBuilder();
		classifyRelationQB.setCountOf(true);
		Where<ClassifyRelation, Long> whereRelation = classifyRelationQB
				.where();
		whereRelation
				.eq("ClassifyType", classifyType);
		// A service id of -1 drops the ServiceId filter, so links from every service of the type
		// are included.
		if (_serviceId != -1) {
			whereRelation.and();
			whereRelation.eq("ServiceId", _serviceId);
		}
		return _ClassifyRelationDao.countOf(classifyRelationQB.prepare());
	}

	/**
	 * 获取列表 按照SortIndex的降序排列
	 * 
	 * @param classifyType
	 *            栏目类型
	 * @param _serviceId
	 *            服务Id(-1:表示全部栏目)
	 * @return 服务列表
	 */
	public List<ClassifyInfo> queryClassifyList(long classifyType,
			long _serviceId) throws SQLException {
		ClassifyRelationDao _ClassifyRelationDao = new ClassifyRelationDao(
				connectionSource, ClassifyRelation.class);
		QueryBuilder<ClassifyRelation, Long> classifyRelationQB = _ClassifyRelationDao
				.queryBuilder();
		// Selecting only ClassifyId lets this builder act as a one-column subquery for the IN
		// filter below.
		classifyRelationQB.selectColumns("ClassifyId");
		Where<ClassifyRelation, Long> whereRelation = classifyRelationQB
				.where();
		whereRelation
				.eq("ClassifyType", classifyType);
		if (_serviceId != -1) {
			whereRelation.and();
			whereRelation.eq("ServiceId", _serviceId);
		}
		QueryBuilder<ClassifyInfo, String> queryBuilder = this.queryBuilder();
		// Because the match uses IN, a classify linked several times still comes back once.
		queryBuilder.where().in("Id",
				classifyRelationQB);
		// Descending order puts the highest SortIndex first, such as a value just taken from
		// queryMaxSortIndex.
		queryBuilder.orderBy("SortIndex", false);
		return this.query(queryBuilder.prepare());
	}
}
