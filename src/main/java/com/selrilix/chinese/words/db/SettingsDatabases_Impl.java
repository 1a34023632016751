/*
 * Supplies Room with the open helper, schema check, change tracker and DAOs for the settings
 * database. createOpenHelper wraps a RoomOpenHelper whose delegate does two jobs: on an empty file
 * it creates both tables, their indexes and the identity-hash row, and on every open it compares
 * the live schema with the expected TableInfo, so a file whose tables differ is rejected. onOpen
 * starts the invalidation tracker over both tables. Each DAO accessor builds its DAO once, lazily,
 * under the instance lock.
 */
package com.selrilix.chinese.words.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;
import app.dao.TranslationHistoryDao;
import app.dao.TranslationHistoryDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in place of the class Room's annotation processor generates for SettingsDatabases;
 * Room.databaseBuilder finds it by name. The schema and identity hash match the ones that
 * tools/make-db.py gives the bundled files, so Room opens a copied database as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDatabases_Impl extends SettingsDatabases {
  // Written only inside searchHistoryDao's lock; volatile so the unlocked first read there sees a
  // fully constructed DAO published by another thread.
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile TranslationHistoryDao _translationHistoryDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper calls the delegate below and compares the hash stored in room_master_table
    // with the two strings passed after it; a mismatch makes Room refuse to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // The UNIQUE index on text means a second row with the same search text conflicts instead
        // of being added; how the conflict is settled depends on the DAO's insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_text` ON `search_history` (`text`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_time` ON `search_history` (`time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `translation_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `Translation` TEXT, `from` TEXT, `to` TEXT, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_time` ON `translation_history` (`time`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_word` ON `translation_history` (`word`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the two strings given to RoomOpenHelper below, or the next open of
        // this file fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a49d4b49b998c041ff344bf3583b6042')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table stays, and createAllTables
        // overwrites its row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `translation_history`");
      }

      // No seed rows: a new settings file starts with both history tables empty.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The open connection is stored in RoomDatabase's field before the tracker is started on
        // that same connection.
        mDatabase = db;
        // Needed for the LiveData queries: the tracker watches the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
      }

      // Empty because VERSION is 1 and no migrations are supplied, so there is nothing to prepare
      // before or finish after a migration.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Checks search_history first, then translation_history; the first table that differs
        // returns false with the expected and found shapes in the message, and Room turns that
        // into an exception on open.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, NOT NULL flag, position in the primary key (1 for _id,
        // 0 for the rest) and no default value.
        _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique flag, columns and sort orders; they must match the
        // CREATE INDEX statements in createAllTables, including the unique flag on text.
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
        _indicesSearchHistory.add(new TableInfo.Index("index_search_history_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, new HashSet<TableInfo.ForeignKey>(0), _indicesSearchHistory);
        // TableInfo.equals compares columns, including their NOT NULL flags, so a file with a
        // missing column or a time column that allows NULL fails here.
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(app.entity.SearchEntity).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslationHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsTranslationHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("Translation", new TableInfo.Column("Translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslationHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesTranslationHistory = new HashSet<TableInfo.Index>(2);
        _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_word", false, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableInfo _infoTranslationHistory = new TableInfo("translation_history", _columnsTranslationHistory, new HashSet<TableInfo.ForeignKey>(0), _indicesTranslationHistory);
        final TableInfo _existingTranslationHistory = TableInfo.read(db, "translation_history");
        if (!_infoTranslationHistory.equals(_existingTranslationHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_history(app.entity.TranslationEntity).\n Expected:\n" + _infoTranslationHistory + "\n Found:\n" + _existingTranslationHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a49d4b49b998c041ff344bf3583b6042", "a49d4b49b998c041ff344bf3583b6042");
    // The framework helper takes the file name from the builder configuration and sends its
    // create, open and upgrade events to the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the trailing names are
    // the tables whose writes notify observing queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history", "translation_history");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `translation_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file
      // and VACUUM then shrinks it; VACUUM is skipped while an enclosing transaction is still
      // open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports, which Room uses
    // to check that needed converters were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TranslationHistoryDao.class, TranslationHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist at version 1, so this set and the list from getAutoMigrations stay
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: once the DAO exists, the unlocked read returns it, and the lock
  // on this database makes concurrent first calls build only one SearchHistoryDaoImpl.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Same double-checked pattern as searchHistoryDao, guarding its own field.
  @Override
  public TranslationHistoryDao translationHistoryDao() {
    if (_translationHistoryDao != null) {
      return _translationHistoryDao;
    } else {
      synchronized(this) {
        if(_translationHistoryDao == null) {
          _translationHistoryDao = new TranslationHistoryDaoImpl(this);
        }
        return _translationHistoryDao;
      }
    }
  }
}
