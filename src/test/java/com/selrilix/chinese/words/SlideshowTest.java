/*
 * Robolectric tests for the study screen's slideshow: starting it from its settings overlay,
 * letting words advance on a three-second timer, stopping it, and ending it after the last word. A
 * plain unit check covers the countdown timer's tick and reset arithmetic.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import app.databinding.ControlPanelBinding;
import app.fragments.VocabularyFragment;

/** SlideModule and the countdown run on java.util.Timer threads, so these wait briefly in real time. */
public class SlideshowTest extends AppTestBase {

    /** Plays with the 3-second word timer from the settings overlay. */
    static void play(VocabularyFragment f, boolean sleepMode) {
        // The play button opens the slide settings overlay rather than starting at once; the start
        // button inside it begins the show.
        f.binding.controlPanelBinding.playButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, f.binding.slideBinding.getRoot().getVisibility());
        // Progress 0 on the word-timer seek bar selects the 3-second interval.
        f.binding.slideBinding.wordTimerRow.seekBar.setProgress(0);
        // The words-only switch is sleep mode, which gives the slide module a sleep timer.
        f.binding.slideBinding.wordsOnlySwitch.setChecked(sleepMode);
        f.binding.slideBinding.startButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper for up to millis of real time, collecting countdown labels. */
    static Set<String> runFor(VocabularyFragment f, long millis) throws InterruptedException {
        Set<String> counts = new HashSet<>();
        // The deadline is checked before each pass and 50 ms are slept after it, so the loop makes
        // about millis / 50 passes. The final idle catches updates posted during the last sleep.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            // A set keeps only distinct labels, so its size counts how many countdown values
            // appeared.
            counts.add(f.binding.controlPanelBinding.countdownText.getText().toString());
        }
        ShadowLooper.idleMainLooper();
        return counts;
    }

    @Test
    public void slideshowAdvancesEveryThreeSecondsAndStops() throws InterruptedException {
        VocabularyFragment f = study(null);
        ControlPanelBinding bar = f.binding.controlPanelBinding;
        play(f, false);
        assertEquals(R.id.divider_volume, f.binding.slideBinding.dividerVolume.getId());
        assertTrue(bar.playButton.isSelected());
        assertNull(f.viewModel.slideModule.sleepTimer);
        assertEquals(View.VISIBLE, bar.countdownText.getVisibility());
        assertEquals("你好", shown(f));

        // At 2.5 s the first word still shows and at least two labels have appeared. After 0.8 s
        // more, past the 3 s mark, the next word shows.
        Set<String> counts = runFor(f, 2500);
        assertEquals("你好", shown(f));
        assertTrue(counts.toString(), counts.size() >= 2);
        runFor(f, 800);
        assertEquals("谢谢", shown(f));

        bar.playButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(bar.playButton.isSelected());
        // Stopping drops the slide module, and waiting longer than one interval shows that nothing
        // still advances.
        assertNull(f.viewModel.slideModule);
        runFor(f, 3100);
        assertEquals("谢谢", shown(f));
    }

    @Test
    public void slideshowEndsWithSnackbarWhenWordsRunOut() throws InterruptedException {
        VocabularyFragment f = study(null);
        f.binding.controlPanelBinding.previousButton.performClick();
        // Previous at the first word does not move, and eleven nexts reach the last word, so one
        // interval of the show runs out of words.
        for (int i = 0; i < 11; i++) f.binding.controlPanelBinding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("好", shown(f));
        play(f, true);
        assertNotNull(f.viewModel.slideModule.sleepTimer);
        // 3.3 s covers one 3-second interval, after which the show finds no next word, deselects
        // play and shows the finished message.
        runFor(f, 3300);
        assertFalse(f.binding.controlPanelBinding.playButton.isSelected());
        assertTrue(text(f.getActivity().getWindow().getDecorView()).contains(f.getString(R.string.msg_slide_finished)));
    }

    @Test
    public void countdownWrapsAndResetsShortOfFullTime() {
        // The timer is cancelled at once so the test drives the ticks by hand. Starting from 3,
        // ticks give 2, 1, 0 and then wrap back to 2.
        VocabularyFragment.CountdownTimer timer = new VocabularyFragment.CountdownTimer(3, 1);
        timer.cancel();
        assertEquals(2, timer.tick());
        assertEquals(1, timer.tick());
        assertEquals(0, timer.tick());
        assertEquals(2, timer.tick());
        timer.tick();
        // After reset the next tick gives 1, one step below the 2 that a full cycle starts with.
        timer.reset();
        assertEquals(1, timer.tick());
    }
}
