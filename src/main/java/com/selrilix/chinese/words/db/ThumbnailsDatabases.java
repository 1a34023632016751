package com.selrilix.chinese.words.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.ThumbnailDao;

import com.selrilix.chinese.words.db.entity.ThumbnailEntity;

import database.DatabaseNames;

/**
 * The thumbnail database, copied from assets/db by DatabaseCopier before it is first opened. Its
 * file may be replaced by a downloaded one, after which resetDatabase makes the next getDatabase
 * open the new file.
 */
@Database(entities = {ThumbnailEntity.class}, version = ThumbnailsDatabases.VERSION, exportSchema = false)
public abstract class ThumbnailsDatabases extends RoomDatabase {
    public static final int VERSION = 1;

    public static volatile ThumbnailsDatabases instance;

    public abstract ThumbnailDao thumbnailDao();

    public static ThumbnailsDatabases getDatabase(Context context) {
        if (instance == null) {
            synchronized (ThumbnailsDatabases.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ThumbnailsDatabases.class, DatabaseNames.thumbnailsDbName)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Closes the open instance, if any, and forgets it.
     */
    public static void resetDatabase(Context context) {
        synchronized (ThumbnailsDatabases.class) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
        }
    }
}
