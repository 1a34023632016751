/*
 * Fetches a Google Translate result by loading the mobile translate page in an invisible WebView
 * and reading the page back through injected JavaScript. translate builds the URL and installs a
 * WebViewClient that schedules an injection shortly after the page finishes loading, or when a
 * matching resource loads; a timeout injection follows as a fallback. Each injection runs four
 * scripts that report the source language, target language, main translation and alternatives to
 * TranslateJsInterface. Once all four have been reported, that interface posts the callback on the
 * main thread. The singleton's Handler and injected flag are shared by every request, so each
 * translate call discards pending work from earlier calls.
 */
package com.selrilix.chinese.words.module;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView 로 구글 번역 페이지를 열어 번역 결과를 가져온다.
 */
public class TranslateFetcher {
    public final static String LOG_TAG = TranslateFetcher.class.getSimpleName();

    /**
     * Singleton created lazily by getInstance.
     */
    public static TranslateFetcher instance;

    public Handler mainHandler;
    /**
     * Shared with each TranslateJsInterface. It is false after every translate call and becomes
     * true at the first real translation report; while it is false, each injectScripts call reruns
     * the scripts.
     */
    public AtomicBoolean scriptsInjected;

    public TranslateFetcher() {
        mainHandler = new Handler(Looper.getMainLooper());
        scriptsInjected = new AtomicBoolean(false);
    }

    public static TranslateFetcher getInstance() {
        if (null == instance) {
            synchronized (TranslateFetcher.class) {
                if (null == instance) {
                    instance = new TranslateFetcher();
                }
            }
        }

        return instance;
    }

    public static class TranslateJsInterface {
        public static final String INTERFACE_NAME = "JsInterface";

        public AtomicBoolean scriptsInjected;
        public TranslateData data;
        public TranslateCallback callback;

        public TranslateJsInterface(AtomicBoolean scriptsInjected,
                                    TranslateCallback callback,
                                    String keyword) {
            this.scriptsInjected = scriptsInjected;
            this.callback = callback;
            this.data = new TranslateData(keyword);
        }

        /**
         * The callbacks can arrive in any order, so completion means all four fields have been
         * set.
         */
        public final boolean isComplete() {
            return data.from != null
                    && data.to != null
                    && data.translation != null
                    && data.translations != null;
        }

        private void notifyCallback() {
            callback.onTranslated(data);
        }

        public final void notifyIfComplete() {
            if (null != callback && isComplete()) {
                // JavascriptInterface methods run on a WebView background thread, so the callback
                // is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(this::notifyCallback);
            }
        }

        @JavascriptInterface
        public void getTranslation(String translation) {
            // The injected script sends this sentinel when no translation element exists.
            // Returning here leaves the shared flag false, so a later injection tries again.
            if ("time out!".equals(translation)) {
                return;
            }

            scriptsInjected.set(true);

            // Stores an empty translation as "" rather than null, so that isComplete still counts
            // it as reported.
            data.translation = !TextUtils.isEmpty(translation) ? translation : "";

            if (data.translations != null) {

                // translations 가 없을 때 translation 을 추가해준다.
                if(data.translations.size() == 0){
                    data.translations.add(0, translation);
                }

                notifyIfComplete();
            }
        }

        @JavascriptInterface
        public void getFromLanguage(String lang) {
            data.from = lang;
            // Each injection reports this first, so a list left by an earlier injection that found
            // no translation is dropped and does not notify a second time.
            data.translations = null;

            notifyIfComplete();
        }

        @JavascriptInterface
        public void getToLanguage(String lang) {
            data.to = lang;

            notifyIfComplete();
        }


        @JavascriptInterface
        public void getTranslations(String translations) {
            String[] transArr;

            if (TextUtils.isEmpty(translations)) {
                transArr = new String[0];
            }else{
                // Splits on commas, matching the join done in the script, and keeps at most four
                // entries; "a,b,c,d,e" becomes [a, b, c, d]. A translation that itself contains a
                // comma is split as well.
                transArr = translations.split(",");
            }

            if (transArr.length > 0) {
                data.translations = Stream.of(transArr).limit(4).toList();
            }else {
                data.translations = new ArrayList<>();
            }

            // Completes only once the main translation is known; otherwise getTranslation fills an
            // empty list later.
            if (data.translation != null) {

                // translations 가 없을 때 translation 을 추가해준다.
                if (data.translations.size() == 0) {
                    data.translations.add(0, data.translation);
                }

                notifyIfComplete();
            }
        }

    }

