/*
 * Supplies Room with the open helper, schema check, change tracker and DAOs for the vocabulary
 * database of books, words and favorite rows. On an empty file createAllTables builds the three
 * tables, their indexes and the identity-hash row. On every open onValidateSchema compares each
 * live table with its expected shape, so a copied file whose layout differs fails to open. onOpen
 * starts the tracker over all three tables, and bookDao and wordDao each build their DAO once,
 * lazily, under the instance lock.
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

import app.dao.BookDao;
import app.dao.BookDaoImpl;
import app.dao.WordDao;
import app.dao.WordDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in place of the class Room's annotation processor generates for VocabulariesDatabases;
 * Room.databaseBuilder finds it by name. The schema and identity hash match the ones that
 * tools/make-db.py gives the bundled files, so Room opens a copied database as it is.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VocabulariesDatabases_Impl extends VocabulariesDatabases {
  // Written only inside bookDao's lock; volatile so the unlocked first read there sees a fully
  // constructed DAO.
  private volatile BookDao _bookDao;

  // Same publication rule as _bookDao, for wordDao.
  private volatile WordDao _wordDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // RoomOpenHelper runs the delegate below and compares the hash in room_master_table with the
    // two strings passed after it; a file whose stored hash differs is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // books has no secondary indexes; subscription is NOT NULL, so every row must carry a
        // value there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `name` TEXT, `subscription` INTEGER NOT NULL)");
        // book_id is NOT NULL but has no foreign key, so SQLite does not check it against
        // books._id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `word` TEXT, `chinese` TEXT, `pronounce` TEXT, `keyword` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_words__id` ON `words` (`_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_words_book_id` ON `words` (`book_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_words_word` ON `words` (`word`)");
        // The UNIQUE index on word_id allows at most one favorite row per word; word_id has no
        // foreign key, so rows in words can change without SQLite touching favorite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_id` ON `favorite` (`id`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_word_id` ON `favorite` (`word_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the two strings passed to RoomOpenHelper below, including in the
        // bundled copy of the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ca18cc1af7ededc346e1d68b484347a')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops the three entity tables but not room_master_table, whose row createAllTables
        // rewrites with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `books`");
        db.execSQL("DROP TABLE IF EXISTS `words`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
      }

      // No seed rows are added here; the vocabulary rows are expected to be in the copied file
      // already.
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
        // Checks books, then words, then favorite; the first table that differs returns false with
        // the expected and found shapes, and Room turns that into an exception on open.
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(4);
        _columnsBooks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooks.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // books declares no indexes, so the expected index set is empty.
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, new HashSet<TableInfo.ForeignKey>(0), _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(db, "books");
        if (!_infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(app.entity.BookEntity).\n Expected:\n" + _infoBooks + "\n Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(6);
        _columnsWords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("chinese", new TableInfo.Column("chinese", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("pronounce", new TableInfo.Column("pronounce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(3);
        // Index arguments are name, unique flag, columns and sort orders; all three words indexes
        // are non-unique, matching the CREATE INDEX statements in createAllTables.
        _indicesWords.add(new TableInfo.Index("index_words__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        _indicesWords.add(new TableInfo.Index("index_words_book_id", false, Arrays.asList("book_id"), Arrays.asList("ASC")));
        _indicesWords.add(new TableInfo.Index("index_words_word", false, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, new HashSet<TableInfo.ForeignKey>(0), _indicesWords);
        final TableInfo _existingWords = TableInfo.read(db, "words");
        if (!_infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.selrilix.chinese.words.db.entity.WordEntity).\n Expected:\n" + _infoWords + "\n Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(2);
        _indicesFavorite.add(new TableInfo.Index("index_favorite_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        // The unique flag here must match the UNIQUE in createAllTables; a file with a plain index
        // on word_id fails validation.
        _indicesFavorite.add(new TableInfo.Index("index_favorite_word_id", true, Arrays.asList("word_id"), Arrays.asList("ASC")));
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, new HashSet<TableInfo.ForeignKey>(0), _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(app.entity.FavoriteEntity).\n Expected:\n" + _infoFavorite + "\n Found:\n" + _existingFavorite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ca18cc1af7ededc346e1d68b484347a", "5ca18cc1af7ededc346e1d68b484347a");
    // The framework helper takes the file name zh.db from the builder configuration and sends its
    // open events to the RoomOpenHelper callback above.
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
    // No shadow tables or views; writes to any of the three tables, favorite included, notify
    // observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "books", "words", "favorite");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so all three tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks it;
      // VACUUM is skipped while an enclosing transaction is still open, because SQLite refuses it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check they were given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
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
  // database makes concurrent first calls share one BookDaoImpl.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same double-checked pattern as bookDao, building one WordDaoImpl per database instance.
  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }
}
