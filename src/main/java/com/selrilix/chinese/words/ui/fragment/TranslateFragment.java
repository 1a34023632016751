/*
 * Runs a translation screen. Text that is typed, pasted, dictated, read from a photo or picked
 * from handwriting candidates lands in inputText. Its watcher debounces the text through
 * delayHandler into performTranslate, and the TranslateFetcher result is shown in translationText
 * and saved through WordHistoryViewModel. Picker and speech results come back through
 * onActivityResult, and handwriting strokes are encoded and sent to a remote recognizer whose
 * candidates fill a grid. The history list is shown while the input is empty. The bottom result
 * card animates between a guideline-anchored and a container-anchored position. The speech engine,
 * blink handler and screen-off receiver are created in onActivityCreated and released in the stop
 * and destroy callbacks.
 */
package com.selrilix.chinese.words.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Joiner;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.module.TranslateFetcher;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;

import app.ApiProvider;
import app.BookCategories;
import app.SettingsManager;
import app.databinding.FragmentTranslateBinding;
import app.databinding.TranslateHistoryItemBinding;
import app.fragments.WebTranslateFragment;
import model.Article;
import model.SearchResult;
import receiver.ScreenOffReceiver;
import viewmodel.WordHistoryViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements BackPressHandler so that a back press first closes the handwriting panel before the
 * host handles it.
 */
public class TranslateFragment extends BaseFragment<FragmentTranslateBinding> implements BaseFragment.BackPressHandler {

    /**
     * Request codes route results: REQUEST_SPEECH, REQUEST_CAPTURE_IMAGE and REQUEST_PICK_IMAGE in
     * onActivityResult, and REQUEST_PERMISSIONS in onRequestPermissionsResult, where camera and
     * gallery share one code and are told apart by the permission name.
     */
    public static final int REQUEST_SPEECH = 3000;
    public static final int REQUEST_PERMISSIONS = 3010;
    public static final int REQUEST_CAPTURE_IMAGE = 3011;
    public static final int REQUEST_PICK_IMAGE = 3012;
    /**
     * The single %s receives the URL-encoded address that openTranslatePage builds, so the outer
     * query string stays intact.
     */
    public static final String TRANSLATE_URL_FORMAT = "https://translate.googleusercontent.com/translate_c?u=%s";

    public static final String TAG = TranslateFragment.class.getSimpleName();
    public WordHistoryViewModel viewModel;
    public HistoryAdapter historyAdapter;
    public DictionaryFragment.ExampleAdapter dictionaryAdapter;
    public TextToSpeech textToSpeech;
    /**
     * Two main-looper handlers are kept apart because stopListening clears every callback on
     * handler; if translations were posted there too, stopping the blink loop would cancel a
     * pending translation.
     */
    public Handler delayHandler, handler;
    /**
     * True while the search-button blink loop is scheduled; afterTextChanged checks it so that
     * each keystroke does not restart the loop.
     */
    public boolean isListening;
    /**
     * Last completed translation, used by shareTranslation; it is reset to null on every edit, so
     * sharing does nothing until a new result arrives.
     */
    public TranslateFetcher.TranslateData translation;
    public ScreenOffReceiver screenOffReceiver;
    /**
     * This is the bottomCard's own layout params object, so writing topMargin or anchors here and
     * calling requestLayout moves the card directly.
     */
    public ConstraintLayout.LayoutParams cardLayoutParams;
    /**
     * The card's resting margin below the guideline as inflated, captured before any animation and
     * restored when a collapse ends.
     */
    public int defaultTopMargin;

    public ValueAnimator cardAnimator;
    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 언어 변경시 기존 검색 내용 삭제
            binding.translationText.setText("");
            // Any change to either language spinner clears the shown result and retranslates the
            // current input after 100 ms; with empty input nothing is scheduled.
            scheduleTranslation(binding.inputText.getText(), 100);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_translate, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the handlers and speech engine must exist before setupViews, because the
        // watchers and listeners wired there call scheduleTranslation and startListening.
        viewModel = ViewModelProviders.of(this).get(WordHistoryViewModel.class);
        delayHandler = new Handler(Looper.getMainLooper());
        handler = new Handler(Looper.getMainLooper());
        textToSpeech = new TextToSpeech(getContext(), TranslateFragment::onTtsInit);
        setupViews();
        SettingsManager.getInstance(getContext()).setScreenClass(getClass());

