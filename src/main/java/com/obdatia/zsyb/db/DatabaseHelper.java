/*
 * Opens the app's SQLite database through ORMLite and keeps its schema current. A fresh install
 * runs onCreate, which creates every mapped table; a version bump runs onUpgrade, which clears a
 * stored update time, adds any Article and Classify columns that older schemas lack (probing each
 * with checkColumnExist), then creates any tables still missing. createTables is shared by
 * onCreate, onUpgrade and delTable and only creates what is absent; delTable reuses it before
 * wiping all rows from the listed tables.
 */
package com.obdatia.zsyb.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.data.FavoriteInfo;
import com.obdatia.zsyb.data.FavoriteNews;
import com.obdatia.zsyb.data.FavoriteService;
import com.obdatia.zsyb.data.News;
import com.obdatia.zsyb.data.NewsColumn;
import com.obdatia.zsyb.data.NewsColumnRelation;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.data.NewsPhotoRelation;
import com.obdatia.zsyb.data.NewsRead;
import com.obdatia.zsyb.data.NewsRelation;
import com.obdatia.zsyb.result.FindHotData;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.tcparam.Classifys;
import com.obdatia.zsyb.tcparam.HotRecommends;
import com.obdatia.zsyb.tcparam.MerchantSlider;
import com.obdatia.zsyb.tcparam.Subjects;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obdedex.lib.util.LogHelper;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Kept so onUpgrade can reach SharedPreferences.
	 */
	private Context context;

	public DatabaseHelper(Context apcontext) {
		// Opens AheadNews280.db at schema version 19; raising this number is what makes
		// SQLiteOpenHelper call onUpgrade on existing installs.
		super(apcontext, "AheadNews280.db", null, 19);

		context = apcontext;
	}

	/**
	 * Called only when the database file does not exist yet, so it just builds every table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		// 创建表
		createTables(db, connectionSource);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
		// Only an upgrade does any work here; otherwise the schema and preferences are left
		// untouched.
		if (newVersion > oldVersion) { // 检查数据库版本的变化

            //清除更新时间
            SharedPreferences settings = context.getSharedPreferences(
                    "PrefsFile", 0);
            // Mode 0 opens PrefsFile privately, and commit writes uptime = 0 synchronously before
            // any schema change runs.
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("uptime", 0);
            editor.commit();

			// Each column is added only if missing because SQLite rejects ADD COLUMN for a column
			// that already exists; checking one by one lets any older version reach the same
			// schema, adding just what it lacks, and existing rows receive the DEFAULT value.
			if(!checkColumnExist(db, "Article", "MediaType"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN MediaType INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "CommentCount"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN CommentCount INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "ZambiaCount"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ZambiaCount INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "ShareCount"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ShareCount INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "ImgSrcs"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ImgSrcs TEXT default '' ");
			if(!checkColumnExist(db, "Classify", "Url"))
				db.execSQL("ALTER TABLE  Classify  ADD COLUMN Url TEXT default '' ");
			if(!checkColumnExist(db, "Classify", "ColumnIsAdd"))
				db.execSQL("ALTER TABLE  Classify  ADD COLUMN ColumnIsAdd TEXT default '' ");
			if(!checkColumnExist(db, "Classify", "position"))
				db.execSQL("ALTER TABLE  Classify  ADD COLUMN position INT default 0 ");
			if(!checkColumnExist(db, "Article", "IsShowSummary"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN IsShowSummary INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "TypeValue"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN  TypeValue INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "PostDateTime"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN PostDateTime TEXT default '' ");
			if(!checkColumnExist(db, "Article", "IsShowPostDateTime"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN IsShowPostDateTime INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "ParentClassName"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ParentClassName TEXT default '' ");
			if(!checkColumnExist(db, "Article", "LiveStartTime"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN LiveStartTime TEXT default '' ");
			if(!checkColumnExist(db, "Article", "LiveStatus"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN LiveStatus INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "ParNum"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ParNum INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "IsCollected"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN IsCollected INT DEFAULT 0");
			if(!checkColumnExist(db, "Article", "IsPraised"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN IsPraised INT DEFAULT 0");
			// ClassifyType and ImageType default to 4 and 1 rather than 0, so rows stored before
			// the upgrade read back with those values.
			if(!checkColumnExist(db, "Article", "ClassifyType"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ClassifyType INT DEFAULT 4");
			if(!checkColumnExist(db, "Article", "ImageType"))
				db.execSQL("ALTER TABLE Article  ADD COLUMN ImageType INT DEFAULT 1");
            if(!checkColumnExist(db, "Article", "ImageCount"))
                db.execSQL("ALTER TABLE Article  ADD COLUMN ImageCount INT DEFAULT 0");

            // Runs after the column additions to create tables introduced since the old version;
            // tables that already exist are left as they are.
            createTables(db, connectionSource);
		}

		return;
	}

    /**
     * Tests whether a table has a column without reading data: a LIMIT 0 query returns no rows,
     * but its cursor still lists every column name, and getColumnIndex gives -1 for an absent one.
     * Any exception, such as a missing table, is logged and reported as false.
     */
    private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName)
    {
        boolean result = false;
        Cursor cursor = null;

        try{
            // tableName is concatenated into the SQL rather than bound; the callers in this class
            // pass fixed literals.
            String sql = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(sql , null);
            if(cursor != null && cursor.getColumnIndex(columnName) != -1){
                result = true;
            }else{
                result = false;
            }
        }catch (Exception e){
            LogHelper.e("DatabaseHelper", "checkColumnExists1..." + e.getMessage());
        }finally{
            // Closing in finally releases the cursor on both the success and the failure path.
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return result ;
    }


	/**
	 * Leaves every listed table empty: createTables runs first so each delete finds its table even
	 * on a schema that lacked it, then every row is removed table by table. CacheData is created
	 * but not in this list, so its rows survive.
	 */
	public void delTable(SQLiteDatabase db, ConnectionSource connectionSource) {
		// 创建表
		this.createTables(db, connectionSource);
		// 清除残留数据
		db.delete("News", null, null);
		db.delete("NewsPhoto", null, null);
		db.delete("NewsPhotoRelation", null, null);
		db.delete("NewsRead", null, null);
		db.delete("NewsRelation", null, null);
		db.delete("NewsColumnRelation", null, null);
		db.delete("FavoriteNews", null, null);
		db.delete("Article", null, null);
		db.delete("Classify", null, null);
		db.delete("ClassifyRelation", null, null);
		db.delete("NewsColumn", null, null);
		db.delete("NewsDetail", null, null);
		db.delete("DisposeNews", null, null);
		db.delete("FavoriteService", null, null);
		db.delete("FavoriteInfo", null, null);

		db.delete("ServiceArticleType", null, null);
		db.delete("ServiceLink", null, null);
		db.delete("Subjects", null, null);
		db.delete("Classifys", null, null);
		db.delete("MerchantSlider", null, null);
		db.delete("HotRecommends", null, null);

		db.delete("FindHotData", null, null);

	}

	/**
	 * Creates each mapped table only if absent, so it can run on every create, upgrade and wipe. A
	 * SQLException is printed and stops the sequence, leaving the tables after the failing one
	 * uncreated.
	 */
	private void createTables(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, News.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsPhoto.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsPhotoRelation.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsRead.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsRelation.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsColumnRelation.class);
			TableUtils.createTableIfNotExists(connectionSource, FavoriteNews.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsColumn.class);
			TableUtils.createTableIfNotExists(connectionSource, NewsContent.class);
			TableUtils.createTableIfNotExists(connectionSource, DisposeNewsContent.class);
			TableUtils.createTableIfNotExists(connectionSource, FavoriteService.class);
			TableUtils.createTableIfNotExists(connectionSource, FavoriteInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, Article.class);
			TableUtils.createTableIfNotExists(connectionSource, ClassifyInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, ClassifyRelation.class);
			TableUtils.createTableIfNotExists(connectionSource, ServiceArticleType.class);
			TableUtils.createTableIfNotExists(connectionSource, ServiceLink.class);
			TableUtils.createTableIfNotExists(connectionSource, Subjects.class);
			TableUtils.createTableIfNotExists(connectionSource, Classifys.class);
			TableUtils.createTableIfNotExists(connectionSource, MerchantSlider.class);
			TableUtils.createTableIfNotExists(connectionSource, HotRecommends.class);

			TableUtils.createTableIfNotExists(connectionSource, FindHotData.class);
			TableUtils.createTableIfNotExists(connectionSource, CacheData.class);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
