/*
 * Handles the buttons on the word notification, choosing by the broadcast's action extra. One
 * action toggles the word's favorite state in the vocabulary database. The other speaks the word
 * through the application object. After a toggle, the notification is started again from the Word,
 * Dictionary and WordImage parcelables the intent carried. This lets it be posted from the changed
 * database state.
 */
package com.selrilix.chinese.words.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.selrilix.chinese.words.WordsApplication;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.model.WordImage;

import app.dao.WordDao;

import app.entity.FavoriteEntity;

import ui2.NotificationHelper;

public class NotificationDictionaryReceiver extends BroadcastReceiver {
    public static final String TAG = NotificationDictionaryReceiver.class.getSimpleName();

    public TextToSpeech tts;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        // An intent with no action extra, or with one that no case matches, is ignored.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "selrilix.anychinese.intent.action.TOGGLE_FAVORITE":
                    toggleFavorite(context, intent.getParcelableExtra("Word"), intent.getParcelableExtra("Dictionary"), intent.getParcelableExtra("WordImage"));
                    break;
                case "selrilix.anychinese.intent.action.SPEAK_WORD":
                    speakWord(context, intent.getParcelableExtra("Word"));
                    break;
            }
        }
    }

    public final void toggleFavorite(Context context, Word word, Dictionary dictionary, WordImage wordImage) {
        WordDao wordDao = VocabulariesDatabases.getInstance(context).wordDao();
        // The Word extra must be present, because its id alone is the favorite key for both the
        // check and the change.
        if (wordDao.isFavorite(word.getId())) {
            wordDao.deleteFavorite(word.getId());
        } else {
            wordDao.insertFavorite(new FavoriteEntity(word.getId()));
        }
        // This runs after the insert or delete, with the same extras, so the notification task
        // sees the new favorite state.
        NotificationHelper.startNotificationTask(context, word, dictionary, wordImage);
    }

    public final void speakWord(Context context, Word w) {
        // The application context must be WordsApplication, which does the speaking.
        WordsApplication app = (WordsApplication) context.getApplicationContext();
        app.speak(w);
    }
}
