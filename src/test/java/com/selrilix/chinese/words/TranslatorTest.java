package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class TranslatorTest extends AppTestBase {

    /** Keeps the WebView the fragment hands to the fetcher; the fetching itself is the app's. */
    static class WebViewCatcher extends TranslateFetcher {
        WebView webView;

        @Override
        public void translate(WebView webView, String keyword, String from, String to, TranslateCallback callback, long timeout) {
            this.webView = webView;
            super.translate(webView, keyword, from, to, callback, timeout);
        }
    }

    WebViewCatcher fetcher = new WebViewCatcher();

    TranslateFragment startTranslator() {
        completeGuide();
        TranslateFetcher.instance = fetcher;
        Intent intent = new Intent(app, MainActivity.class).putExtra("start_screen", 1);
        MainActivity main = startMain(intent).get();
        return (TranslateFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Plays the translate page: the injected scripts report their values to the interface. */
    static void answer(WebView webView, String from, String to, String translation, String translations) {
        TranslateFetcher.TranslateJsInterface page = (TranslateFetcher.TranslateJsInterface)
                Shadows.shadowOf(webView).getJavascriptInterface("JsInterface");
        page.getFromLanguage(from);
        page.getToLanguage(to);
        page.getTranslation(translation);
        page.getTranslations(translations);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typingTranslatesShowsAndSaves() {
        TranslateFragment f = startTranslator();
        f.binding.inputText.setText("你好");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("https://translate.google.co.kr/m/translate?hl=en&ie=UTF8#view=home&op=translate"
                + "&sl=auto&tl=en&text=%E4%BD%A0%E5%A5%BD", Shadows.shadowOf(fetcher.webView).getLastLoadedUrl());

        answer(fetcher.webView, "Chinese", "English", "Hello", "Hello,Hi");
        assertEquals("Hello, Hi", f.binding.translationText.getText().toString());
        assertEquals(View.GONE, f.binding.frameContainer.getVisibility());
        assertEquals("你好", f.viewModel.getHistory().get(0).getHeadline());
        assertEquals("Hello, Hi", f.viewModel.getHistory().get(0).getBody());
    }
}
