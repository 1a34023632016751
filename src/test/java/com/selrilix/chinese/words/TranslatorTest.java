/*
 * Robolectric tests drive the translator screen of MainActivity and play the translate page's part
 * by calling the object registered on the WebView as "JsInterface". A TranslateFetcher subclass
 * records the WebView the fragment fetches with, so tests can answer on it and check the URL it
 * loaded. Time moves only when the paused main looper is idled, so typing delays and retries are
 * checked at exact milliseconds. Other tests use TranslateFetcher on a bare WebView to check its
 * URL and reporting rules, and check the web-page translation child fragment and the history view
 * model's handling of repeated entries. Each screen test calls startTranslator first, because it
 * installs the catcher before the activity is built.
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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.fragments.WebTranslateFragment;
import model.Article;
import viewmodel.WordHistoryViewModel;

public class TranslatorTest extends AppTestBase {

    /** Keeps the WebView the fragment hands to the fetcher; the fetching itself is the app's. */
    static class WebViewCatcher extends TranslateFetcher {
        /**
         * Null until the fragment first calls translate; the typing test relies on this to prove
         * nothing was fetched before the delay ran out.
         */
        WebView webView;

        @Override
        public void translate(WebView webView, String keyword, String from, String to, TranslateCallback callback, long timeout) {
            this.webView = webView;
            // Passing the call on keeps the real loading and interface registration, which page()
            // needs to find JsInterface on this WebView.
            super.translate(webView, keyword, from, to, callback, timeout);
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh catcher
     * whose webView is null.
     */
    WebViewCatcher fetcher = new WebViewCatcher();
    ActivityController<MainActivity> controller;

    TranslateFragment startTranslator() {
        completeGuide();
        // Set before the activity starts, so the translator it builds fetches through the catcher.
        TranslateFetcher.instance = fetcher;
        // The tests expect start_screen 1 to open the translator, as the cast below requires.
        Intent intent = new Intent(app, MainActivity.class).putExtra("start_screen", 1);
        controller = startMain(intent);
        MainActivity main = controller.get();
        return (TranslateFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due by then; for example 999
        // ms leaves the 1000 ms typing delay pending, and 1 more ms runs it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static TranslateFetcher.TranslateJsInterface page(WebView webView) {
        // Each translate call registers its own interface, so callers look it up again after a new
        // fetch instead of keeping an old one.
        return (TranslateFetcher.TranslateJsInterface) Shadows.shadowOf(webView).getJavascriptInterface("JsInterface");
    }

    /** Plays the translate page: the injected scripts report their values to the interface. */
    static void answer(WebView webView, String from, String to, String translation, String translations) {
        TranslateFetcher.TranslateJsInterface page = page(webView);
        page.getFromLanguage(from);
        page.getToLanguage(to);
        page.getTranslation(translation);
        page.getTranslations(translations);
        // Runs what the interface posted to the main looper, so the fragment's views are updated
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Types a word, waits out the typing delay and lets the page answer. */
    void translate(TranslateFragment f, String word, String from, String to, String translations) {
        f.binding.inputText.setText(word);
        idle(1000);
        // The first comma-separated item serves as the main translation, so "Hello,Hi" gives
        // "Hello"; fetcher.webView is the view of the latest fetch.
        answer(fetcher.webView, from, to, translations.split(",")[0], translations);
    }

    @Test
    public void typingTranslatesShowsAndSaves() {
        TranslateFragment f = startTranslator();
        f.binding.inputText.setText("你好");
        // One millisecond short of the delay, no fetch has started.
        idle(999);
        assertNull(fetcher.webView);
        idle(1);
        // With no source language chosen the URL asks for sl=auto, and the word is percent-encoded
        // as UTF-8.
        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate"
                + "&sl=auto&tl=en&text=%E4%BD%A0%E5%A5%BD", Shadows.shadowOf(fetcher.webView).getLastLoadedUrl());
        // The frame container shows while a fetch is pending and is expected to hide once the
        // answer arrives.
        assertEquals(View.VISIBLE, f.binding.frameContainer.getVisibility());

        answer(fetcher.webView, "Chinese", "English", "Hello", "Hello,Hi");
        // The alternatives are shown joined with a comma and a space.
        assertEquals("Hello, Hi", f.binding.translationText.getText().toString());
        assertEquals(View.GONE, f.binding.frameContainer.getVisibility());
        // The newest entry is at index 0, and it keeps the language names the page reported.
        Article saved = f.viewModel.getHistory().get(0);
        assertEquals("你好 Hello, Hi Chinese English", saved.getWord() + " " + saved.getTranslation() + " "
                + saved.getFrom() + " " + saved.getTo());
    }

    @Test
    public void scriptsRunBeforeTheResultExistsAreRetried() {
        TranslateFragment f = startTranslator();
        f.binding.inputText.setText("你好");
        idle(1000);
        WebView webView = fetcher.webView;
        // Read before the scripts run, since loading a javascript: URL replaces what the shadow
        // reports as the URL.
        String url = webView.getUrl();
        // The page's early resource load runs the scripts before the result element exists.
        Shadows.shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://translate.google.co.kr/TranslateWebserverUi/browserinfo");
        ShadowLooper.idleMainLooper();
        // The scripts are run by loading a javascript: URL into the same WebView.
        assertTrue(webView.getUrl().startsWith("javascript:"));
        // A "time out!" answer with no alternatives is not taken as a result, so the test expects
        // the scripts to run again.
        answer(webView, "Chinese", "English", "time out!", "");
        // A WebView keeps the page's URL while scripts run in it.
        Shadows.shadowOf(webView).pushEntryToHistory(url);
        // Ten seconds of looper time is enough for the retry to come due; only the fact that
        // scripts ran again is checked, not the interval.
        idle(10000);
        assertTrue(webView.getUrl().startsWith("javascript:"));
        answer(webView, "Chinese", "English", "Hello", "Hello,Hi");
        assertEquals("Hello, Hi", f.binding.translationText.getText().toString());
    }

    @Test
    public void aConfigurationChangeBuildsTheTranslatorAgain() {
        startTranslator();
        // recreate destroys and rebuilds the activity as a configuration change does.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TranslateFragment);
    }

    @Test
    public void historyListReappliesAnEntry() {
        TranslateFragment f = startTranslator();
        f.binding.spinnerLanguage.setSelection(1);
        translate(f, "谢谢", "Chinese", "Korean", "감사합니다");
        translate(f, "你好", "Chinese", "English", "Hello");
        // Clearing the input is expected to show the history list in place of the translation.
        f.binding.inputText.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, f.binding.historyLayout.getVisibility());
        // Two different words give two separate entries.
        assertEquals(2, f.historyAdapter.getItemCount());
        // RecyclerView creates view holders only when it is laid out, so the list is measured and
        // laid out by hand at 480 by 800 before an item is clicked.
        f.binding.recyclerList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        f.binding.recyclerList.layout(0, 0, 480, 800);

        // Position 1 is the older entry, 谢谢, because the newest entry comes first.
        f.binding.recyclerList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits out the typing delay that setting the re-applied word starts.
        idle(1000);
        assertEquals("谢谢", f.binding.inputText.getText().toString());
        assertEquals("감사합니다", f.binding.translationText.getText().toString());
        assertEquals("Chinese", f.binding.spinnerLanguage.getSelectedItem());
        assertEquals("Korean", f.binding.spinnerTarget.getSelectedItem());
        assertEquals(View.GONE, f.binding.historyLayout.getVisibility());
    }

    @Test
    public void languagesSwapCopyPasteShareAndSpeak() {
        TranslateFragment f = startTranslator();
        f.binding.spinnerLanguage.setSelection(1);
        translate(f, "你好", "Chinese", "English", "Hello");
        // Kept so the test can later check by identity that the swap started a new fetch.
        TranslateFetcher.TranslateJsInterface before = page(fetcher.webView);

        f.binding.speakTranslationButton.performClick();
        // The TextToSpeech shadow records the last text; each speak button is expected to speak
        // its own field.
        assertEquals("Hello", Shadows.shadowOf(f.textToSpeech).getLastSpokenText());
        f.binding.speakInputButton.performClick();
        assertEquals("你好", Shadows.shadowOf(f.textToSpeech).getLastSpokenText());

        f.binding.shareButton.performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the send intent with the text.
        Intent chooser = Shadows.shadowOf(f.getActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Each language name is upper-cased as a heading above its text, after two leading
        // newlines.
        assertEquals("\n\n- CHINESE\n你好\n\n- ENGLISH\nHello", share.getStringExtra(Intent.EXTRA_TEXT));

        f.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "早上好"));
        f.binding.pasteButton.performClick();
        assertEquals("早上好", f.binding.inputText.getText().toString());
        // After pasting, the cursor is expected at the end of the three pasted characters.
        assertEquals(3, f.binding.inputText.getSelectionStart());

        // The fields are set directly so the swap works on known text.
        f.binding.inputText.setText("你好");
        f.binding.translationText.setText("Hello");
        f.binding.swapButton.performClick();
        assertEquals("Hello", f.binding.inputText.getText().toString());
        assertEquals("English", f.binding.spinnerLanguage.getSelectedItem());
        assertEquals("Chinese", f.binding.spinnerTarget.getSelectedItem());
        idle(1000);
        assertTrue(page(fetcher.webView) != before);
        // The swapped fetch is expected to use the codes en and zh-CN for English and Chinese.
        assertTrue(Shadows.shadowOf(fetcher.webView).getLastLoadedUrl().endsWith("&sl=en&tl=zh-CN&text=Hello"));
    }

    @Test
    public void searchingALinkOpensTheTranslatedPage() {
        TranslateFragment f = startTranslator();
        // A link containing a space, to check how the address is encoded.
        f.binding.inputText.setText("https://example.com/a b");
        f.binding.searchButton.performClick();
        ShadowLooper.idleMainLooper();
        // Search is expected to open WebTranslateFragment as a child fragment in R.id.root.
        WebTranslateFragment web = (WebTranslateFragment) f.getChildFragmentManager().findFragmentById(R.id.root);
        // The proxy redirects to the translated page, which loads with one of its images failing.
        WebView page = web.binding.web;
        Shadows.shadowOf(page).pushEntryToHistory("https://translate.googleusercontent.com/translate_c?depth=1&u=https://example.com/a%20b");
        // A failed image is not a main-frame request, so the error layout is expected to stay
        // hidden.
        Shadows.shadowOf(page).getWebViewClient().onReceivedError(page, subresource("https://example.com/a.png"), null);
        Shadows.shadowOf(page).getWebChromeClient().onProgressChanged(page, 10);
        assertEquals(View.GONE, web.binding.errorLayout.getVisibility());
        // The loaded address is form-encoded: ':' and '/' become percent escapes and the space
        // becomes '+'.
        assertEquals("https://translate.googleusercontent.com/translate_c?u=https%3A%2F%2Fexample.com%2Fa+b",
                Shadows.shadowOf(page).getLastLoadedUrl());
        // Translating a whole page is not expected to go through the fetcher.
        assertNull(fetcher.webView);
        // At full progress the fragment reads the page's HTML back through its bridge.
        Shadows.shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals("javascript:JsInterface.getHtml(document.documentElement.outerHTML);", Shadows.shadowOf(page).getLastLoadedUrl());

        WebTranslateFragment.JsBridge bridge = (WebTranslateFragment.JsBridge)
                Shadows.shadowOf(web.binding.web).getJavascriptInterface("JsInterface");
        // The test expects this HTML, a bold Error inside a table followed by an h2, to be taken
        // as an error page with the h2 text as its message.
        bridge.getHtml("<table><tr><td><font><b>Error</b></font></td></tr></table><h2>Not found</h2>");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.binding.errorLayout.getVisibility());
        assertEquals("Not found", web.binding.message.getText().toString());
    }

    /** A request for one of a page's parts rather than the page itself. */
    static WebResourceRequest subresource(String url) {
        // isForMainFrame returning false is what marks the request as a page's part; the other
        // methods return fixed plain values.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void urlNamesAutoSourceAndSimplifiedChinese() {
        WebView webView = new WebView(app);
        // An empty source becomes auto and zh becomes zh-CN; the keyword is form-encoded, so the
        // space becomes '+' and '/' becomes %2F.
        new TranslateFetcher().translate(webView, "a b/c", "", "zh", data -> { }, 0);
        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate"
                + "&sl=auto&tl=zh-CN&text=a+b%2Fc", Shadows.shadowOf(webView).getLastLoadedUrl());
        // Other language codes are expected to pass through unchanged.
        new TranslateFetcher().translate(webView, "x", "ko", "ja", data -> { }, 0);
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().endsWith("&sl=ko&tl=ja&text=x"));
    }

    @Test
    public void interfaceReportsOnlyWhenCompleteWithAtMostFourAlternatives() {
        List<TranslateFetcher.TranslateData> results = new ArrayList<>();
        TranslateFetcher fetcher = new TranslateFetcher();
        WebView webView = new WebView(app);
        fetcher.translate(webView, "hi", "en", "ko", results::add, 0);
        TranslateFetcher.TranslateJsInterface page = page(webView);

        page.getTranslation("time out!");
        // A "time out!" answer arriving alone is not expected to mark the scripts as injected.
        assertFalse(fetcher.scriptsInjected.get());
        page.getFromLanguage("English");
        page.getTranslations("a,b,c,d,e");
        page.getTranslation("a");
        ShadowLooper.idleMainLooper();
        // While the to-language is still missing, nothing is reported, though the scripts now
        // count as injected.
        assertTrue(results.isEmpty());
        assertTrue(fetcher.scriptsInjected.get());
        page.getToLanguage("Korean");
        ShadowLooper.idleMainLooper();
        // Five alternatives are cut down to the first four.
        assertEquals(Arrays.asList("a", "b", "c", "d"), results.get(0).translations);

        // A new call registers a fresh interface, so page is looked up again below.
        fetcher.translate(webView, "hi", "en", "ko", results::add, 0);
        page = page(webView);
        page.getFromLanguage("English");
        page.getToLanguage("Korean");
        // With an empty alternatives list, the main translation is expected to be the only
        // alternative.
        page.getTranslations("");
        page.getTranslation("only");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("only"), results.get(1).translations);
    }

    @Test
    public void equalHistoryEntryOnlyGetsItsTimeRefreshed() throws Exception {
        WordHistoryViewModel history = new WordHistoryViewModel(app);
        // The keyword is passed percent-encoded and is expected back decoded, as the last check of
        // this block shows.
        history.saveWord(data("%E4%BD%A0%E5%A5%BD", "Hello"));
        long first = history.getHistory().get(0).getTime();
        // Sleeps so the refreshed time is strictly later than the first, even at millisecond
        // resolution.
        Thread.sleep(5);
        history.saveWord(data("%E4%BD%A0%E5%A5%BD", "Hello"));
        assertEquals(1, history.getHistory().size());
        assertTrue(history.getHistory().get(0).getTime() > first);
        assertEquals("你好", history.getHistory().get(0).getWord());

        history.saveWord(data("%E4%BD%A0%E5%A5%BD", "Hi"));
        // A different translation of the same word counts as a new entry.
        assertEquals(2, history.getHistory().size());
    }

    static TranslateFetcher.TranslateData data(String keyword, String translation) {
        TranslateFetcher.TranslateData data = new TranslateFetcher.TranslateData(keyword);
        // The languages are fixed for every entry, so in the history test only the keyword and the
        // translation differ.
        data.from = "zh-CN";
        data.to = "en";
        data.translation = translation;
        data.translations = new ArrayList<>(Arrays.asList(translation));
        return data;
    }
}
