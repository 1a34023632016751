/*
 * Robolectric tests for the study screen that the base class's study helper opens. They cover
 * moving between words with wrap-around, toggling a favourite, opening the dictionary popup,
 * speaking, sort order, meaning visibility, speech rate and pitch, and which word shows first.
 * Settings change through SettingsManager, the main looper is idled so the screen's observers pick
 * them up, and loads that finish later are waited for with await.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.SettingsManager;
import app.databinding.ControlPanelBinding;
import app.fragments.DictionaryPopupFragment;
import app.fragments.VocabularyFragment;

public class StudyTest extends AppTestBase {

    static void click(View button) {
        // Idling after each click lets the view model's posted updates reach the views before the
        // next assertion.
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void studyShowsFirstWordAndMovesWithWrap() {
        VocabularyFragment f = study(null);
        // The dictionary entry and the word image load after the screen opens, so the text checks
        // wait for both.
        await(() -> f.dictionary != null && f.wordImage != null);
        assertEquals("你好", shown(f));
        String screen = text(f.getView());
        assertTrue(screen, screen.contains("nǐ hǎo") && screen.contains("[hello]"));

        ControlPanelBinding bar = f.binding.controlPanelBinding;
        // At the first word, previous does not move and shows the first-word message in the window
        // instead.
        click(bar.previousButton);
        assertTrue(text(f.getActivity().getWindow().getDecorView()).contains(f.getString(R.string.str_first)));
        click(bar.nextButton);
        assertEquals("谢谢", shown(f));
        await(() -> text(f.getView()).contains("[thank you]"));
        click(bar.previousButton);
        assertEquals("你好", shown(f));
        // Eleven nexts from the first word reach the last, so the book holds twelve words. One
        // more next wraps to the first word.
        for (int i = 0; i < 11; i++) click(bar.nextButton);
        assertEquals("好", shown(f));
        click(bar.nextButton);
        assertEquals("你好", shown(f));
    }

    @Test
    public void favouriteTogglesAndDictionaryOpens() {
        VocabularyFragment f = study(null);
        await(() -> f.favoriteIds != null);
        View favourite = f.binding.controlPanelBinding.favoriteButton;
        // The selector's current drawable is kept so the test can show it changes once the button
        // is selected.
        Object unselected = favourite.getBackground().getCurrent();
        click(favourite);
        // The selected state follows the stored favourites, which update later, hence the wait.
        await(favourite::isSelected);
        assertNotSame(unselected, favourite.getBackground().getCurrent());
        assertTrue(VocabulariesDatabases.instance.wordDao().isFavorite(1));
        click(favourite);
        await(() -> !favourite.isSelected());
        assertFalse(VocabulariesDatabases.instance.wordDao().isFavorite(1));

        // The popup is added to the fragment's child manager inside R.id.root.
        click(f.binding.wordBinding.dictionaryButton);
        assertTrue(f.getChildFragmentManager().findFragmentById(R.id.root) instanceof DictionaryPopupFragment);
    }

    @Test
    public void speakSaysWordThenMeaning() {
        VocabularyFragment f = study(null);
        await(() -> f.dictionary != null);
        click(f.binding.controlPanelBinding.speakButton);
        // The shadow reports each utterance done, after which the meaning follows the word.
        assertEquals(Arrays.asList("你好", "hello, hi"), Shadows.shadowOf(f.viewModel.tts).getSpokenTextList());
    }

    @Test
    public void sortModeOrdersByPinyin() {
        // Shuffle 1 orders by pinyin, so 不 comes first and 大 follows.
        SettingsManager.getInstance(app).setShuffle(1, true);
        VocabularyFragment f = study(null);
        assertEquals("不", shown(f));
        click(f.binding.controlPanelBinding.nextButton);
        assertEquals("大", shown(f));
        // Back in book order, next moves on from 大's place in the book, giving 小.
        SettingsManager.getInstance(app).setShuffle(0, true);
        ShadowLooper.idleMainLooper();
        click(f.binding.controlPanelBinding.nextButton);
        assertEquals("小", shown(f));
        // by pinyin again, then book order again: the book order comes back
        SettingsManager.getInstance(app).setShuffle(1, true);
        ShadowLooper.idleMainLooper();
        SettingsManager.getInstance(app).setShuffle(0, true);
        ShadowLooper.idleMainLooper();
        click(f.binding.controlPanelBinding.nextButton);
        // After the round trip, next gives 好, the word after 小 in book order.
        assertEquals("好", shown(f));
    }

    @Test
    public void meaningsFollowTheSetting() {
        completeGuide();
        SettingsManager.getInstance(app).setMeaningVisible(false, true);
        // A null intent opens the default start screen, the study fragment.
        ActivityController<MainActivity> controller = startMain(null);
        VocabularyFragment f = (VocabularyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        await(() -> f.dictionary != null);
        assertFalse(text(f.getView()).contains("[hello]"));

        // shown again in Settings, then back on the study screen
        SettingsManager.getInstance(app).setMeaningVisible(true, true);
        // Pausing and resuming make the fragment read the setting again.
        controller.pause().resume();
        assertTrue(text(f.getView()).contains("[hello]"));
    }

    @Test
    public void changedSpeechRateAndPitchReachTheStudyScreen() {
        VocabularyFragment f = study(null);
        SettingsManager.getInstance(app).setTtsRate(1.5f, true);
        SettingsManager.getInstance(app).setTtsPitch(0.5f, true);
        ShadowLooper.idleMainLooper();
        // TextToSpeech keeps its rate and pitch in the private mParams bundle as the float times
        // 100, so 1.5 becomes 150 and 0.5 becomes 50.
        Bundle params = ReflectionHelpers.getField(f.viewModel.tts, "mParams");
        assertEquals(150, params.getInt("rate"));
        assertEquals(50, params.getInt("pitch"));
    }

    @Test
    public void wordExtraIsShownFirst() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("Word", VocabulariesDatabases.getInstance(app).wordDao().getWord(5));
        VocabularyFragment f = study(intent);
        assertEquals("你", shown(f));
    }

    @Test
    public void aStoredWordNoLongerInTheBooksStartsFromTheFirstWord() {
        SettingsManager.getInstance(app).setCurrentBookId(1);
        // Id 999 is not in book 1, so the stored position is dropped and the first word shows.
        SettingsManager.getInstance(app).setCurrentWordId(999);
        assertEquals("你好", shown(study(null)));
    }
}
