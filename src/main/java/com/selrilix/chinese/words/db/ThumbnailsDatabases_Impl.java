/*
 * Supplies Room with the open helper, schema check, change tracker and DAO for the thumbnail
 * database, whose single table holds a word, a thumbnail_word and four nullable BLOB columns. On
 * an empty file createAllTables builds the table, its word index and the identity-hash row. On
 * every open onValidateSchema compares the live table with the expected shape, so a replaced file
 * with another layout fails to open. thumbnailDao builds its DAO once per database instance, so a
 * fresh instance made after resetDatabase also gets a fresh DAO.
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

import app.dao.ThumbnailDao;
import app.dao.ThumbnailDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in place of the class Room's annotation processor generates for ThumbnailsDatabases;
 * Room.databaseBuilder finds it by name. The schema and identity hash match the ones that
 * tools/make-db.py gives the bundled files, so Room opens a copied database as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThumbnailsDatabases_Impl extends ThumbnailsDatabases {
  // Written only inside thumbnailDao's lock; volatile so the unlocked first read there sees a
  // fully constructed DAO.
  private volatile ThumbnailDao _thumbnailDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper runs the delegate below and compares the hash stored in room_master_table
    // with the two strings passed after it; if they differ, Room refuses to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `thumbnail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `thumbnail_word` TEXT, `thumb1` BLOB, `thumb2` BLOB, `thumb3` BLOB, `thumb4` BLOB)");
        // word_asc is not unique, so several rows may share a word; onValidateSchema expects this
        // exact name and flag.
        db.execSQL("CREATE INDEX IF NOT EXISTS `word_asc` ON `thumbnail` (`word`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the two strings passed to RoomOpenHelper below, including in any
        // file that replaces this one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98fec99880de3555def80ed06cf0a240')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table keeps its row, which createAllTables
        // rewrites.
        db.execSQL("DROP TABLE IF EXISTS `thumbnail`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase's field before the tracker is started on it.
        mDatabase = db;
        // Needed for the LiveData queries: the tracker watches the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
      }

      // Empty because VERSION is 1 and no migrations are supplied.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The seven expected columns: id is the sole primary-key column (position 1, NOT NULL),
        // and every other column is nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsThumbnail = new HashMap<String, TableInfo.Column>(7);
        _columnsThumbnail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("thumbnail_word", new TableInfo.Column("thumbnail_word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("thumb1", new TableInfo.Column("thumb1", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("thumb2", new TableInfo.Column("thumb2", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("thumb3", new TableInfo.Column("thumb3", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbnail.put("thumb4", new TableInfo.Column("thumb4", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesThumbnail = new HashSet<TableInfo.Index>(1);
        _indicesThumbnail.add(new TableInfo.Index("word_asc", false, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableInfo _infoThumbnail = new TableInfo("thumbnail", _columnsThumbnail, new HashSet<TableInfo.ForeignKey>(0), _indicesThumbnail);
        // A file swapped in before resetDatabase is checked here when the next instance opens it,
        // so it needs the same columns and the word_asc index.
        final TableInfo _existingThumbnail = TableInfo.read(db, "thumbnail");
        if (!_infoThumbnail.equals(_existingThumbnail)) {
          return new RoomOpenHelper.ValidationResult(false, "thumbnail(com.selrilix.chinese.words.db.entity.ThumbnailEntity).\n Expected:\n" + _infoThumbnail + "\n Found:\n" + _existingThumbnail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98fec99880de3555def80ed06cf0a240", "98fec99880de3555def80ed06cf0a240");
    // The framework helper takes the file name from the builder configuration and sends its open
    // events to the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only writes to thumbnail notify observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "thumbnail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that is ended in the finally block even if it throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `thumbnail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the delete into the main file before VACUUM shrinks it; VACUUM
      // is skipped while an enclosing transaction is still open, because SQLite refuses it there.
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
    // Maps the DAO interface to the converter classes its implementation reports, so Room can
    // check they were supplied.
    _typeConvertersMap.put(ThumbnailDao.class, ThumbnailDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations at version 1, so this set and the list below stay empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO, and the lock on this
  // database makes concurrent first calls share one ThumbnailDaoImpl.
  @Override
  public ThumbnailDao thumbnailDao() {
    if (_thumbnailDao != null) {
      return _thumbnailDao;
    } else {
      synchronized(this) {
        if(_thumbnailDao == null) {
          _thumbnailDao = new ThumbnailDaoImpl(this);
        }
        return _thumbnailDao;
      }
    }
  }
}
