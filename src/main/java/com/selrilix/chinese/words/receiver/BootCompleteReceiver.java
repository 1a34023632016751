package com.selrilix.chinese.words.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selrilix.chinese.words.db.DictionariesDatabases;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.db.entity.WordEntity;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.model.WordImage;
import com.selrilix.chinese.words.ui.MainActivity;

import app.dao.WordDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.entity.BookEntity;

import app.SettingsManager;

import ui2.NotificationHelper;

public class BootCompleteReceiver extends BroadcastReceiver {
    public static final String TAG = BootCompleteReceiver.class.getSimpleName();

    public BootCompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsManager settings = SettingsManager.getInstance(context);
        boolean screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        long lockDisplay = settings.getLockDisplayMillis();
        boolean lockDisplayDue = screenOn && lockDisplay > 0 && System.currentTimeMillis() - settings.getLastLockScreenOn() >= lockDisplay;
        // Boot, or a screen-on once the lock display time has passed since the last lock-screen
        // study, relaunches the main screen, only after the guide has been completed; the study
        // notification's broadcast doesn't. NEW_TASK is required because a receiver context has
        // no task, and CLEAR_TASK drops any existing task.
        if ((Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || lockDisplayDue) && settings.isGuideComplete()) {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("start_screen", MainActivity.START_SCREEN_DEFAULT);
            i.putExtra("lock_screen_on", true);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        }
        // Checked independently of the guide flag, so the study notification can appear even when
        // no activity is launched; a screen-on posts none.
        if (!screenOn && settings.isNotiStudy()) {
            showRandomWord(context);
        }
    }

    /**
     * Picks one word uniformly from every book's words and posts it with its dictionary entry and
     * thumbnail.
     */
    public final void showRandomWord(Context context) {
        VocabulariesDatabases db = VocabulariesDatabases.getInstance(context);

        List<BookEntity> books = db.bookDao().getAll();
        List<Long> bookIds = Stream.of(books).map(BookEntity::getId).collect(Collectors.toList());
        List<Word> words = loadWordsFor(db.wordDao(), bookIds);

        // With no words nothing is posted; this also keeps nextInt from getting a zero bound.
        if (words.size() > 0) {
            Word w = words.get(new Random().nextInt(words.size()));
            NotificationHelper.showWordNotification(context, w, lookupDictionary(context, w), lookupThumbnail(context, w));
        }
    }

    /**
     * Mutates the caller's list: the favorite id is removed from bookIds.
     */
    public final List<Word> loadWordsFor(WordDao wordDao, List<Long> bookIds) {
        List<Word> words = new ArrayList<>();
        // Book id 1 is served from the favorite words
        Long favoriteBookId = 1L;
        // Book 1 holds no rows of its own. Its words come from the favorites table and are stamped
        // with book id 1 so they report that book.
        if (bookIds.contains(favoriteBookId)) {
            List<WordEntity> rows = wordDao.getFavoriteWords();
            Stream.of(rows).forEach(row -> row.setBookId(1L));
            words.addAll(rows);

            // favoriteBookId is a Long, so this is remove(Object), not remove(int index).
            bookIds.remove(favoriteBookId);
        }
        words.addAll(wordDao.getWordsByBookIds(bookIds));

        return words;
    }

    /**
     * The dictionary lookup is keyed by pinyin, not by word id.
     */
    public final Dictionary lookupDictionary(Context context, Word w) {
        return DictionariesDatabases.getDatabase(context).dictionaryDao().find(w.getPinyin());
    }

    public final WordImage lookupThumbnail(Context context, Word w) {
        return ThumbnailsDatabases.getDatabase(context).thumbnailDao().find(w.getPinyin());
    }
}
