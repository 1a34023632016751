/*
 * Declares Room queries over the words and favorite tables, and Room generates the implementation.
 * Favorites link to words by word_id. The LiveData methods re-run their query and emit again when
 * the tables they read change, while the other methods run once per call.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.entity.FavoriteEntity;

import com.selrilix.chinese.words.db.entity.WordEntity;

import java.util.List;

@Dao
public interface WordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWords(List<WordEntity> words);

    @Query("SELECT * FROM words WHERE :bookId == book_id")
    List<WordEntity> getWordsByBook(long bookId);

    @Query("SELECT * FROM words WHERE _id = :id")
    WordEntity getWord(long id);

    /**
     * REPLACE together with the unique word_id index on favorite means favoriting a word twice
     * replaces its row instead of adding a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(FavoriteEntity fav);

    @Query("DELETE FROM favorite WHERE word_id = :wordId")
    void deleteFavorite(long wordId);

    /**
     * exists yields 1 or 0, which Room maps to the boolean.
     */
    @Query("select exists (SELECT * FROM favorite WHERE word_id = :id)")
    boolean isFavorite(long id);

    /**
     * Inner join: a favorite whose word_id matches no word row is left out.
     */
    @Query("SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id")
    List<WordEntity> getFavoriteWords();

    @Query("DELETE FROM favorite")
    void clear();

    @Query("SELECT COUNT(*) FROM favorite")
    LiveData<Integer> observeFavoriteCount();

    @Query("SELECT * FROM words")
    LiveData<List<WordEntity>> observeAllWords();

    @Query("SELECT COUNT(*) FROM words WHERE book_id = :id")
    LiveData<Integer> observeWordCount(long id);

    @Query("SELECT * FROM words WHERE book_id = :bookId")
    LiveData<List<WordEntity>> observeWordsByBook(long bookId);

    @Query("SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id")
    LiveData<List<WordEntity>> observeFavoriteWords();

    @Query("SELECT * FROM favorite")
    LiveData<List<FavoriteEntity>> observeFavorites();

    @Query("SELECT COUNT(*) FROM favorite")
    int countFavorites();

    @Query("SELECT * FROM words")
    List<WordEntity> getAllWords();

    @Query("DELETE FROM words")
    void deleteAll();

    /**
     * Room expands the list into one bound placeholder per id; results come back ordered by word
     * id.
     */
    @Query("SELECT * FROM words WHERE book_id in (:bookIds) order by _id")
    List<WordEntity> getWordsByBookIds(List<Long> bookIds);
}
