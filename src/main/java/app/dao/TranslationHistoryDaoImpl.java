/*
 * Stores and reads translation history rows in the translation_history table through Room's
 * runtime helpers. One RoomDatabase handle is shared by three writers built once in the
 * constructor: an insert-or-replace adapter, an update adapter and a reusable delete statement.
 * Each write runs in its own transaction, which commits only when the statement finishes without
 * throwing. The two reads build a one-off query, walk the cursor into new TranslationEntity
 * objects, and close the cursor and release the query even when mapping throws.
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

import app.entity.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranslationHistoryDaoImpl implements TranslationHistoryDao {
    /**
     * Database handle used for every transaction and query below; each adapter and the shared
     * delete statement is bound to it.
     */
    public final RoomDatabase __db;

    /**
     * Built once here and reused by every insert call.
     */
    public final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

    public final EntityDeletionOrUpdateAdapter<TranslationEntity> __updateAdapterOfTranslationEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public TranslationHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity whose id was never set gets a
                // fresh rowid from SQLite, while a nonzero id that already exists replaces that
                // row. Example: id 0 inserts a new row; id 7 with a row 7 present overwrites row
                // 7.
                return "INSERT OR REPLACE INTO `translation_history` (`_id`,`word`,`Translation`,`from`,`to`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
                // Bind positions must follow the column order in the query: 1 _id, 2 word,
                // 3 Translation, 4 from, 5 to, 6 time.
                stmt.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                if (value.getTranslation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTranslation());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFrom());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTo());
                }
                stmt.bindLong(6, value.getTime());
            }
        };
        this.__updateAdapterOfTranslationEntity = new EntityDeletionOrUpdateAdapter<TranslationEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new _id and in the WHERE clause, so the row keeps
                // its key; if no row has that id nothing changes, and OR ABORT backs out only this
                // statement on a constraint failure.
                return "UPDATE OR ABORT `translation_history` SET `_id` = ?,`word` = ?,`Translation` = ?,`from` = ?,`to` = ?,`time` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                if (value.getTranslation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTranslation());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFrom());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTo());
                }
                stmt.bindLong(6, value.getTime());
                // Position 7 is the WHERE clause's id, the same value bound at position 1.
                stmt.bindLong(7, value.getId());
            }
        };
        // acquire and release are paired in deleteBefore so this one prepared statement can be
        // handed out again on the next call.
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict less-than, so a row whose time equals the cutoff is kept. Example: cutoff
                // 1000 removes time 999 and keeps time 1000.
                return "DELETE FROM translation_history WHERE time < ?";
            }
        };
    }

    @Override
    public void insert(final TranslationEntity entity) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only when insert returns, so endTransaction in
        // finally commits on success and rolls back on any exception.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTranslationEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TranslationEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity; the changed-row count it returns is
            // ignored, so updating an id that has no row is silent.
            __updateAdapterOfTranslationEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBefore(final long lastTime) {
        __db.assertNotSuspendingTransaction();
        // The cutoff is bound before the transaction begins; the statement is released in finally
        // after the transaction ends, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastTime);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOld.release(_stmt);
        }
    }

    @Override
    public List<TranslationEntity> getRecentTranslations() {
        // Newest first by time, capped at ten rows; a smaller table yields fewer and an empty
        // table an empty list. Rows with equal time come back in no set order.
        final String _sql = "SELECT * from translation_history order by time desc LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor must be closed and the query released in finally below, whatever happens
        // during mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop; a missing column throws
            // here rather than per row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "Translation");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // getCount only sizes the list; rows are added as moveToNext walks the cursor.
            final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TranslationEntity _item;
                _item = new TranslationEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpWord;
                // Each text column maps SQL NULL to a null field instead of calling getString.
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                _item.word = _tmpWord;
                final String _tmpTranslation;
                if (_cursor.isNull(_cursorIndexOfTranslation)) {
                    _tmpTranslation = null;
                } else {
                    _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
                }
                _item.translation = _tmpTranslation;
                final String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                _item.from = _tmpFrom;
                final String _tmpTo;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                } else {
                    _tmpTo = _cursor.getString(_cursorIndexOfTo);
                }
                _item.to = _tmpTo;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.time = _tmpTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TranslationEntity> findByWord(final String word) {
        // With a null word the bound NULL makes word = NULL never true, so the result is an empty
        // list, not the rows whose word is NULL.
        final String _sql = "SELECT * from translation_history WHERE word = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "Translation");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Rows are mapped as in getRecentTranslations; the result may be empty but is never
            // null.
            final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TranslationEntity _item;
                _item = new TranslationEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpWord;
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                _item.word = _tmpWord;
                final String _tmpTranslation;
                if (_cursor.isNull(_cursorIndexOfTranslation)) {
                    _tmpTranslation = null;
                } else {
                    _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
                }
                _item.translation = _tmpTranslation;
                final String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                _item.from = _tmpFrom;
                final String _tmpTo;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                } else {
                    _tmpTo = _cursor.getString(_cursorIndexOfTo);
                }
                _item.to = _tmpTo;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.time = _tmpTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because every mapped column is a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
