/*
 * Reads rows of the translate table into DictionaryEntity objects, either once on the calling
 * thread (find) or as LiveData that Room's invalidation tracker refreshes when translate changes
 * (observeByPhrase, observeAll). Every method acquires a pooled RoomSQLiteQuery and runs it
 * through DBUtil.query. It then looks up the five columns by name and copies each row field by
 * field, passing the raw translates text through the shared __pipeListConverter. The one-shot path
 * releases its statement as soon as the cursor closes. The LiveData paths keep the statement bound
 * for repeated re-runs and release it only when the callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import database.PipeListConverter;

import com.selrilix.chinese.words.db.entity.DictionaryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionaryDaoImpl implements DictionaryDao {
  // Database that every query here runs against and whose invalidation tracker drives the LiveData
  // results.
  public final RoomDatabase __db;

  // One converter instance shared by all three methods to turn the stored translates text into the
  // entity's translates value.
  public final PipeListConverter __pipeListConverter = new PipeListConverter();

  public DictionaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the first row whose phrase equals text, or null when none does; with no ORDER BY,
  // SQLite decides which of several equal phrases comes first. A null text is bound as SQL NULL,
  // and since phrase = NULL is never true, find(null) always returns null.
  @Override
  public DictionaryEntity find(String text) {
    final String _sql = "SELECT * FROM translate WHERE phrase = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Fails fast if the caller is inside a suspending (coroutine) transaction, where this blocking
    // query must not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read; a column missing from
      // the result throws here instead of filling the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
      final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final DictionaryEntity _result;
      // Only the first row is read; moveToFirst is false on an empty result, which gives the null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new DictionaryEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.language = null;
        } else {
          _result.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _result.phrase = null;
        } else {
          _result.phrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTranslates)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTranslates);
        }
        // The raw text, or null when the column is NULL, goes to the converter, and the entity
        // holds whatever split returns for it.
        _result.translates = __pipeListConverter.split(_tmp);
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matters: release returns the statement
      // to RoomSQLiteQuery's shared pool, where another query may rebind it.
      _cursor.close();
      _statement.release();
    }
  }

  // Binds text once, now, and hands the bound statement to a LiveData that re-runs call() while
  // observed, after each reported write to translate. Like find, it yields the first matching row
  // or null, and a null text never matches.
  @Override
  public LiveData<DictionaryEntity> observeByPhrase(String text) {
    final String _sql = "SELECT * FROM translate WHERE phrase = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"translate"}, false, new Callable<DictionaryEntity>() {
      @Override
      public DictionaryEntity call() throws Exception {
        // No statement release here: the same bound statement serves every later re-run, so only
        // the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
          final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final DictionaryEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new DictionaryEntity();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _result.language = null;
            } else {
              _result.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfPhrase)) {
              _result.phrase = null;
            } else {
              _result.phrase = _cursor.getString(_cursorIndexOfPhrase);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTranslates)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslates);
            }
            _result.translates = __pipeListConverter.split(_tmp);
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when the callable itself is garbage-collected, once
      // the LiveData no longer holds it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every translate row; each refresh builds a new list, in whatever order SQLite returns
  // the rows.
  @Override
  public LiveData<List<DictionaryEntity>> observeAll() {
    final String _sql = "SELECT * FROM translate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"translate"}, false, new Callable<List<DictionaryEntity>>() {
      @Override
      public List<DictionaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
          final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          // Capacity is sized to the row count; an empty table gives an empty list, never null.
          final List<DictionaryEntity> _result = new ArrayList<DictionaryEntity>(_cursor.getCount());
          // moveToNext starts from before the first row, so each row is visited exactly once, e.g.
          // three rows give three items.
          while(_cursor.moveToNext()) {
            final DictionaryEntity _item;
            _item = new DictionaryEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfPhrase)) {
              _item.phrase = null;
            } else {
              _item.phrase = _cursor.getString(_cursorIndexOfPhrase);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTranslates)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTranslates);
            }
            _item.translates = __pipeListConverter.split(_tmp);
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _item.desc = null;
            } else {
              _item.desc = _cursor.getString(_cursorIndexOfDesc);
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
