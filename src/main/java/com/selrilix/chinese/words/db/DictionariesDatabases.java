/*
 * Declares the Room database that holds DictionaryEntity rows and hands out one shared instance.
 * getDatabase uses double-checked locking on the volatile field, so only the first callers
 * synchronise and exactly one database object is built.
 */
package com.selrilix.chinese.words.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.dao.DictionaryDao;

import com.selrilix.chinese.words.db.entity.DictionaryEntity;

import database.DatabaseNames;
import database.PipeListConverter;

/**
 * The dictionary database (table translate), copied from assets/db by DatabaseCopier before it is
 * first opened.
 */
@Database(entities = {DictionaryEntity.class}, version = DictionariesDatabases.VERSION, exportSchema = false)
@TypeConverters({PipeListConverter.class})
public abstract class DictionariesDatabases extends RoomDatabase {
    public static final int VERSION = 1;

    public static volatile DictionariesDatabases instance;

    public abstract DictionaryDao dictionaryDao();

    public static DictionariesDatabases getDatabase(Context context) {
        if (instance == null) {
            synchronized (DictionariesDatabases.class) {
                if (instance == null) {
                    // The database is built from the application context, so the instance holds no
                    // activity. allowMainThreadQueries lets the DAO's blocking find run on the UI
                    // thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DictionariesDatabases.class, DatabaseNames.dictionariesDbName)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
