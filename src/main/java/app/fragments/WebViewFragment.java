/*
 * Shows a web page in a WebView. The URL travels in the fragment arguments under KEY_URL:
 * newInstance sets it through setUrl, and onActivityCreated calls setupWebView once the binding
 * exists. setupWebView enables JavaScript, keeps navigation inside the WebView with a plain
 * WebViewClient, and loads the URL if it is not empty.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import app.databinding.WebViewFragmentBinding;
import viewmodel.UnusedViewModel;

public class WebViewFragment extends BaseFragment<WebViewFragmentBinding> {

    public static final String TAG = WebViewFragment.class.getSimpleName();

    public static final String KEY_URL = "url";

    public UnusedViewModel viewModel;

    /**
     * The URL is stored in the arguments rather than a field, so it survives when the fragment is
     * recreated.
     */
    public static WebViewFragment newInstance(final String url) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setUrl(url);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.setWebViewClient(new WebViewClient());

        // Null arguments or a null or empty URL leave the WebView blank.
        if(getArguments() != null) {
            String url = getArguments().getString(KEY_URL);
            if(!TextUtils.isEmpty(url)) {
                loadUrl(url);
            }
        }
    }

    /**
     * binding must exist, so this only works once onCreateView has run.
     */
    public void loadUrl(String url) {
        binding.web.loadUrl(url);
    }

    /**
     * This replaces any existing arguments with a new bundle, so it must be called before the
     * fragment's state is saved.
     */
    public void setUrl(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(UnusedViewModel.class);

        setupWebView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateBinding assigns binding, whose root view is returned as the fragment's view.
        inflateBinding(inflater, R.layout.fragment_web_view, container);
        return binding.getRoot();
    }
}
