/*
 * Tests the clipboard popup that ClipboardService shows over other apps. The service is started
 * the way its receiver requests it, and each copy sets the system clipboard and then runs the main
 * looper. A subclass of TranslateFetcher records the WebView that a translation is requested in,
 * so answerPage can call that page's JavaScript interface directly. The tests cover translation
 * and a single dictionary launch, the hide timers and the close button, which clips are accepted,
 * the two-second gap between popups, and the overlay permission.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.receiver.ClipboardServiceReceiver;
import com.selrilix.chinese.words.service.ClipboardService;
import com.selrilix.chinese.words.ui.DictionaryPopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.SettingsManager;

public class ClipboardTest extends AppTestBase {

    /**
     * Null until the popup first asks for a translation; withoutOverlayPermission relies on that.
     */
    WebView page;
    DictionaryModule popup;

    @Before
    public void startService() {
        // The static thread would otherwise carry over from an earlier test into this one's
        // service.
        ClipboardService.clipboardThread = null;
        ShadowSettings.setCanDrawOverlays(true);
        // The page WebView the popup asks to translate in, so the test can play the page's part.
        TranslateFetcher.instance = new TranslateFetcher() {
            @Override
            public void translate(WebView webView, String keyword, String from, String to, TranslateCallback callback, long timeout) {
                page = webView;
                super.translate(webView, keyword, from, to, callback, timeout);
            }
        };
        // Started as a push starts it: the receiver asks for the service.
        new ClipboardServiceReceiver().onReceive(app, new Intent().putExtra("action", "selrilix.anychinese.intent.action.WORDS_RECEVIER"));
        // The receiver only asks for the service to start, so the recorded intent is taken and the
        // service is created and started by hand.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(ClipboardService.class, start).create().startCommand(0, 1);
        popup = app.getDictionaryModule();
        // The device has been up a while.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
    }

    /**
     * Setting the clip notifies the service's listener through the main looper, so the looper is
     * idled before the test checks anything.
     */
    void copy(ClipData clip) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
        ShadowLooper.idleMainLooper();
    }

    void copy(String text) {
        copy(ClipData.newPlainText("text", text));
    }

    boolean shown() {
        // The popup counts as shown while its root view is attached to a window.
        return popup.rootView.isAttachedToWindow();
    }

    /**
     * Answers as the page would, with both languages, the main translation and the list. The
     * bindings are then flushed so the text views hold the new model.
     */
    void answerPage(String translation, String translations) {
        TranslateFetcher.TranslateJsInterface js = (TranslateFetcher.TranslateJsInterface)
                Shadows.shadowOf(page).getJavascriptInterface(TranslateFetcher.TranslateJsInterface.INTERFACE_NAME);
        js.getFromLanguage("Chinese");
        js.getToLanguage("English");
        js.getTranslation(translation);
        js.getTranslations(translations);
        ShadowLooper.idleMainLooper();
        popup.binding.executePendingBindings();
    }

    @Test
    public void copiedWordShowsPopupWithTranslationAndTapOpensDictionaryOnce() {
        copy("你好");
        assertTrue(shown());
        popup.binding.executePendingBindings();
        assertEquals("你好", popup.binding.title.getText().toString());
        // The page URL carries the word as percent-encoded UTF-8, with auto source and English
        // target.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("&sl=auto&tl=en&text=%E4%BD%A0%E5%A5%BD"));

        answerPage("hello", "hello,hi");
        // The comma-separated list "hello,hi" is shown with a space after each comma.
        assertEquals("hello, hi", popup.binding.subtitleView.getText().toString());

        popup.binding.contentLayout.performClick();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DictionaryPopupActivity.class.getName(), open.getComponent().getClassName());
        DictionaryModule.Model model = open.getParcelableExtra(DictionaryModule.Model.class.getName());
        assertEquals("你好", model.word);
        popup.binding.contentLayout.performClick();
        // A second tap opens nothing more.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void popupHidesAfterItsTimesAndOnClose() {
        copy("猫");
        // With no translation yet the popup is still up after 9 s; once answered it lasts past 4.9
        // s and is gone by 5.4 s.
        idle(9000);
        assertTrue(shown());
        answerPage("cat", "");
        assertEquals("cat", popup.binding.subtitleView.getText().toString());
        idle(4900);
        assertTrue(shown());
        idle(500);
        assertFalse(shown());

        // Three seconds pass so the next copy falls outside the two-second wait.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        copy("狗");
        // Left without an answer, the popup is gone by 10.4 s.
        idle(10400);
        assertFalse(shown());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        copy("鱼");
        assertTrue(shown());
        popup.binding.closeButton.performClick();
        // The close button hides the popup within 400 ms.
        idle(400);
        assertFalse(shown());
    }

    @Test
    public void onlyAcceptedClipsShowAndRepeatsWaitTwoSeconds() {
        // A URL and a clip of digits and punctuation both show nothing.
        copy("https://example.com/猫");
        copy("12 34 !");
        assertFalse(shown());

        SettingsManager.getInstance(app).setClipboardTranslation(false, true);
        copy("猫");
        assertFalse(shown());
        SettingsManager.getInstance(app).setClipboardTranslation(true, true);

        // With boundary "0" a plain-text clip is ignored but an HTML clip shows.
        SettingsManager.getInstance(app).setClipboardBoundary("0", true);
        copy("猫");
        assertFalse(shown());
        copy(ClipData.newHtmlText("html", "猫", "<b>猫</b>"));
        assertTrue(shown());
        SettingsManager.getInstance(app).setClipboardBoundary("1", true);

        // 1900 ms after the last popup a new word is ignored; at 2100 ms it replaces the model.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1900));
        copy("狗");
        assertEquals("猫", popup.getModelLiveData().getValue().word);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        copy("狗");
        assertEquals("狗", popup.getModelLiveData().getValue().word);
    }

    @Test
    public void withoutOverlayPermissionNothingIsAdded() {
        // Without overlay permission nothing is added and no translation is requested, so page
        // stays null.
        ShadowSettings.setCanDrawOverlays(false);
        copy("猫");
        assertFalse(shown());
        assertNull(page);
    }

    static void idle(long millis) {
        // Runs the main looper's work that falls due within the given time, moving the clock
        // forward by that much.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
