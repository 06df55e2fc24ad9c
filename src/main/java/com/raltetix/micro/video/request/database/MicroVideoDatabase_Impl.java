/*
 * Creates and opens the SQLite database behind MicroVideoDatabase and hands out its single
 * HaveSeenDao. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates the table. onOpen stores the database in mDatabase and starts the invalidation
 * tracker, which watches that same table. clearAllTables empties it inside a transaction, and
 * videoDao builds the DAO lazily, once.
 */
package com.raltetix.micro.video.request.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of MicroVideoDatabase (version 6, the micro_video_have_seen table),
 * found by Room.databaseBuilder under the name MicroVideoDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MicroVideoDatabase_Impl extends MicroVideoDatabase {
  // Volatile, so a DAO published by one thread in videoDao is seen fully built by threads that
  // read it without the lock.
  private volatile HaveSeenDao _haveSeenDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 6 is the schema version. The two strings after the delegate are the identity hash and legacy
    // hash that RoomOpenHelper compares with the value stored in room_master_table; a mismatch
    // makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must match the map in onValidateSchema exactly, or
        // validation would reject a freshly created database.
        db.execSQL("CREATE TABLE IF NOT EXISTS `micro_video_have_seen` (`isEnabledListReadCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `cover` TEXT NOT NULL, `createTime` TEXT NOT NULL, `duration` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `isEnabledComment` INTEGER NOT NULL, `isEnabledLike` INTEGER NOT NULL, `isEnabledListLikeCount` INTEGER NOT NULL, `isEnabledShare` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `link` TEXT NOT NULL, `readCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `shareUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userImage` TEXT NOT NULL, `userName` TEXT NOT NULL, `userType` INTEGER NOT NULL, `isCurrentMember` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isPublic` INTEGER NOT NULL, `auditStatus` INTEGER NOT NULL, `dbUpdateTime` INTEGER NOT NULL)");
        // Row 42 of room_master_table holds the identity hash that RoomOpenHelper checks on every
        // later open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7871180999884a232d41c8ce4f7228e3')");
      }

      // Drops the table so a destructive migration can recreate it, then notifies every registered
      // callback.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `micro_video_have_seen`");
        // The null check covers a database with no callbacks registered; the same check guards
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database is first created, after createAllTables has built the
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts and before callbacks run, so
        // both can use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected schema has 26 columns, each given as name, type, NOT NULL, primary-key
        // position (0 for none) and default value.
        final HashMap<String, TableInfo.Column> _columnsMicroVideoHaveSeen = new HashMap<String, TableInfo.Column>(26);
        _columnsMicroVideoHaveSeen.put("isEnabledListReadCount", new TableInfo.Column("isEnabledListReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isEnabledComment", new TableInfo.Column("isEnabledComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isEnabledLike", new TableInfo.Column("isEnabledLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isEnabledListLikeCount", new TableInfo.Column("isEnabledListLikeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isEnabledShare", new TableInfo.Column("isEnabledShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("userImage", new TableInfo.Column("userImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isCurrentMember", new TableInfo.Column("isCurrentMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only column with a primary-key position, namely 1.
        _columnsMicroVideoHaveSeen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("auditStatus", new TableInfo.Column("auditStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroVideoHaveSeen.put("dbUpdateTime", new TableInfo.Column("dbUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMicroVideoHaveSeen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMicroVideoHaveSeen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMicroVideoHaveSeen = new TableInfo("micro_video_have_seen", _columnsMicroVideoHaveSeen, _foreignKeysMicroVideoHaveSeen, _indicesMicroVideoHaveSeen);
        // Reads the table's actual columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingMicroVideoHaveSeen = TableInfo.read(db, "micro_video_have_seen");
        // Any difference, such as a column whose type or nullability changed, returns an invalid
        // result whose message lists the expected and found schemas, and Room then refuses to open
        // the database.
        if (!_infoMicroVideoHaveSeen.equals(_existingMicroVideoHaveSeen)) {
          return new RoomOpenHelper.ValidationResult(false, "micro_video_have_seen(com.raltetix.micro.video.request.bean.MicroVideoDetailBean).\n"
                  + " Expected:\n" + _infoMicroVideoHaveSeen + "\n"
                  + " Found:\n" + _existingMicroVideoHaveSeen);
        }
        // A matching schema passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7871180999884a232d41c8ce4f7228e3", "7871180999884a232d41c8ce4f7228e3");
    // config.name becomes the database name, and the callback drives creation, upgrade and
    // opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the helper, so a factory supplied to the builder
    // replaces the default SQLite one.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so micro_video_have_seen is the only table the tracker watches
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "micro_video_have_seen");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction, and endTransaction in the finally block closes
      // it even when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `micro_video_have_seen`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint, followed by VACUUM, reclaims the freed space. VACUUM is skipped
      // while an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HaveSeenDao is registered with an empty list of type converters.
    _typeConvertersMap.put(HaveSeenDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto migrations, so any version change must be handled by the
    // builder's migrations or fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HaveSeenDao videoDao() {
    // Fast path without the lock once the DAO exists.
    if (_haveSeenDao != null) {
      return _haveSeenDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so two threads racing past the first check still build only
        // one MicroVideoHaveSeenDaoImpl.
        if(_haveSeenDao == null) {
          _haveSeenDao = new MicroVideoHaveSeenDaoImpl(this);
        }
        return _haveSeenDao;
      }
    }
  }
}