        // The receiver is handed hideDictionary as its callback; it is registered on the context
        // here and unregistered in onDestroyView.
        screenOffReceiver = new ScreenOffReceiver(this::hideDictionary);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine's service connection; the null check covers a fragment
        // destroyed before onActivityCreated ran.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in setupClickListeners so updateCardPosition cannot run
        // against a destroyed binding.
        binding.translationText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Pairs with the registration in onActivityCreated, which runs once per view. A
        // screen-off broadcast hides the handwriting panel.
        getContext().unregisterReceiver(screenOffReceiver);
        super.onDestroyView();
    }

    public final void setupViews() {
        // setupClickListeners must run before any card animation, since it captures
        // cardLayoutParams and defaultTopMargin from the freshly inflated layout.
        setupToolbar();
        setupLanguageSpinners();
        setupInput();
        setupClickListeners();
        setupHistory();
        setupDictionary();
    }

    public final void setupToolbar() {
        binding.toolbarBinding.actionButton.setVisibility(View.GONE);
        binding.toolbarBinding.title.setText(R.string.translator);
        binding.toolbarBinding.icon.setImageResource(UiUtils.getAttrResourceId(getContext(), R.attr.appDrawableToolbarTranslate));
        binding.toolbarBinding.helpButton.setOnClickListener(this::openHelp);
        binding.toolbarBinding.settingsButton.setOnClickListener(this::openSettings);
    }

    public final void setupInput() {
        binding.clearButton.setOnClickListener(this::clearInput);
        binding.imageButton.setOnClickListener(this::onImageClick);
        binding.voiceButton.setOnClickListener(this::onVoiceClick);
        binding.speakInputButton.setOnClickListener(this::speakInput);
        binding.pasteButton.setOnClickListener(this::pasteFromClipboard);
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is shown only while there is input.
                binding.searchButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input switches the screen back to history mode: the blink loop stops and
                // the result card is hidden; any text shows the card and hides history.
                if (TextUtils.isEmpty(s)) {
                    if (isListening)
                        stopListening();
                    binding.bottomCard.setVisibility(View.INVISIBLE);
                    showHistory();
                } else {
                    if (!isListening)
                        startListening();
                    hideHistory();
                    binding.bottomCard.setVisibility(View.VISIBLE);
                }
                // Every edit invalidates the previous result, so the share button and the result
                // text never describe stale input while a new translation is pending.
                translation = null;
                binding.translationText.setText("");
                // Each keystroke cancels the previous pending call in scheduleTranslation, so a
                // translation runs only after 1000 ms without further typing.
                scheduleTranslation(s, 1000);
            }
        });
        binding.inputText.setOnEditorActionListener(this::onEditorAction);
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    public final void setupClickListeners() {
        binding.speakTranslationButton.setOnClickListener(this::onTargetSpeakClick);
        binding.copyButton.setOnClickListener(this::onCopyClick);
        binding.expandButton.setOnClickListener(this::onCardToggleClick);
        binding.shareButton.setOnClickListener(this::shareTranslation);
        binding.translationText.setMovementMethod(new ScrollingMovementMethod());
        binding.scrim.setOnClickListener(this::onScrimClick);
        binding.translationText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The cast holds because bottomCard sits in a ConstraintLayout; animateCard and
        // updateCardPosition depend on the ConstraintLayout anchor fields.
        cardLayoutParams = (ConstraintLayout.LayoutParams) binding.bottomCard.getLayoutParams();
        defaultTopMargin = cardLayoutParams.topMargin;
    }

    public final void setupHistory() {
        historyAdapter = new HistoryAdapter(this::applyHistoryItem);
        binding.recyclerList.setAdapter(historyAdapter);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Trims stored history when more than ten entries exist, by passing the time of the entry
        // at index 9 to deleteHistory; up to ten entries are left untouched.
        List<? extends Article> history = viewModel.getHistory();
        if (history.size() > 0) {
            if (history.size() > 10) {
                // 삭제
                viewModel.deleteHistory(history.get(9).getTime());
            }
        }
        showHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch(requestCode) {
                case REQUEST_PICK_IMAGE:
                    Uri uri = data.getData();
                    // The path may be null for content URIs; new File("") then does not exist, so
                    // the bitmap is loaded through the content resolver instead of from disk.
                    String path = UiUtils.getPathFromUri(getContext(), uri);
                    try {
                        Bitmap bitmap;
                        File file = new File(path == null ? "" : path);
                        if (!file.exists()) {
                            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                        } else {
                            bitmap = BitmapFactory.decodeFile(path);
                        }
                        recognizeTextInImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        UiUtils.showSnackbar(binding.getRoot(), "ERROR - image", Snackbar.LENGTH_SHORT);
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // Without an output URI, the camera app returns only a small thumbnail bitmap
                    // in the "data" extra, and recognition runs on that.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    recognizeTextInImage(bitmap);
                    break;
                case REQUEST_SPEECH:
                    // Only the first recognition candidate is used, and it is inserted at the
                    // cursor instead of replacing the input.
                    ArrayList<String> speeches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (speeches.size() > 0) {
                        insertAtCursor(binding.inputText, speeches.get(0));
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asks for a single permission, so index 0 identifies whether the camera or
        // the gallery flow is resumed; a denial does nothing.
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Manifest.permission.CAMERA.equals(permissions[0])) {
                        openCamera();
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])) {
                        openGallery();
                    }
                }
                break;
        }
    }

    /**
     * Entry point for all translations: it stops ongoing speech, drops any pending translation,
     * and posts a new one unless the text is empty. The delay is also passed on, because
     * performTranslate treats 0 as an explicit search.
     */
    public final void scheduleTranslation(CharSequence text, long delay) {
        if (textToSpeech.isSpeaking())
            textToSpeech.stop();
        // Clears every callback on delayHandler; only translation runnables are posted there, so
        // this acts as the debounce reset.
        delayHandler.removeCallbacksAndMessages(null);
        if (text.length() > 0)
            delayHandler.postDelayed(() -> performTranslate(delay, text), delay);
    }

    public final void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the device locale, not the source-language spinner.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            // No speech recognizer installed: open the Google app's store page.
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
            startActivity(marketIntent);
        }
    }

    public final void setupLanguageSpinners() {
        binding.spinnerLanguage.setOnItemSelectedListener(spinnerListener);

        String[] languages = getResources().getStringArray(R.array.pref_language_entries);
        // The target list omits the first entry of pref_language_entries, so target position =
        // full-list index - 1. The source spinner keeps the full list, which is why swapLanguages
        // and applyHistoryItem add or subtract 1.
        languages = Arrays.copyOfRange(languages, 1, languages.length);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, languages);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spinnerTarget.setAdapter(adapter);
        binding.spinnerTarget.setOnItemSelectedListener(spinnerListener);
        Locale currentLocale = SettingsManager.getInstance(getContext()).getMeaningLocaleLiveData().getValue();
        int selection = BookCategories.indexOfLanguageCode(getResources(), currentLocale.getLanguage());
        // Example: a meaning locale found at full-list index 4 selects target position 3; an index
        // of 0 or below falls back to the first target.
        binding.spinnerTarget.setSelection(selection > 0 ? selection - 1 : 0);

        binding.swapButton.setOnClickListener(this::swapLanguages);
    }

    public final void setupDictionary() {
        binding.handwritingButton.setOnClickListener(this::showSearchOverlay);
        binding.searchBarBinding.closeButton.setOnClickListener(this::hideSearchOverlay);
        binding.searchBarBinding.clearButton.setOnClickListener(this::onHandwritingClearClick);
        binding.searchBarBinding.undoButton.setOnClickListener(this::onHandwritingUndoClick);
        binding.searchBarBinding.handwritingView.setListener(this::recognizeHandwriting);

        binding.searchBarBinding.candidateList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.searchBarBinding.candidateList.setHasFixedSize(true);
        dictionaryAdapter = new DictionaryFragment.ExampleAdapter(this::onDictionaryItemClick);
        binding.searchBarBinding.candidateList.setAdapter(dictionaryAdapter);
    }

    private void onTargetSpeakClick(View view) {
        if (binding.translationText.length() > 0) {
            // The selected display name is mapped back to a language code; an empty code makes
            // speech use the device locale.
            String languageCode = BookCategories.getLanguageCode(getResources(), binding.spinnerTarget.getSelectedItem().toString());
            speak(!TextUtils.isEmpty(languageCode) ? new Locale(languageCode) : Locale.getDefault(), binding.translationText.getText());
        }
    }

    // Encodes the strokes as "=R <strokes> =S <points> x y ..." for the handwriting service.
    public final void recognizeHandwriting(List<List<Point>> ink) {
        // With no strokes left (for example after undo or clear), the candidate grid is emptied
        // instead of calling the service.
        if (ink.size() > 0) {
            // Example: strokes [(10,20),(30,40)] and [(5,5)] encode as "=R 2 =S 2 10 20 30 40 =S 1
            // 5 5".
            StringBuilder sb = new StringBuilder("=R ");
            sb.append(ink.size());
            for (List<Point> list : ink) {
                sb.append(" =S ");
                sb.append(list.size());
                for (Point p : list) {
                    sb.append(" ");
                    sb.append(p.x);
                    sb.append(" ");
                    sb.append(p.y);
                }
            }
            // The request runs on the io scheduler and the result is delivered on the main thread
            // to onDataLoaded, which fills the candidate grid; failures are only logged.
            ApiProvider.getInstance().getHandwritingApi().recognize(System.currentTimeMillis(), sb.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onDataLoaded, TranslateFragment::onReadError);
        } else {
            clearDictionary();
        }
    }

    /**
     * Empties the candidate grid by handing the adapter a new empty list.
     */
    public final void clearDictionary() {
        dictionaryAdapter.setExamples(new ArrayList<>());
        dictionaryAdapter.notifyDataSetChanged();
    }

    private void onCardToggleClick(View view) {
        animateCard(!isCardExpanded());
    }

    private void onScrimClick(View view) {
        animateCard(false);
    }

    public final boolean isCardExpanded() {
        // The expand button's selected state is the only record of whether the card is expanded;
        // animateCard sets it at the start of each direction.
        return binding.expandButton.isSelected();
    }

    /**
     * Expands or collapses the bottom result card by animating topMargin on the shared
     * cardLayoutParams over 300 ms, while the scrim fades in or out alongside it.
     */
    public final void animateCard(boolean isShow) {
        // Cancelling a running animator also invokes its onAnimationEnd, so a collapse interrupted
        // midway still restores the guideline anchoring before the new animation re-anchors the
        // card.
        if (cardAnimator != null && cardAnimator.isRunning())
            cardAnimator.cancel();
        Animator.AnimatorListener listener;
        if (isShow) {
            binding.expandButton.setSelected(true);
            binding.scrim.animate()
                    .withStartAction(this::showScrim)
                    .alpha(1f)
                    .start();
            // The start value is bottomCard's current offset from topCard. For example, bottomCard
            // at y 900 and topCard at y 100 gives 800, so the margin animates from 800 down to
            // defaultTopMargin relative to the container top.
            cardAnimator = ValueAnimator.ofInt((int)(binding.bottomCard.getY() - binding.topCard.getY()), defaultTopMargin).setDuration(300);
            cardAnimator.addUpdateListener(this::onCardTopAnimation);
            listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The card is re-anchored to the card container before the first frame. Without
                    // this, the animated topMargin would be measured from the guideline.
                    cardLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    cardLayoutParams.topToTop = binding.cardContainer.getId();
                    // -1 marks "not yet read". topCard's elevation is captured once and used as
                    // the base, so bottomCard sits 1 above it while expanded and drops back to it
                    // on collapse.
                    if (cardElevation == -1f) cardElevation = binding.topCard.getCardElevation();
                    binding.bottomCard.setCardElevation(cardElevation + 1f);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
        } else {
            binding.expandButton.setSelected(false);
            binding.scrim.animate()
                    .alpha(0f)
                    .withEndAction(this::hideScrim)
                    .start();
            // Collapse moves the margin to half the card container height. The real resting
            // position, defaultTopMargin below the guideline, is only set in onAnimationEnd.
            cardAnimator = ValueAnimator.ofInt(cardLayoutParams.topMargin, binding.cardContainer.getHeight() / 2).setDuration(300);
            // Example: with a card container 1200 px tall, the margin animates from its current
            // value to 600, and onAnimationEnd then snaps the card back to its guideline
            // anchoring.
            cardAnimator.addUpdateListener(this::onCardBottomAnimation);
            listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores the inflated anchoring and elevation; this runs on both natural end
                    // and cancel.
                    cardLayoutParams.topMargin = defaultTopMargin;
                    cardLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    cardLayoutParams.topToBottom = binding.guideline.getId();
                    binding.bottomCard.setCardElevation(cardElevation);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
        }
        cardAnimator.addListener(listener);
        cardAnimator.start();
    }

    private void onCardTopAnimation(ValueAnimator animation) {
        // Each animation frame writes the margin and requests layout; the collapse update below
        // does the same with its own value range.
        cardLayoutParams.topMargin = (int) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }

    private void onCardBottomAnimation(ValueAnimator animation) {
        cardLayoutParams.topMargin = (int) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }

    private void showScrim() {
        binding.scrim.setVisibility(View.VISIBLE);
    }

    private void hideScrim() {
        binding.scrim.setVisibility(View.GONE);
    }

    /**
     * Does nothing until a translation has completed, since translation is null between edits.
     */
    private void shareTranslation(View view) {
        if (translation != null) {
            String meaning;
            try {
                // keyword is URL-decoded for display. If UTF-8 decoding is unavailable, the raw
                // text is shared instead.
                meaning = URLDecoder.decode(translation.keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                meaning = translation.keyword;
            }
            // Example: from "en", to "fr", keyword "good%20day" and translations [bonjour, salut]
            // give "\n\n- EN\ngood day\n\n- FR\nbonjour, salut".
            String shareText = "\n\n- " + translation.from.toUpperCase() + "\n"
                    + meaning
                    + "\n\n- " + translation.to.toUpperCase() + "\n"
                    + Joiner.on(", ").join(translation.translations);
            // The app name in quotes is passed as the share title, and the assembled text as the
            // body.
            UiUtils.share(getActivity(), "\"" + getString(R.string.app_name) + "\"", shareText);
        }
    }

    private void onCopyClick(View view) {
        // Copies whatever text is currently shown, which after an empty result is the query
        // itself.
        if (binding.translationText.getText().length() > 0) {
            copyToClipboard(binding.translationText.getText());
            UiUtils.showSnackbar(binding.getRoot(), "COPY SUCCESS", Snackbar.LENGTH_SHORT);
        }
    }

    private void speakInput(View view) {
        if (binding.inputText.getText().length() > 0) {
            String languageCode = BookCategories.getLanguageCode(getResources(), binding.spinnerLanguage.getSelectedItem().toString());
            speak(!TextUtils.isEmpty(languageCode) ? new Locale(languageCode) : Locale.getDefault(), binding.inputText.getText());
        }
    }

    /**
     * Shared by both speak buttons; stopping first and using QUEUE_FLUSH means a new utterance
     * replaces the current one instead of queueing behind it.
     */
    public final void speak(Locale locale, CharSequence text) {
        if (textToSpeech.isSpeaking())
            textToSpeech.stop();
        // The language is set on every call because the source and target buttons speak different
        // locales through one engine.
        textToSpeech.setLanguage(locale);
        // The four-argument overload exists from API 21; older devices take the String overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        else
            textToSpeech.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
    }

    public final void copyToClipboard(CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(getContext().getPackageName(), text));
    }

    public final CharSequence getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Returns null when the clipboard is empty; the first item's text can also be null
            // when the clip holds no text.
            return clipData.getItemAt(0).getText();
        }
        return null;
    }

    private void pasteFromClipboard(View view) {
        // The whole input is replaced, not inserted at the cursor; the watcher then schedules a
        // translation after 1000 ms.
        pasteInto(binding.inputText);
        moveCursorToEnd();
    }

    public final void moveCursorToEnd() {
        binding.inputText.setSelection(binding.inputText.getText().length());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled here; returning false leaves other actions
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Soft keyboards report the action without a key event.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                scheduleTranslation(v.getText(), 0);
                return true;
            }
        }
        return false;
    }

    private void onSearchClick(View view) {
        String search = binding.inputText.getText().toString();
        if (!TextUtils.isEmpty(search)) {
            // Delay 0 translates at once and lets performTranslate open a typed web address as a
            // page.
            scheduleTranslation(search, 0);
        }
        UiUtils.hideKeyboard(getContext(), binding.inputText);
    }

    private static void onTtsInit(int status) {
    }

    private static void onTtsStatus(int status) {
    }

    private void onDictionaryItemClick(DictionaryFragment.Example example) {
        if (example != null) {
            // The candidate word is appended to the end of the input, not at the cursor, and the
            // handwriting panel is closed and its ink cleared.
            binding.inputText.append(example.word);
            hideDictionary();
        }
    }

    private void resetMicPressed() {
        binding.searchButton.setPressed(false);
    }

    // Repeatedly blinks the search button while there is input.
    public final void startListening() {
        // Stopping first prevents stacking a second loop when this is called while one is already
        // scheduled.
        stopListening();
        isListening = true;
        binding.searchButton.setPressed(true);
        // One cycle lasts 1200 ms: the button is pressed for 700 ms, released for 500 ms, then
        // this method reschedules itself.
        handler.postDelayed(this::resetMicPressed, 700);
        handler.postDelayed(this::startListening, 1200);
    }

    public final void stopListening() {
        binding.searchButton.setPressed(false);
        // Removing all callbacks on handler breaks the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null);
        isListening = false;
    }

    // Tries each 90-degree rotation until text is found.
    public final void recognizeTextInImage(Bitmap bm) {
        String recognizedText = null;
        // Tries rotations of 0, 90, 180 and 270 degrees and stops at the first one in which the
        // recognizer finds any text block.
        for (int i = 0; i < 4; i++) {
            Bitmap rotated = rotateBitmap(bm, i * 90);
            // A recognizer is built and released on each attempt, so nothing is held after the
            // loop ends, even on break.
            TextRecognizer textRecognizer = new TextRecognizer.Builder(getContext()).build();
            Frame imageFrame = new Frame.Builder().setBitmap(rotated).build();
            SparseArray<TextBlock> textBlocks = textRecognizer.detect(imageFrame);
            textRecognizer.release();
            if (textBlocks.size() > 0) {
                // Only the first detected block is used, with line breaks joined into spaces, so
                // multi-line text becomes a single query.
                TextBlock textBlock = textBlocks.valueAt(0);
                recognizedText = textBlock.getValue().replace("\n", " ");
                break;
            }
        }
        if (!TextUtils.isEmpty(recognizedText)) {
            // The recognized text replaces the input, which triggers the watcher and a translation
            // 1000 ms later.
            binding.inputText.setText(recognizedText);
            moveCursorToEnd();
        } else {
            UiUtils.showSnackbar(binding.getRoot(), "TEXT NOT FOUND", Snackbar.LENGTH_SHORT);
        }
    }

    public final Bitmap rotateBitmap(Bitmap sourceBm, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 degrees the result has width and height swapped; the source bitmap is
        // left unchanged.
        return Bitmap.createBitmap(sourceBm, 0, 0, sourceBm.getWidth(), sourceBm.getHeight(), matrix, false);
    }

    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle the capture intent, the tap silently does nothing.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE);
        }
    }

    public final void openGallery() {
        Intent intent = new Intent();
        // ACTION_GET_CONTENT with any image type; the result returns as REQUEST_PICK_IMAGE.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void onImageClick(View view) {
        showImageSourceDialog();
    }

    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(R.array.pick_photo_list, this::onImageSourceChosen);
        builder.show();
    }

    private void onImageSourceChosen(DialogInterface dialogInterface, int which) {
        switch (which) {
            case 0:
                // Positions follow the order of pick_photo_list: 0 is the camera, 1 is the
                // gallery.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
                    // The flow resumes in onRequestPermissionsResult once the permission is
                    // granted.
                    return;
                }
                openCamera();
                break;
            case 1:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
                    return;
                }
                openGallery();
                break;
        }
    }

    private void clearInput(View view) {
        // Clearing fires the watcher, which hides the card, stops the blink loop and shows
        // history.
        binding.inputText.setText("");
        binding.inputText.requestFocus();
    }

    private void onVoiceClick(View v) {
        startVoiceRecognition();
    }

    private void openHelp(View view) {
        ((MainActivity)getActivity()).showHelpFragment();
    }

    private void openSettings(View view) {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    private void showSearchOverlay(View view) {
        // Opens the handwriting panel and hides the soft keyboard.
        binding.panelSecondLayout.setVisibility(View.VISIBLE);
        UiUtils.hideKeyboard(getContext(), binding.inputText);
    }

    private void hideSearchOverlay(View view) {
        hideDictionary();
    }

    public final void hideDictionary() {
        binding.panelSecondLayout.setVisibility(View.GONE);
        // Closing the panel also discards the strokes drawn so far.
        binding.searchBarBinding.handwritingView.clear();
    }

    private void onHandwritingClearClick(View view) {
        binding.searchBarBinding.handwritingView.clear();
    }

    private void onHandwritingUndoClick(View view) {
        binding.searchBarBinding.handwritingView.undo();
    }

    private void swapLanguages(View view) {
        // The current result becomes the new input; this runs the watcher, which clears
        // translationText again and schedules a translation.
        binding.inputText.setText(binding.translationText.getText());
        binding.translationText.setText("");
        int selection = binding.spinnerLanguage.getSelectedItemPosition();
        // Converts between the two spinners' offsets. Example: source 3 and target 1 become source
        // 2 and target 2. When the source is at position 0, the target keeps its selection.
        binding.spinnerLanguage.setSelection(binding.spinnerTarget.getSelectedItemPosition() + 1);
        if (selection > 0)
            binding.spinnerTarget.setSelection(selection - 1);
    }

    public final void openTranslatePage(String query) {
        try {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).observeUser(true);
            }
            // Encoding lets the query be embedded as one parameter of TRANSLATE_URL_FORMAT.
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            // The page is added as a child fragment over R.id.root with a back-stack entry, so
            // back removes it. commitAllowingStateLoss lets the transaction go through even after
            // state has been saved.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                    .add(R.id.root, WebTranslateFragment.newInstance(String.format(Locale.getDefault(), TRANSLATE_URL_FORMAT, encodedQuery)))
                    .addToBackStack(WebTranslateFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (UnsupportedEncodingException e) {
            UiUtils.showSnackbar(binding.getRoot(), "ERROR - translate", Snackbar.LENGTH_SHORT);
        }
    }

    public final void pasteInto(TextView view) {
        view.setText(getClipboardText());
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes back only while the handwriting panel is open; otherwise the
        // host handles it.
        if (binding.panelSecondLayout.getVisibility() == View.VISIBLE) {
            hideDictionary();
            return true;
        }
        return false;
    }

    public float cardElevation = -1;

    /**
     * Fires on every layout pass of the view tree; updateCardPosition filters these calls by
     * height.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::updateCardPosition;
    public int lastHeight = -1;
    private void updateCardPosition() {
        // Only a real change in translationText height re-anchors topCard. Because requestLayout
        // here triggers another layout pass, this guard also stops the listener from re-running
        // itself. The -1 start value makes the first pass always apply.
        if (lastHeight == binding.translationText.getHeight()) return;
        lastHeight = binding.translationText.getHeight();

        // Threshold is in raw pixels. Taller text pins topCard's bottom to the guideline.
        // Shorter text pins it to the parent bottom with an 8 dp margin and raises it above
        // bottomCard.
        boolean tallText = binding.translationText.getHeight() > 200;
        if (tallText) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            lp.bottomMargin = 0;
            lp.bottomToTop = binding.guideline.getId();
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            lp.bottomMargin = UiUtils.dpToPx(getContext(), 8f);
            lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.topCard.bringToFront();
        }
        binding.topCard.requestLayout();
    }

    private static void onReadError(Throwable throwable) throws Exception {
        // Handwriting errors are only logged, and the candidate grid keeps its previous contents.
        Log.d(TAG, "readData() throwable=" + throwable);
    }

    private void onDataLoaded(SearchResult searchResult) throws Exception {
        showExamples(searchResult.content);
    }

    public final void showExamples(String response) {
        Log.d(TAG, "showList() " + response);

        ArrayList<DictionaryFragment.Example> adaptedResult = new ArrayList<>();
        // The response is parsed as ";"-separated entries of comma-separated fields. Example:
        // "a,x;b,y;c" yields two examples; "c" has one field and is dropped, and fields after the
        // second are ignored.
        String[] entries = response.split(";");
        for (String entry : entries) {
            String[] words = entry.split(",");
            if (words.length >= 2) {
                adaptedResult.add(new DictionaryFragment.Example(words[0], words[1]));
            }
        }

        dictionaryAdapter.setExamples(adaptedResult);
        dictionaryAdapter.notifyDataSetChanged();
    }

    public final void insertAtCursor(EditText editText, String text) {
        // A selection of -1 (no cursor) is clamped to 0, and min/max handle a backward selection.
        // Example: selection 5..2 replaces characters 2..5.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end),
                text, 0, text.length());
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setLockScreenOn(false);
        // Restarts the blink loop that onStop cancelled, but only when there is input to
        // translate.
        if (!TextUtils.isEmpty(binding.inputText.getText())) {
            startListening();
        }
    }

    @Override
    public void onStop() {
        // Stops the blink loop and any speech while the screen is not visible.
        stopListening();
        if (textToSpeech.isSpeaking())
            textToSpeech.stop();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the time of the last pause in the settings singleton.
        SettingsManager.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    private void onTranslationResult(CharSequence query, TranslateFetcher.TranslateData translateData) {
        // Hides the loading container that performTranslate made visible.
        binding.frameContainer.setVisibility(View.GONE);
        this.translation = translateData;
        // Only non-empty results are joined with ", " and saved to history. An empty result shows
        // the query text itself and is not saved, but translation still holds the empty result.
        if (translateData.translations.size() > 0) {
            binding.translationText.setText(Joiner.on(", ").join(translateData.translations));
            viewModel.saveWord(translateData);
        } else {
            binding.translationText.setText(query);
        }
    }

    private void performTranslate(long delay, CharSequence query) {
        // Only explicit searches (delay 0) treat a web address as a page to open. A URL typed with
        // the 1000 ms debounce is sent through the normal text translation.
        if (delay == 0 && URLUtil.isNetworkUrl(query.toString())) {
            openTranslatePage(query.toString());
            binding.translationText.setText("");
            return;
        }

        hideHistory();
        binding.frameContainer.setVisibility(View.VISIBLE);

        // Both language codes come from the spinners' display names; an empty target code falls
        // back to the device language.
        String fromLocale = BookCategories.getLanguageCode(getResources(), binding.spinnerLanguage.getSelectedItem().toString());
        String toLocale = BookCategories.getLanguageCode(getResources(), binding.spinnerTarget.getSelectedItem().toString());
        if (TextUtils.isEmpty(toLocale)) {
            toLocale = Locale.getDefault().getLanguage();
        }

        // A new WebView is created for each request, and a 10 s timeout in milliseconds is passed;
        // the callback receives the original query so empty results can display it.
        TranslateFetcher.getInstance().translate(new WebView(getContext()),
                query.toString(),
                fromLocale,
                toLocale,
                translateData -> onTranslationResult(query, translateData),
                TimeUnit.SECONDS.toMillis(10));
    }

    public final void showHistory() {
        // The adapter is given a new list copied from the view model, then fully rebound.
        historyAdapter.setItems(new ArrayList<>(viewModel.getHistory()));
        historyAdapter.notifyDataSetChanged();
        binding.historyLayout.setVisibility(View.VISIBLE);
    }

    public final void hideHistory() {
        binding.historyLayout.setVisibility(View.GONE);
        // Scrolls back to the top so that history opens at its first entry the next time it is
        // shown.
        binding.recyclerList.getLayoutManager().scrollToPosition(0);
    }

    private void applyHistoryItem(Article history) {
        int fromIndex = BookCategories.indexOfLanguageName(getResources(), history.getFrom());
        if (fromIndex >= 0) {
            // The listener is detached so this selection does not run spinnerListener and clear
            // the restored translation. It is reattached by a posted call, after the selection
            // callback has been delivered.
            binding.spinnerLanguage.setOnItemSelectedListener(null);
            binding.spinnerLanguage.setSelection(fromIndex);
            binding.spinnerLanguage.post(this::attachSourceSpinnerListener);
        }
        int targetIndex = BookCategories.indexOfLanguageName(getResources(), history.getTo());
        // The target list is shifted by one, so full-list index 0 has no target position and is
        // skipped.
        if (targetIndex > 0) {
            binding.spinnerTarget.setOnItemSelectedListener(null);
            binding.spinnerTarget.setSelection(targetIndex - 1);
            binding.spinnerTarget.post(this::attachTargetSpinnerListener);
        }
        // Setting the input runs the watcher, which clears translationText and schedules a fresh
        // translation after 1000 ms; the saved translation is therefore set afterwards and shown
        // until that result arrives.
        binding.inputText.setText(history.getWord());
        moveCursorToEnd();
        binding.translationText.setText(history.getTranslation());
        hideHistory();
    }

    private void attachSourceSpinnerListener() {
        binding.spinnerLanguage.setOnItemSelectedListener(spinnerListener);
    }

    private void attachTargetSpinnerListener() {
        binding.spinnerTarget.setOnItemSelectedListener(spinnerListener);
    }

    /**
     * Binds Article rows to item_translate_history; each row's binding receives the click listener
     * and calls onHistoryClick with its item.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
        public static final String TAG_NAME = "c$e";
        public List<Article> items;
        public HistoryClickListener listener;

        public HistoryAdapter(HistoryClickListener listener) {
            this.listener = listener;
        }

        public interface HistoryClickListener {
            void onHistoryClick(Article history);
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            TranslateHistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_translate_history, viewGroup, false);
            binding.setListener(listener);
            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            // items is the list passed to setItems, which showHistory always calls before
            // notifying.
            holder.binding.setHistory(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Reports no rows until setItems has been called.
            return items != null ? items.size() : 0;
        }

        public void setItems(List<Article> history) {
            // Stores the reference without copying; callers must call notifyDataSetChanged
            // afterwards, as showHistory does.
            this.items = history;
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TranslateHistoryItemBinding binding;

        public HistoryViewHolder(@NonNull TranslateHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
