/*
 * Manages ClassifyRelation rows that link a classify to a classify type and a service id. create
 * inserts a link only when no row has the same three values. delete(long) removes every link of
 * one type along with the ClassifyInfo rows those links point to.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyRelationDao extends BaseDaoImpl<ClassifyRelation, Long> {

	public ClassifyRelationDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), ClassifyRelation.class);
	}

	public ClassifyRelationDao(ConnectionSource connectionSource,
			Class<ClassifyRelation> clazz) throws SQLException {
		super(connectionSource, clazz);
	}

	@Override
	public int create(ClassifyRelation data) throws SQLException {
		// A duplicate is a row with the same ClassifyId, ClassifyType and ServiceId, and data must
		// carry a classify info to read the id from.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ClassifyId",
				data.getClassifyInfo().getId());
		map.put("ClassifyType",
				data.getClassifyType());
		map.put("ServiceId", data.getServiceId());

		List<ClassifyRelation> _list = queryForFieldValues(map);
		// Returns 0 without writing when an identical link exists, otherwise the inherited
		// create's result, so callers can tell whether a row was added.
		return _list.size() == 0 ? super.create(data) : 0;
	}

	public void delete(long classifyType) throws SQLException {
		ClassifyDao classifyDao = new ClassifyDao(connectionSource,
				ClassifyInfo.class);

		List<ClassifyRelation> classifyRelations = this.queryForEq(
				"ClassifyType", classifyType);
		for (ClassifyRelation classifyRelation : classifyRelations) {
			// 删除关联表数据
			this.delete(classifyRelation);
			// 分类表中存在该分类时 删除分类表数据
			List<ClassifyInfo> relationList = classifyDao
					.queryForEq("Id", classifyRelation
							.getClassifyInfo().getId());
			// The lookup by Id means a classify shared by two links of this type is deleted on the
			// first pass and skipped on the second.
			if (relationList.size() > 0) {
				classifyDao.delete(classifyRelation.getClassifyInfo());
			}
		}
	}
}
