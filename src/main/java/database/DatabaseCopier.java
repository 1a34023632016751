package database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies databases in the assets directory to the app's database directory.
 * Database is copied to target directory if needed.
 */

public class DatabaseCopier {
  
  public static final String TAG = "c";

	/**
	 * Copies assets/db/<databaseName> over the file at getDatabasePath, truncating any existing
	 * file. Errors are only printed; a copy that fails once begun is deleted together with
	 * dictionaries.db, so the next ensureDatabases copies again.
	 */
	public static void copyDatabase(Context context, String databaseName) {
	  InputStream myInput = null;
    OutputStream myOutput = null;
	  try {
      File output = null;
      /* Open your local db as the input stream */
      /* path to your db in assets */
      myInput = context.getAssets().open(DatabaseNames.dbFolder + File.separator + databaseName);
      output = context.getDatabasePath(databaseName);
      /* into your output stream */
      if (output.getParentFile().exists() || output.getParentFile().mkdirs()) {
        myOutput = new FileOutputStream(output);
        byte[] buffer = new byte[1024];
        int size;
        // The loop ends at end of stream, where read returns -1.
        while ((size = myInput.read(buffer)) > 0) {
          myOutput.write(buffer, 0, size);
        }
      }
      output.exists();
      output.toString();
		} catch (Exception e) {
      e.printStackTrace();
      if (myOutput != null) {
        context.getDatabasePath(databaseName).delete();
        context.getDatabasePath(DatabaseNames.dictionariesDbName).delete();
      }
		} finally {
      if (myInput != null) {
        try {
          myInput.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (myOutput != null) {
        try {
          myOutput.flush();
          myOutput.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
	}

  /**
   * If listing fails, the empty array means nothing is copied.
   */
  public static void copyMissingAssets(Context context) {
    String[] dictionaries = new String[]{};
    try {
      dictionaries = context.getAssets().list("db");
    } catch (IOException e) {
      e.printStackTrace();
    }
    for (String dictionary : dictionaries) {
      /* 'thumbnails.db' is skipped once 'zh.db' exists */
      if (dictionary.equals(DatabaseNames.thumbnailsDbName) &&
          context.getDatabasePath("zh.db").exists()) {
        continue;
      }
      copyDatabase(context, dictionary);
    }
  }

  /**
   * Unlike copyMissingAssets, this always skips thumbnails.db, whatever else exists.
   */
  public static void copyAssetsExceptThumbnails(Context context) {
    String[] dictionaries = null;
    try {
      dictionaries = context.getAssets().list("db");
      if (dictionaries != null) {
        for (String dictionary: dictionaries) {
          if (dictionary.equals(DatabaseNames.thumbnailsDbName)) {
            continue;
          }
          copyDatabase(context, dictionary);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static boolean dictionariesExist(Context context) {
    return context.getDatabasePath(DatabaseNames.dictionariesDbName).exists();
  }

  /**
   * Returns true when dictionaries.db was absent and copying was attempted. Because copy errors
   * are swallowed, true does not mean the copy succeeded.
   */
  public static boolean ensureDatabases(Context context) {
    if (!dictionariesExist(context)) {
      copyMissingAssets(context);
      return true;
    }
    return false;
  }
}
