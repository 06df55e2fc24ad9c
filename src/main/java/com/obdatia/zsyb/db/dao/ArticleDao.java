/*
 * Stores and reads Article rows through ORMLite, keyed by a String id. Every query filters on the
 * ClassifyId or ClassifyType column, and the count and list queries also filter on the
 * isTopStories flag, which the code compares as 1 for true and 0 for false. List queries return
 * one page ordered by SortIndex ascending, counts use count-of mode, and deletes remove all rows
 * of one classify id or type. Each method builds its own query or delete builder, so calls share
 * nothing but the connection source.
 */
package com.obdatia.zsyb.db.dao;

import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class ArticleDao extends BaseDaoImpl<Article, String> {

	/**
	 * Binds the DAO to the Article table using the helper's connection source.
	 */
	public ArticleDao(DatabaseHelper helper) throws SQLException {
		super(helper.getConnectionSource(), Article.class);
	}

	public ArticleDao(ConnectionSource connectionSource, Class<Article> clazz)
			throws SQLException {
		super(connectionSource, clazz);
	}

	/**
	 * True only when at least one row matches the classify id, the article id and the top flag
	 * together; the same article id stored under another classify or with the other flag value
	 * counts as absent.
	 */
	public boolean isExistsId(long _Id, long _classifyId, boolean _isTop)
			throws SQLException {
		QueryBuilder<Article, String> queryBuilder = this.queryBuilder();
		Where<Article, String> where = queryBuilder.where();
		// Count-of mode makes the prepared statement return a row count instead of rows, which
		// countOf then reads.
		queryBuilder.setCountOf(true);
		where.eq("ClassifyId", _classifyId);
		where.and();
		where.eq("Id", _Id);
		where.and();
		where.eq("isTopStories", _isTop ? 1 : 0);
		return countOf(queryBuilder.prepare()) > 0;
	}

	/**
	 * 获取栏目文章条数
	 * 
	 * @param _classifyId
	 *            栏目ID
	 * @param _isTop
	 *            是否首页显示
	 * @return 当前栏目文章总条数
	 * @throws SQLException
	 */
	public long queryCount(long _classifyId, boolean _isTop)
			throws SQLException {
		QueryBuilder<Article, String> queryBuilder = this.queryBuilder();
		Where<Article, String> where = queryBuilder.where();
		queryBuilder.setCountOf(true);
		where.eq("ClassifyId", _classifyId);
		where.and();
		where.eq("isTopStories", _isTop ? 1 : 0);
		return countOf(queryBuilder.prepare());
	}

	/**
	 * @param _classifyId
	 *            栏目ID
	 * @param _isTop
	 *            是否首页显示
	 * @param _pageIndex
	 *            页索引
	 * @param _pageSize
	 *            页大小
	 * @return 文章列表
	 * @throws SQLException
	 */
	public List<Article> queryList(long _classifyId, boolean _isTop,
			long _pageIndex, long _pageSize) throws SQLException {
		QueryBuilder<Article, String> queryBuilder = this.queryBuilder();
		Where<Article, String> where = queryBuilder.where();
		where.eq("ClassifyId", _classifyId);
		where.and();
		where.eq("isTopStories", _isTop ? 1 : 0);
		// Pages are zero-based: page index 2 with page size 20 gives offset 40, so rows 41 to 60
		// come back, or fewer on the last page.
		queryBuilder.offset(_pageIndex * _pageSize);
		queryBuilder.limit(_pageSize);
		// Ascending SortIndex order decides which rows land on each page.
		queryBuilder.orderBy("SortIndex", true);
		return this.query(queryBuilder.prepare());
	}

	/**
	 * 从分类文章(如热点栏目)
	 * 
	 * @param classifyType
	 * @param _isTop
	 * @param _pageIndex
	 * @param _pageSize
	 * @return
	 * @throws SQLException
	 */
	public List<Article> queryClassifyList(int classifyType, boolean _isTop,
			long _pageIndex, long _pageSize) throws SQLException {
		// Filters on ClassifyType rather than ClassifyId, so one page can mix articles from every
		// classify of that type; the paging works as in queryList.
		QueryBuilder<Article, String> queryBuilder = this.queryBuilder();
		Where<Article, String> where = queryBuilder.where();
		where.eq("ClassifyType", classifyType);
		where.and();
		where.eq("isTopStories", _isTop ? 1 : 0);
		queryBuilder.offset(_pageIndex * _pageSize);
		queryBuilder.limit(_pageSize);
		queryBuilder.orderBy("SortIndex", true);
		return this.query(queryBuilder.prepare());
	}

	/**
	 * 删除列表
	 * 
	 * @param _classifyId
	 *            栏目ID
	 * @return 删除记录条数
	 * @throws SQLException
	 */
	public int deleteList(long _classifyId) throws SQLException {
		// Only ClassifyId is filtered, so rows with either top-flag value are removed; the result
		// is the number deleted, 0 when none matched.
		DeleteBuilder<Article, String> deleteBuilder = this.deleteBuilder();
		Where<Article, String> where = deleteBuilder.where();
		where.eq("ClassifyId", _classifyId);
		return this.delete(deleteBuilder.prepare());
	}

	/**
	 * 删除分类(如热点栏目)列表
	 * 
	 * @param classifyType
	 *            栏目类型
	 * @return 删除记录条数
	 * @throws SQLException
	 */
	public int deleteClassifyList(int classifyType) throws SQLException {
		DeleteBuilder<Article, String> deleteBuilder = this.deleteBuilder();
		Where<Article, String> where = deleteBuilder.where();
		where.eq("ClassifyType", classifyType);
		return this.delete(deleteBuilder.prepare());
	}
}
