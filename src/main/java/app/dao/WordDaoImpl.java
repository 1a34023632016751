/*
 * Runs every words and favorite table query for the app against a Room database, turning cursor
 * rows into WordEntity and FavoriteEntity objects. Writes go through two insertion adapters and
 * three shared delete statements, and each runs in its own transaction on the database given to
 * the constructor. One-shot reads acquire a RoomSQLiteQuery, walk a cursor, then close and release
 * both before returning. The observe methods instead hand a Callable to the invalidation tracker,
 * so the query runs again after changes to the tables it names. Each method that queries at call
 * time first checks that it is not inside a suspending transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FavoriteEntity;

import com.selrilix.chinese.words.db.entity.WordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Write operations use one adapter or compiled statement each, built once in the constructor and
 * shared by all calls. Read queries are built and bound fresh on every call.
 */
public final class WordDaoImpl implements WordDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  public final RoomDatabase db;

  /**
   * Writes WordEntity rows with INSERT OR REPLACE, so a row whose key already exists is replaced
   * rather than causing a conflict error.
   */
  public final EntityInsertionAdapter<WordEntity> wordInsertionAdapter;

  /**
   * Writes FavoriteEntity rows with the same INSERT OR REPLACE and zero-id handling as the word
   * adapter.
   */
  public final EntityInsertionAdapter<FavoriteEntity> favoriteInsertionAdapter;

  /**
   * Reusable DELETE for the words table. Every acquire must be matched by a release so the
   * compiled statement can be handed to the next caller.
   */
  public final SharedSQLiteStatement deleteAllWordsStatement;

  /**
   * Parameterised DELETE whose single placeholder is rebound with a word id on each deleteFavorite
   * call.
   */
  public final SharedSQLiteStatement deleteFavoriteStatement;

  /**
   * Reusable DELETE that removes all favorite rows, with no filter.
   */
  public final SharedSQLiteStatement deleteAllFavoritesStatement;

  /**
   * No SQL runs here. Each anonymous class only supplies the SQL text, and the adapters also
   * supply the binding, used when the write methods below are called.
   */
  public WordDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.wordInsertionAdapter = new EntityInsertionAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for the key when the entity's id is 0, and sends any other id
        // unchanged. Example: id 0 binds _id NULL, while id 42 binds 42 and, through OR REPLACE,
        // overwrites any row that already has _id 42.
        return "INSERT OR REPLACE INTO `words` (`_id`,`book_id`,`word`,`chinese`,`pronounce`,`keyword`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity entity) {
        // Placeholder positions follow the column list in createQuery: 1 _id, 2 book_id, 3 word, 4
        // chinese, 5 pronounce, 6 keyword.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBookId());
        // Position 3 is the word column and is filled from getPinyin(). The readers below load
        // that column back into the word field. Each nullable string gets bindNull instead of
        // being passed to bindString as null, so a null field is stored as SQL NULL.
        if (entity.getPinyin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPinyin());
        }
        if (entity.getChinese() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChinese());
        }
        if (entity.getPronounce() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPronounce());
        }
        if (entity.getKeyword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getKeyword());
        }
      }
    };
    this.favoriteInsertionAdapter = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // As with words, an id of 0 is sent as NULL and any other id replaces the row holding that
        // key.
        return "INSERT OR REPLACE INTO `favorite` (`id`,`word_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
        // Position 1 is id and position 2 is word_id, matching the column list in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWordId());
      }
    };
    this.deleteAllWordsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement names only the words table. clear() empties the favorite table
        // separately.
        final String _query = "DELETE FROM words";
        return _query;
      }
    };
    this.deleteFavoriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder is bound per call in deleteFavorite. All favorite rows with that word_id
        // go, whether there is one, several or none.
        final String _query = "DELETE FROM favorite WHERE word_id = ?";
        return _query;
      }
    };
    this.deleteAllFavoritesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  @Override
  public void insertWords(final List<WordEntity> words) {
    // All words in the list go in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. An empty list just commits an
    // empty transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      wordInsertionAdapter.insert(words);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and exception;
      // skipping it would leave the database inside an open transaction.
      db.endTransaction();
    }
  }

  @Override
  public void insertFavorite(final FavoriteEntity favoriteEntity) {
    // A single favorite row is written in its own transaction, with the same commit-or-roll-back
    // pattern as insertWords.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      favoriteInsertionAdapter.insert(favoriteEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction,
    // inside finally, so it goes back to the shared slot whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = deleteAllWordsStatement.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is dropped here, so
      // callers cannot tell whether the table was already empty.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllWordsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteFavorite(final long wordId) {
    db.assertNotSuspendingTransaction();
    // The shared statement keeps its last binding, so the word id is bound again on every call
    // before executing.
    final SupportSQLiteStatement _stmt = deleteFavoriteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wordId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteFavoriteStatement.release(_stmt);
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Empties only the favorite table, with the same acquire, transaction and release order as
    // deleteAll.
    final SupportSQLiteStatement _stmt = deleteAllFavoritesStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllFavoritesStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WordEntity>> observeAllWords() {
    final String _sql = "SELECT * FROM words";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming words here makes the tracker run call() again after writes to that table. The false
    // argument runs the query without wrapping it in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        // The query runs without copying the cursor and with no cancellation signal; the cursor is
        // read directly and closed below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the mapping does not depend on their
          // position in the result. A missing column makes getColumnIndexOrThrow throw instead of
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          // The list is sized from the cursor's row count. With no rows the loop never runs and an
          // empty list is returned, never null.
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            // _id and book_id are read as longs with no null check, unlike the string columns
            // below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final String _tmpWord;
            // Each string column is null-checked first, so a NULL in the database becomes a null
            // field rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item.word = _tmpWord;
            final String _tmpChinese;
            if (_cursor.isNull(_cursorIndexOfChinese)) {
              _tmpChinese = null;
            } else {
              _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
            }
            _item.chinese = _tmpChinese;
            final String _tmpPronounce;
            if (_cursor.isNull(_cursorIndexOfPronounce)) {
              _tmpPronounce = null;
            } else {
              _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            }
            _item.pronounce = _tmpPronounce;
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.keyword = _tmpKeyword;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays alive for the next
          // change notification.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement held since creation, once the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<WordEntity> getAllWords() {
    final String _sql = "SELECT * FROM words";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.bookId = _tmpBookId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.chinese = _tmpChinese;
        final String _tmpPronounce;
        if (_cursor.isNull(_cursorIndexOfPronounce)) {
          _tmpPronounce = null;
        } else {
          _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        }
        _item.pronounce = _tmpPronounce;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.keyword = _tmpKeyword;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps are in finally so
      // they also happen when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordEntity> getWordsByBook(final long bookId) {
    // == is an SQLite equality operator, so this matches the same rows as book_id = ?. An unknown
    // book id gives an empty list.
    final String _sql = "SELECT * FROM words WHERE ? == book_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.bookId = _tmpBookId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.chinese = _tmpChinese;
        final String _tmpPronounce;
        if (_cursor.isNull(_cursorIndexOfPronounce)) {
          _tmpPronounce = null;
        } else {
          _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        }
        _item.pronounce = _tmpPronounce;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.keyword = _tmpKeyword;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WordEntity getWord(final long id) {
    // Only the first row is mapped. When no row has this _id, moveToFirst fails and the method
    // returns null instead of throwing.
    final String _sql = "SELECT * FROM words WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final WordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.bookId = _tmpBookId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.word = _tmpWord;
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _result.chinese = _tmpChinese;
        final String _tmpPronounce;
        if (_cursor.isNull(_cursorIndexOfPronounce)) {
          _tmpPronounce = null;
        } else {
          _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        }
        _result.pronounce = _tmpPronounce;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _result.keyword = _tmpKeyword;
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
  public List<WordEntity> getWordsByBookIds(final List<Long> bookIds) {
    // The SQL text is built on every call because the number of placeholders depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM words WHERE book_id in (");
    // bookIds must not be null, since size() is called on it before any query work.
    final int _inputSize = bookIds.size();
    // Example: bookIds [3, 7, 9] produces SELECT * FROM words WHERE book_id in (?,?,?) order by
    // _id, with 3 bound at index 1, 7 at 2 and 9 at 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the other word readers, results here are sorted by ascending _id, so words from
    // different books come out interleaved by id rather than grouped by book.
    _stringBuilder.append(") order by _id");
    final String _sql = _stringBuilder.toString();
    // One argument per list element, because the IN list is the only place with placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : bookIds) {
      // A null element is bound as SQL NULL. book_id IN (NULL) never evaluates true, so such
      // entries add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // This variable is named _item_1 because _item is already taken by the for-each loop
        // variable above, which is still in scope.
        final WordEntity _item_1;
        _item_1 = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item_1.bookId = _tmpBookId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.word = _tmpWord;
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item_1.chinese = _tmpChinese;
        final String _tmpPronounce;
        if (_cursor.isNull(_cursorIndexOfPronounce)) {
          _tmpPronounce = null;
        } else {
          _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        }
        _item_1.pronounce = _tmpPronounce;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item_1.keyword = _tmpKeyword;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WordEntity>> observeWordsByBook(final long bookId) {
    // bookId is bound once, when the LiveData is made, so every later run queries the same book.
    // Watching another book needs a new call.
    final String _sql = "SELECT * FROM words WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Only the words table is observed, since the result depends on nothing else.
    return db.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item.word = _tmpWord;
            final String _tmpChinese;
            if (_cursor.isNull(_cursorIndexOfChinese)) {
              _tmpChinese = null;
            } else {
              _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
            }
            _item.chinese = _tmpChinese;
            final String _tmpPronounce;
            if (_cursor.isNull(_cursorIndexOfPronounce)) {
              _tmpPronounce = null;
            } else {
              _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            }
            _item.pronounce = _tmpPronounce;
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.keyword = _tmpKeyword;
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

  @Override
  public LiveData<List<WordEntity>> observeFavoriteWords() {
    // The inner join keeps only words that have a favorite row, and a word appears once for each
    // favorite row pointing at it. SELECT * returns columns from both tables, and favorite's are
    // named id and word_id, so the lookups of _id, book_id and the other word columns resolve to
    // the words table.
    final String _sql = "SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so adding or removing a favorite re-runs the query as well as
    // editing a word.
    return db.getInvalidationTracker().createLiveData(new String[]{"words", "favorite"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.bookId = _tmpBookId;
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item.word = _tmpWord;
            final String _tmpChinese;
            if (_cursor.isNull(_cursorIndexOfChinese)) {
              _tmpChinese = null;
            } else {
              _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
            }
            _item.chinese = _tmpChinese;
            final String _tmpPronounce;
            if (_cursor.isNull(_cursorIndexOfPronounce)) {
              _tmpPronounce = null;
            } else {
              _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            }
            _item.pronounce = _tmpPronounce;
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.keyword = _tmpKeyword;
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

  @Override
  public List<WordEntity> getFavoriteWords() {
    // A one-time snapshot of the same join as observeFavoriteWords, run on the calling thread.
    final String _sql = "SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.bookId = _tmpBookId;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.chinese = _tmpChinese;
        final String _tmpPronounce;
        if (_cursor.isNull(_cursorIndexOfPronounce)) {
          _tmpPronounce = null;
        } else {
          _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        }
        _item.pronounce = _tmpPronounce;
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _item.keyword = _tmpKeyword;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FavoriteEntity>> observeFavorites() {
    final String _sql = "SELECT * FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<List<FavoriteEntity>>() {
      @Override
      public List<FavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          // Rows map to FavoriteEntity from the id and word_id columns only.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            // word_id goes through the FavoriteEntity constructor; id is read from the cursor and
            // assigned afterwards.
            _item = new FavoriteEntity(_tmpWordId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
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

  @Override
  public LiveData<Integer> observeFavoriteCount() {
    // COUNT(*) with no GROUP BY always yields exactly one non-null row, so the emitted value is
    // the row count, 0 for an empty table. The null branches below are not reached for this SQL.
    final String _sql = "SELECT COUNT(*) FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after any change to favorite, including clear and deleteFavorite.
    return db.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  @Override
  public LiveData<Integer> observeWordCount(final long bookId) {
    // Counts the words of one book. The id is bound once at creation, as in observeWordsByBook.
    final String _sql = "SELECT COUNT(*) FROM words WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Only words is observed, so the count refreshes after inserts and deletes there.
    return db.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  @Override
  public int countFavorites() {
    // A plain int version of observeFavoriteCount that reads the count once on the calling thread.
    // It falls back to 0 if the cursor has no row.
    final String _sql = "SELECT COUNT(*) FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isFavorite(final long wordId) {
    // EXISTS evaluates to 1 when at least one favorite row has this word_id and to 0 otherwise.
    // SQLite can stop at the first match instead of counting.
    final String _sql = "select exists (SELECT * FROM favorite WHERE word_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero value counts as true. An empty cursor, though not expected from EXISTS,
        // gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column in these queries maps straight to long, int or
   * String without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
