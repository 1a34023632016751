/*
 * Tests the dictionary popup in two forms: the fragment opened from the study screen's dictionary
 * button, and DictionaryPopupActivity, which is started with a DictionaryModule.Model. Both check
 * the loaded dictionary page URLs through DictionaryTest.loadedUrls, and both check closing by the
 * close button and by back. findPopup is shared with BooksTest.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.DictionaryPopupActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.SettingsManager;

import app.fragments.DictionaryPopupFragment;
import app.fragments.VocabularyFragment;

public class DictionaryPopupTest extends AppTestBase {

    /**
     * Taps the study word's dictionary button and gives the popup from the study fragment's child
     * manager, or null if none was added.
     */
    static DictionaryPopupFragment openFromStudy(MainActivity main) {
        VocabularyFragment study = (VocabularyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        study.binding.wordBinding.dictionaryButton.performClick();
        ShadowLooper.idleMainLooper();
        return findPopup(study.getChildFragmentManager());
    }

    static DictionaryPopupFragment findPopup(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) if (f instanceof DictionaryPopupFragment) return (DictionaryPopupFragment) f;
        return null;
    }

    @Test
    public void studyScreenPopupShowsTheWordsPagesAndCloses() {
        completeGuide();
        MainActivity main = startMain(null).get();
        VocabularyFragment study = (VocabularyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Waits for the study binding to receive its word, since the popup searches that word.
        await(() -> study.binding.wordBinding.getWord() != null);
        String word = study.binding.wordBinding.getWord().getChinese();
        DictionaryPopupFragment popup = openFromStudy(main);
        DictionaryFragment dic = (DictionaryFragment) popup.getChildFragmentManager().findFragmentById(R.id.fragment);
        List<String> urls = DictionaryTest.loadedUrls(dic);
        assertEquals(3, urls.size());
        // Five characters after "wdqb=" the MDBG URL holds exactly the encoded word.
        assertEquals(DictionaryTest.encoded(word), urls.get(1).substring(urls.get(1).indexOf("wdqb=") + 5));

        popup.binding.closeButton.performClick();
        // The popup is gone without idling the looper.
        assertNull(findPopup(study.getChildFragmentManager()));

        openFromStudy(main);
        // Back closes the popup, and the main panel does not stay open.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(findPopup(study.getChildFragmentManager()));
        assertFalse(main.isPanelVisible());
    }

    static ActivityController<DictionaryPopupActivity> openActivity(String word, String translation) {
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = word;
        model.translation = translation;
        // The model travels as a parcelable extra keyed by its class name.
        Intent intent = new Intent().putExtra(DictionaryModule.Model.class.getName(), model);
        ActivityController<DictionaryPopupActivity> controller = Robolectric.buildActivity(DictionaryPopupActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void popupActivityShowsWordTranslationAndPagesGoogleFirst() {
        // "0" is listed last, yet Google Translate takes tab 0 and MDBG, "1", follows it.
        SettingsManager.getInstance(app).setDictionaries(Arrays.asList("1", "3", "0"));
        DictionaryPopupActivity popup = openActivity("猫", "cat").get();
        assertEquals("猫", popup.binding.windowBinding.title.getText().toString());
        assertEquals("cat", popup.binding.windowBinding.subtitleView.getText().toString());
        DictionaryFragment dic = (DictionaryFragment) popup.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Google Translate", dic.binding.tabLayout.getTabAt(0).getText());
        assertEquals("MDBG", dic.binding.tabLayout.getTabAt(1).getText());
        assertEquals("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/en/%E7%8C%AB",
                DictionaryTest.loadedUrls(dic).get(0));
        assertEquals(3, dic.binding.tabLayout.getTabCount());

        popup.binding.windowBinding.closeButton.performClick();
        // The close finishes the activity only after the main looper runs 500 ms of posted work.
        idle(500);
        assertTrue(popup.isFinishing());

        ActivityController<DictionaryPopupActivity> controller = openActivity("狗", "dog");
        // A configuration change builds the popup and its pages again.
        controller.recreate();
        DictionaryPopupActivity again = controller.get();
        dic = (DictionaryFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // After the rebuild the first page again loads "狗", percent-encoded.
        assertTrue(DictionaryTest.loadedUrls(dic).get(0).endsWith("/%E7%8B%97"));
        again.onBackPressed();
        idle(500);
        assertTrue(again.isFinishing());
    }

    static void idle(long millis) {
        // Runs the work posted within the given time and moves the clock forward by that much.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
