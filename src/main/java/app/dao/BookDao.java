package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.entity.BookEntity;

import java.util.List;

/**
 * Room DAO over the books table. Book 1 is the favourites book, whose words come from the
 * favorite table.
 */
@Dao
public interface BookDao {
    @Query("SELECT * FROM books WHERE _id = :id")
    BookEntity getBook(long id);

    @Query("SELECT * FROM books")
    List<BookEntity> getBooks();

    /**
     * The switched-on books.
     */
    @Query("SELECT * FROM books WHERE subscription = 1")
    List<BookEntity> getAll();

    @Query("SELECT * FROM books")
    LiveData<List<BookEntity>> observeBooks();

    @Query("SELECT * FROM books WHERE _id = :id")
    LiveData<BookEntity> observeBook(long id);

    @Query("UPDATE books SET subscription = :favorite WHERE _id = :id")
    void updateFavorite(long id, int favorite);
}
