/*
 * Holds the study screen's state and actions for the UI. The word list is derived from the
 * observed books: each change of the books reruns loadWords, which also keeps the result in
 * loadedWords for the slideshow. Speech goes through one TextToSpeech engine. Each speak stores a
 * one-shot callback that the utterance listener posts to the main thread when speaking ends. The
 * slideshow is a SlideModule whose emitted words become the current word until stopAutoPlay or
 * onCleared drops it.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.common.base.Joiner;
import com.selrilix.chinese.words.db.DictionariesDatabases;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.model.WordImage;
import com.selrilix.chinese.words.receiver.BootCompleteReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.BillingManager;
import app.SettingsManager;
import app.SlideModule;
import app.entity.BookEntity;
import model.Item;

/**
 * The study screen's state: the words of the switched-on books (book 1 being the favourites), the
 * current word, its dictionary entry and image, speech and the slideshow.
 */
public class VocabularyViewModel2 extends AndroidViewModel {

    public final SettingsManager settings;
    public final VocabulariesDatabases vocabularies;
    public final MutableLiveData<Word> currentWord = new MutableLiveData<>();
    /**
     * Recomputed by loadWords each time the book table emits, and only while something observes
     * it.
     */
    public final LiveData<List<Word>> words;
    public final FavoritesViewModel favorites;
    /**
     * Replaced, not cleared, on each reload, so startAutoPlay works from the list of the latest
     * emission.
     */
    public List<Word> loadedWords = new ArrayList<>();
    public SlideModule slideModule;
    public TextToSpeech tts;
    /**
     * One-shot completion of the latest speak call; it is cleared before it runs, on error and by
     * stopSpeaking.
     */
    public Runnable speechDone;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VocabularyViewModel2(@NonNull Application application) {
        super(application);
        settings = SettingsManager.getInstance(application);
        vocabularies = VocabulariesDatabases.getInstance(application);
        favorites = new FavoritesViewModel(application);
        words = Transformations.map(vocabularies.bookDao().observeBooks(), this::loadWords);
    }

    /**
     * The words of the switched-on books, book 1 by the favourites, as the study notification
     * picks them.
     */
    public final List<Word> loadWords(List<BookEntity> books) {
        // Only the ids of switched-on books are passed on; with books 1 (on), 2 (off) and 3 (on)
        // the words come from [1, 3].
        List<Long> bookIds = new ArrayList<>();
        for (BookEntity book : books) {
            if (book.isEnabled()) bookIds.add(book.getId());
        }
        loadedWords = new BootCompleteReceiver().loadWordsFor(vocabularies.wordDao(), bookIds);
        return loadedWords;
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // The engine is created first, so the rate and pitch observers below always find a
        // non-null tts.
        reloadTts(getApplication());
        settings.getTtsRateLiveData().observe(owner, rate -> tts.setSpeechRate(rate));
        settings.getTtsPitchLiveData().observe(owner, pitch -> tts.setPitch(pitch));
    }

    public LiveData<Boolean> getProInstalled() {
        return BillingManager.getInstance().getPremiumLiveData();
    }

    public LiveData<USER> getUser() {
        return settings.getUserLiveData();
    }

    public LiveData<Integer> getSortMode() {
        return settings.getShuffleLiveData();
    }

    public LiveData<List<Word>> getWords() {
        return words;
    }

    public LiveData<Word> getCurrentWord() {
        return currentWord;
    }

    /**
     * The shown word is remembered with its book, so the next start continues from it.
     */
    public void setCurrentWord(Word word) {
        settings.setCurrentWordId(word.getId());
        settings.setCurrentBookId(word.getBookId());
        // setValue must run on the main thread; the slideshow words arrive through an observer,
        // which runs there.
        currentWord.setValue(word);
    }

    public Word getLastWord() {
        return settings.getCurrentWord();
    }

    public boolean isSkipLastWord() {
        return settings.isAutoNextWord();
    }

    /**
     * The book of a word, by the book id that Word.getBookId holds.
     */
    public Item getBook(long bookId) {
        return vocabularies.bookDao().getBook(bookId);
    }

    public LiveData<? extends Dictionary> getDictionary(String word) {
        return DictionariesDatabases.getDatabase(getApplication()).dictionaryDao().observeByPhrase(word);
    }

    public LiveData<? extends WordImage> getWordImage(Word word) {
        // Images are looked up by the word's pinyin, not its Chinese text.
        return ThumbnailsDatabases.getDatabase(getApplication()).thumbnailDao().findLiveByWord(word.getPinyin());
    }

    public LiveData<List<Long>> getFavoriteIds() {
        return favorites.getFavoriteIds();
    }

    public void setFavorite(Word word, boolean favorite) {
        favorites.setWordFavorite(word, favorite);
    }

    public LiveData<Locale> getLocale() {
        return settings.getTtsLocaleLiveData();
    }

    public boolean isWritingVisible() {
        return settings.isMeaningVisible();
    }

