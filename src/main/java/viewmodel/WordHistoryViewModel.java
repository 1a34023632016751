/*
 * Keeps translation history in SettingsDatabases: reading recent entries, deleting entries before
 * a cutoff time, and saving a result. saveWord builds a TranslationEntity from the fetched data,
 * then either refreshes the time of a matching stored entry or inserts the new one.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.dao.TranslationHistoryDao;
import app.entity.TranslationEntity;

import com.google.common.base.Joiner;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.module.TranslateFetcher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import model.Article;

public class WordHistoryViewModel extends AndroidViewModel {

	public final static String TAG = WordHistoryViewModel.class.getSimpleName();

	// 번역 기록 데이터 저장소
	public TranslationHistoryDao historyDao;

	public WordHistoryViewModel(@NonNull Application application) {
		super(application);
		historyDao = SettingsDatabases.getInstance(application).translationHistoryDao();
	}

	public List<? extends Article> getHistory() {
		return historyDao.getRecentTranslations();
	}

	public void deleteHistory(long time) {
		historyDao.deleteBefore(time);
	}

	public void saveWord(TranslateFetcher.TranslateData data) {
		String keyword;
		try {
			// URL-decodes the keyword as UTF-8, so "a%20b" or "a+b" becomes "a b"; it falls back
			// to the raw text only on UnsupportedEncodingException.
			keyword = URLDecoder.decode(data.keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			keyword = data.keyword;
		}
		TranslationEntity newEntity = new TranslationEntity();
		newEntity.word = keyword;
		// Translations ["x","y"] are stored as "x, y"; with none, the keyword itself is stored as
		// the translation.
		if (data.translations.size() > 0) {
			newEntity.translation = Joiner.on(", ").join(data.translations);
		} else {
			newEntity.translation = keyword;
		}
		newEntity.from = data.from;
		newEntity.to = data.to;
		newEntity.time = System.currentTimeMillis();

		// 이미 존재하면 시간만 갱신하고, 없으면 기록에 추가
		List<TranslationEntity> entities = historyDao.findByWord(keyword);
		for (TranslationEntity entity : entities) {
			// Matching uses TranslationEntity.equals against the new entity; the first match only
			// gets its time updated, and the method returns without inserting.
			if (entity.equals(newEntity)) {
				entity.toString();
				newEntity.toString();
				entity.setTime(newEntity.time);
				historyDao.update(entity);
				return;
			}
		}
		historyDao.insert(newEntity);
	}
}
