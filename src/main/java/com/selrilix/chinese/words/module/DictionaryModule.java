/*
 * Shows a floating overlay anchored to the bottom of the screen with a word and its translation.
 * showTranslation stores the model, detaches any popup still on screen, and, if overlay permission
 * is granted, asks TranslateFetcher to translate the word into the user's meaning language before
 * attaching the view. The translation result is written into the same Model instance, pushed to
 * the binding, and shortens the auto-hide timer. All hide timers share one Handler and each new
 * one replaces the last. A first tap on the content opens DictionaryPopupActivity, and the close
 * button slides the popup away.
 */
package com.selrilix.chinese.words.module;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Joiner;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.module.TranslateFetcher.TranslateData;
import com.selrilix.chinese.words.ui.DictionaryPopupActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding.WindowDictionaryBinding;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import app.SettingsManager;

public class DictionaryModule {
    public static final String TAG = "DictionaryModule";

    /**
     * Image-search URL template whose single %s placeholder is filled with the query text.
     */
    public static final String IMAGE_SEARCH_URL = "https://www.google.co.kr/search?tbm=isch&as_q=%s&tbs=iar:s";

    public Context context;
    public Handler handler;
    /**
     * Holds the model currently on screen; onTranslationResult mutates this same instance rather
     * than replacing it.
     */
    public MutableLiveData<Model> modelLiveData = new MutableLiveData<>();

    public WindowDictionaryBinding binding;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    /**
     * Set to true by each showTranslation and cleared by the first tap, so one popup opens the
     * activity at most once.
     */
    public AtomicBoolean popupReady = new AtomicBoolean(false);

    public DictionaryModule(final Context context) {
        this.context = context;
        // Bound to the constructing thread's Looper, so the constructor must run on a thread that
        // has one; every hide timer runs on that thread.
        this.handler = new Handler(Looper.myLooper());

        initViews();
    }

    public LiveData<Model> getModelLiveData() {
        return modelLiveData;
    }

    public final void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the root view is attached directly to the
        // WindowManager in show().
        this.binding = DataBindingUtil.inflate(inflater, R.layout.window_dictionary, null, false);
        this.rootView = binding.getRoot();

        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_SYSTEM_ALERT; both require the overlay permission that showTranslation checks.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams(
                // Full width, height wraps the content
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                // Don't take input focus from the app underneath
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                // Translucent
                PixelFormat.TRANSLUCENT);
        // Anchors the popup to the screen bottom, which is why the animated hide slides it
        // downward.
        layoutParams.gravity = Gravity.BOTTOM;

        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.contentLayout.setOnClickListener(this::onPopupClicked);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * setValue is synchronous and so needs the main thread. hide(false) detaches a popup that is
     * still showing and stops its animation, so the later addView cannot fail on an already
     * attached view. Without overlay permission the model is stored, but no request is made and
     * nothing is shown.
     */
    public void showTranslation(final Model model) {
        popupReady.set(true);
        handler.removeCallbacksAndMessages(null);
        modelLiveData.setValue(model);
        hide(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(context)) {
            return;
        }

        // Starts the request before the view is attached; the result arrives later on the main
        // looper through onTranslationResult.
        requestTranslation();
        show();
    }

    public final void requestTranslation() {
        // The target language is the language of the meaning-locale setting, and this line relies
        // on that LiveData already holding a value; for example "zh" is later sent as "zh-CN".
        String defaultLang = SettingsManager.getInstance(context).getMeaningLocaleLiveData().getValue().getLanguage();
        TranslateFetcher.getInstance()
                .translate(new WebView(context), modelLiveData.getValue().word, null, defaultLang, data -> onTranslationResult(data), TimeUnit.SECONDS.toMillis(5));
    }

    private void onTranslationResult(final TranslateData data) {
        String ts;
        // Up to four alternatives are joined, so ["a", "b"] becomes "a, b"; an empty list falls
        // back to the word itself.
        if (data.translations.size() > 0){
            ts = Joiner.on(", ").join(data.translations);
        }else {
            ts = modelLiveData.getValue().word;
        }
        modelLiveData.getValue().setTranslation(ts);

        refreshModel();
        // Replaces the 10-second timer from show() with a 5-second timer counted from the moment
        // the result arrives.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::scheduleHide, TimeUnit.SECONDS.toMillis(5));
    }

    public final void refreshModel() {
        // postValue notifies LiveData observers, and setModel updates the binding directly so the
        // overlay refreshes even when nothing observes it.
        modelLiveData.postValue(modelLiveData.getValue());
        binding.setModel(modelLiveData.getValue());
    }

    public final void show() {
        refreshModel();
        // Adding a view that is already attached fails, which is why callers detach it first
        // through hide(false).
        windowManager.addView(rootView, layoutParams);

        handler.removeCallbacksAndMessages(null);
        // Auto-hide fallback for when no translation arrives; a result shortens it to 5 seconds.
        handler.postDelayed(this::scheduleHide, TimeUnit.SECONDS.toMillis(10));
    }

    private void scheduleHide() {
        hide(true);
    }

    public void hide(boolean useAnimatedRemoval) {
        if (useAnimatedRemoval) {
            // Slides the popup down by 52 dp over 300 ms and detaches it only when the animation
            // ends.
            rootView.animate()
                    .translationY(UiUtils.dpToPx(context, 52))
                    .setDuration(300)
                    .withEndAction(this::onHideAnimationEnd)
                    .start();
        } else {
            // Stops an animated hide still running, so its end action cannot detach the next popup.
            rootView.animate().cancel();
            // Resets the offset so that the next addView shows the popup at rest rather than off
            // screen.
            rootView.setTranslationY(0);
            removeView();
        }
    }

