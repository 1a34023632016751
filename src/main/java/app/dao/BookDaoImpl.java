/*
 * Implements BookDao with hand-built cursor reads. Every read funnels its rows through readBooks:
 * getBook and observeBook keep only the first row, getBooks and getAll go through queryBooks, and
 * observeBooks keeps all rows. updateFavorite is the only write, and it reuses one prepared
 * statement held for the object's lifetime. The write runs inside a Room transaction, and ending
 * that transaction prompts the invalidation tracker to rerun the LiveData queries that watch
 * books.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation over the books table. Blocking methods run on the caller's
 * thread, while the LiveData methods rerun their queries whenever the books table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDaoImpl implements BookDao {
  public final RoomDatabase __db;

  // One compiled UPDATE is shared across calls. acquire hands the statement out and release must
  // follow; the finally block in updateFavorite guarantees the release even when the update
  // throws.
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public BookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE books SET subscription = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateFavorite(final long id, final int favorite) {
    // Room throws here if the caller is inside a coroutine-suspending transaction, where a
    // blocking write on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    // The indexes follow the placeholders in createQuery: subscription is 1 and _id is 2. For
    // example, updateFavorite(5, 1) binds 1 and then 5, which sets book 5's subscription to 1.
    _stmt.bindLong(1, favorite);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This line is skipped when the update throws, so endTransaction then rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public BookEntity getBook(final long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookEntity> _result = readBooks(_cursor);
      // No matching row gives null; when several rows match, only the first is returned.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookEntity> getBooks() {
    return queryBooks("SELECT * FROM books");
  }

  @Override
  public List<BookEntity> getAll() {
    return queryBooks("SELECT * FROM books WHERE subscription = 1");
  }

  @Override
  public LiveData<List<BookEntity>> observeBooks() {
    final String _sql = "SELECT * FROM books";
    // The statement is acquired once per LiveData and bound before the Callable exists. It is
    // released in finalize, not after each call, because the Callable reruns the same statement
    // every time books changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the tracker watches; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
      @Override
      public List<BookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readBooks(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BookEntity> observeBook(final long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<BookEntity>() {
      @Override
      public BookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookEntity> _result = readBooks(_cursor);
          return _result.isEmpty() ? null : _result.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs only queries without placeholders, since the statement is acquired with zero arguments.
  // getBooks and getAll pass their fixed SQL here.
  public List<BookEntity> queryBooks(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readBooks(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps every remaining row of the cursor to a BookEntity. Columns are looked up by name.
   */
  public static List<BookEntity> readBooks(final Cursor _cursor) {
    // Each column is looked up by name, and a missing one throws. A books table lacking any of the
    // four columns therefore fails the read instead of returning partly filled entities.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
    final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final BookEntity _item = new BookEntity();
      _item.id = _cursor.getLong(_cursorIndexOfId);
      _item.category = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
      _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      // Subscription is stored as an integer, and any nonzero value reads as true: 1 and 2 both
      // give true, while 0 gives false.
      _item.subscription = _cursor.getInt(_cursorIndexOfSubscription) != 0;
      _result.add(_item);
    }
    return _result;
  }
}
