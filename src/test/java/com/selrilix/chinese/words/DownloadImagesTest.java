/*
 * Tests the thumbnail database download screen against a small HTTP server that serves the bundled
 * thumbnails.db, or a changed copy of it, at /thumbnails.db. startServer reads the asset bytes,
 * starts the server on a free port and points DownloadImagesActivity at it through a system
 * property. stopServer releases any held response, stops the server and clears the property. The
 * server's handler threads read status, body, sendFirst, announced and release on each request, so
 * a test sets them before it clicks the done button. One test covers a full download that swaps
 * the file and returns to study, one covers failures that keep the old file, and one covers Back
 * during a stalled download.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.selrilix.chinese.words.db.entity.ThumbnailEntity;
import com.selrilix.chinese.words.ui.DownloadImagesActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.SettingsManager;
import app.databinding.DownloadImagesBinding;
import app.fragments.VocabularyFragment;

/** Serves thumbnails.db from a small HTTP server on this machine, as images.base_url points the download. */
public class DownloadImagesTest extends AppTestBase {
    HttpServer server;
    /**
     * Any status but 200 sends headers only, with no body. The field is volatile because handler
     * threads read it.
     */
    volatile int status = 200;
    /**
     * Replaced in the swap test by a copy with one changed row.
     */
    volatile byte[] body;
    /** Bytes the server sends before it waits for {@link #release}; all by default. */
    volatile int sendFirst = Integer.MAX_VALUE;
    /** The length announced, when it differs from the body's. */
    volatile int announced = -1;
    /**
     * A stalled handler waits on this for up to five seconds, then writes the rest of the body.
     */
    final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        try (InputStream in = app.getAssets().open("db/thumbnails.db")) {
            body = in.readAllBytes();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thumbnails.db", exchange -> {
            // A length of -1 means no body, which is used for any error status. Otherwise the
            // announced length is used when positive, else the true length. For example, announced
            // = body.length + 4096 leaves the client expecting 4096 bytes that never come.
            exchange.sendResponseHeaders(status, status != 200 ? -1 : announced > 0 ? announced : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (status != 200) return;
                // With sendFirst at 4096 and a larger body, 4096 bytes are flushed so the client
                // can show progress, and then the handler waits. The default writes the whole body
                // and skips the wait.
                int first = Math.min(sendFirst, body.length);
                out.write(body, 0, first);
                out.flush();
                if (first < body.length) release.await(5, TimeUnit.SECONDS);
                out.write(body, first, body.length - first);
            } catch (Exception e) {
                // Short of the announced length: the download sees the connection end.
                server.stop(0);
            }
        });
        // A pool lets a handler blocked on release run without holding up the server's other
        // requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // Port 0 picked a free port, so the real one is read back from the running server.
        System.setProperty(DownloadImagesActivity.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Counted down first, so a handler still waiting returns at once instead of after five
        // seconds.
        release.countDown();
        server.stop(0);
        System.clearProperty(DownloadImagesActivity.BASE_URL_PROPERTY);
    }

    DownloadImagesActivity open() {
        return Robolectric.buildActivity(DownloadImagesActivity.class).setup().get();
    }

    DownloadImagesBinding screen(DownloadImagesActivity activity) {
        return (DownloadImagesBinding) activity.binding;
    }

    byte[] installed() throws Exception {
        // The installed thumbnail database as bytes, compared before and after a download.
        return Files.readAllBytes(app.getDatabasePath("thumbnails.db").toPath());
    }

    @Test
    public void downloadSwapsDatabaseAndReturnsToStudy() throws Exception {
        // Builds the served file as a copy of the asset in which nihao's thumbnail_word is
        // "downloaded", so the study screen shows which file it reads.
        File copy = new File(app.getCacheDir(), "served.db");
        Files.write(copy.toPath(), body);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Without write-ahead logging, the update is written to the main file, which is then read
        // back into body.
        db.disableWriteAheadLogging();
        db.execSQL("UPDATE thumbnail SET thumbnail_word = ? WHERE word = ?", new Object[]{"downloaded", "nihao"});
        db.close();
        body = Files.readAllBytes(copy.toPath());
        completeGuide();
        // Study is opened first, so the download must replace a database that is already open.
        VocabularyFragment before = (VocabularyFragment) startMain(null).get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        await(() -> before.wordImage != null);

        DownloadImagesActivity activity = open();
        screen(activity).doneButton.performClick();
        // The download counts as finished once the screen starts its next activity.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("100%", screen(activity).percentText.getText().toString());
        assertEquals(100, screen(activity).progressBar.getProgress());
        // The old file is kept as a .bak, the downloaded temporary file is gone, and the setting
        // records the extra images.
        assertTrue(app.getDatabasePath("thumbnails.db.bak").exists());
        assertFalse(app.getDatabasePath("extra_thumbnails.db").exists());
        assertTrue(SettingsManager.getInstance(app).hasExtraImages());

        Intent study = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), study.getComponent().getClassName());
        // MainActivity is started with the intent that the download screen sent. The first word's
        // thumbnail must now come from the downloaded file.
        VocabularyFragment f = (VocabularyFragment) startMain(study).get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        await(() -> f.wordImage != null);
        assertEquals("你好", f.currentWord.getChinese());
        assertEquals("downloaded", ((ThumbnailEntity) f.wordImage).getThumbnailWord());
    }

    @Test
    public void failedDownloadKeepsOldDatabaseAndResetsScreen() throws Exception {
        byte[] old = installed();
        for (int mode = 0; mode < 2; mode++) {
            // Mode 0 gets a 500 with no body. Mode 1 gets a 200 that announces 4096 bytes more
            // than it sends, so the connection ends early.
            if (mode == 0) status = 500; else { status = 200; announced = body.length + 4096; }
            DownloadImagesActivity activity = open();
            DownloadImagesBinding screen = screen(activity);
            screen.doneButton.performClick();
            // The done button coming back marks the end of the failed attempt.
            await(() -> screen.doneButton.getVisibility() == View.VISIBLE);
            assertTrue(text(activity.getWindow().getDecorView()).contains("Download failed!"));
            assertEquals("0%", screen.percentText.getText().toString());
            assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
            // The old file is untouched, no backup is left, the setting stays off and the screen
            // stays open.
            assertArrayEquals(old, installed());
            assertFalse(app.getDatabasePath("thumbnails.db.bak").exists());
            assertFalse(SettingsManager.getInstance(app).hasExtraImages());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backStopsRunningDownloadAndCancelCloses() throws Exception {
        byte[] old = installed();
        // The download stalls after 4096 bytes until release is counted down.
        sendFirst = 4096;
        DownloadImagesActivity activity = open();
        screen(activity).doneButton.performClick();
        // Waits for some progress, so Back interrupts a running download rather than an idle
        // screen.
        await(() -> !"0%".equals(screen(activity).percentText.getText().toString()));
        activity.onBackPressed();
        // The rest of the body is sent only after Back, once the download has been stopped.
        release.countDown();
        await(activity::isFinishing);
        assertArrayEquals(old, installed());
        assertFalse(SettingsManager.getInstance(app).hasExtraImages());

        // On a fresh screen with no download running, Cancel closes it at once.
        DownloadImagesActivity idle = open();
        screen(idle).cancelButton.performClick();
        assertTrue(idle.isFinishing());
    }
}
