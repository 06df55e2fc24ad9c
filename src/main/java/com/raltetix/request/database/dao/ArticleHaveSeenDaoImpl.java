/*
 * Implements ArticleHaveSeenDao on a RoomDatabase. listByPage builds a pooled one-argument query
 * for each call and maps every cursor row into a new ArticleHaveSeenItem. insert, delete and
 * deleteAll each run inside their own transaction, using an adapter or shared statement built once
 * in the constructor and reused on later calls. Every method blocks the calling thread and first
 * checks that it is not running inside a suspending transaction.
 */
package com.raltetix.request.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetix.request.bean.ArticleHaveSeenItem;

import java.util.ArrayList;
import java.util.List;

public final class ArticleHaveSeenDaoImpl implements ArticleHaveSeenDao {
   private final EntityInsertionAdapter<ArticleHaveSeenItem> insertAdapter;
   private final EntityDeletionOrUpdateAdapter<ArticleHaveSeenItem> deleteAdapter;
   private final SharedSQLiteStatement deleteAllStatement;

   @Override
   public List<ArticleHaveSeenItem> listByPage(int page) {
      // Page p skips (p - 1) * 50 rows and reads 50: page 2 binds 2, skips 50 and returns rows 50
      // to 99 by dbUpdateTime descending.
      final String _sql = "select * from article_have_seen order by dbUpdateTime desc LIMIT 50 offset (? - 1) * 50";
      // Taken from Room's shared query pool with one argument slot; the finally block hands it
      // back.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, page);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // Each index is looked up once by name before the loop; a missing column throws instead
         // of reading the wrong field.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
         final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
         final int _cursorIndexOfHaoId = CursorUtil.getColumnIndexOrThrow(_cursor, "haoId");
         final int _cursorIndexOfColumnId = CursorUtil.getColumnIndexOrThrow(_cursor, "columnId");
         // Presized to the cursor count, which the LIMIT keeps at 50 or fewer.
         final List<ArticleHaveSeenItem> _result = new ArrayList<ArticleHaveSeenItem>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final ArticleHaveSeenItem _item;
            _item = new ArticleHaveSeenItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpDbUpdateTime;
            _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
            _item.setDbUpdateTime(_tmpDbUpdateTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            // Text columns stored as NULL come back as null, matching how the insert adapter binds
            // null fields.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpPublishTime;
            _tmpPublishTime = _cursor.getString(_cursorIndexOfPublishTime);
            _item.setPublishTime(_tmpPublishTime);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final int _tmpHaoId;
            _tmpHaoId = _cursor.getInt(_cursorIndexOfHaoId);
            _item.setHaoId(_tmpHaoId);
            final int _tmpColumnId;
            _tmpColumnId = _cursor.getInt(_cursorIndexOfColumnId);
            _item.setColumnId(_tmpColumnId);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Runs on return or exception, so the cursor is closed and the query returned to the pool
         // either way.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insert(final ArticleHaveSeenItem news) {
      this.__db.assertNotSuspendingTransaction();
      // setTransactionSuccessful must run before endTransaction for the write to commit; if insert
      // throws, endTransaction rolls it back.
      this.__db.beginTransaction();
      try {
         this.insertAdapter.insert(news);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void delete(final ArticleHaveSeenItem news) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // handle deletes by id alone and its row count is ignored; an item still holding id 0
         // matches nothing written by insertAdapter.
         this.deleteAdapter.handle(news);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Acquired before the transaction and released after it ends, so the one compiled statement
      // can be reused by the next call.
      final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.deleteAllStatement.release(_stmt);
      }
   }

   public ArticleHaveSeenDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.insertAdapter = new EntityInsertionAdapter<ArticleHaveSeenItem>(__db) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, letting SQLite assign a new id; a nonzero id
            // replaces the row with that id.
            return "INSERT OR REPLACE INTO `article_have_seen` (`id`,`dbUpdateTime`,`type`,`title`,`publishTime`,`source`,`haoId`,`columnId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ArticleHaveSeenItem value) {
            // Bind positions 1 to 8 must follow the column order listed in createQuery.
            stmt.bindLong(1, value.getId());
            stmt.bindLong(2, value.getDbUpdateTime());
            stmt.bindLong(3, value.getType());
            // bindString does not accept null, so each nullable text field is bound as SQL NULL
            // instead.
            if (value.getTitle() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getTitle());
            }
            if (value.getPublishTime() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getPublishTime());
            }
            if (value.getSource() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getSource());
            }
            stmt.bindLong(7, value.getHaoId());
            stmt.bindLong(8, value.getColumnId());
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ArticleHaveSeenItem>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `article_have_seen` WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, ArticleHaveSeenItem value) {
            stmt.bindLong(1, value.getId());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM article_have_seen";
            return _query;
         }
      };
   }

   /**
    * Set at the start of the constructor; every method runs its transactions and queries through
    * it.
    */
   private final RoomDatabase __db;
}
