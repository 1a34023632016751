/*
 * Declares the translation_history queries: the ten newest rows by time, every row for a word,
 * update and replace-on-conflict insert, and deletion of rows older than a time.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.entity.TranslationEntity;

import java.util.List;

@Dao
public interface TranslationHistoryDao {
    @Query("SELECT * from translation_history order by time desc LIMIT 10")
    List<TranslationEntity> getRecentTranslations();

    /**
     * Returns all rows with exactly that word, possibly an empty list, not just the first.
     */
    @Query("SELECT * from translation_history WHERE word = :word")
    List<TranslationEntity> findByWord(String word);

    @Update
    void update(TranslationEntity translation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TranslationEntity word);

    @Query("DELETE FROM translation_history WHERE time < :lastTime")
    void deleteBefore(long lastTime);
}
