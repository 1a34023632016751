/*
 * Room DAO over the translate table. find returns the row whose phrase equals text exactly,
 * observeByPhrase returns the same lookup as LiveData, and observeAll returns every row; both
 * LiveData forms refresh when translate changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.chinese.words.db.entity.DictionaryEntity;

import java.util.List;

@Dao
public interface DictionaryDao {
    @Query("SELECT * FROM translate WHERE phrase = :text")
    DictionaryEntity find(String text);

    @Query("SELECT * FROM translate WHERE phrase = :text")
    LiveData<DictionaryEntity> observeByPhrase(String text);

    @Query("SELECT * FROM translate")
    LiveData<List<DictionaryEntity>> observeAll();
}
