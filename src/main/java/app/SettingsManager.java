/*
 * Holds the app's settings in the default SharedPreferences and mirrors many of them into LiveData
 * fields that screens observe. The constructor records the first-start time once and clears the
 * last notification dictionary. It then loads the meaning locale and the preference keys from
 * string resources, and builds ttsState. Setters that use those keys or ttsState work only after
 * construction finishes, and the setValue calls mean construction must happen on the main thread.
 * Most setters post the new value to LiveData and write to preferences only when save is true.
 * User state comes from the stored premium flag, billing updates and a trial counted from first
 * start.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Joiner;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.db.entity.WordEntity;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.ui.DownloadImagesActivity;
import com.selrilix.chinese.words.ui.Theme;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import model.Item;
import ui2.NotificationHelper;

public class SettingsManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile SettingsManager instance;

    public static final String currentWordIdKey = "current_word_id";
    public static final String currentBookIdKey = "current_book_id";
    public static final String slideIntervalKey = "slide_interval";
    public static final String slideSleepTimeKey = "slide_sleep_time";
    public static final String appFirstStartKey = "app_first_start";
    public static final String lastPauseTimeKey = "last_pause_time";
    public static final String lastLockScreenOnKey = "last_lock_screen_on";

    /**
     * Removed each time the manager is constructed, so a stored id lasts only until the next
     * construction.
     */
    public static final String lastNotiDictionaryKey = "last_noti_dictionary";

    public static final int SLEEP_MODE_ON = 1;
    public static final int SLEEP_MODE_OFF = 0;

    public static final String TAG = "p";
    public static final String guideCompleteKey = "guide_complete";
    public static final String premiumKey = "is_premium";
    /**
     * These keys are filled from string resources by loadPreferences, and meaningLanguageKey by
     * loadMeaningLanguage. They are static, so every instance shares them and each construction
     * overwrites them.
     */
    public static String notiStudyKey;
    public static String lockDisplayKey;
    public static String autoNextWordKey;
    public static String startScreenKey;
    public static String clipboardTranslationKey;
    public static String clipboardBoundaryKey;
    public static String themeKey;
    public static String shuffleKey;
    public static String meaningVisibleKey;
    public static String meaningLanguageKey;
    public static String autoTtsKey;
    public static String autoTtsMeaningKey;
    public static String ttsTypeKey;
    public static String ttsPitchKey, ttsRateKey;

    public static String extraImagesKey = "extra_images";
    public static String extraImagesConfirmedKey = "extra_images_confirmed";
    /**
     * Thirty days in milliseconds: 30 × 86,400,000 = 2,592,000,000. isWithinTrialPeriod compares
     * the time since first start against it.
     */
    public static final Long trialPeriodMillis = TimeUnit.DAYS.toMillis(30);
    public static String extraDictionariesKey = "extra_dictionaries";

    public MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    public MutableLiveData<USER> userLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> guideCompleteLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> sleepModeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dictionaryChangedLiveData = new MutableLiveData<>();
    public MutableLiveData<Locale> meaningLocaleLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> shuffleLiveData = new MutableLiveData<>();
    /**
     * Created in loadPreferences. Every TTS getter and setter reads through it, so they need the
     * constructor to have run.
     */
    public TtsState ttsState;

    /**
     * Groups the text-to-speech LiveData. The constructor seeds each field with setValue, which
     * LiveData allows only on the main thread.
     */
    public class TtsState {
        // 자동 소리 재생
        public MutableLiveData<Boolean> autoTtsLiveData = new MutableLiveData<>();
        // 단어뜻 자동 소리 재생
        public MutableLiveData<Boolean> autoTtsMeaningLiveData = new MutableLiveData<>();
        // 단어 언어 로케일
        public MutableLiveData<Locale> localeLiveData = new MutableLiveData<>();
        public MutableLiveData<Float> pitchLiveData = new MutableLiveData<>();
        public MutableLiveData<Float> rateLiveData = new MutableLiveData<>();

        public TtsState(boolean autoTts, boolean autoTtsMeaning, Locale locale, float pitch, float rate) {
            autoTtsLiveData.setValue(autoTts);
            autoTtsMeaningLiveData.setValue(autoTtsMeaning);
            localeLiveData.setValue(locale);
            pitchLiveData.setValue(pitch);
            rateLiveData.setValue(rate);
        }
    }

    public SharedPreferences prefs;
    public BillingManager billingManager;
    public VocabulariesDatabases database;

    public LiveData<Integer> getShuffleLiveData() {
        return shuffleLiveData;
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while the recipient
     * travels in EXTRA_EMAIL.
     */
    public void sendFeedbackEmail(Context context) {
        String email = "feedback@mail.example";
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        context.startActivity(Intent.createChooser(intent, "Email Choose"));
    }

    /**
     * Posts even when save is false, so observers update either way. The value is stored as a
     * string because loadPreferences reads it back with Integer.valueOf.
     */
    public void setShuffle(int shuffle, boolean save) {
        shuffleLiveData.postValue(shuffle);
        if (save) {
            prefs.edit().putString(shuffleKey, String.valueOf(shuffle)).apply();
        }
    }


    public boolean isGuideComplete() {
        return prefs.getBoolean(guideCompleteKey, false);
    }

    /**
     * Removes only the book id; the current word id stays stored.
     */
    public void clearCurrentBook() {
        prefs.edit().remove(currentBookIdKey).apply();
        prefs.edit().remove(currentBookIdKey).apply();
    }

    /**
     * Sets NORMAL synchronously unless the stored flag says premium. After that, updateUserState
     * runs for every billing emission. observeForever ties this observer to no lifecycle, so it
     * keeps receiving updates until it is removed.
     */
    public final void observePremium() {
        if (!isPremium()) {
            userLiveData.setValue(USER.NORMAL);
        }
        billingManager = BillingManager.getInstance();
        billingManager.getPremiumLiveData().observeForever(hasPurchased -> updateUserState(hasPurchased));
    }

    /**
     * Order matters here. loadMeaningLanguage and loadPreferences must fill the static keys and
     * ttsState before observePremium and the later setters can use them.
     */
    public SettingsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        database = VocabulariesDatabases.getInstance(context);

        // Writes the first-start time only when the key is absent, so later starts keep the
        // original time and the trial window does not restart.
        if (!prefs.contains(appFirstStartKey)) {
            prefs.edit().putLong(appFirstStartKey, System.currentTimeMillis()).apply();
        }
        prefs.edit().remove(lastNotiDictionaryKey).apply();

        sleepModeLiveData.setValue(false);
        loadMeaningLanguage(context);
        loadPreferences(context);
        observePremium();
    }

    /**
     * The unsynchronized check avoids taking the lock once the instance exists. The second check
     * inside the lock stops two threads from both constructing it. The context is used only on the
     * first, constructing call.
     */
    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null)
                    instance = new SettingsManager(context);
            }
        }
        return instance;
    }

    public Class<? extends BaseFragment> getScreenClass() {
        return screenClass;
    }

    /**
     * Reading through this getter demotes a BEGINNER whose trial has ended to NORMAL before
     * returning. A null value or any other state is left unchanged. It uses setValue, so it needs
     * the main thread.
     */
    public LiveData<USER> getUserLiveData() {
        USER value = userLiveData.getValue();
        if (value != null && value == USER.BEGINNER && !isWithinTrialPeriod()) {
            userLiveData.setValue(USER.NORMAL);
        }
        return userLiveData;
    }

    public LiveData<Boolean> getDictionaryChangedLiveData() {
        return dictionaryChangedLiveData;
    }

    /**
     * Static, so setScreenClass writes one value shared by every instance.
     */
    public static Class<? extends BaseFragment> screenClass;

    public void setScreenClass(Class<? extends BaseFragment> screenClass) {
        this.screenClass = screenClass;
    }

    public long getDefaultDelayMillis() {
        return TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * Stored as a string, so the default "0" yields 0, and a non-numeric stored value throws
     * NumberFormatException.
     */
    public int getStartScreen() {
        return Integer.valueOf(prefs.getString(startScreenKey, "0"));
    }

    public LiveData<Boolean> getAutoTtsLiveData() {
        return ttsState.autoTtsLiveData;
    }

    public LiveData<Boolean> getAutoTtsMeaningLiveData() {
        return ttsState.autoTtsMeaningLiveData;
    }

    public MutableLiveData<Locale> getTtsLocaleLiveData() {
        return ttsState.localeLiveData;
    }

    public MutableLiveData<Float> getTtsPitchLiveData() {
        return ttsState.pitchLiveData;
    }

    public MutableLiveData<Float> getTtsRateLiveData() {
        return ttsState.rateLiveData;
    }

    /**
     * The flag is posted even when save is false, so observers see a temporary change that is not
     * persisted.
     */
    public void setAutoTtsMeaning(boolean autoTtsMeaning, boolean save) {
        if (save) {
            prefs.edit().putBoolean(autoTtsMeaningKey, autoTtsMeaning).apply();
        }
        ttsState.autoTtsMeaningLiveData.postValue(autoTtsMeaning);
    }

    public void setAutoTts(boolean autoTts, boolean save) {
        if (save) {
            prefs.edit().putBoolean(autoTtsKey, autoTts).apply();
        }
        ttsState.autoTtsLiveData.postValue(autoTts);
    }

    /**
     * Returns true when the key was never written.
     */
    public boolean isNotiStudy() {
        return prefs.getBoolean(notiStudyKey, true);
    }

    public boolean isAutoNextWord() {
        return prefs.getBoolean(autoNextWordKey, true);
    }

    public void setSleepMode(boolean sleepMode) {
        sleepModeLiveData.postValue(sleepMode);
    }

    public LiveData<Boolean> getSleepModeLiveData() {
        return sleepModeLiveData;
    }

    /**
     * Returns the value last delivered to the LiveData. A value posted by setSleepMode shows up
     * here only after the main thread has processed the post. The constructor seeds false.
     */
    public boolean isSleepMode() {
        return sleepModeLiveData.getValue();
    }

    /**
     * An id of 0 or less, including an absent key, returns null without a database query.
     */
    public Item getCurrentBook() {
        long bookId = prefs.getLong(currentBookIdKey, 0);
        if (bookId > 0) {
            return database.bookDao().getBook(bookId);
        }
        return null;
    }

    /**
     * Only persists the flag; isMeaningVisible reads it back with a default of true.
     */
    public void setMeaningVisible(boolean visible, boolean save) {
        if (save) {
            prefs.edit().putBoolean(meaningVisibleKey, visible).apply();
        }
    }

    /**
     * Posts the Theme resolved from the index, and stores the index as a string, the form
     * loadPreferences parses.
     */
    public void setTheme(int theme, boolean save) {
        themeLiveData.postValue(Theme.fromIndex(theme));
        if (save) {
            prefs.edit().putString(themeKey, String.valueOf(theme)).apply();
        }
    }

    /**
     * Resets the thumbnails database before storing the flag, whichever value is passed.
     */
    public void setExtraImages(Context context, boolean extraImages) {
        ThumbnailsDatabases.resetDatabase(context);
        prefs.edit().putBoolean(extraImagesKey, extraImages).apply();
    }

    public void startDownloadImages(Context context) {
        context.startActivity(new Intent(context, DownloadImagesActivity.class));
    }

    /**
     * Notifies observers, then replaces the stored entry with the list joined by commas, e.g. [a,
     * b] becomes "a,b". getDictionaries splits on the same character, so an entry must not contain
     * a comma to come back intact.
     */
    public void setDictionaries(List<String> dictionaries) {
        Objects.toString(dictionaries);
        dictionaryChangedLiveData.postValue(true);
        prefs.edit().remove(extraDictionariesKey).apply();
        prefs.edit().putString(extraDictionariesKey, Joiner.on(",").join(dictionaries)).apply();
    }

    public LiveData<Theme> getThemeLiveData() {
        return themeLiveData;
    }

    /**
     * "auto", in any letter case, maps to the device default locale. Any other value is treated as
     * a language code, e.g. "ko" gives new Locale("ko").
     */
    public void setMeaningLanguage(String language, boolean save) {
        if (save) {
            prefs.edit().putString(meaningLanguageKey, language).apply();
        }

        Locale locale;
        if ("auto".equalsIgnoreCase(language)) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(language);
        }

        meaningLocaleLiveData.postValue(locale);
    }

    public void setStartScreen(String startScreen, boolean save) {
        if (save) {
            prefs.edit().putString(startScreenKey, startScreen).apply();
        }
    }

    public void setClipboardBoundary(String clipboardBoundary, boolean save) {
        if (save) {
            prefs.edit().putString(clipboardBoundaryKey, clipboardBoundary).apply();
        }
    }

    public void setClipboardTranslation(boolean clipboardTranslation, boolean save) {
        if (save) {
            prefs.edit().putBoolean(clipboardTranslationKey, clipboardTranslation).apply();
        }
    }

    public boolean isClipboardTranslation() {
        return prefs.getBoolean(clipboardTranslationKey, true);
    }

    public void setAutoNextWord(boolean autoNextWord, boolean save) {
        if (save) {
            prefs.edit().putBoolean(autoNextWordKey, autoNextWord).apply();
        }
    }

    /**
     * Records the lock-screen time on every call, even when save is false.
     */
    public void setLockDisplay(String lockDisplay, boolean save) {
        setLastLockScreenOn(System.currentTimeMillis());
        if (save) {
            prefs.edit().putString(lockDisplayKey, lockDisplay).apply();
        }
    }

    /**
     * Always persists the type, through updateTtsType.
     */
    public void setTtsType(@TtsType int type) {
        updateTtsType(type, true);
        ttsState.localeLiveData.postValue(resolveLocale(type));
    }

    /**
     * The type is stored as a string, which is how loadPreferences parses it back. The posted
     * locale comes from resolveLocale.
     */
    public void updateTtsType(@TtsType int type, boolean save) {
        if (save) prefs.edit().putString(ttsTypeKey, String.valueOf(type)).apply();
        ttsState.localeLiveData.postValue(resolveLocale(type));
    }

    /**
     * The float is stored as a string, e.g. 1.5f becomes "1.5", which loadPreferences turns back
     * into a float with Float.parseFloat.
     */
    public void setTtsPitch(float value, boolean save) {
        if (save) prefs.edit().putString(ttsPitchKey, String.valueOf(value)).apply();
        ttsState.pitchLiveData.postValue(value);
    }
    public void setTtsRate(float value, boolean save) {
        if (save) prefs.edit().putString(ttsRateKey, String.valueOf(value)).apply();
        ttsState.rateLiveData.postValue(value);
    }

    // The TTS locale is always Chinese, whatever the type
    public final Locale resolveLocale(@TtsType int type) {
        return Locale.CHINESE;
    }

    /**
     * Returns 10 when never set. Unlike the list-style preferences, this one is stored as an int.
     */
    public int getSlideInterval() {
        return prefs.getInt(slideIntervalKey, 10);
    }

    /**
     * Returns 30 when never set, also stored as an int.
     */
    public int getSlideSleepTime() {
        return prefs.getInt(slideSleepTimeKey, 30);
    }

    public void setCurrentBookId(long bookId) {
        prefs.edit().putLong(currentBookIdKey, bookId).apply();
    }

    public void setCurrentWordId(long wordId) {
        prefs.edit().putLong(currentWordIdKey, wordId).apply();
    }

    /**
     * Reads only the stored flag; the live user state is set by updateUserState.
     */
    public boolean isPremium() {
        return prefs.getBoolean(premiumKey, false);
    }

    public long getLastPauseTime() {
        return prefs.getLong(lastPauseTimeKey, 0);
    }
    public void setLastPauseTime(long millis) {
        prefs.edit().putLong(lastPauseTimeKey, millis).apply();
    }
    public void setLastLockScreenOn(long millis) {
        prefs.edit().putLong(lastLockScreenOnKey, millis).apply();
    }

    public boolean isExtraImagesConfirmed() {
        return prefs.getBoolean(extraImagesConfirmedKey, false);
    }

    public void setExtraImagesConfirmed(boolean isConfirmed) {
        prefs.edit().putBoolean(extraImagesConfirmedKey, isConfirmed).apply();
    }

    public void resetWordCache() {
        database.wordDao().clear();
    }

    public void setLastNotiDictionary(long id) {
        prefs.edit().putLong(lastNotiDictionaryKey, id).apply();
    }

    public long getLastNotiDictionary() {
        return prefs.getLong(lastNotiDictionaryKey, 0);
    }

    public void setSlideInterval(int interval) {
        prefs.edit().putInt(slideIntervalKey, interval).apply();
    }

    public void setSlideSleepTime(int sleepTime) {
        prefs.edit().putInt(slideSleepTimeKey, sleepTime).apply();
    }

    /**
     * Leaves userLiveData alone; updateUserState posts PREMIUM after calling this.
     */
    public void setPremium(boolean isPremium) {
        prefs.edit().putBoolean(premiumKey, isPremium).apply();
    }

    public void setUser(USER user) {
        userLiveData.postValue(user);
    }

    /**
     * Compares the time elapsed since first start with 30 days. For example, 10 days elapsed gives
     * true and 31 gives false. With no stored first start the base is 0, so the elapsed time is
     * the whole epoch time and the result is false.
     */
    public final boolean isWithinTrialPeriod() {
        long firstStart = prefs.getLong(appFirstStartKey, 0);
        return System.currentTimeMillis() - firstStart < trialPeriodMillis;
    }

    /**
     * A stored premium flag wins. Otherwise a purchase is first persisted and then announced, and
     * with neither, the trial decides between BEGINNER and NORMAL. Every branch uses postValue, so
     * this may be called from any thread, such as a billing callback.
     */
    public final void updateUserState(boolean hasPurchased) {
        if (isPremium()) {
            userLiveData.postValue(USER.PREMIUM);
        } else if (hasPurchased) {
            setPremium(true);
            userLiveData.postValue(USER.PREMIUM);
        } else {
            userLiveData.postValue(isWithinTrialPeriod() ? USER.BEGINNER : USER.NORMAL);
        }
    }

    /**
     * Opens this package's store page through the market: scheme.
     */
    public void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="+context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Shares the app name and a store link built from this package's name.
     */
    public void shareApp(Context context) {
        UiUtils.share(context, context.getString(com.fsn.cauly.R.string.app_name), "https://play.google.com/store/apps/details?id=" + context.getPackageName(), context.getString(R.string.str_share_chooser));
    }

    /**
     * 해당 기기의 언어 설정을 default값으로 함
     */
    public final void loadMeaningLanguage(Context context) {
        Locale defaultLocale;

        // Also sets the static meaningLanguageKey, which setMeaningLanguage relies on, so the
        // constructor calls this first.
        meaningLanguageKey = context.getString(R.string.pref_meaning_language);
        // A missing key falls back to the device locale. When the key exists, getString returns
        // the stored value, so the "ko" default is not used. A stored "auto" also maps to the
        // device locale.
        if (!prefs.contains(meaningLanguageKey)) {
            defaultLocale = Locale.getDefault();
        } else {
            String languageCode = prefs.getString(meaningLanguageKey, "ko");
            if (!"auto".equalsIgnoreCase(languageCode)) {
                defaultLocale = new Locale(languageCode);
            } else {
                defaultLocale = Locale.getDefault();
            }
        }
        meaningLocaleLiveData.setValue(defaultLocale);
    }

    public MutableLiveData<Locale> getMeaningLocaleLiveData() {
            return meaningLocaleLiveData;
    }

    public void setMeaningLocale(Locale locale) {
        meaningLocaleLiveData.postValue(locale);
    }

    /**
     * Reads the keys from resources and seeds LiveData with setValue, so it must run on the main
     * thread. List-style values are stored as strings and parsed here. When unset, the defaults
     * are TTS type 0, pitch and rate 1, theme index 9 and shuffle 0.
     */
    public final void loadPreferences(Context context) {
        notiStudyKey = context.getString(R.string.pref_noti_study);
        lockDisplayKey = context.getString(R.string.pref_lock_display);
        autoNextWordKey = context.getString(R.string.pref_auto_next_word);
        startScreenKey = context.getString(R.string.pref_start_screen);
        clipboardTranslationKey = context.getString(R.string.pref_clipboard_translation);
        clipboardBoundaryKey = context.getString(R.string.pref_clipboard_boundary);
        themeKey = context.getString(R.string.pref_theme);
        shuffleKey = context.getString(R.string.pref_shuffle);
        meaningVisibleKey = context.getString(R.string.pref_meaning_visible);
        autoTtsKey = context.getString(R.string.pref_auto_tts);
        autoTtsMeaningKey = context.getString(R.string.pref_auto_tts_meaning);
        ttsTypeKey = context.getString(R.string.pref_tts_type);
        ttsRateKey = context.getString(R.string.pref_tts_rate);
        ttsPitchKey = context.getString(R.string.pref_tts_pitch);

        boolean autoTts = prefs.getBoolean(autoTtsKey, true);
        boolean autoTtsMeaning = prefs.getBoolean(autoTtsMeaningKey, true);
        // The type is parsed only to pick the locale through resolveLocale.
        @TtsType int type = Integer.parseInt(prefs.getString(ttsTypeKey, String.valueOf(0)));
        Locale locale = resolveLocale(type);
        float pitch = Float.parseFloat(prefs.getString(ttsPitchKey, "1"));
        float rate = Float.parseFloat(prefs.getString(ttsRateKey, "1"));
        ttsState = new TtsState(autoTts, autoTtsMeaning, locale, pitch, rate);

        int themeIndex = Integer.parseInt(prefs.getString(themeKey, "9"));
        themeLiveData.setValue(Theme.fromIndex(themeIndex));
        shuffleLiveData.setValue(Integer.valueOf(prefs.getString(shuffleKey, "0")));
    }

    /**
     * The default "1" parses to 1, and a non-numeric stored value throws NumberFormatException.
     */
    public int getClipboardBoundary() {
        return Integer.parseInt(prefs.getString(clipboardBoundaryKey, "1"));
    }

    /**
     * Unlike most setters, this always saves as well as posting.
     */
    public void setGuideComplete(boolean complete) {
        guideCompleteLiveData.postValue(complete);
        prefs.edit().putBoolean(guideCompleteKey, complete).apply();
    }

    public LiveData<Boolean> getGuideCompleteLiveData() {
        return guideCompleteLiveData;
    }

    /**
     * Converts stored minutes to milliseconds. For example, "5" gives 300,000, and the default "0"
     * gives 0.
     */
    public long getLockDisplayMillis() {
        return TimeUnit.MINUTES.toMillis(Integer.parseInt(prefs.getString(lockDisplayKey, "0")));
    }

    public long getLastLockScreenOn() {
        return prefs.getLong(lastLockScreenOnKey, 0);
    }

    /**
     * An id of 0 or less, including an absent key, or one with no word in the database, means no
     * current word. When the current book id is 1, the loaded word's book id is forced to 1.
     */
    public Word getCurrentWord() {
        long wordId = prefs.getLong(currentWordIdKey, 0);
        if (wordId > 0) {
            WordEntity word = database.wordDao().getWord(wordId);
            if (word != null && prefs.getLong(currentBookIdKey, 0) == 1) word.setBookId(1L);
            return word;
        }
        return null;
    }

    /**
     * When isNotiStudy is true the broadcast is sent even if save is false. When it is false the
     * notification is cancelled through NotificationHelper.
     */
    public void setNotiStudy(Context context, boolean isNotiStudy, boolean save) {
        if (save) {
            prefs.edit().putBoolean(notiStudyKey, isNotiStudy).apply();
        }
        if (isNotiStudy) {
            context.sendBroadcast(new Intent("selrilix.anychinese.intent.action.NOTIFICATION_STUDY"));
        } else {
            NotificationHelper.cancelNotification(context);
        }
    }

    public boolean isMeaningVisible() {
        return prefs.getBoolean(meaningVisibleKey, true);
    }

    /**
     * A stored list is split on commas, e.g. "a,b" gives [a, b]. On the first call with nothing
     * stored, the defaults are computed and saved through setDictionaries, which also posts true
     * to dictionaryChangedLiveData.
     */
    public ArrayList<String> getDictionaries(Context context) {
        ArrayList<String> keys;
        if (prefs.contains(extraDictionariesKey)) {
            keys = new ArrayList<>(Arrays.asList(prefs.getString(extraDictionariesKey, "0").split(",")));
        } else {
            keys = defaultDictionaries(context);
            setDictionaries(keys);
        }
        
        return keys;
    }

    /**
     * Walks two resource arrays by the same index, so the names array must be at least as long as
     * the codes array and in matching order. An entry coded "ex" is added unless the device
     * language is "ko". An entry whose code equals the device language is added too. With device
     * language "en", both the "ex" and the "en" entries go in, in array order.
     */
    public final ArrayList<String> defaultDictionaries(Context context) {
        ArrayList<String> result = new ArrayList<>();
        String deviceLang = Locale.getDefault().getLanguage();
        String[] defCode = context.getResources().getStringArray(R.array.pref_dic_code);
        String[] defDicName = context.getResources().getStringArray(R.array.pref_dic_values);
        for (int i = 0; i < defCode.length; i++) {
            if (defCode[i].equalsIgnoreCase("ex") && !deviceLang.equalsIgnoreCase("ko")) result.add(String.valueOf(defDicName[i]));
            if (defCode[i].equalsIgnoreCase(deviceLang)) result.add(String.valueOf(defDicName[i]));
        }
        return result;
    }

    public boolean hasExtraImages() {
        return prefs.getBoolean(extraImagesKey, false);
    }

    public @interface SleepMode {
    }

    public static final int TTS_TYPE_WORD = 0;
    public static final int TTS_TYPE_MEANING = 1;
    public static final int TTS_TYPE_BOTH = 2;
    public @interface TtsType {
    }
}
