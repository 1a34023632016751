/*
 * Reads the thumbnail table into ThumbnailEntity objects, matching the word column with SQL LIKE
 * rather than equality. findLiveByWord and getAllLive hand a bound statement to Room's
 * invalidation tracker, which re-runs the query for the LiveData after writes to thumbnail. find
 * runs once and frees its statement straight away. All three read the same seven columns by name:
 * two text columns and four blob columns, each left null where the column is NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selrilix.chinese.words.db.entity.ThumbnailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThumbnailDaoImpl implements ThumbnailDao {
  // Database whose queries and invalidation tracker back every method.
  public final RoomDatabase __db;

  public ThumbnailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // LIKE treats % and _ in word as wildcards and, by SQLite default, ignores ASCII case: "tea"
  // matches "Tea", "te%" matches "tea" and "teapot", and only the first matching row is returned,
  // or null if none. A null word binds NULL, which matches nothing.
  @Override
  public LiveData<ThumbnailEntity> findLiveByWord(String word) {
    final String _sql = "SELECT * from thumbnail WHERE word LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // The statement stays bound to word for the LiveData's whole life; the callable re-runs it
    // when the LiveData becomes active and after each reported change to thumbnail.
    return __db.getInvalidationTracker().createLiveData(new String[]{"thumbnail"}, false, new Callable<ThumbnailEntity>() {
      @Override
      public ThumbnailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This table's key column is named id, not _id as in the translate and search_history
          // tables.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
          final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
          final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
          final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
          final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
          final ThumbnailEntity _result;
          // An empty result leaves moveToFirst false and yields null; when several words match the
          // pattern, rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ThumbnailEntity();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _result.word = null;
            } else {
              _result.word = _cursor.getString(_cursorIndexOfWord);
            }
            if (_cursor.isNull(_cursorIndexOfThumbnailWord)) {
              _result.thumbnail_word = null;
            } else {
              _result.thumbnail_word = _cursor.getString(_cursorIndexOfThumbnailWord);
            }
            if (_cursor.isNull(_cursorIndexOfThumb1)) {
              _result.thumb1 = null;
            } else {
              // Each of the four thumb columns is read as a byte array with getBlob, or set to
              // null when the column is NULL.
              _result.thumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
            }
            if (_cursor.isNull(_cursorIndexOfThumb2)) {
              _result.thumb2 = null;
            } else {
              _result.thumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
            }
            if (_cursor.isNull(_cursorIndexOfThumb3)) {
              _result.thumb3 = null;
            } else {
              _result.thumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
            }
            if (_cursor.isNull(_cursorIndexOfThumb4)) {
              _result.thumb4 = null;
            } else {
              _result.thumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must outlive it for later re-runs.
          _cursor.close();
        }
      }

      // Releases the statement to RoomSQLiteQuery's pool once the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of findLiveByWord, with the same LIKE matching and null result, running on the
  // calling thread.
  @Override
  public ThumbnailEntity find(String word) {
    final String _sql = "SELECT * from thumbnail WHERE word LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Throws if the caller is in a suspending transaction, where this blocking read must not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
      final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
      final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
      final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
      final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
      final ThumbnailEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ThumbnailEntity();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _result.word = null;
        } else {
          _result.word = _cursor.getString(_cursorIndexOfWord);
        }
        if (_cursor.isNull(_cursorIndexOfThumbnailWord)) {
          _result.thumbnail_word = null;
        } else {
          _result.thumbnail_word = _cursor.getString(_cursorIndexOfThumbnailWord);
        }
        if (_cursor.isNull(_cursorIndexOfThumb1)) {
          _result.thumb1 = null;
        } else {
          _result.thumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
        }
        if (_cursor.isNull(_cursorIndexOfThumb2)) {
          _result.thumb2 = null;
        } else {
          _result.thumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
        }
        if (_cursor.isNull(_cursorIndexOfThumb3)) {
          _result.thumb3 = null;
        } else {
          _result.thumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
        }
        if (_cursor.isNull(_cursorIndexOfThumb4)) {
          _result.thumb4 = null;
        } else {
          _result.thumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the statement goes back to the shared pool, where another query
      // may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  // Observes every thumbnail row, including all four blobs per row, so each refresh loads the
  // whole table into memory.
  @Override
  public LiveData<List<ThumbnailEntity>> getAllLive() {
    final String _sql = "SELECT * from thumbnail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"thumbnail"}, false, new Callable<List<ThumbnailEntity>>() {
      @Override
      public List<ThumbnailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
          final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
          final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
          final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
          final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
          // The list is sized to the row count; an empty table yields an empty list rather than
          // null.
          final List<ThumbnailEntity> _result = new ArrayList<ThumbnailEntity>(_cursor.getCount());
          // Each row becomes a new entity, so a refresh never reuses objects from an earlier list.
          while(_cursor.moveToNext()) {
            final ThumbnailEntity _item;
            _item = new ThumbnailEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _item.word = null;
            } else {
              _item.word = _cursor.getString(_cursorIndexOfWord);
            }
            if (_cursor.isNull(_cursorIndexOfThumbnailWord)) {
              _item.thumbnail_word = null;
            } else {
              _item.thumbnail_word = _cursor.getString(_cursorIndexOfThumbnailWord);
            }
            if (_cursor.isNull(_cursorIndexOfThumb1)) {
              _item.thumb1 = null;
            } else {
              _item.thumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
            }
            if (_cursor.isNull(_cursorIndexOfThumb2)) {
              _item.thumb2 = null;
            } else {
              _item.thumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
            }
            if (_cursor.isNull(_cursorIndexOfThumb3)) {
              _item.thumb3 = null;
            } else {
              _item.thumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
            }
            if (_cursor.isNull(_cursorIndexOfThumb4)) {
              _item.thumb4 = null;
            } else {
              _item.thumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
            }
            _result.add(_item);
          }
          return _result;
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
}
