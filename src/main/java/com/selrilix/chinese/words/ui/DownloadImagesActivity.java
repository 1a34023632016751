/*
 * Downloads a replacement thumbnails database and swaps it in for the current one. Opening the
 * screen marks the extra-images offer as confirmed. The done button starts a DownloadTask, which
 * streams the file into extra_thumbnails.db while reporting percent progress. The task then closes
 * the thumbnails database, renames the old file to a backup and renames the new file into its
 * place. On success, the extra-images setting is recorded and the main screen is opened; on
 * failure, the progress views are reset so the user can try again. Cancelling by button or back
 * stops a running task, or finishes the screen if there is none.
 */
package com.selrilix.chinese.words.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.db.ThumbnailsDatabases;

import app.databinding.DownloadImagesBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import app.SettingsManager;

import ui2.BaseActivity;

public class DownloadImagesActivity extends BaseActivity<DownloadImagesBinding> {

    public static final String TAG = DownloadImagesActivity.class.getSimpleName();
    public static final String BASE_URL = "https://cdn.example/language-apps/";
    /** System property that points the download at another server (a local one for runs and tests). */
    public static final String BASE_URL_PROPERTY = "images.base_url";
    /**
     * Null before the first download and again after a failed one. onStop and cancelDownload check
     * it.
     */
    public DownloadTask downloadTask;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_download_images);

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.doneButton.setOnClickListener(this::onDownloadClick);

        // Set as soon as the screen is created, whether or not a download follows.
        SettingsManager.getInstance(getApplicationContext()).setExtraImagesConfirmed(true);
    }

    @Override
    public void onStop() {
        // Leaving the screen cancels a running download, and onCancelled then finishes the
        // activity.
        if (downloadTask != null && !downloadTask.isCancelled()) downloadTask.cancel(true);
        super.onStop();
    }

    private void onCancelClick(View view) {
        cancelDownload();
    }

    private void onDownloadClick(View view) {
        startDownload();
    }

    public final void cancelDownload() {
        Toast.makeText(this, R.string.mgs_download_images, Toast.LENGTH_LONG).show();
        // With no task, or one already cancelled, the screen closes at once. Otherwise the cancel
        // leads to finish through onCancelled. The toast shows in both cases.
        if (downloadTask == null || downloadTask.isCancelled()) {
            finish();
        } else {
            downloadTask.cancel(true);
        }
    }

    public final void startDownload() {
        // Hidden so that a second task cannot start while one runs; it is shown again on failure.
        binding.doneButton.setVisibility(View.GONE);
        downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        cancelDownload();
    }

    public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                // The images.base_url system property, when set, replaces BASE_URL. The file name
                // is appended directly, so the base must end with a slash.
                URL url = new URL(new StringBuilder().append(System.getProperty(BASE_URL_PROPERTY, BASE_URL)).append("thumbnails.db").toString());
                // One connection gives both the content length and the bytes.
                URLConnection conn = url.openConnection();
                conn.connect();

                // This is -1 when the server gives no length, and the total check after the copy
                // then fails.
                int length = conn.getContentLength();

                InputStream in = new BufferedInputStream(conn.getInputStream());

                File out = getDatabasePath("extra_thumbnails.db");
                // The databases directory is created if it does not exist yet.
                if (out.getParentFile().exists() || out.getParentFile().mkdirs()) {
                    OutputStream outputStream = new FileOutputStream(out);

                    byte buffer[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        // Checked after each read of up to 1024 bytes, so cancel(true) stops the
                        // copy within one buffer.
                        if (isCancelled()) {
                            outputStream.close();
                            in.close();
                            return false;
                        }
                        total += count;
                        // Progress is a percentage of bytes so far. For example, 512000 of 2048000
                        // bytes gives (int) 25.0, which is 25.
                        publishProgress((int) (total * 100f / length));
                        outputStream.write(buffer, 0, count);
                    }
                    outputStream.flush();

                    outputStream.close();
                    in.close();
                    // A stream that ends short of the announced length is not swapped in.
                    if (total != length) return false;
                }

                // The thumbnails database is closed before its file is renamed away.
                ThumbnailsDatabases.getDatabase(DownloadImagesActivity.this).close();
                File dbFile = getDatabasePath("thumbnails.db");
                File bakFile = getDatabasePath("thumbnails.db.bak");
                // The old file moves to thumbnails.db.bak first, and the new file then takes its
                // name. If either rename fails, the result is false.
                if (dbFile.renameTo(bakFile)) {
                    if (out.renameTo(getDatabasePath("thumbnails.db"))) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            binding.progressBar.setProgress(values[0]);
            binding.percentText.setText(String.format(Locale.getDefault(), "%d%%", values[0]));
        }

        @Override
        public void onPreExecute() {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.percentText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Runs on the main thread with the result of doInBackground.
            if (result) {
                SettingsManager.getInstance(getApplicationContext()).setExtraImages(getApplication(), true);
                // The main screen is opened only while this activity is not destroyed. CLEAR_TOP
                // brings an existing MainActivity to the top, and the current word from the
                // settings goes along.
                if (!isDestroyed()) {
                    Intent intent = new Intent(DownloadImagesActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("start_screen", MainActivity.START_SCREEN_DEFAULT);
                    intent.putExtra("Word", SettingsManager.getInstance(DownloadImagesActivity.this).getCurrentWord());

                    DownloadImagesActivity.this.startActivity(intent);
                }
            } else {
                UiUtils.showMessage(true, binding.getRoot(), "Download failed!", Snackbar.LENGTH_LONG);
                // Clearing the task lets cancelDownload finish the screen directly, and the done
                // button offers a retry.
                downloadTask = null;
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.percentText.setText("0%");
                binding.percentText.setVisibility(View.INVISIBLE);
                binding.doneButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCancelled() {
            // Runs instead of onPostExecute once the task has been cancelled, from the button,
            // back or onStop.
            finish();
        }
    }
}
