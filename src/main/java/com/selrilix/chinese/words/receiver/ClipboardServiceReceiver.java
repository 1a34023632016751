/*
 * Starts the clipboard service when a broadcast's action extra is the words-receiver action and
 * the service's keep-alive thread is not already alive. On Android O and later it starts the
 * service as a foreground service, and on older versions as a plain started service.
 */
package com.selrilix.chinese.words.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selrilix.chinese.words.service.ClipboardService;

public class ClipboardServiceReceiver extends BroadcastReceiver {
    public static final String TAG = ClipboardServiceReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("selrilix.anychinese.intent.action.WORDS_RECEVIER".equals(intent.getStringExtra("action"))) {
            if (!isServiceRunning()) {
                startClipboardService(context);
            }
        }
    }

    /**
     * The check reads ClipboardService's static thread. That thread is null until the service's
     * onCreate has run, and its sleep loop never returns.
     */
    public final boolean isServiceRunning() {
        Thread thread = ClipboardService.clipboardThread;
        return thread != null && thread.isAlive();
    }

    public final void startClipboardService(Context context) {
        // A service started with startForegroundService must call startForeground soon after;
        // ClipboardService.onStartCommand does so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, ClipboardService.class));
        } else {
            context.startService(new Intent(context, ClipboardService.class));
        }
    }
}
