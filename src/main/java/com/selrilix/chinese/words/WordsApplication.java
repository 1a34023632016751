package com.selrilix.chinese.words;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;

import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.receiver.BootCompleteReceiver;

import java.util.Locale;

import database.DatabaseCopier;

public class WordsApplication extends Application {
    public DictionaryModule dictionaryModule;
    public TextToSpeech tts;
    public String pendingSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        // The bundled databases are in place before anything opens one.
        DatabaseCopier.ensureDatabases(this);
        // Screen-on is only sent to registered receivers: it opens the lock-screen study when due.
        registerReceiver(new BootCompleteReceiver(), new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    /**
     * The one clipboard popup of the process, made on first use on the main thread.
     */
    public DictionaryModule getDictionaryModule() {
        if (dictionaryModule == null) {
            dictionaryModule = new DictionaryModule(this);
        }
        return dictionaryModule;
    }

    /**
     * Speaks the word in Chinese; the first call waits for the engine to start.
     */
    public void speak(Word word) {
        if (tts == null) {
            pendingSpeech = word.getChinese();
            tts = new TextToSpeech(this, this::onTtsInit);
        } else {
            tts.speak(word.getChinese(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(word.getId()));
        }
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINESE);
            tts.speak(pendingSpeech, TextToSpeech.QUEUE_FLUSH, null, pendingSpeech);
        }
    }
}
