package com.selrilix.chinese.words;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

import com.selrilix.chinese.words.db.DictionariesDatabases;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.ui.LabeledImageView;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.PaintView;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.AdHelper;
import app.ApiProvider;
import app.BillingManager;
import app.SettingsManager;
import app.fragments.VocabularyFragment;
import handwriting.HandwritingServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import viewmodel.FavoritesViewModel;

/**
 * Robolectric keeps the app's static singletons between tests of one run, while each test gets a
 * fresh application and data folder: every test starts from a new install. The databases of an
 * earlier test are left open, as closing them races Room's background queries.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public WordsApplication app;
    HandwritingServer handwriting;

    @Before
    public void resetSingletons() throws Exception {
        // the view-model factory caches the first test's Application, and with it its data folder
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        SettingsManager.instance = null;
        SettingsManager.screenClass = null;
        BillingManager.instance = null;
        AdHelper.instance = null;
        ApiProvider.instance = null;
        TranslateFetcher.instance = null;
        VocabulariesDatabases.instance = null;
        DictionariesDatabases.instance = null;
        ThumbnailsDatabases.instance = null;
        SettingsDatabases.instance = null;
        FavoritesViewModel.observing.set(false);
        FavoritesViewModel.favoriteIds = new androidx.lifecycle.MutableLiveData<>();
        app = (WordsApplication) RuntimeEnvironment.getApplication();
    }

    /** Room answers LiveData queries on its own threads: idles the main looper until done. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the visible text views under view, each as "[text] ". */
    public static String text(View view) {
        return visibleWords(view, v -> v instanceof TextView ? ((TextView) v).getText() : null);
    }

    /** The words of the visible buttons under view, each as "[word] ". */
    public static String buttons(View view) {
        return visibleWords(view, v -> v instanceof LabeledImageView ? v.getContentDescription() : null);
    }

    /** What word says of each visible view under view, in layout order, each as "[word] ". */
    static String visibleWords(View view, Function<View, CharSequence> word) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        CharSequence w = word.apply(view);
        if (w != null && w.length() > 0) out.append('[').append(w).append("] ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(visibleWords(((ViewGroup) view).getChildAt(i), word));
        }
        return out.toString();
    }

    /** Starts the handwriting stand-in on a free port and points the app at it; requests run on the caller's thread. */
    public void startHandwritingServer() throws IOException {
        handwriting = new HandwritingServer(0);
        System.setProperty(ApiProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + handwriting.getPort() + "/");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopHandwritingServer() {
        if (handwriting != null) handwriting.stop();
        System.clearProperty(ApiProvider.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Draws one stroke through the points x0 y0 x1 y1 ... as a finger would. */
    public static void stroke(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /**
     * Draws 一, adds a stroke for 十 and takes it back with undo, then resets and draws 川 as three
     * vertical strokes, checking the candidates each time; returns 川's place among them.
     */
    public static int drawOneTenChuan(PaintView paint, View undo, View reset, DictionaryFragment.ExampleAdapter candidates) {
        stroke(paint, 20, 100, 220, 100);
        assertTrue(words(candidates).contains("一,yī"));
        stroke(paint, 120, 0, 120, 200);
        assertTrue(words(candidates).contains("十,shí"));
        undo.performClick();
        assertTrue(words(candidates).contains("一,yī"));
        reset.performClick();
        for (int x = 40; x <= 200; x += 80) stroke(paint, x, 0, x, 200);
        assertTrue(words(candidates).contains("川,chuān"));
        return words(candidates).indexOf("川,chuān");
    }

    /** The handwriting candidates shown, each as "character,pinyin". */
    public static List<String> words(DictionaryFragment.ExampleAdapter candidates) {
        List<String> words = new ArrayList<>();
        for (DictionaryFragment.Example e : candidates.examples) words.add(e.word + "," + e.meaning);
        return words;
    }

    /** Marks the first-run guide done, as a returning user has it. */
    public void completeGuide() {
        SettingsManager.getInstance(app).setGuideComplete(true);
    }

    /** Starts MainActivity as the launcher would, with READ_PHONE_STATE granted. */
    public ActivityController<MainActivity> startMain(Intent intent) {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        if (intent == null) intent = new Intent(app, MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Starts the app as a returning user and gives the study screen once it shows a word. */
    public VocabularyFragment study(Intent intent) {
        completeGuide();
        MainActivity main = startMain(intent).get();
        VocabularyFragment f = (VocabularyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        await(() -> !shown(f).isEmpty());
        return f;
    }

    /** The word on the study screen. */
    public static String shown(VocabularyFragment f) {
        return f.binding.wordBinding.wordText.getText().toString();
    }
}
