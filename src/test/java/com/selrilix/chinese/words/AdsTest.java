/*
 * Robolectric tests for the ads. The first checks that banners and the half banner fill their
 * containers on every screen and then vanish once a premium purchase is saved, even after
 * restarts. The second checks that AdManager skips ads without a third party and that the main
 * screen replaces its banner on stop and start. The third checks that an ad view tracker stops
 * calling an observer that is disposed while a reading is being delivered. The static helpers open
 * screens and idle the main looper so posted work finishes before the assertions.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.kakao.adfit.util.Disposable;
import com.kakao.adfit.util.ViewableTracker;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.DictionaryPopupActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;
import com.zennorel.admanager.AdManager;
import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.data.AdName;
import com.zennorel.admanager.data.AdType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.BillingManager;
import kotlin.Unit;

public class AdsTest extends AppTestBase {

    static ActivityController<DictionaryPopupActivity> startPopup(WordsApplication app) {
        // The three strings must be written in the order DictionaryModule.Model.CREATOR reads
        // them, including the null third one.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("你好");
        parcel.writeString("hello");
        parcel.writeString(null);
        // Rewinds the parcel so createFromParcel reads from the first string.
        parcel.setDataPosition(0);
        Intent intent = new Intent(app, DictionaryPopupActivity.class)
                .putExtra(DictionaryModule.Model.class.getName(), DictionaryModule.Model.CREATOR.createFromParcel(parcel));
        ActivityController<DictionaryPopupActivity> popup = Robolectric.buildActivity(DictionaryPopupActivity.class, intent).setup();
        // Runs the work the screen posted while starting, such as the banner load, before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
        return popup;
    }

    static ActivityController<SettingsActivity> startSettings() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** Stops and starts the screen again, as leaving it and coming back does. */
    static void restart(ActivityController<?> screen) {
        // restart() sits between stop and start, so the screen is brought back the way the system
        // resumes a stopped activity.
        screen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bannersShowUntilTheUserIsPremium() {
        completeGuide();
        ActivityController<MainActivity> mainScreen = startMain(null);
        MainActivity main = mainScreen.get();
        assertTrue(main.binding.bannerContainer.getChildAt(0) instanceof AdManView);
        main.onBackPressed();
        // Back on the main screen opens the finish panel, which holds the half banner.
        assertTrue(main.isPanelVisible());
        View halfBanner = main.binding.finishPopup.adContainer.getChildAt(0);
        assertTrue(halfBanner instanceof AdManView);
        ActivityController<SettingsActivity> settingsScreen = startSettings();
        SettingsActivity settings = settingsScreen.get();
        assertTrue(settings.binding.bannerContainer.getChildAt(0) instanceof AdManView);
        ActivityController<DictionaryPopupActivity> popupScreen = startPopup(app);
        DictionaryPopupActivity popup = popupScreen.get();
        assertTrue(popup.binding.bannerContainer.getChildAt(0) instanceof AdManView);

        // A purchase made by the test's own call.
        BillingManager.getInstance().savePremiumToken("token-1");
        // Lets the screens react to the premium change before their containers are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.binding.bannerContainer.getChildCount());
        // The half banner is hidden rather than removed, so its container's visibility is checked
        // instead of its child count.
        assertEquals(View.GONE, main.binding.finishPopup.adContainer.getVisibility());
        assertEquals(0, settings.binding.bannerContainer.getChildCount());
        assertEquals(0, popup.binding.bannerContainer.getChildCount());
        // Screens opened after the purchase must not load a banner at all.
        assertEquals(0, startSettings().get().binding.bannerContainer.getChildCount());
        assertEquals(0, startPopup(app).get().binding.bannerContainer.getChildCount());

        // no banner comes back when a screen starts again
        restart(settingsScreen);
        restart(popupScreen);
        restart(mainScreen);
        assertEquals(0, settings.binding.bannerContainer.getChildCount());
        assertEquals(0, popup.binding.bannerContainer.getChildCount());
        assertEquals(0, main.binding.bannerContainer.getChildCount());
        assertEquals(View.GONE, main.binding.finishPopup.adContainer.getVisibility());
        // The same half banner view is still inside its hidden container after the restart, so no
        // new one was loaded.
        assertSame(halfBanner, main.binding.finishPopup.adContainer.getChildAt(0));
    }

    @Test
    public void theFirstAdThatLoadsFillsTheContainerAndGetsTheLifecycleCalls() throws Exception {
        completeGuide();
        ActivityController<MainActivity> controller = startMain(null);
        FrameLayout container = new FrameLayout(app);
        // ADMOB and CAULY have no third party in create, so they are skipped without a load, and
        // the first MANPLUS ad is tried next.
        AdManager manager = new AdManager.Builder(controller.get(), AdType.BANNER).setContainer(container)
                .setAd(new Ad(AdName.ADMOB, AdType.BANNER, "admob"))
                .setAd(new Ad(AdName.CAULY, AdType.BANNER, "cauly"))
                .setAd(new Ad(AdName.MANPLUS, AdType.BANNER, "1,2,3"))
                .setAd(new Ad(AdName.MANPLUS, AdType.BANNER, "4,5,6"))
                .build();
        manager.load();
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        // The ad's data sits in a private field, so it is read through reflection.
        Field data = AdManView.class.getDeclaredField("data");
        data.setAccessible(true);
        // A section of 3 matches the key "1,2,3" and not "4,5,6", so the first MANPLUS ad filled
        // the container and the fourth was never tried.
        assertEquals(3, ((AdData) data.get(container.getChildAt(0))).section);

        // Stopping the screen releases the loaded banner; starting it again loads a new one.
        View banner = controller.get().binding.bannerContainer.getChildAt(0);
        controller.pause().stop().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().binding.bannerContainer.getChildAt(0) instanceof AdManView);
        // A different view after stop and start shows that a new banner was loaded, not the old
        // one kept.
        assertNotSame(banner, controller.get().binding.bannerContainer.getChildAt(0));
    }

    @Test
    public void anObserverDisposedDuringAReadingGetsNoMore() {
        completeGuide();
        View banner = startMain(null).get().binding.bannerContainer.getChildAt(0);
        // The tracker watches the main screen's banner, with 0.5 thresholds and 500 as its last
        // argument.
        ViewableTracker tracker = new ViewableTracker("banner", banner, 0.5f, 0.5f, 500);
        List<Float> readings = new ArrayList<>();
        // A one-element array lets the first observer's lambda reach the second observer's
        // Disposable, which is assigned only after that lambda is created.
        Disposable[] second = new Disposable[1];
        tracker.observeViewableRatio(ratio -> {
            second[0].dispose();
            return Unit.INSTANCE;
        });
        second[0] = tracker.observeViewableRatio(ratio -> {
            readings.add(ratio);
            return Unit.INSTANCE;
        });
        // Enabling the tracker delivers a reading, during which the first observer disposes the
        // second.
        tracker.setEnabled(true);
        assertTrue(second[0].isDisposed());
        // The disposed observer received no reading, not even the one being delivered when it was
        // disposed.
        assertTrue(readings.isEmpty());
    }
}
