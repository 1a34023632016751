package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.selrilix.chinese.words.receiver.ClipboardServiceReceiver;
import com.selrilix.chinese.words.service.ClipboardService;
import com.selrilix.chinese.words.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class PushTest extends AppTestBase {

    MyFirebaseMessagingService service;

    @Before
    public void buildService() {
        ClipboardService.clipboardThread = null;
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    static RemoteMessage message(boolean withData) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@gcm.googleapis.com");
        if (withData) builder.addData("kind", "clipboard");
        return builder.build();
    }

    @Test
    public void dataMessageStartsClipboardServiceUnlessRunning() {
        service.onMessageReceived(message(true));
        ShadowLooper.idleMainLooper();
        Intent broadcast = Shadows.shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ClipboardServiceReceiver.class.getName(), broadcast.getComponent().getClassName());
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ClipboardService.class.getName(), start.getComponent().getClassName());

        Robolectric.buildService(ClipboardService.class, start).create().startCommand(0, 1);
        service.onMessageReceived(message(true));
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(app).getNextStartedService());

        ClipboardService.clipboardThread = null;
        service.onMessageReceived(message(false));
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }

    @Test
    public void newTokenQueuesTopicSubscription() throws Exception {
        // the test stands in for the Firebase project (google-services.json) with placeholder options
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef")
                .setApiKey("AIzaPlaceholderPlaceholderPlaceholder00")
                .setProjectId("placeholder-project")
                .setGcmSenderId("1234567890").build());
        service.onNewToken("token");
        // FirebaseMessaging keeps the pending subscription in its topics store; with no Google Play
        // services on the device its sync task stops before any network call
        SharedPreferences topics = app.getSharedPreferences("com.google.android.gms.appid", 0);
        for (int i = 0; i < 50 && !topics.getString("topic_operation_queue", "").contains("S!gpa"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals("S!gpa,", topics.getString("topic_operation_queue", ""));
    }
}
