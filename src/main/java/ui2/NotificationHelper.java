/*
 * Posts a single ongoing custom-view notification for a word, with its translations and a
 * thumbnail. showWordNotification cancels the shown notification and starts a
 * WordNotificationTask, after first cancelling any task still held in the static currentTask. The
 * task builds the builder and RemoteViews in onPreExecute on the main thread and loads the image
 * as a bitmap through Glide in doInBackground, with up to three attempts. In onPostExecute it adds
 * the bitmap and posts under NOTIFICATION_ID, relying on the fields that onPreExecute filled.
 */
package ui2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.common.base.Joiner;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.db.VocabulariesDatabases;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.model.WordImage;
import com.selrilix.chinese.words.receiver.NotificationDictionaryReceiver;
import com.selrilix.chinese.words.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.Date;

import app.SettingsManager;

public class NotificationHelper  {

    public static final String TAG = "c";

    public static final String CHANNEL_ID = "selrilix.chinese.words";
    /**
     * A single fixed id, so each new word replaces the previous notification and
     * cancelNotification removes it.
     */
    public static final int NOTIFICATION_ID = 1000;
    public static final int MAX_RETRIES = 3;

    /**
     * Created once per process on Android O and later; stays null on older versions.
     */
    public static NotificationChannel channel;
    /**
     * Only the most recently started task is kept, so it can be cancelled when another word
     * arrives.
     */
    public static WordNotificationTask currentTask;

    public static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public static void showWordNotification(Context context, Word word, Dictionary dic, WordImage wordImage) {
        cancelNotification(context);
        startNotificationTask(context, word, dic, wordImage);
    }

    public static void startNotificationTask(Context context, Word word, Dictionary dic, WordImage wordImage) {
        if (currentTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an older word is
            // never posted over a newer one; passing true also interrupts a Glide wait in
            // progress.
            currentTask.cancel(true);
        }

        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, "Dictionary", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            channel.enableVibration(false);
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // If any argument is null, the old task is still cancelled but nothing new is posted.
        if (word != null && dic != null && wordImage != null) {
            currentTask = new WordNotificationTask(context, word, dic, wordImage);
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static class WordNotificationTask extends AsyncTask<Void, Void, Bitmap> {
        public static final String TAG = WordNotificationTask.class.getSimpleName();

        public final Word word;
        public final Dictionary dictionary;
        public final WordImage wordImage;
        public final NotificationManager notificationManager;

        /**
         * A weak reference lets the context be collected while the image loads; doInBackground
         * then returns null and nothing is posted.
         */
        public WeakReference<Context> contextRef;
        public RemoteViews remoteViews;
        public NotificationCompat.Builder builder;

        public WordNotificationTask(Context context, Word word, Dictionary dictionary, WordImage wordImage) {
            this.contextRef = new WeakReference<>(context);
            this.word = word;
            this.dictionary = dictionary;
            this.wordImage = wordImage;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @Override
        public void onPreExecute() {
            Context context = contextRef.get();
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            PendingIntent pendingIntent;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Click_Notification", true);
            intent.putExtra("start_screen", MainActivity.START_SCREEN_DEFAULT);
            intent.putExtra("Word", word);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
            // replaced with the newest word.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.ic_notice_logo);

            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }

            remoteViews = buildRemoteViews(context);
            builder.setCustomContentView(remoteViews);
        }

        @NonNull
        public final RemoteViews buildRemoteViews(Context context) {
            // Assigns the field as well as returning it, so onPostExecute sets the thumbnail on
            // these same views.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_dictionary);

            String word = this.word.getChinese();

            // A pronunciation is appended in brackets, e.g. 你好 with ni hao becomes 你好 [ni hao]; an
            // empty one adds nothing.
            if (!TextUtils.isEmpty(this.word.getPronounce())) {
                word += " [" + this.word.getPronounce() + "]";
            }

            remoteViews.setTextViewText(R.id.word, word);
            // Entries are joined with commas, e.g. hello and hi give hello, hi; Guava's Joiner
            // throws on a null entry.
            remoteViews.setTextViewText(R.id.translates, Joiner.on(", ").join(dictionary.getEntries()));

            int favorRes = R.drawable.selector_noti_icon_favorite;
            // A database lookup on the calling thread picks the filled icon for favorites and the
            // selector icon otherwise.
            if (VocabulariesDatabases.getInstance(context).wordDao().isFavorite(this.word.getId())) {
                favorRes = R.drawable.noti_icon_favorite;
            }
            remoteViews.setImageViewResource(R.id.favorite, favorRes);

            Intent speak = new Intent(context, NotificationDictionaryReceiver.class);
            speak.putExtra("action", "selrilix.anychinese.intent.action.SPEAK_WORD");
            speak.putExtra("Word", this.word);
            // Request codes 10 and 11 keep the two broadcasts apart: both target the same receiver
            // and PendingIntent matching ignores extras, so a shared code would let
            // FLAG_UPDATE_CURRENT overwrite one action with the other.
            PendingIntent speakPendingIntent = PendingIntent.getBroadcast(context, 10, speak, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.speak, speakPendingIntent);

            Intent favoriteIntent = new Intent(context, NotificationDictionaryReceiver.class);
            favoriteIntent.putExtra("action", "selrilix.anychinese.intent.action.TOGGLE_FAVORITE");
            favoriteIntent.putExtra("Word", this.word);
            favoriteIntent.putExtra("Dictionary", dictionary);
            favoriteIntent.putExtra("WordImage", wordImage);
            PendingIntent favoritePendingIntent = PendingIntent.getBroadcast(context, 11, favoriteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.favorite, favoritePendingIntent);
            return remoteViews;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Context context = contextRef.get();
            Bitmap result = null;
            if (context != null) {
                // Counts down from MAX_RETRIES through 3, 2, 1 and stops early on success or
                // cancellation; get blocks this background thread until Glide finishes.
                for (int i = MAX_RETRIES; i > 0 && !isCancelled(); i--) {
                    try {
                        result = Glide.with(context).asBitmap().load(wordImage.getOriginalImage()).submit(96, 96).get();
                        break;
                    } catch (Exception e) {
                        String fileName = wordImage.getFileName();

                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                        // The file name is appended with no separator and kept across runs, so two
                        // failures of a.png store a.pnga.png; only the last time and stack trace
                        // are kept.
                        String failedFileNames = sharedPref.getString("notification_word", "") + fileName;
                        sharedPref.edit().putString("notification_word", failedFileNames).apply();
                        sharedPref.edit().putString("notification_time", new Date(System.currentTimeMillis()).toString()).apply();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        PrintStream printStream = new PrintStream(out);
                        e.printStackTrace(printStream);
                        printStream.flush();
                        sharedPref.edit().putString("notification_error", new String(out.toByteArray())).apply();
                        e.printStackTrace();
                    }
                }
            }
            // Null when the context is gone or every attempt failed.
            return result;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (!isCancelled() && bitmap != null) {
                bitmap.getWidth();
                bitmap.getHeight();
                if (contextRef.get() != null) {
                    SettingsManager.getInstance(contextRef.get()).setLastNotiDictionary(System.currentTimeMillis());
                }
                remoteViews.setImageViewBitmap(R.id.thumbnail, bitmap);
                Notification notification = builder.build();
                // The assignment replaces any flags the builder set, leaving an ongoing
                // notification that the user cannot clear.
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }
}
