/*
 * Implements ReadArticleDao on a RoomDatabase. insert writes through a prepared INSERT OR REPLACE
 * adapter inside a transaction. findByArticleId runs a pooled one-argument query and maps at most
 * one row back to a ReadArticleId. Both calls block and first check they are not inside a
 * suspending transaction.
 */
package com.raltetix.request.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetix.request.bean.ReadArticleId;

public final class ReadArticleDaoImpl implements ReadArticleDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ReadArticleId> insertAdapter;

    @Override
    public void insert(final ReadArticleId bean) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            this.insertAdapter.insert(bean);
            // Marking success before endTransaction commits; if the adapter throws, the insert is
            // rolled back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public ReadArticleId findByArticleId(int id) {
        final String _sql = "select * from article_read where articleId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        this.db.assertNotSuspendingTransaction();
        ReadArticleId result = null;
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

        try {
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
            // An empty cursor skips this branch and leaves result null, meaning the id was never
            // recorded.
            if (_cursor.moveToFirst()) {
                final int _tmpArticleId;
                _tmpArticleId = _cursor.getInt(_cursorIndexOfArticleId);
                result = new ReadArticleId(_tmpArticleId);
            }

            return result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if the column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    public ReadArticleDaoImpl(final RoomDatabase __db) {
        super();
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter<ReadArticleId>(__db) {
            @Override
            protected String createQuery() {
                // nullif turns articleId 0 into NULL so SQLite assigns a new key; any other value
                // replaces the row with that key.
                return "INSERT OR REPLACE INTO `article_read` (`articleId`) VALUES (nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ReadArticleId value) {
                stmt.bindLong(1, value.getArticleId());
            }
        };
    }
}
