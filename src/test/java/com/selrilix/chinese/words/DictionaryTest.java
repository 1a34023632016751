/*
 * Tests the dictionary screen, reached by starting MainActivity with start screen 2, where a
 * MainDictionaryFragment hosts the DictionaryFragment under test. A search loads one URL per tab's
 * WebView and is recorded in a search history kept in the settings database. The tests cover the
 * tabs and their URLs, swipe paging, history reuse, ordering, trimming and clearing, tabs rebuilt
 * from changed settings, default dictionaries per locale, the handwriting panel and the toolbar
 * buttons.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.module.DictionaryModule.Translator;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.SettingsManager;
import app.fragments.WebViewFragment;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.ui.SettingsActivity;
import app.fragments.MainMenuFragment;
import model.Timestamped;

public class DictionaryTest extends AppTestBase {

    /**
     * Set by openDictionary for later back presses and intent checks.
     */
    MainActivity main;

    DictionaryFragment openDictionary() {
        completeGuide();
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, 2);
        main = startMain(intent).get();
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(screen instanceof MainDictionaryFragment);
        // The search fragment is a child of the screen fragment, not a top-level fragment.
        return (DictionaryFragment) screen.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Gives each pager page's last loaded URL in tab order; a page whose binding has not been
     * created gives null.
     */
    static List<String> loadedUrls(DictionaryFragment dic) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < dic.pagerAdapter.getCount(); i++) {
            WebViewFragment page = (WebViewFragment) dic.pagerAdapter.getItem(i);
            urls.add(page.binding == null ? null : Shadows.shadowOf(page.binding.web).getLastLoadedUrl());
        }
        return urls;
    }

    /**
     * Uses form encoding: "你好 a" becomes "%E4%BD%A0%E5%A5%BD+a", with a plus sign for the space.
     */
    static String encoded(String word) {
        try {
            return java.net.URLEncoder.encode(word, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this is not expected to happen.
            throw new AssertionError(e);
        }
    }

    static void search(DictionaryFragment dic, String word) {
        dic.binding.searchEdit.setText(word);
        dic.binding.searchButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchLoadsEveryTabAndListsTheWord() {
        DictionaryFragment dic = openDictionary();
        // English device: Google, MDBG, WordReference (English)
        assertEquals(3, dic.binding.tabLayout.getTabCount());
        assertEquals(Translator.GOOGLE.getDisplayName(app.getResources()), dic.binding.tabLayout.getTabAt(0).getText());
        assertEquals("WordReference (English)", dic.binding.tabLayout.getTabAt(2).getText());
        assertEquals(View.GONE, dic.binding.historyButton.getVisibility());
        // paging by swipe is off: only the tabs turn the pages
        stroke(dic.binding.viewPager, 300, 100, 200, 100, 100, 100, 20, 100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, dic.binding.viewPager.getCurrentItem());

        search(dic, "你好 a");
        String q = "%E4%BD%A0%E5%A5%BD+a";
        List<String> expected = new ArrayList<>();
        expected.add("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/en/" + q);
        expected.add("https://www.mdbg.net/chinese/dictionary?page=worddict&wdrst=0&wdqb=" + q);
        expected.add("http://www.wordreference.com/zhen/" + q);
        // Each tab loads its own URL for the same encoded query.
        assertEquals(expected, loadedUrls(dic));

        dic.binding.historyButton.performClick();
        assertEquals(View.VISIBLE, dic.binding.historyLayout.getVisibility());
        RecyclerView list = dic.binding.historyList;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("你好 a", dic.historyAdapter.items.get(0).getLabel());
    }

    static List<String> labels(DictionaryFragment dic) {
        List<String> out = new ArrayList<>();
        for (Timestamped t : dic.viewModel.getHistory()) out.add(t.getLabel());
        return out;
    }

    static void pause() {
        // Sleeps 3 ms so that searches made one after another do not share a clock millisecond.
        try { Thread.sleep(3); } catch (InterruptedException ignored) { }
    }

    @Test
    public void historyRerunsMovesRepeatsForwardTrimsAndClears() throws Exception {
        DictionaryFragment dic = openDictionary();
        for (String w : new String[]{"一", "二", "三"}) { search(dic, w); pause(); }
        search(dic, "一");
        // Searching 一 again moves it to the front instead of adding a copy, and the set comparison
        // shows that no label repeats.
        assertEquals(Arrays.asList("一", "三", "二"), labels(dic).subList(0, 3));
        assertEquals(labels(dic).size(), new java.util.HashSet<>(labels(dic)).size());

        dic.binding.historyButton.performClick();
        RecyclerView list = dic.binding.historyList;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // Position 2 is 二; tapping it hides the history, puts the word back in the search box,
        // reruns the search and moves 二 to the front.
        DictionaryFragment.HistoryViewHolder row = (DictionaryFragment.HistoryViewHolder) list.findViewHolderForAdapterPosition(2);
        row.binding.executePendingBindings();
        row.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dic.binding.historyLayout.getVisibility());
        assertEquals("二", dic.binding.searchEdit.getText().toString());
        assertTrue(loadedUrls(dic).get(1).endsWith("wdqb=%E4%BA%8C"));
        assertEquals("二", labels(dic).get(0));

        // After nine more searches there are twelve distinct words, yet the table holds only ten
        // rows.
        for (int i = 0; i < 9; i++) { search(dic, "w" + i); pause(); }
        dic.binding.historyButton.performClick();
        Cursor c = SettingsDatabases.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM search_history");
        c.moveToFirst();
        assertEquals(10, c.getInt(0));
        c.close();

        // Clear empties the search box and hides the history.
        dic.binding.clearButton.performClick();
        assertEquals("", dic.binding.searchEdit.getText().toString());
        assertEquals(View.GONE, dic.binding.historyLayout.getVisibility());
    }

    @Test
    public void changedDictionaryListRebuildsTabs() {
        DictionaryFragment dic = openDictionary();
        // Changing the saved list to "19" and "2" rebuilds the tabs once the looper runs, and
        // later searches use only those two pages.
        SettingsManager.getInstance(app).setDictionaries(Arrays.asList("19", "2"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, dic.binding.tabLayout.getTabCount());
        assertEquals("Naver", dic.binding.tabLayout.getTabAt(0).getText());
        search(dic, "猫");
        assertEquals(Arrays.asList("http://zhdict.naver.com/#/search?query=%E7%8C%AB",
                "https://en.bab.la/dictionary/chinese-english/%E7%8C%AB"), loadedUrls(dic));
    }

    @Test
    public void defaultDictionariesFollowTheDeviceLanguage() {
        SettingsManager settings = SettingsManager.getInstance(app);
        // The default device language gives "0", "1" and "3"; Korea gives three other ids and
        // Germany gives two.
        assertEquals(Arrays.asList("0", "1", "3"), settings.defaultDictionaries(app));
        Locale.setDefault(Locale.KOREA);
        try {
            assertEquals(Arrays.asList("18", "19", "20"), settings.defaultDictionaries(app));
            Locale.setDefault(Locale.GERMANY);
            assertEquals(Arrays.asList("0", "4"), settings.defaultDictionaries(app));
        } finally {
            // Locale.setDefault is JVM-wide, so the US default is restored for the later tests in
            // the same run.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void handwritingPanelBackAndToolbarButtons() throws Exception {
        DictionaryFragment dic = openDictionary();
        dic.binding.handwritingButton.performClick();
        assertEquals(View.VISIBLE, dic.binding.handwritingLayout.getVisibility());

        // The local server and trampoline schedulers make recognition answer on the test thread
        // before each check.
        startHandwritingServer();
        int chuan = drawOneTenChuan(dic.binding.handwriting.handwritingView, dic.binding.handwriting.undoButton,
                dic.binding.handwriting.clearButton, dic.exampleAdapter);
        RecyclerView grid = dic.binding.handwriting.exampleList;
        grid.measure(600, 600);
        grid.layout(0, 0, 600, 600);
        // The grid is laid out so the cell at 川's position has a holder; tapping it fills the
        // search box and closes the panel.
        DictionaryFragment.ExampleViewHolder cell = (DictionaryFragment.ExampleViewHolder) grid.findViewHolderForAdapterPosition(chuan);
        cell.binding.executePendingBindings();
        cell.itemView.performClick();
        assertEquals("川", dic.binding.searchEdit.getText().toString());
        assertEquals(View.GONE, dic.binding.handwritingLayout.getVisibility());

        dic.binding.handwritingButton.performClick();
        // Back closes the handwriting panel before anything else, and the main panel stays hidden.
        main.onBackPressed();
        assertEquals(View.GONE, dic.binding.handwritingLayout.getVisibility());
        assertFalse(main.isPanelVisible());

        MainDictionaryFragment screen = (MainDictionaryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Settings starts SettingsActivity, and menu swaps the screen for MainMenuFragment once
        // the looper runs.
        screen.binding.toolbar.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screen.binding.toolbar.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainMenuFragment);
    }
}
