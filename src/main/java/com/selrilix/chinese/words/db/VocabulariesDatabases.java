/*
 * Holds one process-wide Room database opened from the file zh.db. getInstance builds it lazily
 * with double-checked locking on the class, so concurrent first callers share one instance, and
 * main-thread queries are allowed. Callers use bookDao and wordDao, which
 * VocabulariesDatabases_Impl implements.
 */
package com.selrilix.chinese.words.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.BookDao;
import app.dao.WordDao;
import app.entity.BookEntity;
import app.entity.FavoriteEntity;

import com.selrilix.chinese.words.db.entity.WordEntity;

/**
 * The vocabulary database zh.db (books, words, favorite), copied from assets/db by
 * DatabaseCopier before it is first opened.
 */
@Database(entities = {BookEntity.class, WordEntity.class, FavoriteEntity.class}, version = VocabulariesDatabases.VERSION, exportSchema = false)
public abstract class VocabulariesDatabases extends RoomDatabase {
    public static final int VERSION = 1;

    public static volatile VocabulariesDatabases instance;

    public abstract BookDao bookDao();

    public abstract WordDao wordDao();

    public static VocabulariesDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (VocabulariesDatabases.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity; the
                    // file name zh.db must match the file copied into place before this first
                    // runs.
                    instance = Room.databaseBuilder(context.getApplicationContext(), VocabulariesDatabases.class, "zh.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
