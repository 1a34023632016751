/*
 * Watches the system clipboard and hands newly copied text to the application's shared dictionary
 * module for translation. onCreate first starts a background thread that never ends;
 * ClipboardServiceReceiver treats that thread's liveness as its test that the service is running.
 * onCreate then reads the settings and dictionary module and registers the clip listener. Each
 * clip change is filtered by the clipboard-translation setting, the boundary mode, translatability
 * and a URL check, and a gap of more than two seconds since the last lookup is required. On
 * Android O and later, onStartCommand briefly enters and then leaves the foreground state.
 */
package com.selrilix.chinese.words.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.selrilix.chinese.words.WordsApplication;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.module.DictionaryModule;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.SettingsManager;

public class ClipboardService extends JobIntentService {

    public static final String TAG = ClipboardService.class.getSimpleName();
    public static final int JOB_ID = 1001;

    public static final int MODE_TEXT = 0;
    public static final int MODE_HTML = 1;

    public ClipboardManager clipboardManager;
    public SettingsManager appPreferences;

    /**
     * Holds the elapsedRealtime of the last lookup, used by checkClipboard to space lookups. It is
     * 0 until the first lookup.
     */
    public long lastClipTime;
    public DictionaryModule dictionaryModule;

    /**
     * Static so that ClipboardServiceReceiver can test it without a service instance. It is
     * assigned in onCreate.
     */
    public static Thread clipboardThread;

    /**
     * The time is stored before showing, so clips in the next two seconds are skipped. The model
     * carries only the copied text, with an empty translation and thumbnail URL.
     */
    public final void lookupWord(String msg, long time) {
        lastClipTime =  time;
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = msg;
        model.translation = "";
        model.thumbnailUrl = "";
        dictionaryModule.showTranslation(model);
    }

    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, ClipboardService.class, JOB_ID, intent);
    }

    /**
     * Sleeps in ten-second steps forever. An interrupt is only printed and the loop continues, so
     * the thread ends only with the process.
     */
    private void keepAlive() {
        while (true) {
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(10));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardThread = new Thread(this::keepAlive);
        clipboardThread.start();

        appPreferences = SettingsManager.getInstance(getApplicationContext());

        dictionaryModule = ((WordsApplication) getApplication()).getDictionaryModule();

        listenClipboard();
    }

    /**
     * Enqueued jobs do nothing here; lookups come only from the clipboard listener.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {

    }

    public final void listenClipboard() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // checkClipboard then runs on every primary-clip change.
        clipboardManager.addPrimaryClipChangedListener(this::checkClipboard);
    }

    private void checkClipboard() {
        // The setting is read on each change, so switching it off takes effect without restarting
        // the service.
        if (!appPreferences.isClipboardTranslation()) {
            return;
        }

        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // In MODE_TEXT, only clips whose first MIME type contains "html" (in any case) go on.
            // For example, a text/html clip passes and a text/plain clip returns here. Other
            // boundary modes skip this test.
            if (appPreferences.getClipboardBoundary() == MODE_TEXT) {
                boolean isHtml = clipData.getDescription() != null && !TextUtils.isEmpty(clipData.getDescription().getMimeType(0)) && clipData.getDescription().getMimeType(0).toLowerCase().contains("html");
                if (!isHtml) return;
            }

            CharSequence s = clipData.getItemAt(0).getText();
            // Only the first item's text is used. Empty text, text that UiUtils.isTranslatable
            // rejects, and http or https URLs are dropped.
            if (!TextUtils.isEmpty(s) && UiUtils.isTranslatable(s.toString()) && !URLUtil.isNetworkUrl(s.toString())) {
                long time = SystemClock.elapsedRealtime();
                // Strictly more than 2000 ms must have passed. With the last lookup at 10000 ms, a
                // clip at 12000 ms is dropped and one at 12001 ms is looked up.
                if (time - lastClipTime > TimeUnit.SECONDS.toMillis(2)) {
                    lookupWord(s.toString(), time);
                }
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The "clipboard" channel is created only when it does not exist yet, then reused on
            // later starts.
            NotificationManager manager = (NotificationManager) Objects.requireNonNull(getSystemService(Context.NOTIFICATION_SERVICE));
            NotificationChannel serviceChannel = manager.getNotificationChannel("clipboard");
            if (serviceChannel == null) {
                serviceChannel = new NotificationChannel("clipboard", "clipboard service", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(serviceChannel);

            }

            Notification notification = new Notification.Builder(getApplicationContext(), serviceChannel.getId())
                    .build();
            // Calling startForeground meets the platform rule for services started with
            // startForegroundService. stopForeground(true) right after removes the notification
            // again.
            startForeground(10001, notification);
            stopForeground(true);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
