package com.selrilix.chinese.words;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.selrilix.chinese.words.db.DictionariesDatabases;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.ui.MainActivity;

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
import viewmodel.FavoritesViewModel;

/**
 * Robolectric keeps the app's static singletons between tests of one run, while each test gets a
 * fresh application and data folder: every test starts from a new install. The databases of an
 * earlier test are left open, as closing them races Room's background queries.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public WordsApplication app;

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
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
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
}
