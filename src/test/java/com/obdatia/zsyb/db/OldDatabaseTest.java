/*
 * Checks the ORMLite cache database of the old screens through the app's DatabaseHelper and its
 * DAOs. Each test takes the helper from OpenHelperManager and calls delTable first, so rows from
 * earlier tests are gone, and releases it afterwards; gets and releases must pair, as the manager
 * counts the users of its one helper. The tests cover table creation, article listing and
 * favourites, cache overwrites, service links, column relations, and the upgrade that adds columns
 * to an old Article table.
 */
package com.obdatia.zsyb.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.data.FavoriteNews;
import com.obdatia.zsyb.db.dao.ArticleDao;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.db.dao.FavoriteNewsDao;
import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.obdatia.zsyb.result.ServiceLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The old screens' cache database: it opens, creates its tables, and its DAOs store and read rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OldDatabaseTest {

	/**
	 * The helper held from open() to close() of one test.
	 */
	private DatabaseHelper helper;

	@Before
	public void open() {
		Context context = ApplicationProvider.getApplicationContext();
		helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		// The database outlives a test while a page of an earlier test holds it: start from empty tables.
		helper.delTable(helper.getWritableDatabase(), helper.getConnectionSource());
	}

	@After
	public void close() {
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void createsEveryTableThatDelTableEmpties() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Every table the helper must create; for a missing one count(*) is 0, and the assertion
		// message names the table.
		String[] tables = {"News", "NewsPhoto", "NewsPhotoRelation", "NewsRead", "NewsRelation", "NewsColumnRelation",
				"FavoriteNews", "Article", "Classify", "ClassifyRelation", "NewsColumn", "NewsDetail", "DisposeNews",
				"FavoriteService", "FavoriteInfo", "ServiceArticleType", "ServiceLink", "Subjects", "Classifys",
				"MerchantSlider", "HotRecommends", "FindHotData", "CacheData"};
		for (String table : tables) {
			// sqlite_master lists the schema's objects; the name is bound as a parameter, and the
			// count is 1 only when that exact table exists.
			Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
			c.moveToFirst();
			assertEquals(table, 1, c.getInt(0));
			c.close();
		}
		// delTable runs once more over the tables that were just checked.
		helper.delTable(db, helper.getConnectionSource());
	}

	@Test
	public void articlesAreListedByColumnInSortOrderAndFavoured() throws Exception {
		ArticleDao articles = new ArticleDao(helper);
		// Ids 11 and 10 share column 3 with sort indexes 2 and 1 and are created out of order; id
		// 12 sits in column 4.
		articles.create(article(11, 3, 2, "second"));
		articles.create(article(10, 3, 1, "first"));
		articles.create(article(12, 4, 1, "other column"));
		// Only the two column-3 articles come back, with "first" (sort index 1) ahead of "second"
		// (2), so the order follows the sort index, not the order of insertion.
		List<Article> list = articles.queryList(3, false, 0, 10);
		assertEquals(2, list.size());
		assertEquals("first", list.get(0).getTitle());
		// Deleting by column 4 removes article 12 only and reports one row.
		assertEquals(1, articles.deleteList(4));

		FavoriteNewsDao favorites = new FavoriteNewsDao(helper);
		// Favouring the first listed article, id 10, makes isExists(10) true and lets delete(10)
		// remove that one row.
		favorites.create(list.get(0), 0);
		assertTrue(favorites.isExists(10));
		assertEquals(1, favorites.delete(10));
	}

	@Test
	public void cacheAndLinksAndColumnRelationsRoundTrip() throws Exception {
		CacheDao cache = new CacheDao(helper);
		CacheData data = new CacheData();
		data.setKey("home");
		data.setJson("{\"a\":1}");
		// Two createTable calls with the same key: the second json replaces the first, so the key
		// reads back as {"a":2}.
		cache.createTable(data);
		data.setJson("{\"a\":2}");
		cache.createTable(data);
		assertEquals("{\"a\":2}", cache.queryData("home").getJson());

		ServiceLinkDao links = new ServiceLinkDao(helper);
		ServiceLink link = new ServiceLink();
		// A type name with an apostrophe still finds and deletes its row, one row each time.
		link.setSerTypeName("it's a type");
		link.setTypeValue(2);
		link.setUrl("https://x.example/a");
		links.create(link);
		assertEquals(1, links.queryServiceLinkList("it's a type", 2).size());
		assertEquals(1, links.deleteList("it's a type", 2));

		ClassifyDao classifies = new ClassifyDao(helper);
		ClassifyInfo info = new ClassifyInfo();
		info.setId(5);
		info.setName("Local");
		classifies.create(info);
		ClassifyRelationDao relations = new ClassifyRelationDao(helper);
		// The first relation inserts one row; an identical second one inserts none, so the same
		// column with the same two numbers is stored once.
		assertEquals(1, relations.create(new ClassifyRelation(info, 1, -1)));
		assertEquals(0, relations.create(new ClassifyRelation(info, 1, -1)));
		assertEquals(1, classifies.queryClassifyCount(1, -1));
		List<ClassifyInfo> found = classifies.queryClassifyList(1, -1);
		assertNotNull(found);
		assertEquals("Local", found.get(0).getName());
		// Deleting the relations for 1 also removes column 5 itself: queryForEq on its Id finds
		// nothing afterwards.
		relations.delete(1);
		assertEquals(0, classifies.queryForEq("Id", 5).size());
	}

	@Test
	public void anUpgradeGivesTheArticlesItKeepsEmptyTextsInTheColumnsItAdds() {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// An article table of an older version, without the columns that later versions added.
			db.execSQL("DROP TABLE Article");
			db.execSQL("CREATE TABLE Article (Id INTEGER PRIMARY KEY, Title TEXT)");
			db.execSQL("INSERT INTO Article (Id, Title) VALUES (1, 'kept')");
			// The upgrade from 18 to 19 keeps the existing row and adds ImgSrcs and PostDateTime,
			// filled with empty strings rather than null.
			helper.onUpgrade(db, helper.getConnectionSource(), 18, 19);
			Cursor c = db.rawQuery("SELECT ImgSrcs, PostDateTime FROM Article", null);
			c.moveToFirst();
			assertEquals("", c.getString(0));
			assertEquals("", c.getString(1));
			c.close();
		} finally {
			// Runs whether or not an assertion failed, so the hand-made two-column Article table
			// does not outlive this test.
			db.execSQL("DROP TABLE Article");
			helper.delTable(db, helper.getConnectionSource());
		}
	}

	/**
	 * An unsaved Article with only its id, column, sort index and title set.
	 */
	private static Article article(int id, int classifyId, long sortIndex, String title) {
		Article a = new Article();
		a.setId(id);
		a.setClassifyId(classifyId);
		a.setSortIndex(sortIndex);
		a.setTitle(title);
		return a;
	}
}
