/*
 * Receives push messages and, for any message with a data payload, broadcasts the words-receiver
 * action to ClipboardServiceReceiver. That receiver starts the clipboard service if its thread is
 * not alive. Each new registration token leads to a subscription to the "gpa" topic.
 */
package com.selrilix.chinese.words.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrilix.chinese.words.receiver.ClipboardServiceReceiver;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            forwardToReceiver();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            remoteMessage.getNotification().getBody();
        }
    }

    public final void forwardToReceiver() {
        // An explicit intent aimed at ClipboardServiceReceiver.
        Intent intent = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        // This string must match the one ClipboardServiceReceiver compares with, or the broadcast
        // is ignored.
        intent.putExtra("action", "selrilix.anychinese.intent.action.WORDS_RECEVIER");
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().subscribeToTopic("gpa");
    }
}
