/*
 * Implements the search_history DAO over a RoomDatabase. Reads map cursor rows into SearchEntity
 * objects. Writes go through an insertion adapter, an update adapter and a shared delete
 * statement, all built once in the constructor. Each write runs in its own transaction that
 * commits only if the statement finishes without throwing, so a failure leaves the table
 * unchanged. The entity's label getter feeds the text column, and reads put that column back into
 * the text field.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.SearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  public final EntityDeletionOrUpdateAdapter<SearchEntity> __updateAdapterOfSearchEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity whose id is still 0 is
        // written without an explicit key; OR REPLACE makes a clash on a key or unique column
        // delete the old row and keep the new one.
        return "INSERT OR REPLACE INTO `search_history` (`_id`,`text`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__updateAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // _id is both set and matched from getId(), so the key never changes: a row with that id
        // is overwritten, no matching row means no change, and OR ABORT makes a constraint
        // violation throw.
        return "UPDATE OR ABORT `search_history` SET `_id` = ?,`text` = ?,`time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getId());
      }
    };
    // A single compiled DELETE kept for reuse by deleteBefore.
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE time < ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns at most ten rows, newest time first; e.g. twelve stored searches give the ten with the
  // largest times, and rows with equal times come in no set order.
  @Override
  public List<SearchEntity> getRecentSearches() {
    final String _sql = "SELECT * from search_history order by time desc LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        _item = new SearchEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.text = null;
        } else {
          _item.text = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose text equals text, or null; a null argument never matches because
  // text = NULL is not true in SQL.
  @Override
  public SearchEntity findByText(String text) {
    final String _sql = "SELECT * from search_history WHERE text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final SearchEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SearchEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.text = null;
        } else {
          _result.text = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.time = _cursor.getLong(_cursorIndexOfTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(SearchEntity translation) {
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached before endTransaction, the transaction rolls
    // back, so an exception from handle leaves the row as it was.
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchEntity.handle(translation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SearchEntity word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchEntity.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows strictly older than lastTime: with times 100, 200 and 300 and lastTime 200, only
  // the row at 100 goes.
  @Override
  public void deleteBefore(long lastTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after the transaction ends, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }
}
