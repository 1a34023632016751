/*
 * Supplies the open helper, invalidation tracker and DAO that Room needs for
 * DictionariesDatabases. On open, RoomOpenHelper compares the identity hash stored in
 * room_master_table with the one given here, and uses onValidateSchema to compare the file's
 * translate table with the expected shape. dictionaryDao builds a single DictionaryDaoImpl on its
 * first request and returns it afterwards.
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

import app.dao.DictionaryDao;
import app.dao.DictionaryDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in place of the class Room's annotation processor generates for DictionariesDatabases;
 * Room.databaseBuilder finds it by name. The schema and identity hash match the ones that
 * tools/make-db.py gives the bundled files, so Room opens a copied database as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionariesDatabases_Impl extends DictionariesDatabases {
  // volatile, so the unsynchronised fast path in dictionaryDao sees a fully built DAO.
  private volatile DictionaryDao _dictionaryDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Runs from the open helper's create step, that is, only for a database that SQLite
        // reports as new.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `phrase_index` ON `translate` (`phrase`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the two strings passed to RoomOpenHelper below; on a
        // mismatch, Room refuses to open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c510acfa8c8b09f5114bad60908d1ffd')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `translate`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        // Needed for the LiveData queries: the tracker watches the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Expected shape of translate: only _id is NOT NULL, and it is primary-key column 1. The
        // other four columns are nullable TEXT with no default.
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(5);
        _columnsTranslate.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("translates", new TableInfo.Column("translates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslate.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesTranslate = new HashSet<TableInfo.Index>(1);
        // The phrase index is part of the comparison, so a file without phrase_index, or with that
        // index on another column, fails validation.
        _indicesTranslate.add(new TableInfo.Index("phrase_index", false, Arrays.asList("phrase"), Arrays.asList("ASC")));
        final TableInfo _infoTranslate = new TableInfo("translate", _columnsTranslate, new HashSet<TableInfo.ForeignKey>(0), _indicesTranslate);
        // Reads the table as it exists in the opened file. A missing table reads as having no
        // columns and never equals the expected one.
        final TableInfo _existingTranslate = TableInfo.read(db, "translate");
        if (!_infoTranslate.equals(_existingTranslate)) {
          // An invalid result makes Room throw with this text, which prints the expected and found
          // table descriptions one after the other.
          return new RoomOpenHelper.ValidationResult(false, "translate(com.selrilix.chinese.words.db.entity.DictionaryEntity).\n Expected:\n" + _infoTranslate + "\n Found:\n" + _existingTranslate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c510acfa8c8b09f5114bad60908d1ffd", "c510acfa8c8b09f5114bad60908d1ffd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the builder's configuration, and the file name from
    // config.name.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only translate is tracked, with no shadow tables or views, so LiveData from DictionaryDao
    // reruns after writes to this table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint folds the write-ahead log into the main file.
      // VACUUM runs only outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; the converter list comes from DictionaryDaoImpl.
    _typeConvertersMap.put(DictionaryDao.class, DictionaryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DictionaryDao dictionaryDao() {
    // Double-checked: the unlocked read serves later calls, and the locked recheck stops two
    // threads from each building a DictionaryDaoImpl.
    if (_dictionaryDao != null) {
      return _dictionaryDao;
    } else {
      synchronized(this) {
        if(_dictionaryDao == null) {
          _dictionaryDao = new DictionaryDaoImpl(this);
        }
        return _dictionaryDao;
      }
    }
  }
}
