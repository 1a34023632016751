/*
 * Reads vocabulary books and their word counts from VocabulariesDatabases and updates a book's
 * favorite flag. getVocabularies returns a one-time list, while getVocabularyItems returns a
 * LiveData that the DAO supplies.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.entity.BookEntity;

import com.selrilix.chinese.words.db.VocabulariesDatabases;

import java.util.List;

import model.Item;

public class VocabularyViewModel extends AndroidViewModel {

	public static final String TAG = VocabularyViewModel.class.getSimpleName();

	public VocabulariesDatabases vocabularies;

	public VocabularyViewModel(@NonNull Application application) {
		super(application);
		vocabularies = VocabulariesDatabases.getInstance(application);
	}

	public List<? extends Item> getVocabularies() {
		return vocabularies.bookDao().getBooks();
	}

	public LiveData<List<BookEntity>> getVocabularyItems() {
		return vocabularies.bookDao().observeBooks();
	}

	public LiveData<Integer> getWordCount(long bookId) {
		// Book 1 counts favorite words, matching how FavoritesViewModel serves that ID.
		if (bookId == 1L) {
			return vocabularies.wordDao().observeFavoriteCount();
		} else {
			return vocabularies.wordDao().observeWordCount(bookId);
		}
	}

	public void setFavorite(long bookId, boolean favorite) {
		// The boolean is stored as integer 1 for true and 0 for false.
		vocabularies.bookDao().updateFavorite(bookId, favorite ? 1 : 0);
	}
}