    private void hideAnimated() {
        hide(true);
    }

    public final void removeView() {
        try {
            // removeViewImmediate throws when the view is not attached, as on the first
            // showTranslation or after a close, so the error is swallowed to let hide be called at
            // any time.
            windowManager.removeViewImmediate(rootView);
        } catch (Exception ignore) {
        }
    }

    private void onHideAnimationEnd() {
        rootView.setTranslationY(0);
        removeView();
    }

    private void onPopupClicked(View view) {
        // A tap cancels auto-hide, so the popup stays until it is closed or the next
        // showTranslation call.
        handler.removeCallbacksAndMessages(null);

        // The flag is consumed even when the subtitle is empty, so later taps on that popup do
        // nothing until showTranslation runs again.
        if (popupReady.getAndSet(false)) {
            if (TextUtils.isEmpty(binding.subtitleView.getText())) {
                return;
            }

            Intent newIntent = new Intent(context, DictionaryPopupActivity.class);
            // NEW_TASK is needed to start an activity from a non-Activity context; the other flags
            // start it in a separate task that is left out of recents.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // The bound model is passed as a Parcelable under the Model class name.
            newIntent.putExtra(Model.class.getName(), binding.getModel());
            context.startActivity(newIntent);
        }
    }

    private void onCloseClicked(View view) {
        hide(true);
    }

    public class JsBridge{
        @JavascriptInterface
        public void getLanguage(String lang) {
        }
        @JavascriptInterface
        public void getResult(String result) {
        }
    }

    @NoArgsConstructor
    @ToString
    @EqualsAndHashCode
    @Setter
    @Getter
    public static class Model implements Parcelable {

        public String word;

        public String translation;

        public String thumbnailUrl;

        /**
         * Must read the fields in the same order that writeToParcel writes them.
         */
        public Model(Parcel in) {
            word = in.readString();
            translation = in.readString();
            thumbnailUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(word);
            dest.writeString(translation);
            dest.writeString(thumbnailUrl);
        }

        public static final Creator<Model> CREATOR = new Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel in) {
                return new Model(in);
            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };
    }

    /**
     * URL templates for dictionary and translation sites. The first constant takes two positional
     * arguments, and every other constant takes one %s for the query.
     */
    public enum Translator {
        GOOGLE("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/%1$s/%2$s"), //$NON-NLS-1$
        MDBG("https://www.mdbg.net/chinese/dictionary?page=worddict&wdrst=0&wdqb=%s"), //$NON-NLS-1$
        BAB_LA("https://en.bab.la/dictionary/chinese-english/%s"), //$NON-NLS-1$
        ENG_WORD_REF("http://www.wordreference.com/zhen/%s"), //$NON-NLS-1$
        DEU_WORD_REF("http://www.wordreference.com/zhde/%s"), //$NON-NLS-1$
        FRA_WORD_REF("http://www.wordreference.com/zhfr/%s"), //$NON-NLS-1$
        JPN_WORD_REF("http://www.wordreference.com/zhja/%s"), //$NON-NLS-1$
        SPA_WORD_REF("http://www.wordreference.com/zhes/%s"), //$NON-NLS-1$
        RUS_WORD_REF("http://www.wordreference.com/zhru/%s"), //$NON-NLS-1$
        ZHO_WORD_REF("http://www.wordreference.com/zhzh/%s"), //$NON-NLS-1$
        POL_WORD_REF("http://www.wordreference.com/zhpl/%s"), //$NON-NLS-1$
        ITA_WORD_REF("http://www.wordreference.com/zhit/%s"), //$NON-NLS-1$
        CES_WORD_REF("http://www.wordreference.com/zhcs/%s"), //$NON-NLS-1$
        ARA_WORD_REF("http://www.wordreference.com/zhar/%s"), //$NON-NLS-1$
        NLD_WORD_REF("http://www.wordreference.com/zhnl/%s"), //$NON-NLS-1$
        POR_WORD_REF("http://www.wordreference.com/zhpt/%s"), //$NON-NLS-1$
        SWE_WORD_REF("http://www.wordreference.com/zhsv/%s"), //$NON-NLS-1$
        TUR_WORD_REF("http://www.wordreference.com/zhtr/%s"), //$NON-NLS-1$
        KOR_WORD_REF("http://www.wordreference.com/zhko/%s"), //$NON-NLS-1$
        NAVER("http://zhdict.naver.com/#/search?query=%s"), //$NON-NLS-1$
        DAUM("http://alldic.daum.net/search.do?q=%s"), //$NON-NLS-1$
        LINE("http://ce.linedict.com/#/cnen/search?query=%s"); //$NON-NLS-1$

        private String mUrlFormat;

        Translator(String urlFormat) {
            mUrlFormat = urlFormat;
        }

        public String getDisplayName(Resources res) {
            List<String> values = Arrays.asList(res.getStringArray(R.array.pref_dic_values));
            // Finds the display name by matching the ordinal as a string in pref_dic_values and
            // using that index in pref_dic_entries; for MDBG, ordinal 1 matches "1". The two
            // arrays must stay parallel, and reordering the constants changes every ordinal.
            int index = values.indexOf(String.valueOf(this.ordinal()));

            return res.getStringArray(R.array.pref_dic_entries)[index];
        }

        public String getUrlFormat() {
            return mUrlFormat;
        }
    }
}
