/*
 * Implements SearchVerificationDao on a RoomDatabase. listRecentContents runs a pooled
 * zero-argument query and collects the single content column into a list. insert, delete and
 * deleteAll each run in their own transaction through an adapter or shared statement built once in
 * the constructor. Every method blocks and first checks that it is not inside a suspending
 * transaction.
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

import com.raltetix.request.bean.SearchVerificationHistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchVerificationDaoImpl implements SearchVerificationDao {
   private final EntityInsertionAdapter<SearchVerificationHistoryItem> insertAdapter;
   private final EntityDeletionOrUpdateAdapter<SearchVerificationHistoryItem> deleteAdapter;
   private final SharedSQLiteStatement deleteAllStatement;

   @Override
   public List<String> listRecentContents() {
      // Rows a, b, a yield two strings; LIMIT 10 counts distinct values, not rows.
      final String _sql = "select distinct content from history_verification_search order by id desc LIMIT 10";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // Presized from the cursor count; column 0 is the only selected column.
         final List<String> _result = new ArrayList<String>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
         }
         return _result;
      } finally {
         // The cursor is closed and the query returned to Room's pool even if reading throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insert(final SearchVerificationHistoryItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.insertAdapter.insert(item);
         // setTransactionSuccessful must precede endTransaction for the insert to commit; an
         // exception skips it and the write is rolled back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void delete(final SearchVerificationHistoryItem item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // Deletes by id alone and ignores the affected-row count; an item still holding id 0
         // matches nothing insert has written.
         this.deleteAdapter.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // Acquired before the transaction and released after it ends, so the one compiled statement
      // can be reused.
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

   public SearchVerificationDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.insertAdapter = new EntityInsertionAdapter<SearchVerificationHistoryItem>(__db) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL so SQLite assigns a new id; a nonzero id replaces
            // the row with that id.
            return "INSERT OR REPLACE INTO `history_verification_search` (`id`,`content`) VALUES (nullif(?, 0),?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SearchVerificationHistoryItem value) {
            stmt.bindLong(1, value.getId());
            // bindString does not accept null, so a null content is bound as SQL NULL.
            if (value.getContent() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getContent());
            }
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchVerificationHistoryItem>(__db) {
         @Override
         protected String createQuery() {
            return "DELETE FROM `history_verification_search` WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, SearchVerificationHistoryItem value) {
            stmt.bindLong(1, value.getId());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM history_verification_search";
            return _query;
         }
      };
   }

   private final RoomDatabase __db;
}
