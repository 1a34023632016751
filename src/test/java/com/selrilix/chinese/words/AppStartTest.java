/*
 * Robolectric tests for starting the app: the splash screen leads to the main screen, the study
 * word appears, the toolbar buttons are read and the drawn screen is saved as an image. The other
 * tests cover a database copy that fails on a full disk and is made again at the next start, a
 * denied phone-state permission that closes the main screen, the guide shown until it is completed
 * and a new intent choosing the start screen.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SplashActivity;
import com.selrilix.chinese.words.ui.fragment.GuideFragment;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;
import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.fragments.VocabularyFragment;

public class AppStartTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsVocabularyScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Granting the permission first lets the main screen continue without the permission
        // request screen.
        Shadows.shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        completeGuide();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof VocabularyFragment);
        // The word's text appears only after loading finishes, so the test waits for it instead of
        // checking once.
        await(() -> text(main.getWindow().getDecorView()).contains("[你好] [[nǐ hǎo]] [hello]"));
        System.out.println("Start screen text: " + text(main.getWindow().getDecorView()));
        assertEquals("[List] [Settings] [Menu] ", buttons(((VocabularyFragment) fragment).binding.toolbarBinding.toolbar));

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the screen is written as a PNG
        // under target for viewing.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aCopyCutShortByAFullDiskIsMadeAgainAtTheNextStart() throws Exception {
        // a first start whose disk is full when zh.db is written (/dev/full answers every write so)
        File zh = app.getDatabasePath("zh.db");
        zh.delete();
        app.getDatabasePath("dictionaries.db").delete();
        // Linking zh.db to /dev/full makes each write to it fail as on a full disk.
        Files.createSymbolicLink(zh.toPath(), Paths.get("/dev/full"));
        app.onCreate();
        // The first onCreate hits the failing copy; the second must copy again, so that the study
        // screen shows 你好.
        app.onCreate();
        assertEquals("你好", shown(study(null)));
    }

    @Test
    public void deniedPermissionClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent request = Shadows.shadowOf(main).getNextStartedActivity();
        TedPermissionActivity permission = Robolectric.buildActivity(TedPermissionActivity.class, request).setup().get();
        // Request code 10 and a denied result stand for the user refusing the permission on the
        // request screen.
        permission.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
        // The main screen finishes without ever adding its content fragment.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    @Test
    public void guideShowsUntilCompleted() {
        MainActivity first = startMain(null).get();
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof GuideFragment);

        completeGuide();
        MainActivity later = startMain(null).get();
        // Once the guide is completed, a new main screen leaves the full-screen slot empty.
        assertNull(later.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
    }

    @Test
    public void aNewIntentShowsTheStartScreenItAsksFor() {
        completeGuide();
        ActivityController<MainActivity> controller = startMain(null);
        // START_SCREEN_FIRST sent to a running main screen makes it switch to the translate
        // screen.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.START_SCREEN_FIRST));
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TranslateFragment);
    }
}
