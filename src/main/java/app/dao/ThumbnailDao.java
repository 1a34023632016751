/*
 * Declares reads of the thumbnail table: one row matched by a LIKE pattern on word, as LiveData or
 * directly, and all rows as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.chinese.words.db.entity.ThumbnailEntity;

import java.util.List;

@Dao
public interface ThumbnailDao {
    @Query("SELECT * from thumbnail WHERE word LIKE :word")
    LiveData<ThumbnailEntity> findLiveByWord(String word);

    @Query("SELECT * from thumbnail WHERE word LIKE :word")
    ThumbnailEntity find(String word);

    @Query("SELECT * from thumbnail")
    LiveData<List<ThumbnailEntity>> getAllLive();
}
