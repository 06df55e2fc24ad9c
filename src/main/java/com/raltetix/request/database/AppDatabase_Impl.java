/*
 * Opens the SQLite database at schema version 5 with four tables: search history, read article
 * ids, verification search history and seen articles. The delegate given to RoomOpenHelper creates
 * or drops those tables. It also passes create, open and destructive-migration events on to the
 * callbacks registered with the database. onOpen keeps the open handle and starts the invalidation
 * tracker, which watches the same four tables. clearAllTables empties them in one transaction, and
 * each DAO getter builds its implementation once and returns that same instance afterwards.
 */
package com.raltetix.request.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raltetix.request.database.dao.ArticleHaveSeenDao;
import com.raltetix.request.database.dao.ArticleHaveSeenDaoImpl;
import com.raltetix.request.database.dao.ReadArticleDao;
import com.raltetix.request.database.dao.ReadArticleDaoImpl;
import com.raltetix.request.database.dao.SearchHistoryDao;
import com.raltetix.request.database.dao.SearchHistoryDaoImpl;
import com.raltetix.request.database.dao.SearchVerificationDao;
import com.raltetix.request.database.dao.SearchVerificationDaoImpl;

/**
 * The Room implementation of AppDatabase (the form Room's compiler gives it), which
 * Room.databaseBuilder loads by name: the four tables of the entities and their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // These fields are volatile, so the unlocked null check in a getter sees a DAO that another
    // thread built inside the lock fully constructed.
    private volatile SearchHistoryDao _searchHistoryDao;

    private volatile ReadArticleDao _readArticleDao;

    private volatile SearchVerificationDao _searchVerificationDao;

    private volatile ArticleHaveSeenDao _articleHaveSeenDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper compares version 5 with the file's version to choose between creating,
        // migrating or just opening the file. The two strings after the delegate are the identity
        // hash, which createAllTables also writes into room_master_table, and a legacy hash that
        // is accepted in its place.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets these statements run without error on a file that already has
                // the tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `article_read` (`articleId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_verification_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `article_have_seen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `columnId` INTEGER NOT NULL, `haoId` INTEGER NOT NULL, `dbUpdateTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishTime` TEXT NOT NULL, `source` TEXT NOT NULL)");
                // INSERT OR REPLACE keeps the master table at one row, so a repeated run replaces
                // the stored hash instead of adding a second row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7c3e2f1b9d84c6e0f5a1b2c3d4e5f60')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history_search`");
                db.execSQL("DROP TABLE IF EXISTS `article_read`");
                db.execSQL("DROP TABLE IF EXISTS `history_verification_search`");
                db.execSQL("DROP TABLE IF EXISTS `article_have_seen`");
                // The callback list is read once into a local, and it is null when no callbacks
                // were registered.
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each callback is told only after all four tables are gone.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The handle is stored before the tracker starts and before the open callbacks
                // run, so both can reach the database through this instance.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final java.util.List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a7c3e2f1b9d84c6e0f5a1b2c3d4e5f60", "5f1e0d3c2b4a69788796a5b4c3d2e1f0");
        // The file name comes from the configuration, and the configuration's factory decides
        // which SQLite helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the created tables, because a change to one of them notifies the
        // observers of that table.
        return new InvalidationTracker(this, "history_search", "article_read", "history_verification_search", "article_have_seen");
    }

    @Override
    public void clearAllTables() {
        // This throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together, or none of them does if one throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history_search`");
            _db.execSQL("DELETE FROM `article_read`");
            _db.execSQL("DELETE FROM `history_verification_search`");
            _db.execSQL("DELETE FROM `article_have_seen`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full checkpoint moves the write-ahead log pages into
            // the main file. The returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        }
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second stops two threads that both saw null from building two instances.
        synchronized (this) {
            if (_searchHistoryDao == null) {
                _searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            return _searchHistoryDao;
        }
    }

    @Override
    public ReadArticleDao getReadArticleDao() {
        if (_readArticleDao != null) {
            return _readArticleDao;
        }
        synchronized (this) {
            if (_readArticleDao == null) {
                _readArticleDao = new ReadArticleDaoImpl(this);
            }
            return _readArticleDao;
        }
    }

    @Override
    public SearchVerificationDao searchVerificationDao() {
        if (_searchVerificationDao != null) {
            return _searchVerificationDao;
        }
        synchronized (this) {
            if (_searchVerificationDao == null) {
                _searchVerificationDao = new SearchVerificationDaoImpl(this);
            }
            return _searchVerificationDao;
        }
    }

    @Override
    public ArticleHaveSeenDao articleHaveSeenDao() {
        if (_articleHaveSeenDao != null) {
            return _articleHaveSeenDao;
        }
        synchronized (this) {
            if (_articleHaveSeenDao == null) {
                _articleHaveSeenDao = new ArticleHaveSeenDaoImpl(this);
            }
            return _articleHaveSeenDao;
        }
    }
}
