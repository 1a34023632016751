/*
 * Robolectric tests that drive the settings screen's preferences and check that each choice
 * reaches SettingsManager, the default shared preferences, the databases or the intent that gets
 * started. Each test calls completeGuide, then opens SettingsActivity either directly or through a
 * main screen's settings button. openSettings stores the activity and its SettingsFragment in two
 * fields, and the pref, choose, click and started helpers read those fields, so openSettings must
 * run first. Preference changes post work to the main looper, so every helper idles the looper
 * after acting and the assertions see the settled state. Robolectric records intents that would
 * leave the app instead of running them, and the tests only inspect those.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.ui.DownloadImagesActivity;
import com.selrilix.chinese.words.ui.GuideActivity;
import com.selrilix.chinese.words.ui.InAppPurchaseActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;
import com.selrilix.chinese.words.ui.Theme;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;
import com.mmc.man.view.AdManView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.SettingsManager;
import app.entity.FavoriteEntity;
import app.entity.SearchEntity;
import app.entity.TranslationEntity;
import app.fragments.SettingsFragment;

public class SettingsTest extends AppTestBase {

    SettingsActivity activity;
    SettingsFragment fragment;

    /** Opens Settings from the settings button of the given start screen (0 study). */
    Intent settingsIntentFrom(int screen) {
        // The extra picks which fragment MainActivity shows first; only screen 0 is used by the
        // tests below.
        MainActivity main = startMain(new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, screen)).get();
        // The settings button is in the shown fragment's view, not in the activity layout, so it
        // is looked up through the fragment at R.id.fragment.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.button_settings).performClick();
        // The recorded intent is returned so openSettings can build SettingsActivity with exactly
        // the extras the main screen set.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    void openSettings(Intent intent) {
        // setup runs create, start and resume. Idling afterwards lets the posted fragment
        // transaction finish, so the lookup below finds the fragment instead of null.
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    <T extends Preference> T pref(int keyRes) {
        // The return type is an unchecked generic, so the caller's target type decides the cast. A
        // key bound to another preference type fails with ClassCastException at the call site, and
        // an unknown key gives null.
        return fragment.findPreference(app.getString(keyRes));
    }

    /** Picks a list entry as the list dialog does. */
    void choose(int keyRes, String value) {
        ListPreference list = pref(keyRes);
        // The change listener runs first and can veto the value. A listener that returns false
        // leaves the old value stored, and its side effects, such as a restart, happen before the
        // value is persisted.
        if (list.callChangeListener(value)) list.setValue(value);
        ShadowLooper.idleMainLooper();
    }

    void click(int keyRes) {
        // For a CheckBoxPreference the click toggles the checked state before the listener sees
        // it; idling lets any dialog or started activity it posts settle.
        pref(keyRes).performClick();
        ShadowLooper.idleMainLooper();
    }

    String started() {
        // Each call takes the next recorded intent off the queue, so consecutive calls read
        // launches in the order the clicks made them.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Explicit intents are reported by target class name and implicit ones, such as the
        // chooser, by action.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    SharedPreferences prefs() {
        // This is the same file the preference screen writes through, so the stored strings can be
        // checked directly.
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void settingsFromEachScreenChangeWhatTheyControl() {
        completeGuide();
        openSettings(settingsIntentFrom(0));
        // Opened from the study screen, settings puts the ad view in the banner container as its
        // first child.
        assertTrue(activity.binding.bannerContainer.getChildAt(0) instanceof AdManView);

        choose(R.string.pref_start_screen, "2");
        // The MainActivity is only built, not created, so the start-screen lookup depends on the
        // stored setting rather than on activity state.
        assertEquals(MainDictionaryFragment.class, Robolectric.buildActivity(MainActivity.class).get().resolveStartScreenClass());

        // Clipboard translation: off, then on through the overlay permission dialog.
        click(R.string.pref_clipboard_translation);
        assertFalse(SettingsManager.getInstance(app).isClipboardTranslation());
        // The second click asks for the overlay permission in a dialog instead of turning the
        // option on straight away.
        click(R.string.pref_clipboard_translation);
        AlertDialog overlayDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        overlayDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent overlay = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The permission is granted in the shadow before the result is delivered, so the result
        // handler finds overlays allowed and checks the box.
        ShadowSettings.setCanDrawOverlays(true);
        Shadows.shadowOf(activity).receiveResult(overlay, Activity.RESULT_OK, null);
        assertTrue(((CheckBoxPreference) pref(R.string.pref_clipboard_translation)).isChecked());
        assertTrue(SettingsManager.getInstance(app).isClipboardTranslation());
        assertFalse(pref(R.string.pref_clipboard_boundary).isVisible());

        choose(R.string.pref_lock_display, "5");
        // Entry value "5" is read as minutes: 5 × 60 × 1000 = 300000 ms.
        assertEquals(300000, SettingsManager.getInstance(app).getLockDisplayMillis());
        // Auto-next, meaning visibility and both auto-speech switches start checked, so one click
        // each turns them off.
        click(R.string.pref_auto_next_word);
        assertFalse(SettingsManager.getInstance(app).isAutoNextWord());
        click(R.string.pref_meaning_visible);
        assertFalse(SettingsManager.getInstance(app).isMeaningVisible());
        choose(R.string.pref_meaning_language, "ja");
        // The meaning language is held as a LiveData of Locale, so the chosen code comes back as
        // that locale's language.
        assertEquals("ja", SettingsManager.getInstance(app).getMeaningLocaleLiveData().getValue().getLanguage());
        click(R.string.pref_auto_tts);
        click(R.string.pref_auto_tts_meaning);
        assertFalse(SettingsManager.getInstance(app).getAutoTtsLiveData().getValue());
        assertFalse(SettingsManager.getInstance(app).getAutoTtsMeaningLiveData().getValue());

        // Extra dictionaries: the picker keeps the tapped choice once OK is pressed.
        click(R.string.dummy_pref_extra_dictionary);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        // In a multi-choice list each item click toggles that index, so tapping 1 to 4 flips four
        // entries before OK commits them.
        for (int i : new int[]{1, 2, 3, 4}) Shadows.shadowOf(list).performItemClick(i);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Defaults on an English device are 0, 1 and 3; the taps drop 1 and 3 and add 2 and 4.
        assertEquals("0,2,4", prefs().getString(SettingsManager.extraDictionariesKey, null));

        // Each click below records one launch, and each assertion reads the intent of the click
        // just before it.
        click(R.string.pref_extra_images);
        assertEquals(DownloadImagesActivity.class.getName(), started());
        click(R.string.pref_share);
        assertEquals(Intent.ACTION_CHOOSER, started());
        click(R.string.pref_contact);
        // The started intent wraps the mail intent, which sits under EXTRA_INTENT.
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        click(R.string.pref_review);
        // The review link is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.string.pref_guide);
        assertEquals(GuideActivity.class.getName(), started());
        click(R.string.pref_tts_guide);
        // The speech guide opens a dialog rather than an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3.4.0", pref(R.string.pref_version).getSummary());
        click(R.string.pref_purchase);
        assertEquals(InAppPurchaseActivity.class.getName(), started());

        // Study notification: off cancels, on sends the broadcast.
        click(R.string.pref_noti_study);
        // The first click turns the study notification off and the second turns it back on. Only
        // the last broadcast sent is checked.
        click(R.string.pref_noti_study);
        assertTrue(SettingsManager.getInstance(app).isNotiStudy());
        // Robolectric keeps every broadcast the application sent, and the last entry is the most
        // recent one.
        Intent broadcast = Shadows.shadowOf(app).getBroadcastIntents().get(Shadows.shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("selrilix.anychinese.intent.action.NOTIFICATION_STUDY", broadcast.getAction());

        // The toolbar icon works as back and finishes the settings activity.
        activity.findViewById(R.id.icon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listPreferencesStoreUnderTheReadKeyAndShowTheEntry() {
        completeGuide();
        openSettings(new Intent(app, SettingsActivity.class));
        // keys and readKeys are parallel arrays: index i pairs a preference's key with the key
        // SettingsManager reads, so a value stored under any key but the read one fails the loop.
        int[] keys = {R.string.pref_start_screen, R.string.pref_lock_display, R.string.pref_shuffle,
                R.string.pref_meaning_language, R.string.pref_tts_type, R.string.pref_tts_rate, R.string.pref_tts_pitch};
        String[] readKeys = {SettingsManager.startScreenKey, SettingsManager.lockDisplayKey, SettingsManager.shuffleKey,
                SettingsManager.meaningLanguageKey, SettingsManager.ttsTypeKey, SettingsManager.ttsRateKey, SettingsManager.ttsPitchKey};
        for (int i = 0; i < keys.length; i++) {
            ListPreference list = pref(keys[i]);
            // The second entry is chosen, so every list here must have at least two entries or the
            // indexing throws.
            String value = list.getEntryValues()[1].toString();
            choose(keys[i], value);
            assertEquals(readKeys[i], value, prefs().getString(readKeys[i], null));
            // The summary must show the entry label for the stored value, not the raw value.
            assertEquals(readKeys[i], list.getEntries()[1], list.getSummary());
        }
        // Shuffle is stored as a string but held as an Integer, so the parsed stored string must
        // equal the LiveData value.
        assertEquals(Integer.valueOf(prefs().getString(SettingsManager.shuffleKey, null)),
                SettingsManager.getInstance(app).getShuffleLiveData().getValue());
        // The rate is likewise a string entry value held as a Float.
        assertEquals(Float.valueOf(((ListPreference) pref(R.string.pref_tts_rate)).getValue()),
                SettingsManager.getInstance(app).getTtsRateLiveData().getValue());
    }

    @Test
    public void themeChangeRestartsMainWhichReopensSettingsInTheNewTheme() {
        completeGuide();
        openSettings(new Intent(app, SettingsActivity.class));
        // Value "2" differs from the current theme, so the listener saves it, finishes Settings
        // and restarts the main screen.
        choose(R.string.pref_theme, "2");
        assertTrue(activity.isFinishing());
        assertEquals("2", prefs().getString(SettingsManager.themeKey, null));
        Intent restart = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra(SettingsActivity.THEME_CHANGED_EXTRA, false));
        // The list position and scroll offset travel in the restart intent so the reopened
        // Settings can return to the same spot.
        assertTrue(restart.hasExtra(SettingsActivity.FIRST_VISIBLE_EXTRA) && restart.hasExtra(SettingsActivity.SCROLL_OFFSET_EXTRA));
        // a new task: the running main screen (singleTask) is finished, not handed the intent
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Started with the restart intent, the main screen applies the new theme and, because of
        // the theme-changed extra, starts Settings again.
        MainActivity main = startMain(restart).get();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // Theme "2" resolves colorPrimary to the pink palette, the same theme the LiveData reports
        // below.
        assertEquals(app.getColor(R.color.pink_primary), primary.data);
        Intent reopen = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), reopen.getComponent().getClassName());
        // The two defaults differ (-1 and -2), so the assertion fails if either intent lacks the
        // extra.
        assertEquals(restart.getIntExtra(SettingsActivity.FIRST_VISIBLE_EXTRA, -1), reopen.getIntExtra(SettingsActivity.FIRST_VISIBLE_EXTRA, -2));
        assertEquals(Theme.PINK, SettingsManager.getInstance(app).getThemeLiveData().getValue());

        // Picking the current theme restarts nothing.
        openSettings(reopen);
        // This is the theme just saved, so the listener neither finishes nor restarts anything.
        choose(R.string.pref_theme, "2");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteActionsEmptyTheirTables() {
        completeGuide();
        // Favourites are stored in the word database reached through SettingsManager, while search
        // and translation history are stored in SettingsDatabases. All three tables get a row
        // before settings opens.
        SettingsManager.getInstance(app).database.wordDao().insertFavorite(new FavoriteEntity(1));
        SettingsDatabases history = SettingsDatabases.getInstance(app);
        SearchEntity search = new SearchEntity();
        search.text = "你好";
        search.time = System.currentTimeMillis();
        history.searchHistoryDao().insert(search);
        TranslationEntity translation = new TranslationEntity();
        translation.word = "你好";
        translation.time = System.currentTimeMillis();
        history.translationHistoryDao().insert(translation);
        openSettings(new Intent(app, SettingsActivity.class));

        // No confirmation dialog is answered, so each delete preference empties its table on the
        // click itself, by the time the looper is idle.
        click(R.string.pref_delete_favorite);
        assertEquals(0, SettingsManager.getInstance(app).database.wordDao().countFavorites());
        click(R.string.pref_delete_history);
        assertTrue(history.searchHistoryDao().getRecentSearches().isEmpty());
        assertTrue(history.translationHistoryDao().getRecentTranslations().isEmpty());
    }
}
