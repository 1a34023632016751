/*
 * Tracks favorite words and exposes word and vocabulary LiveData from VocabulariesDatabases. The
 * first instance created starts an observeForever on the favorites query, and every change posts
 * the word IDs into the static favoriteIds, which all instances share. isFavorite reads that
 * cached list synchronously. Book ID 1 is served from the favorites query rather than from book
 * membership.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.entity.FavoriteEntity;

import com.annimon.stream.Stream;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.db.entity.WordEntity;
import com.selrilix.chinese.words.model.Word;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import model.Item;

public class FavoritesViewModel extends AndroidViewModel {

	public static final String TAG = FavoritesViewModel.class.getSimpleName();

	public VocabulariesDatabases database;

	public FavoritesViewModel(@NonNull Application application) {
		super(application);
		database = VocabulariesDatabases.getInstance(application);

		// 즐겨찾기 목록은 한 번만 관찰을 시작한다
		if(observing.compareAndSet(false, true)) {
			database.wordDao()
			        .observeFavorites()
			        .observeForever(FavoritesViewModel::postFavoriteIds);
		}
	}

	/**
	 * Null until the first list is posted.
	 */
	public static MutableLiveData<List<Long>> favoriteIds = new MutableLiveData<>();
	public static AtomicBoolean observing = new AtomicBoolean(false);

	/**
	 * Publishes each FavoriteEntity's getWordId value in received order. postValue delivers on
	 * the main thread later, so getValue may briefly lag.
	 */
	public static void postFavoriteIds(List<FavoriteEntity> list) {
		favoriteIds.postValue(Stream.of(list)
		                            .map(FavoriteEntity::getWordId)
		                            .toList());
	}

	public boolean isFavorite(Long wordId) {
		List<Long> list = favoriteIds.getValue();
		Objects.toString(list);
		// Returns false while no list has arrived yet.
		return list != null && list.contains(wordId);
	}

	public LiveData<List<Long>> getFavoriteIds() {
		return favoriteIds;
	}

	public LiveData<? extends Item> observeVocabulary(long vocabularyId) {
		return database.bookDao().observeBook(vocabularyId);
	}

	public LiveData<List<WordEntity>> getAllWords() {
		return database.wordDao().observeAllWords();
	}

	public LiveData<? extends List<? extends Word>> getWordsByVocabulary(long bookId) {
		// ID 1 selects the favorite words instead of a book's words.
		if (bookId == 1L) {
			return database.wordDao().observeFavoriteWords();
		} else {
			return database.wordDao().observeWordsByBook(bookId);
		}
	}

	public void setWordFavorite(Word word, boolean favorite) {
		Objects.toString(word);
		// Favoriting inserts a FavoriteEntity for the word's ID, and unfavoriting deletes by that
		// ID; a null word throws at getId.
		if (favorite) {
			database.wordDao()
			        .insertFavorite(new FavoriteEntity(word.getId()));
		} else {
			database.wordDao()
			        .deleteFavorite(word.getId());
		}
	}
}