    public void setWritingVisible(boolean visible) {
        settings.setMeaningVisible(visible, true);
    }

    public boolean isSpeakWordEnabled() {
        // A value not yet loaded reads as null and counts as off.
        return Boolean.TRUE.equals(settings.getAutoTtsLiveData().getValue());
    }

    public boolean isSpeakMeaningEnabled() {
        return Boolean.TRUE.equals(settings.getAutoTtsMeaningLiveData().getValue());
    }

    /**
     * The lock screen study mode stays silent.
     */
    public boolean isSpeakOnLockScreen() {
        return false;
    }

    public int getWordSeconds() {
        return settings.getSlideInterval();
    }

    public int getSleepMinutes() {
        return settings.getSlideSleepTime();
    }

    public void reloadTts(Context context) {
        // The old engine is shut down first so only one engine stays bound.
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(context.getApplicationContext(), this::onTtsInit);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // The callback is read and cleared before it is posted, so it runs once, and a
                // later utterance cannot run it again. It is posted to mainHandler because these
                // listener methods are not called on the main thread.
                Runnable done = speechDone;
                speechDone = null;
                if (done != null) mainHandler.post(done);
            }

            @Override
            public void onError(String utteranceId) {
                // A failed utterance drops the callback without running it, so whatever was to
                // follow it does not start.
                speechDone = null;
            }
        });
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Language, pitch and rate can only be applied once the engine reports success.
            tts.setLanguage(settings.getTtsLocaleLiveData().getValue());
            tts.setPitch(settings.getTtsPitchLiveData().getValue());
            tts.setSpeechRate(settings.getTtsRateLiveData().getValue());
        }
    }

    public final void speak(String text, Locale locale, Runnable onDone) {
        // The callback is stored before speaking starts so it is in place when onDone arrives; a
        // newer speak replaces a pending one.
        speechDone = onDone;
        tts.setLanguage(locale);
        // QUEUE_FLUSH drops anything still queued, and the text itself serves as the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void speakWord(Word word, Runnable onDone) {
        speak(word.getChinese(), settings.getTtsLocaleLiveData().getValue(), onDone);
    }

    public void speakMeaning(Dictionary dictionary, Runnable onDone) {
        if (dictionary == null) {
            // With no dictionary entry the callback runs at once, so a word-then-meaning chain
            // still goes on.
            onDone.run();
            return;
        }
        // Entries are read as one phrase; ["hello", "hi"] is spoken as "hello, hi" in the meaning
        // locale.
        speak(Joiner.on(", ").join(dictionary.getEntries()), settings.getMeaningLocaleLiveData().getValue(), onDone);
    }

    public void stopSpeaking() {
        // The callback is cleared before stop so that stopping does not start the next step.
        speechDone = null;
        if (tts != null) tts.stop();
    }

    /**
     * The slideshow walks the loaded words from the given one, one every wordSeconds, each shown
     * as the current word; the sleep timer ends it after sleepMinutes.
     */
    public void startAutoPlay(LifecycleOwner owner, SlideshowOptions options, Word from, Runnable onFinished) {
        // Any running slideshow is stopped first so only one SlideModule emits words.
        stopAutoPlay();
        settings.setSlideInterval(options.wordSeconds);
        settings.setSlideSleepTime(options.sleepMinutes);
        slideModule = new SlideModule(options.wordSeconds, options.wordsOnly, options.sleepMinutes);
        // loadedWords is used as it stands when it holds the start word. Otherwise a copy gets the
        // word prepended: with loadedWords [A, B] and from C the slideshow runs over [C, A, B],
        // and loadedWords is left unchanged.
        List<Word> list = loadedWords.contains(from) ? loadedWords : new ArrayList<>(loadedWords);
        if (!list.contains(from)) list.add(0, from);
        slideModule.startSlideshow(list, from, onFinished::run).observe(owner, this::onSlideWord);
    }

    private void onSlideWord(Word word) {
        // Words emitted after stopAutoPlay find slideModule null and no longer change the current
        // word.
        if (slideModule != null) setCurrentWord(word);
    }

    public void stopAutoPlay() {
        if (slideModule != null) {
            slideModule.stopTimers();
            slideModule = null;
        }
    }

    @Override
    protected void onCleared() {
        // Ends the slideshow timers and releases the speech engine together with the ViewModel.
        stopAutoPlay();
        if (tts != null) tts.shutdown();
    }

    public static class SlideshowOptions {
        public final int wordSeconds;
        public final boolean wordsOnly;
        public final int sleepMinutes;

        public SlideshowOptions(Builder builder) {
            wordSeconds = builder.wordSeconds;
            wordsOnly = builder.wordsOnly;
            sleepMinutes = builder.sleepMinutes;
        }

        /**
         * Fields left unset keep Java's defaults, 0 seconds, false and 0 minutes.
         */
        public static class Builder {
            public int wordSeconds;
            public boolean wordsOnly;
            public int sleepMinutes;

            public SlideshowOptions build() {
                return new SlideshowOptions(this);
            }
        }
    }
}
