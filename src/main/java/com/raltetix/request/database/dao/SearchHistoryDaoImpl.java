/*
 * Implements SearchHistoryDao on a RoomDatabase. The two reads run pooled zero-argument queries
 * and gather the single content column into a list of strings. The four writes each run in their
 * own transaction, through adapters or shared statements built once in the constructor. Bulk
 * deletes are split by type: deleteAll clears type 0 rows and deleteTypeOneHistory clears type 1
 * rows. Every method blocks and first checks that it is not inside a suspending transaction.
 */
package com.raltetix.request.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetix.request.bean.SearchHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
   private final EntityInsertionAdapter<SearchHistoryItem> insertAdapter;
   private final EntityDeletionOrUpdateAdapter<SearchHistoryItem> deleteAdapter;
   /**
    * Backs deleteAll, which clears only type 0 rows.
    */
   private final SharedSQLiteStatement deleteTypeZeroStatement;
   private final SharedSQLiteStatement deleteTypeOneStatement;

   @Override
   public List<String> listRecentContents() {
      // If three rows hold a, b, a, the list gets two entries, because DISTINCT runs before LIMIT
      // 10 and the cap counts distinct strings.
      final String _sql = "select distinct content from history_search order by id desc LIMIT 10";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // The cursor count presizes the list; column 0 is the only column the query selects.
         final List<String> _result = new ArrayList<String>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
         }
         return _result;
      } finally {
         // The cursor is closed and the query released back to Room's pool even if reading throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<String> listRecentTypeOneContents() {
      // Same as listRecentContents but only over type 1 rows.
      final String _sql = "select distinct content from history_search where type == 1 order by id desc LIMIT 10";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         final List<String> _result = new ArrayList<String>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteTypeOneHistory() {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction and released after it ends, so
      // later calls can reuse it.
      final SupportSQLiteStatement _stmt = this.deleteTypeOneStatement.acquire();
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.deleteTypeOneStatement.release(_stmt);
      }
   }

   @Override
   public void insert(final SearchHistoryItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.insertAdapter.insert(item);
         // Commits only if the adapter returns normally; otherwise endTransaction rolls the insert
         // back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Uses the type 0 statement, so type 1 history survives this call.
      final SupportSQLiteStatement _stmt = this.deleteTypeZeroStatement.acquire();
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.deleteTypeZeroStatement.release(_stmt);
      }
   }

   @Override
   public void delete(final SearchHistoryItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // Matches on id alone; an item still holding 0 removes nothing, because insert never
         // stores id 0.
         this.deleteAdapter.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   public SearchHistoryDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.insertAdapter = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
         @Override
         public String createQuery() {
            // nullif maps an id of 0 to NULL so SQLite assigns a new id; a nonzero id replaces the
            // row with that id.
            return "INSERT OR REPLACE INTO `history_search` (`id`,`type`,`content`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
            stmt.bindLong(1, value.getId());
            stmt.bindLong(2, value.getType());
            // bindString does not accept null, so a null content is bound as SQL NULL.
            if (value.getContent() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getContent());
            }
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryItem>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `history_search` WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
            stmt.bindLong(1, value.getId());
         }
      };
      this.deleteTypeZeroStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM history_search where type == 0";
            return _query;
         }
      };
      this.deleteTypeOneStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM history_search where type == 1";
            return _query;
         }
      };
   }

   private final RoomDatabase __db;
}
