/*
 * Robolectric tests for the study notification and the lock screen. A boot broadcast, a screen-on
 * broadcast or the settings switch leads to a posted notification that shows a word, and its
 * favourite and speak buttons send broadcasts back to NotificationDictionaryReceiver. The tests
 * read the notification by applying its RemoteViews, and they recover the shown word from the
 * favourite button's PendingIntent. Posting and reposting are waited for with await rather than
 * assumed immediate. setUpDatabase clears the static NotificationHelper.currentTask before each
 * test so that no task survives from an earlier test.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.db.entity.WordEntity;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.receiver.BootCompleteReceiver;
import com.selrilix.chinese.words.receiver.NotificationDictionaryReceiver;
import com.selrilix.chinese.words.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.SettingsManager;
import app.entity.FavoriteEntity;
import app.fragments.VocabularyFragment;
import ui2.NotificationHelper;

public class StudyNotificationTest extends AppTestBase {

    VocabulariesDatabases db;
    ShadowNotificationManager notifications;

    @Before
    public void setUpDatabase() {
        NotificationHelper.currentTask = null;
        db = VocabulariesDatabases.getInstance(app);
        // The shadow manager keeps posted notifications by id, which posted() reads.
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    void boot() {
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    View posted() {
        // Gives null when nothing is posted under the helper's id. Otherwise it applies the
        // content RemoteViews to a fresh view tree, so its text and images can be read.
        Notification n = notifications.getNotification(NotificationHelper.NOTIFICATION_ID);
        return n == null ? null : n.contentView.apply(app, null);
    }

    String postedWord() {
        return ((TextView) posted().findViewById(R.id.word)).getText().toString();
    }

    int favouriteIcon() {
        ImageView icon = posted().findViewById(R.id.favorite);
        // The resource id the icon was created from tells the outline selector apart from the
        // filled star.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The intent the notification's button sends (request codes 10 speak, 11 favourite). */
    Intent action(int requestCode) {
        // FLAG_NO_CREATE returns the already registered PendingIntent matching this request code
        // and component, or null if none exists. Its saved intent holds the extras the button
        // sends.
        PendingIntent pending = PendingIntent.getBroadcast(app, requestCode,
                new Intent(app, NotificationDictionaryReceiver.class), PendingIntent.FLAG_NO_CREATE);
        return Shadows.shadowOf(pending).getSavedIntent();
    }

    @Test
    public void bootOpensLockScreenAndPostsAWordThatItsActionsFavouriteAndSpeak() {
        completeGuide();
        boot();
        // Activities started from the receiver's application context are recorded on the
        // application's shadow.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(MainActivity.LOCK_SCREEN_EXTRA, false));
        assertEquals(0, started.getIntExtra(MainActivity.START_SCREEN_EXTRA, -1));

        await(() -> posted() != null);
        // The word travels as a Parcelable under the "Word" extra. With the default books, it
        // comes from book 2.
        Word word = action(11).getParcelableExtra("Word");
        assertEquals(2, word.getBookId());
        // The word line joins the characters and the pronunciation in brackets, so characters c
        // with pronunciation p show as "c [p]".
        assertEquals(word.getChinese() + " [" + word.getPronounce() + "]", postedWord());
        String meaning = ((TextView) posted().findViewById(R.id.translates)).getText().toString();
        assertTrue(meaning, meaning.length() > 0);
        assertNotNull(((ImageView) posted().findViewById(R.id.thumbnail)).getDrawable());
        assertEquals(R.drawable.selector_noti_icon_favorite, favouriteIcon());

        // the star adds the word to the favourites and reposts with the filled icon, then takes it off
        new NotificationDictionaryReceiver().onReceive(app, action(11));
        assertTrue(db.wordDao().isFavorite(word.getId()));
        // The repost happens after the receiver returns, hence the wait for the icon to change.
        await(() -> favouriteIcon() == R.drawable.noti_icon_favorite);
        new NotificationDictionaryReceiver().onReceive(app, action(11));
        assertTrue(!db.wordDao().isFavorite(word.getId()));
        await(() -> favouriteIcon() == R.drawable.selector_noti_icon_favorite);

        new NotificationDictionaryReceiver().onReceive(app, action(10));
        // the engine answers the start-up, then the word is spoken
        ShadowTextToSpeech tts = Shadows.shadowOf(app.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Only the characters are spoken by this action.
        assertEquals(word.getChinese(), tts.getLastSpokenText());

        // turning study notifications off takes the notification away
        SettingsManager.getInstance(app).setNotiStudy(app, false, true);
        // Switching off cancels the notification, so the lookup by id now yields null.
        assertNull(posted());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockScreenModeIsCompactRecordsTimeAndBackFinishes() {
        completeGuide();
        boot();
        // The activity that the boot receiver asked for is now actually launched.
        MainActivity main = startMain(Shadows.shadowOf(app).getNextStartedActivity()).get();
        assertTrue(main.isLockScreenOn());
        assertTrue(SettingsManager.getInstance(app).getLastLockScreenOn() > 0);
        VocabularyFragment study = BooksTest.find(main, VocabularyFragment.class);
        // The compact lock-screen toolbar keeps only the settings button.
        assertEquals("[Settings] ", buttons(study.binding.toolbarBinding.toolbar));
        // the clocks tick only in a shown window, which native graphics give
        TextView date = study.getView().findViewById(R.id.date);
        // The date label uses the "EEE, MMM d" pattern on the shadow clock, so the test formats
        // the same instant the same way.
        assertEquals(DateFormat.format("EEE, MMM d", ShadowSystem.currentTimeMillis()).toString(), date.getText().toString());
        assertEquals(View.VISIBLE, study.binding.clockLayout.getVisibility());
        // The clock lies wholly above the word card: its bottom edge is at or above the card's
        // top.
        assertTrue(study.binding.clockLayout.getBottom() <= study.binding.rootCard.getTop());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void studyNotificationSwitchPostsAWordAndOpensNoScreen() {
        completeGuide();
        // Turning the switch on posts a notification but, unlike boot, starts no activity.
        SettingsManager.getInstance(app).setNotiStudy(app, true, true);
        await(() -> posted() != null);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    Intent screenOn() {
        // Sent through the application so any registered receiver runs once the looper idles; the
        // result is the activity it started, or null.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOnOpensLockScreenOnceTheLockDisplayTimeHasPassed() {
        completeGuide();
        SettingsManager settings = SettingsManager.getInstance(app);
        // Lock display "1" means one minute. Right after setting it nothing opens, while a last
        // lock screen 61000 ms ago, past 60000, opens one.
        settings.setLockDisplay("1", true);
        assertNull(screenOn());
        settings.setLastLockScreenOn(System.currentTimeMillis() - 61_000);
        assertTrue(screenOn().getBooleanExtra(MainActivity.LOCK_SCREEN_EXTRA, false));

        // "0" turns the lock screen off, even with the last showing at time 0, as long ago as
        // possible.
        settings.setLockDisplay("0", true);
        settings.setLastLockScreenOn(0);
        assertNull(screenOn());
    }

    @Test
    public void favouritesBookGivesTheRandomWord() {
        // Book 2 is switched off, which leaves the favourites book, id 1, as the only source.
        db.bookDao().updateFavorite(2, 0);
        WordEntity favourite = db.wordDao().getWord(20);
        // Word 20 is the only favourite, so the random pick has one candidate.
        db.wordDao().insertFavorite(new FavoriteEntity(favourite.getId()));
        boot();
        // the guide isn't done: no screen opens, the notification still comes
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        await(() -> posted() != null);
        Word word = action(11).getParcelableExtra("Word");
        assertEquals(favourite.getId(), word.getId());
        assertEquals(1, word.getBookId());
    }

    @Test
    public void noWordsNoNotification() {
        // only the favourites book is on, and it is empty
        db.bookDao().updateFavorite(2, 0);
        boot();
        // Idling lets any work posted by boot run before the checks that no task was kept and
        // nothing was posted.
        ShadowLooper.idleMainLooper();
        assertNull(NotificationHelper.currentTask);
        assertEquals(0, notifications.size());
    }
}
