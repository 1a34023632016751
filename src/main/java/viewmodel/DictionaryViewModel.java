/*
 * Supplies the chosen dictionaries and the search history. getTranslators turns the index strings
 * stored by SettingsManager into Translator constants, and the history methods read, prune and
 * upsert SearchEntity rows through the DAO from SettingsDatabases.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.SettingsManager;
import app.dao.SearchHistoryDao;
import app.entity.SearchEntity;

import com.annimon.stream.Stream;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.module.DictionaryModule;

import java.util.ArrayList;
import java.util.List;

import model.Timestamped;

public class DictionaryViewModel extends AndroidViewModel {

	public static final String TAG = DictionaryViewModel.class.getSimpleName();

	// 검색 기록 데이터 저장소
	public SearchHistoryDao searchHistoryDao;

	public DictionaryViewModel(@NonNull Application application) {
		super(application);
		searchHistoryDao = SettingsDatabases.getInstance(application).searchHistoryDao();
	}

	// 사전 목록을 가져온다.
	public ArrayList<DictionaryModule.Translator> getTranslators(Context context) {
		ArrayList<String> dictionaries = SettingsManager.getInstance(getApplication()).getDictionaries(context);
		DictionaryModule.Translator[] allTranslators = DictionaryModule.Translator.values();
		ArrayList<DictionaryModule.Translator> translators = new ArrayList<>();
		Stream.of(dictionaries)
		      .forEach(index -> translators.add(allTranslators[Integer.valueOf(index).intValue()]));
		return translators;
	}

	public List<? extends Timestamped> getHistory() {
		return searchHistoryDao.getRecentSearches();
	}

	public void deleteHistory(long time) {
		searchHistoryDao.deleteBefore(time);
	}

	public void saveSearchHistory(String keyword) {
		// Looking up the exact keyword first means a repeated search refreshes that row's time
		// instead of inserting a second row.
		SearchEntity history = searchHistoryDao.findByText(keyword);
		if (history != null) {
			history.setTime(System.currentTimeMillis());
			searchHistoryDao.update(history);
		} else {
			// 단어가 없으면 추가
			history = new SearchEntity();
			history.text = keyword;
			history.time = System.currentTimeMillis();
			searchHistoryDao.insert(history);
		}
	}
}
