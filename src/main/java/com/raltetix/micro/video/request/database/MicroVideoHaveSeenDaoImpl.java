/*
 * Stores and reads "have seen" video records in the micro_video_have_seen SQLite table through
 * Room's statement helpers. The constructor builds three reusable statements on one RoomDatabase:
 * an insert-or-replace, a delete by id and a delete of every row. Each write method runs its
 * statement inside a transaction that is marked successful only after the statement returns.
 * getHaveSeenPage reads one page of rows ordered by dbUpdateTime and maps each row, column by
 * column, into a MicroVideoDetailBean. Every public method first asserts that it is not running
 * inside a suspending transaction, because all of them block.
 */
package com.raltetix.micro.video.request.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltetix.micro.video.request.bean.MicroVideoDetailBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public final class MicroVideoHaveSeenDaoImpl implements HaveSeenDao {
  /**
   * The database that every adapter and statement below is created against, and through which each
   * read and write runs.
   */
  private final RoomDatabase __db;

  /**
   * Because its SQL is INSERT OR REPLACE, inserting a bean whose id already exists replaces that
   * row instead of failing, so recording the same video again refreshes its fields and
   * dbUpdateTime.
   */
  private final EntityInsertionAdapter<MicroVideoDetailBean> __insertionAdapterOfMicroVideoDetailBean;

  /**
   * Matches rows by id alone; every other field of the bean is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<MicroVideoDetailBean> __deletionAdapterOfMicroVideoDetailBean;

  /**
   * Shared by all deleteAll calls; each call must acquire it and release it again so that it can
   * be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MicroVideoHaveSeenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMicroVideoDetailBean = new EntityInsertionAdapter<MicroVideoDetailBean>(__db) {
      @Override
      public String createQuery() {
        // The 26 placeholders are filled by position in bind below, so the column order here and
        // the bind indices must change together. nullif(?, 0) stores NULL instead of an id of 0,
        // which lets SQLite choose the id when the column is an INTEGER PRIMARY KEY.
        return "INSERT OR REPLACE INTO `micro_video_have_seen` (`isEnabledListReadCount`,`commentCount`,`cover`,`createTime`,`duration`,`isLiked`,`isEnabledComment`,`isEnabledLike`,`isEnabledListLikeCount`,`isEnabledShare`,`isSubscribed`,`likeCount`,`link`,`readCount`,`shareCount`,`shareUrl`,`title`,`userId`,`userImage`,`userName`,`userType`,`isCurrentMember`,`id`,`isPublic`,`auditStatus`,`dbUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroVideoDetailBean value) {
        // Booleans are stored as 1 or 0, and the read side turns any nonzero value back into true.
        stmt.bindLong(1, value.isEnabledListReadCount() ? 1L : 0L);
        stmt.bindLong(2, value.getCommentCount());
        // Each string column gets bindNull when its getter returns null, so absent values are
        // stored as SQL NULL rather than as text.
        final String tmpCover = value.getCover();
        if (tmpCover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, tmpCover);
        }
        final String tmpCreateTime = value.getCreateTime();
        if (tmpCreateTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, tmpCreateTime);
        }
        final String tmpDuration = value.getDuration();
        if (tmpDuration == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, tmpDuration);
        }
        stmt.bindLong(6, value.isLiked() ? 1L : 0L);
        stmt.bindLong(7, value.isEnabledComment() ? 1L : 0L);
        stmt.bindLong(8, value.isEnabledLike() ? 1L : 0L);
        stmt.bindLong(9, value.isEnabledListLikeCount() ? 1L : 0L);
        stmt.bindLong(10, value.isEnabledShare() ? 1L : 0L);
        stmt.bindLong(11, value.isSubscribed() ? 1L : 0L);
        stmt.bindLong(12, value.getLikeCount());
        final String tmpLink = value.getLink();
        if (tmpLink == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, tmpLink);
        }
        stmt.bindLong(14, value.getReadCount());
        stmt.bindLong(15, value.getShareCount());
        final String tmpShareUrl = value.getShareUrl();
        if (tmpShareUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, tmpShareUrl);
        }
        final String tmpTitle = value.getTitle();
        if (tmpTitle == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, tmpTitle);
        }
        stmt.bindLong(18, value.getUserId());
        final String tmpUserImage = value.getUserImage();
        if (tmpUserImage == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, tmpUserImage);
        }
        final String tmpUserName = value.getUserName();
        if (tmpUserName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, tmpUserName);
        }
        stmt.bindLong(21, value.getUserType());
        stmt.bindLong(22, value.isCurrentMember() ? 1L : 0L);
        // Position 23 feeds the nullif(?, 0) in the SQL, so a bean with id 0 is written with a
        // NULL id.
        stmt.bindLong(23, value.getId());
        stmt.bindLong(24, value.isPublic() ? 1L : 0L);
        stmt.bindLong(25, value.getAuditStatus());
        // dbUpdateTime is the sort key of getHaveSeenPage, so a larger value here moves the row
        // toward page 1.
        stmt.bindLong(26, value.getDbUpdateTime());
      }
    };
    this.__deletionAdapterOfMicroVideoDetailBean = new EntityDeletionOrUpdateAdapter<MicroVideoDetailBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `micro_video_have_seen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MicroVideoDetailBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM micro_video_have_seen";
        return _query;
      }
    };
  }

  @Override
  public List<MicroVideoDetailBean> getHaveSeenPage(final int pageIndex) {
    // Pages are 1-based with 50 rows each, newest first
    final String _sql = "select * from micro_video_have_seen order by dbUpdateTime desc LIMIT 50 offset (? - 1) * 50";
    // Example: pageIndex 3 gives offset (3 - 1) * 50 = 100, which returns the 101st to 150th
    // newest rows. pageIndex 1 gives offset 0. The query object comes from Room's pool and is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageIndex);
    // The read blocks the calling thread; the assertion fails if it is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so renaming a column in the table must be mirrored here.
      final int _cursorIndexOfIsEnabledListReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledListReadCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsEnabledComment = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledComment");
      final int _cursorIndexOfIsEnabledLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLike");
      final int _cursorIndexOfIsEnabledListLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledListLikeCount");
      final int _cursorIndexOfIsEnabledShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledShare");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfIsCurrentMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentMember");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfAuditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "auditStatus");
      final int _cursorIndexOfDbUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdateTime");
      // The list is sized from the row count. A page past the end returns an empty list, not null.
      final List<MicroVideoDetailBean> _result = new ArrayList<MicroVideoDetailBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MicroVideoDetailBean _item;
        final boolean _tmpIsEnabledListReadCount;
        final int _tmp;
        // Any nonzero integer becomes true, which matches the 1 or 0 written by bind.
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabledListReadCount);
        _tmpIsEnabledListReadCount = _tmp != 0;
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final String _tmpCover;
        // getString returns null for SQL NULL, so strings that were null on insert come back as
        // null.
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final boolean _tmpIsLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp_1 != 0;
        final boolean _tmpIsEnabledComment;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabledComment);
        _tmpIsEnabledComment = _tmp_2 != 0;
        final boolean _tmpIsEnabledLike;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabledLike);
        _tmpIsEnabledLike = _tmp_3 != 0;
        final boolean _tmpIsEnabledListLikeCount;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEnabledListLikeCount);
        _tmpIsEnabledListLikeCount = _tmp_4 != 0;
        final boolean _tmpIsEnabledShare;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsEnabledShare);
        _tmpIsEnabledShare = _tmp_5 != 0;
        final boolean _tmpIsSubscribed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSubscribed);
        _tmpIsSubscribed = _tmp_6 != 0;
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        final int _tmpShareCount;
        _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        final boolean _tmpIsCurrentMember;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCurrentMember);
        _tmpIsCurrentMember = _tmp_7 != 0;
        // The constructor takes only 22 of the columns. id, isPublic, auditStatus and dbUpdateTime
        // are set through setters afterward, so a new column has to be added either to this call
        // or to a setter step below.
        _item = new MicroVideoDetailBean(_tmpIsEnabledListReadCount,_tmpCommentCount,_tmpCover,_tmpCreateTime,_tmpDuration,_tmpIsLiked,_tmpIsEnabledComment,_tmpIsEnabledLike,_tmpIsEnabledListLikeCount,_tmpIsEnabledShare,_tmpIsSubscribed,_tmpLikeCount,_tmpLink,_tmpReadCount,_tmpShareCount,_tmpShareUrl,_tmpTitle,_tmpUserId,_tmpUserImage,_tmpUserName,_tmpUserType,_tmpIsCurrentMember);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsPublic;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_8 != 0;
        _item.setPublic(_tmpIsPublic);
        final int _tmpAuditStatus;
        _tmpAuditStatus = _cursor.getInt(_cursorIndexOfAuditStatus);
        _item.setAuditStatus(_tmpAuditStatus);
        final long _tmpDbUpdateTime;
        // Read as a long, unlike the other numeric columns, which are read as int.
        _tmpDbUpdateTime = _cursor.getLong(_cursorIndexOfDbUpdateTime);
        _item.setDbUpdateTime(_tmpDbUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the query object is
      // always returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final MicroVideoDetailBean item) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMicroVideoDetailBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MicroVideoDetailBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id into the DELETE and runs it.
      __deletionAdapterOfMicroVideoDetailBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction, inside
    // finally, so it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, so any getHaveSeenPage call afterward returns an empty list until new
      // inserts arrive.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
