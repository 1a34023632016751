/*
 * Shared names and constants for the database code: asset folder and file names, table names, two
 * keys and two sizes.
 */
package database;

public class DatabaseNames {
  /**
   * DatabaseCopier opens assets as dbFolder plus the separator plus the file name, for example
   * db/dictionaries.db.
   */
  public static final String dbFolder = "db";
  public static final String dictionariesDbName = "dictionaries.db";
  public static final String settingsDbName = "settings.db";
  /**
   * Asset files with this name are skipped by copyAssetsExceptThumbnails.
   */
  public static final String thumbnailsDbName = "thumbnails.db";
  public static final String translateTable = "translate";
  public static final String wordsTable = "words";
  public static final String booksTable = "books";
  public static final String thumbnailTable = "thumbnail";
  public static final String favoriteTable = "favorite";
  public static final String translationHistoryTable = "translation_history";
  public static final String searchHistoryTable = "search_history";

  public static final long keyOne = 1L;
  public static final long keyTwo = 2L;

  public static final int pageSize = 10;

  public static final int maxItems = 10;
}
