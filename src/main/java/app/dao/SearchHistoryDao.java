/*
 * Declares the search_history queries: the ten newest rows by time, a lookup by text, update and
 * replace-on-conflict insert, and pruning of rows older than a time.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.entity.SearchEntity;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Query("SELECT * from search_history order by time desc LIMIT 10")
    List<SearchEntity> getRecentSearches();

    @Query("SELECT * from search_history WHERE text = :text")
    SearchEntity findByText(String text);

    @Update
    void update(SearchEntity translation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchEntity word);

    /**
     * Rows whose time equals lastTime are kept.
     */
    @Query("DELETE FROM search_history WHERE time < :lastTime")
    void deleteBefore(long lastTime);
}
