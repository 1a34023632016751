/*
 * Tests the first-run guide, both in MainActivity's full-screen container and in GuideActivity.
 * guideOnLastPage starts the app without the guide marked complete, checks the eight pages and
 * dots and the hidden start button, then pages to the end. pressStart clicks start and returns the
 * newest dialog, which is the overlay question when overlays are not allowed. The tests follow
 * each answer: OK completes the guide and opens the overlay settings screen with MainActivity's
 * request code, Cancel completes it and turns clipboard translation off, and an already granted
 * overlay skips the dialog. Other tests check the exit panel on Back and a second PageIndicator on
 * the guide's views.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.selrilix.chinese.words.ui.GuideActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.GuideFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.SettingsManager;
import ui2.PageIndicator;

public class GuideTest extends AppTestBase {

    /**
     * Set by guideOnLastPage or by the test itself, then read for its fragments and started
     * intents.
     */
    MainActivity main;

    /** Starts the app on first run and pages the guide to its last page. */
    GuideFragment guideOnLastPage() {
        main = startMain(null).get();
        GuideFragment guide = (GuideFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
        assertEquals(8, guide.pagerAdapter.getCount());
        assertEquals(8, guide.binding.indicatorLayout.getChildCount());
        assertEquals(View.GONE, guide.binding.startButton.getVisibility());

        // Page 6 is next to last, so start stays hidden while its dot is selected. Idling runs the
        // page-change callbacks.
        guide.binding.viewPager.setCurrentItem(6);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, guide.binding.startButton.getVisibility());
        assertTrue(guide.binding.indicatorLayout.getChildAt(6).isSelected());

        guide.binding.viewPager.setCurrentItem(7);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, guide.binding.startButton.getVisibility());
        // On the last page the dots give way to the start button. INVISIBLE keeps their space in
        // the layout.
        assertEquals(View.INVISIBLE, guide.binding.indicatorLayout.getVisibility());
        return guide;
    }

    AlertDialog pressStart(GuideFragment guide) {
        guide.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        // Null when no dialog has been shown, which the test with overlays allowed checks.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startOnLastPageAsksForOverlayAndCompletesTheGuide() {
        AlertDialog dialog = pressStart(guideOnLastPage());
        assertTrue(dialog.isShowing());
        // dark button text on the white dialog, whatever the colour theme
        assertTrue(Color.luminance(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor()) < 0.3f);
        // OK completes the guide, removes it and requests the overlay settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(SettingsManager.getInstance(app).isGuideComplete());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(MainActivity.REQUEST_CODE_OVERLAY, request.requestCode);
    }

    @Test
    public void backDuringTheGuideShowsTheExitPanelAboveIt() {
        main = startMain(null).get();
        // Back is pressed while the guide still fills the screen.
        main.onBackPressed();
        assertTrue(main.isPanelVisible());
        View panel = main.binding.finishPopup.getRoot();
        ViewGroup screen = (ViewGroup) panel.getParent();
        // A higher child index draws later, so the panel covers the guide container.
        assertTrue(screen.indexOfChild(panel) > screen.indexOfChild(main.findViewById(R.id.fragment_full)));
    }

    @Test
    public void refusingOverlayTurnsClipboardTranslationOff() {
        AlertDialog dialog = pressStart(guideOnLastPage());
        // Cancel still completes the guide, but with clipboard translation off and no settings
        // request.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(SettingsManager.getInstance(app).isGuideComplete());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        assertFalse(SettingsManager.getInstance(app).isClipboardTranslation());
        assertNull(Shadows.shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void withOverlayAllowedStartCompletesAtOnce() {
        // With overlays already allowed, there is nothing to ask before completing.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        GuideFragment guide = guideOnLastPage();
        guide.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(SettingsManager.getInstance(app).isGuideComplete());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
    }

    @Test
    public void guideActivityShowsTheGuideAndStartLeaves() {
        // GuideActivity hosts the guide in R.id.fragment rather than in MainActivity's full-screen
        // container.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GuideFragment guide = (GuideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(8, guide.binding.indicatorLayout.getChildCount());
        guide.binding.viewPager.setCurrentItem(7);
        ShadowLooper.idleMainLooper();
        guide.binding.startButton.performClick();
        // Here start finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIndicatorKeepsItsDotAndLeavesTheGuidesListener() {
        main = startMain(null).get();
        GuideFragment guide = (GuideFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
        // A second indicator over the same dots and pager. Its count is set directly, and refresh
        // draws the dots for the current page.
        PageIndicator indicator = new PageIndicator(main, guide.binding.indicatorLayout, guide.binding.viewPager, R.drawable.circle_indicator);
        indicator.count = 8;
        indicator.refresh();
        guide.binding.viewPager.setCurrentItem(6);
        indicator.refresh();
        assertTrue(guide.binding.indicatorLayout.getChildAt(6).isSelected());

        // The count drops to 0 and the page moves before detach. After that, moving to the last
        // page must still show start, so the guide's own listener keeps working after this
        // indicator leaves.
        indicator.count = 0;
        guide.binding.viewPager.setCurrentItem(5);
        indicator.detach();
        guide.binding.viewPager.setCurrentItem(7);
        assertEquals(View.VISIBLE, guide.binding.startButton.getVisibility());
    }
}