    /**
     * Runs four javascript: URLs in turn, but only while no translation has been reported. The
     * first two matched elements are reported as the source and target languages.
     */
    public final void injectScripts(final WebView webView) {
        if (!scriptsInjected.get()) {
            // @formatter:off
            webView.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');"
                    + "JsInterface.getFromLanguage(elements[0].textContent);");
            webView.loadUrl("javascript:var elements = document.querySelectorAll('div.ooArgc');"
                    + "JsInterface.getToLanguage(elements[1].textContent);");
            // Reports the "time out!" sentinel when the translation span is missing.
            webView.loadUrl("javascript:var elements = document.querySelectorAll('span[jsname=\"W297wb\"]');"
                    + "if (elements.length > 0) {"
                        + "JsInterface.getTranslation(elements[0].textContent);"
                    + "} else {"
                        + "JsInterface.getTranslation('time out!');"
                    + "}");
            // Joins the text of every alternative-translation span with commas, or reports "" when
            // there are none.
            webView.loadUrl("javascript:var elements = document.querySelectorAll('span.kgnlhe');"
                    + "if (elements.length > 0) {"
                        + "JsInterface.getTranslations([...elements].map(node => node.textContent).join(\",\"));"
                    + "} else {"
                        + "JsInterface.getTranslations('');"
                    + "}");
            //. @formatter:on
        }

        // Once a translation has been reported, clears every pending delayed injection on the
        // shared handler, including the timeout fallback. Until then they stay, to retry.
        if (scriptsInjected.get()) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An empty or null source becomes "auto", and a target of "zh" in any case becomes "zh-CN".
     * The keyword is URL-encoded, so "a b" is sent as "a+b".
     */
    public void translate(final WebView webView,
                           String keyword,
                           @Nullable String from,
                           @NonNull String to,
                           TranslateCallback callback,
                           long timeout) {
        // Resets the shared flag so this request's scripts are injected, and drops the injections
        // still pending for an earlier request.
        scriptsInjected.set(false);
        mainHandler.removeCallbacksAndMessages(null);

        try {
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the keyword is used unencoded.
            e.printStackTrace();
        }

        // @formatter:off

        String formatUrl = "https://translate.google.co.kr/m/translate"
                + "?hl=en"
                + "&ie=UTF8"
                + "#view=home"
                + "&op=translate"
                + "&sl=%1$s"
                + "&tl=%2$s"
                + "&text=%3$s";

        // The language and text parameters sit after the '#' in the URL, and are filled in
        // positionally as source, target, then text.
        String src = TextUtils.isEmpty(from) ? "auto" : from;
        String dest = "zh".equalsIgnoreCase(to) ? "zh-CN" : to;

        String url = String.format(formatUrl, src, dest, keyword);
        // @formatter:on

        webView.setVisibility(View.INVISIBLE);
        webView.setLayerType(WebView.LAYER_TYPE_NONE, null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.loadUrl("");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reacts only to the translate page itself, whose URL contains "&text=", skipping
                // blank loads, and waits 500 ms before the scripts query the page.
                if (!TextUtils.isEmpty(url) &&
                        !"about:blank".equals(url) &&
                        url.contains("&text=")) {

                    //웹뷰에서 JS 를 로드한다.
                    mainHandler.postDelayed(this::injectScriptsNow, 500);
                }
            }

            private void injectScriptsFromPage() {
                injectScripts(webView);
            }

            private void injectScriptsNow() {
                injectScripts(webView);
            }

            @Override
            public void onLoadResource (WebView view, String url) {
                super.onLoadResource(view, url);

                // Loading a resource whose URL contains this path triggers an immediate injection
                // on the main handler.
                if (url.contains("TranslateWebserverUi/browserinfo")) {
                    mainHandler.post(this::injectScriptsFromPage);
                }
            }
        });

        // Registered before the page loads so the page can reach it; it receives the URL-encoded
        // keyword, so TranslateData.keyword holds that encoded form.
        webView.addJavascriptInterface(new TranslateJsInterface(scriptsInjected, callback, keyword),
                TranslateJsInterface.INTERFACE_NAME);
        webView.loadUrl(url);

        // A timeout of 0 or less schedules no fallback. An injectScripts call after a translation
        // was reported also cancels it.
        if (timeout > 0) {
            mainHandler.postDelayed(() -> injectScripts(webView), timeout);
        }
    }

    public interface TranslateCallback {
        void onTranslated(@NonNull TranslateData data);
    }

    /**
     * Filled field by field by TranslateJsInterface. Each field stays null until it is reported;
     * translations holds at most four entries, or only the main translation when the page offered
     * none.
     */
    public static class TranslateData {
        public String keyword;
        public String from;
        public String to;
        public String translation;
        public List<String> translations;

        public TranslateData(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String toString() {
            return "TranslateModule.Data(keyword=" + keyword
                    + ", from=" + from
                    + ", to=" + to
                    + ", translation=" + translation
                    + ", translations=" + translations
                    + ")";
        }
    }
}
