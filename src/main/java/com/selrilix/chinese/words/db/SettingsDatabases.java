/*
 * Holds one process-wide Room database for the search and translation history tables. getInstance
 * builds it lazily with double-checked locking on the class, so concurrent first callers share one
 * instance, and queries on the main thread are allowed. Callers reach the tables through the two
 * abstract DAO accessors, which SettingsDatabases_Impl implements.
 */
package com.selrilix.chinese.words.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.SearchHistoryDao;
import app.dao.TranslationHistoryDao;
import app.entity.SearchEntity;
import app.entity.TranslationEntity;

import database.DatabaseNames;

/**
 * The search and translation histories. Not bundled: Room creates settings.db on first use.
 */
@Database(entities = {SearchEntity.class, TranslationEntity.class}, version = SettingsDatabases.VERSION, exportSchema = false)
public abstract class SettingsDatabases extends RoomDatabase {
    public static final int VERSION = 1;

    public static volatile SettingsDatabases instance;

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract TranslationHistoryDao translationHistoryDao();

    public static SettingsDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsDatabases.class) {
                if (instance == null) {
                    // The application context is used so the long-lived singleton never holds on
                    // to an Activity or other short-lived context.
                    instance = Room.databaseBuilder(context.getApplicationContext(), SettingsDatabases.class, DatabaseNames.settingsDbName)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
