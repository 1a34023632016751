/*
 * Loads a URL from the fragment arguments into a JavaScript-enabled WebView and keeps the WebView
 * invisible until the page is judged not to be an error page. The WebChromeClient shows progress
 * only for URLs containing both "translate_c" and "depth". Once per distinct such URL, at full
 * progress, it makes the page send its HTML to JsBridge. The bridge parses that HTML with Jsoup
 * off the UI thread, then posts back to the main thread to either reveal the WebView or show the
 * page's h2 text through showMessage. currentUrl is the state shared between these callbacks.
 */
package app.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import app.databinding.WebViewFragmentBinding;

import viewmodel.UnusedViewModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WebTranslateFragment extends BaseFragment<WebViewFragmentBinding> {

    /**
     * urlArg is the Bundle key that setUrlArgument writes and setupWebView reads.
     */
    public static final String tag = WebTranslateFragment.class.getSimpleName(),
            urlArg = "url";

    public UnusedViewModel viewModel;
    /**
     * Last URL whose HTML was requested from the page, so the same URL is checked once.
     */
    public String currentUrl;

    /**
     * Keeping the URL in the arguments Bundle rather than a field lets it survive fragment
     * recreation.
     */
    public static WebTranslateFragment newInstance(String url) {
        WebTranslateFragment f = new WebTranslateFragment();
        f.setUrlArgument(url);
        return f;
    }

    /**
     * Back or Escape is handled only on key release, and only while the WebView has history: it
     * steps back a page and consumes the event. In every other case it returns false, so the key
     * falls through and the activity's back handling runs.
     */
    private boolean handleKey(View v, int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)
                && event.getAction() == KeyEvent.ACTION_UP) {

            binding.web.canGoBack();
            if (binding.web.canGoBack()) {
                binding.web.goBack();
                return true;
            }
        }

        return false;
    }

    private void handleBackClick(@SuppressWarnings("unused") View v) {
        getActivity().onBackPressed();
    }

    public void loadUrl(String url) {

        binding.web.loadUrl(url);
    }

    /**
     * Replaces any existing arguments with a Bundle holding only the URL.
     */
    public void setUrlArgument(String url) {
        Bundle b = new Bundle();
        b.putString(urlArg, url);
        setArguments(b);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.viewModel = ViewModelProviders.of(WebTranslateFragment.this).get(
                UnusedViewModel.class);

        // The toolbar and divider are made visible here, and its back button leaves the fragment
        // through the activity's back handling.
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        binding.toolbarDivider.setVisibility(View.VISIBLE);
        binding.toolbar.title.setText(R.string.website_translation_title);
        binding.toolbar.backButton.setOnClickListener(this::handleBackClick);

        setupWebView();
    }

    /**
     * The listeners and the JavaScript bridge are all installed before loadUrl, so the first
     * page's callbacks are not missed.
     */
    public final void setupWebView() {

        // Hide the WebView initially, until content is loaded
        binding.web.setVisibility(View.INVISIBLE);

        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);

        binding.web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progress.setVisibility(ViewGroup.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(ViewGroup.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed page counts; a failed image or script leaves the page shown.
                if (request.isForMainFrame()) {
                    // A null message hides the message text and shows the error layout alone.
                    WebTranslateFragment.this.showMessage(null);
                }
            }
        });

        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                String url = view.getUrl();

                // For any other URL the progress bar is hidden, and the HTML check is skipped.
                if (!TextUtils.isEmpty(url)
                        && url.contains("translate_c") && url.contains("depth")) {

                    // At least 5 keeps a sliver of the bar visible at the start: progress 0 is
                    // drawn as 5, and 40 stays 40.
                    binding.progress.setProgress(Math.max(progress, 5));
                    binding.progress.setVisibility(ViewGroup.VISIBLE);

                    // onProgressChanged fires many times per page, so comparing with currentUrl
                    // fetches the HTML once for each distinct URL, when the page has fully loaded.
                    if (progress == 100 && (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(url))) {

                        // Recorded before the JavaScript call, so further 100% callbacks for this
                        // URL skip the request.
                        currentUrl = url;

                        // Hand the page HTML to the JS bridge to check for an error page
                        view.loadUrl("javascript:JsInterface.getHtml(document.documentElement.outerHTML);");
                    }
                } else {
                    binding.progress.setVisibility(ViewGroup.GONE);
                }
            }
        });

        // The name "JsInterface" must match the object named in the javascript: URL above.
        binding.web.addJavascriptInterface(new JsBridge(), "JsInterface");

        // No arguments or an empty URL leaves the WebView blank and invisible.
        if (getArguments() != null) {
            String url = getArguments().getString(urlArg);
            if (!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }

        binding.web.setOnKeyListener(this::handleKey);
    }

    /**
     * Shared by the load-error path and the error-page path; it hides the WebView and progress
     * bar, shows the message only if it is non-empty, and always shows the error layout.
     */
    public final void showMessage(CharSequence message) {
        binding.web.setVisibility(View.INVISIBLE);
        binding.progress.setVisibility(ViewGroup.GONE);

        if (TextUtils.isEmpty(message)) {
            binding.message.setVisibility(ViewGroup.GONE);
        } else {
            binding.message.setText(message);
            binding.message.setVisibility(ViewGroup.VISIBLE);
        }

        binding.errorLayout.setVisibility(ViewGroup.VISIBLE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        inflateBinding(inflater, R.layout.fragment_web_view, container);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The host check lets the fragment sit in another activity without a ClassCastException.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }
        super.onDestroyView();
    }

    public class JsBridge {

        public final String className = JsBridge.class.getSimpleName();

        public Handler mainHandler = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void getHtml(String html) {

            if (!TextUtils.isEmpty(html)) {
                Elements e = Jsoup.parse(html).select("td font b");

                // The page counts as an error only when the first bold text inside td font reads
                // "error" in any case; no match means success.
                boolean isError = e.size() > 0 && "error".equalsIgnoreCase(e.get(0).text());

                // HTML that is null or empty posts nothing, so the WebView stays invisible.
                mainHandler.post(() -> handleResult(isError, html));
            }
        }

        /**
         * Runs on the main thread; the error path parses the HTML a second time to take the inner
         * HTML of every h2 and shows it as formatted text.
         */
        private void handleResult(boolean isError, String html) {
            if (isError) {
                Document doc = Jsoup.parse(html);
                String msg = doc.select("h2").html();

                showMessage(Html.fromHtml(msg));
            } else {
                binding.web.setVisibility(View.VISIBLE);
            }
        }
    }
}
