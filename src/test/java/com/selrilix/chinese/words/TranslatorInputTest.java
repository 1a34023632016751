/*
 * Robolectric tests for the translator screen's input paths: handwriting sent to a recognition
 * service and its candidates, the encoding of strokes and the parsing of answers, voice input, and
 * camera or gallery images passed to text recognition. startTranslator opens MainActivity on
 * screen 1, which hosts TranslateFragment. The recognizer, camera and picker are never run: the
 * tests take the intent each launch records and feed a result back with receiveResult. The
 * encoding test replaces ApiProvider.instance and forces the RxJava schedulers onto the calling
 * thread, so each request and its answer finish inside the call that made them.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.PaintView;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ApiProvider;
import io.reactivex.Flowable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.SearchResult;
import network.HandwritingApi;

public class TranslatorInputTest extends AppTestBase {
    TranslateFragment startTranslator() {
        completeGuide();
        // The raw extra name "start_screen" is used with value 1, the translator screen.
        Intent intent = new Intent(app, MainActivity.class).putExtra("start_screen", 1);
        MainActivity main = startMain(intent).get();
        return (TranslateFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void drawnCharactersBringCandidatesFromTheServer() throws Exception {
        startHandwritingServer();
        TranslateFragment f = startTranslator();
        f.binding.handwritingButton.performClick();
        // The handwriting button shows the second panel, which holds the drawing area.
        assertEquals(View.VISIBLE, f.binding.panelSecondLayout.getVisibility());

        // The helper's return value is used below as the adapter position of the 川 candidate.
        int chuan = drawOneTenChuan(f.binding.searchBarBinding.handwritingView, f.binding.searchBarBinding.undoButton,
                f.binding.searchBarBinding.clearButton, f.dictionaryAdapter);

        // The list is measured and laid out at 480 × 400 by hand so RecyclerView binds view
        // holders; without a layout, findViewHolderForAdapterPosition returns null.
        f.binding.searchBarBinding.candidateList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        f.binding.searchBarBinding.candidateList.layout(0, 0, 480, 400);
        ShadowLooper.idleMainLooper();
        f.binding.searchBarBinding.candidateList.findViewHolderForAdapterPosition(chuan).itemView.performClick();
        assertEquals("川", f.binding.inputText.getText().toString());
        // Choosing a candidate inserts it, hides the panel and clears the strokes.
        assertEquals(View.GONE, f.binding.panelSecondLayout.getVisibility());
        assertEquals(0, f.binding.searchBarBinding.handwritingView.strokes.size());
    }

    @Test
    public void strokesAreEncodedAndAnswersParsed() {
        // Trampoline schedulers run io and main-thread work immediately on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<String> sent = new ArrayList<>();
        SearchResult answer = new SearchResult();
        // Of this answer the adapter keeps only "a,b" and "d,e", as checked below.
        answer.content = "a,b;c;d,e,f;";
        // The handwriting API is overridden, so strokes go to the lambda instead of the given
        // address.
        ApiProvider.instance = new ApiProvider("http://127.0.0.1:1/") {
            @Override
            public HandwritingApi getHandwritingApi() {
                // Each request's ink string is recorded and answered with the fixed result.
                return (index, ink) -> {
                    sent.add(ink);
                    return Flowable.just(answer);
                };
            }
        };
        TranslateFragment f = startTranslator();
        PaintView paint = f.binding.searchBarBinding.handwritingView;
        stroke(paint, 1.9f, 2, 3, 4);
        stroke(paint, 5, 6);
        // Each request resends all strokes drawn so far: =R is followed by 1, then 2, and each =S
        // by its point count and coordinates. The value 1.9 is sent as 1, so coordinates are
        // truncated to integers.
        assertEquals(Arrays.asList("=R 1 =S 2 1 2 3 4", "=R 2 =S 2 1 2 3 4 =S 1 5 6"), sent);
        assertEquals(Arrays.asList("a,b", "d,e"), words(f.dictionaryAdapter));
        // An empty query leaves the examples empty.
        f.showExamples("");
        assertTrue(f.dictionaryAdapter.examples.isEmpty());
        f.binding.searchBarBinding.clearButton.performClick();
        // Clearing the drawing sends no further request, so two requests remain.
        assertEquals(2, sent.size());
    }

    @Test
    public void voiceInputGoesIntoTheText() {
        TranslateFragment f = startTranslator();
        f.binding.inputText.setText("说");
        // With the cursor after 说, the recognized text is inserted there.
        f.binding.inputText.setSelection(1);
        f.binding.voiceButton.performClick();
        ShadowActivity activity = Shadows.shadowOf(f.getActivity());
        Intent speech = activity.getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Only the first result, 你好, is used; 您好 is dropped.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("你好", "您好")));
        activity.receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("说你好", f.binding.inputText.getText().toString());
    }

    /** Picks an image source in the dialog, grants the permission asked for and returns the picker's intent. */
    static Intent chooseImageSource(TranslateFragment f, int item, String permission) {
        f.binding.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowActivity activity = Shadows.shadowOf(f.getActivity());
        // The runtime permission request is recorded as a started activity. Answering it with
        // GRANTED lets the flow go on, and the picker intent is then started.
        Intent request = activity.getNextStartedActivity();
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(permission, permissions[0]);
        // The grant is also made on the shadow application, so later permission checks pass.
        Shadows.shadowOf(f.getActivity().getApplication()).grantPermissions(permission);
        activity.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        return activity.getNextStartedActivity();
    }

    @Test
    public void cameraOrGalleryImageGoesToTheTextRecognizer() throws Exception {
        TranslateFragment f = startTranslator();
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        // A camera activity with an IMAGE_CAPTURE filter is registered so the app finds a handler
        // for the capture intent.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        ShadowActivity activity = Shadows.shadowOf(f.getActivity());

        Intent capture = chooseImageSource(f, 0, Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        activity.receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        // No Play services here: the served recognizer is not operational and finds no text.
        assertTrue(shownText(f).contains("[TEXT NOT FOUND]"));

        Intent pick = chooseImageSource(f, 1, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real PNG in the cache directory backs the gallery result's file Uri, so the app can
        // decode it.
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
        // No recognized text leaves the input field empty.
        assertEquals("", f.binding.inputText.getText().toString());
        assertTrue(shownText(f).contains("[TEXT NOT FOUND]"));
    }

    static String shownText(TranslateFragment f) {
        // The whole window's text is searched, not just the fragment's view.
        return text(f.getActivity().getWindow().getDecorView());
    }
}
