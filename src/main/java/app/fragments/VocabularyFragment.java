/*
 * Shows one vocabulary word at a time with its dictionary entry, thumbnails and favorite state,
 * reads it aloud through VocabularyViewModel2, and runs a timed slideshow. The words LiveData
 * fills wordList, which may be sorted by pinyin. A start index is chosen and the view model's
 * current word is set, and that LiveData drives displayWord. displayWord loads the dictionary
 * entry, whose arrival calls refreshSlideshow and then speak. The handlers share currentWord,
 * dictionary, wordList, allWords, pendingWord and the guideComplete, autoAdvance and themeChanged
 * flags. A lock-screen argument compacts the layout, and stopSlideshow undoes everything
 * startSlideshow turns on.
 */
package app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.model.WordImage;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.DownloadImagesActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import app.databinding.FragmentVocabularyBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.SettingsManager;

import viewmodel.VocabularyViewModel2;

public class VocabularyFragment extends BaseFragment<FragmentVocabularyBinding> {

    public static final String TAG = VocabularyFragment.class.getSimpleName();
    /**
     * Added to the word timer seek bar progress; with a maximum of 7, progress 0..7 maps to 3..10
     * seconds.
     */
    public static final int WORD_TIMER_MIN_SECONDS = 3;
    /**
     * Added to the sleep timer seek bar progress; with a maximum of 290, progress 0..290 maps to
     * 10..300 minutes.
     */
    public static final int SLEEP_MIN_MINUTES = 10;

    /**
     * Main-looper handler; restartSlideshow clears every callback on it before posting, so at most
     * one delayed start is pending.
     */
    public Handler handler;
    /**
     * currentWord is the last value delivered by the view model's current-word LiveData;
     * pendingWord comes from the "Word" argument, is shown first and is cleared by showWord.
     */
    public Word currentWord, pendingWord;
    /**
     * Latest dictionary entry for the current word's pinyin; restartSlideshow speaks only when it
     * is non-null.
     */
    public Dictionary dictionary;
    public WordImage wordImage;
    /**
     * Null until the first favorites emission; displayWord treats null as not a favorite.
     */
    public List<Long> favoriteIds;
    /**
     * wordList is the navigation list, possibly sorted and possibly holding an inserted
     * pendingWord; allWords is a copy in load order.
     */
    public List<Word> wordList, allWords;
    /**
     * Set from the "theme_changed" argument; it makes exactly one following refreshSlideshow
     * return without speaking.
     */
    public boolean themeChanged;
    /**
     * True until the first delayed start has run; while true, an automatic refresh waits 2 seconds
     * before speaking.
     */
    public boolean autoAdvance = true;
    /**
     * Replaced on every slideshow start; displayWord resets it so the count restarts when the word
     * changes.
     */
    public CountdownTimer countdownTimer;
    /**
     * Lower bound, in sp, for the word text auto-size range, which runs up to 46.
     */
    public static final int MIN_TEXT_SIZE = 10;
    /**
     * Gates automatic speech in onDictionaryLoaded and onSubscriptionChanged; it becomes true
     * either at creation or through onGuideCompleteChanged.
     */
    public boolean guideComplete;
    public AtomicBoolean lockScreenAtStart;
    /**
     * Read from the "lock_screen_on" argument in onCreateView; it drives the compact layout in the
     * setup methods and blocks image expansion.
     */
    public boolean lockScreenOn;
    /**
     * Starts true when extra images were already confirmed, in which case showTtsGuideOnce never
     * shows the dialog.
     */
    public AtomicBoolean guideShown;
    /**
     * The expand or collapse set currently running, or null; both listeners clear it on end or
     * cancel.
     */
    public Animator runningAnimator;
    public AudioManager audioManager;
    public VocabularyViewModel2 viewModel;

    public VocabularyFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // audioManager must exist before setupViews, because setupSettingsControls reads the
        // maximum music stream volume from it.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        initViewModel();
        // setupViews depends on lockScreenOn, which onCreateView has already set from the
        // arguments.
        setupViews();
        observeUser();
        // When the guide is not complete, speaking waits until the flag turns true in
        // onGuideCompleteChanged.
        guideComplete = SettingsManager.getInstance(getContext()).isGuideComplete();
        if (!guideComplete)
            SettingsManager.getInstance(getContext()).getGuideCompleteLiveData().observe(this, this::onGuideCompleteChanged);
        // LiveData observers registered in this method receive values only once the fragment is
        // started, by which point handler, lockScreenAtStart and guideShown are assigned.
        handler = new Handler(Looper.getMainLooper());
        // The lock screen state is captured once here. Later checks on lockScreenAtStart do not
        // see changes made after creation.
        lockScreenAtStart = new AtomicBoolean(((MainActivity) getActivity()).isLockScreenOn());
        guideShown = new AtomicBoolean(SettingsManager.getInstance(getContext()).isExtraImagesConfirmed());
        // readArguments runs before the word observers are attached, so pendingWord and
        // themeChanged are known when the first list or dictionary entry arrives.
        readArguments();
        observeCurrentWord();
        observeFavorites();
        observeLocale();
        SettingsManager.getInstance(getContext()).setScreenClass(getClass());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is read here, before onActivityCreated builds the views, so every setup method
        // sees the final value.
        if (getArguments() != null && getArguments().getBoolean("lock_screen_on"))
            lockScreenOn = true;
        return inflateBinding(inflater, R.layout.fragment_vocabulary, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Audio focus is only requested when not on the lock screen; speak still requests it
        // before speaking.
        if (!((MainActivity) getActivity()).isLockScreenOn()) {
            requestAudioFocus();
        }
        // Writing visibility is restored from the view model on every resume, so a toggle made
        // before a pause survives it.
        setWritingVisible(viewModel.isWritingVisible());
        SettingsManager.getInstance(getContext()).setLastPauseTime(0L);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Focus is released, speech stopped and the slideshow cancelled on every stop, so nothing
        // keeps playing or holds the screen on while the fragment is hidden.
        releaseAudioFocus();
        viewModel.stopSpeaking();
        stopSlideshow();
        super.onStop();
    }

    public final void observeCurrentWord() {
        // The sort-mode observer is registered before the words observer, and the current-word
        // observer last.
        viewModel.getSortMode().observe(this, this::onSortModeChanged);
        observeWords();

        LiveData<Word> wordLiveData = viewModel.getCurrentWord();
        wordLiveData.observe(this, this::displayWord);
    }

    private void onSortModeChanged(Integer value) {
        // allWords is null until the first list arrives; after that, the list is rebuilt from load
        // order, sorted only for mode 1, and the shown word is left unchanged.
        if (allWords != null) {
            // An inserted pending word is not in allWords, so it is not carried into the rebuilt
            // list.
            wordList = new ArrayList<>(allWords);
            if (value.intValue() == 1) sortWords();
        }
    }

    public final void observeWords() {
        LiveData<List<Word>> wordsLiveData = viewModel.getWords();
        wordsLiveData.observe(this, this::onWordsLoaded);
    }

    private void onWordsLoaded(List<Word> words) {
        // allWords is a copy kept without the pending word and in load order; showWord checks it
        // to tell an inserted pending word from one already in the list.
        allWords = new ArrayList<>(words);
        wordList = words;

        // getValue is unboxed directly, so the sort mode must already hold a value when the first
        // word list is delivered.
        if (viewModel.getSortMode().getValue().intValue() == 1) sortWords();

        if (wordList.size() > 0) {
            // The start index is taken from the view model's last shown word; indexOf returns -1
            // when that word is not in the list.
            Word item = viewModel.getLastWord();
            int currentIndex = wordList.indexOf(item);

            // A word passed in the arguments is shown first; it is inserted after the last word if missing
            if (pendingWord != null) {
                if (wordList.contains(pendingWord)) {
                    currentIndex = wordList.indexOf(pendingWord);
                } else {
                    currentIndex++;
                    wordList.add(currentIndex, pendingWord);
                }
            } else if (viewModel.isSkipLastWord() && currentWord == null || currentIndex == -1) {
                currentIndex++;
            }

            // Advancing past the end wraps to the start: with 10 words and the last word at index
            // 9, skipping gives 10, so wordList.get(0) is shown.
            Word nextWord = currentIndex < wordList.size() ? wordList.get(currentIndex) : wordList.get(0);
            viewModel.setCurrentWord(nextWord);
        }
    }

    public final void displayWord(Word value) {
        currentWord = value;

        viewModel.stopSpeaking();
        hideWordImage();
        // Auto-size is turned off and the text fixed at 46sp and hidden before the new word is
        // bound; showWordText turns auto-size back on in a posted runnable.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.wordBinding.wordText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        binding.wordBinding.wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46F);
        binding.wordBinding.wordText.setVisibility(View.INVISIBLE);
        binding.setWord(value);
        binding.setViewModel(viewModel.getBook(value.getBookId()));
        // refresh is true here, so the arrival of this entry may start speech; onLocaleChanged
        // passes false instead.
        observeDictionary(value, true);
        setFavoriteSelected(favoriteIds != null && favoriteIds.contains(value.getId()));
        viewModel.getWordImage(value).observe(this, this::onWordImageChanged);

        // With a 5-second timer and step 1, reset sets remaining to 4, so the next tick shows 3
        // and the cycle continues 2, 1, 0, 4.
        if (countdownTimer != null) countdownTimer.reset();
        binding.wordBinding.wordText.post(this::showWordText);
    }

    private void showWordText() {
        binding.wordBinding.wordText.setVisibility(View.VISIBLE);
        // The range is 10 to 46 in steps of 2; the last argument, 2, is
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.wordBinding.wordText, MIN_TEXT_SIZE, 46, 2, 2);
    }

    private void onFavoritesChanged(List<Long> value) {
        favoriteIds = value;
        if (currentWord != null)
            setFavoriteSelected(value.contains(currentWord.getId()));
    }

    public final void observeLocale() {
        viewModel.getLocale().observe(this, this::onLocaleChanged);
    }

    private void onLocaleChanged(Locale locale) {
        // The TTS engine is reloaded for the new locale, and the entry is fetched again with
        // refresh false, so the display updates without restarting speech.
        viewModel.reloadTts(getContext());
        if (currentWord != null)
            observeDictionary(currentWord, false);
    }

    public final void observeFavorites() {
        viewModel.getFavoriteIds().observe(this, this::onFavoritesChanged);
    }

    private void onWordImageChanged(WordImage value) {
        wordImage = value;
        binding.thumbnailsBinding.setImage(value);
    }

    public final void hideWordImage() {
        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
    }

    public final void observeDictionary(Word word, boolean refresh) {
        // Entries are looked up by pinyin, not by word id, and refresh is carried through to
        // onDictionaryLoaded.
        viewModel.getDictionary(word.getPinyin()).observe(this, dic -> onDictionaryLoaded(refresh, dic));
    }

    private void onDictionaryLoaded(boolean refresh, Dictionary value) {
        dictionary = value;
        binding.setDictionary(value);
        // Speech starts only for a fresh word, after the guide is complete, and, when the fragment
        // was created on the lock screen, only if speaking there is enabled.
        if (refresh && guideComplete && (!lockScreenAtStart.get() || viewModel.isSpeakOnLockScreen()))
            refreshSlideshow();
    }

    public final void showTtsGuideOnce() {
        // compareAndSet lets only the first caller through; posting to the main-looper handler
        // builds the dialog on the main thread whichever thread ran the speech callback.
        if (guideShown.compareAndSet(false, true))
            handler.post(this::showTtsGuide);
    }


    public final void restartSlideshow(boolean startWithGuide) {
        // Clearing every callback also drops a pending enableAutoAdvance, so repeated refreshes
        // never stack delayed starts.
        handler.removeCallbacksAndMessages(null);
        // The first automatic reading waits 2 seconds. enableAutoAdvance then clears autoAdvance,
        // so later refreshes call speak at once. The speak button passes false and
        // skips the wait.
        if (autoAdvance && startWithGuide && isResumed()) {
            handler.postDelayed(this::enableAutoAdvance, 2000);
        } else if (currentWord != null && dictionary != null) {
            speak(currentWord, dictionary);
        }
    }

    private void showTtsGuide() {
        // The dialog is posted and may run after the fragment is detached, so it is skipped then;
        // it cannot be cancelled, and OK opens DownloadImagesActivity.
        if (isAdded()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                    .setTitle(R.string.pref_tts_guide_title)
                    .setMessage(R.string.str_tts_guide_content)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, this::openDownloadImages)
                    .show();
        }
    }

    private void openDownloadImages(DialogInterface dialog, int which) {
        Intent intent = new Intent(getContext(), DownloadImagesActivity.class);
        startActivity(intent);
    }

    public final void refreshSlideshow() {
        // The refresh after a recreation for a theme change is consumed here without speaking, and
        // the flag is cleared so later refreshes proceed.
        if (themeChanged) {
            themeChanged = false;
            return;
        }
        restartSlideshow(true);
    }

    private void enableAutoAdvance() {
        // Clearing the flag first makes the refreshSlideshow below take the immediate speak branch
        // of restartSlideshow instead of waiting again.
        autoAdvance = false;
        if (isResumed())
            refreshSlideshow();
    }

    private void onGuideCompleteChanged(Boolean value) {
        // Only a true value acts; false or null leaves guideComplete as it is.
        if (Boolean.TRUE == value) {
            guideComplete = true;
            refreshSlideshow();
        }
    }

    private void onSlideshowFinished(boolean shouldDimScreen) {
        // shouldDimScreen is the wordsOnly value from startSlideshow; the black banner was shown
        // only in that mode, so only then is it faded out.
        stopSlideshow();
        UiUtils.showSnackbar(binding.getRoot(), R.string.msg_slide_finished, Snackbar.LENGTH_LONG);
        if (shouldDimScreen)
            fadeOutBanner();
    }

    public final void requestAudioFocus() {
        // audioFocusListener is the same object passed to abandonAudioFocus, which matches the
        // request by listener, so that field must not be replaced.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public final void releaseAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public final void readArguments() {
        // Arguments are optional; with none, pendingWord stays null and themeChanged keeps its
        // default false.
        if (getArguments() != null) {
            Word word = getArguments().getParcelable("Word");
            if (word != null) pendingWord = word;
            themeChanged = getArguments().getBoolean("theme_changed", false);
        }
    }

    public final void setFavoriteSelected(boolean selected) {
        binding.controlPanelBinding.favoriteButton.setSelected(selected);
    }

    public final void showBanner() {
        // setStatusBarColor exists only from Lollipop, hence the version check; the overlay then
        // fades to full opacity over 1000ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        binding.blackOverlay.clearAnimation();
        binding.blackOverlay.setVisibility(View.VISIBLE);
        binding.blackOverlay.animate().alpha(1).setDuration(1000).start();
    }

    private void hideBannerView() {
        binding.blackOverlay.setVisibility(View.GONE);
    }

    public final void fadeOutBanner() {
        // The status bar color is restored before the overlay fades out over 300ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getActivity().getWindow().setStatusBarColor(getResources().getColor(com.zennorel.admanager.R.color.colorPrimary));
        binding.blackOverlay.clearAnimation();
        // The overlay is set to GONE only after the fade ends, so it stays clickable during the
        // 300ms fade.
        binding.blackOverlay.animate().alpha(0).withEndAction(this::hideBannerView).setDuration(300).start();
    }

    /**
     * Counts down from the word time; after reaching zero it starts again from {@code totalCount - step}.
     */
    public static class CountdownTimer extends Timer {
        /**
         * tick runs on the Timer's thread and reset on the main thread, so both are synchronized;
         * starting from 5 with step 1, ticks give 4, 3, 2, 1, 0, then 4 again.
         */
        public int totalCount, remaining, step;

        public CountdownTimer(int totalCount, int step) {
            this.totalCount = totalCount;
            remaining = totalCount;
            this.step = step;
        }

        public synchronized int tick() {
            remaining = remaining - 1;
            // When the count drops below zero it wraps to totalCount - step, not to totalCount, so
            // every cycle shows totalCount values.
            if (remaining < 0) remaining = totalCount - step;
            return remaining;
        }

        public synchronized void reset() {
            remaining = totalCount - step;
        }
    }

    public final void startSlideshow(Word currentWord, int wordSeconds, boolean wordsOnly, int sleepMinutes) {
        // Speech and any earlier slideshow are stopped first, so only one auto-play and one
        // countdown timer run at a time.
        viewModel.stopSpeaking();
        stopSlideshow();
        // Keep-screen-on is added here and cleared in stopSlideshow, whichever way the slideshow
        // ends.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        VocabularyViewModel2.SlideshowOptions.Builder builder = new VocabularyViewModel2.SlideshowOptions.Builder();
        // The value from the word timer row, in seconds, is passed as wordSeconds and used both as
        // the speaking time and as the countdown length.
        builder.wordSeconds = wordSeconds;
        builder.wordsOnly = wordsOnly;
        builder.sleepMinutes = sleepMinutes;
        VocabularyViewModel2.SlideshowOptions options = builder.build();
        // The completion callback receives wordsOnly, so the banner shown below is faded out when
        // the slideshow finishes.
        viewModel.startAutoPlay(this, options, currentWord, () -> onSlideshowFinished(wordsOnly));

        if (wordsOnly) showBanner();
        binding.controlPanelBinding.playButton.setSelected(true);
        binding.controlPanelBinding.nextButton.setVisibility(View.INVISIBLE);
        binding.controlPanelBinding.countdownIcon.setVisibility(View.VISIBLE);
        binding.controlPanelBinding.countdownText.setVisibility(View.VISIBLE);
        // A new timer is built on every start because a cancelled java.util.Timer cannot schedule
        // tasks again.
        countdownTimer = new CountdownTimer(wordSeconds, 1);
        // Ticks run every 1000ms with no initial delay on the Timer's own thread; the label is
        // updated through runOnUiThread.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            private void showCount(final int count) {
                binding.controlPanelBinding.countdownText.setText(String.valueOf(count));
            }

            @Override
            public void run() {
                // getCountdownTimer reads the field at run time; by then the field may already
                // hold a timer from a later start.
                final int count = getCountdownTimer().tick();
                getActivity().runOnUiThread(() -> showCount(count));
            }
        }, 0, TimeUnit.SECONDS.toMillis(1));
    }

    public static final int FADE_DURATION_MS = 300;

    /**
     * These method-reference listeners are created once per fragment; the four thumbnails share
     * imageClickListener.
     */
    public View.OnClickListener imageClickListener = this::onImageClicked;

    public AudioManager.OnAudioFocusChangeListener audioFocusListener = this::onAudioFocusChanged;

    public final void initViewModel() {
        // The view model is scoped to this fragment, so a new fragment instance gets its own.
        viewModel = ViewModelProviders.of(this).get(VocabularyViewModel2.class);
        viewModel.bindLifecycle(this);
        viewModel.getProInstalled().observe(this, this::onSubscriptionChanged);
    }

    private void onSubscriptionChanged(Boolean proInstalled) {
        // A pro purchase restarts speech only after the guide is complete and only when the
        // fragment was not created on the lock screen.
        if (Boolean.TRUE == proInstalled && guideComplete && !lockScreenAtStart.get())
            refreshSlideshow();
    }

    public final void setupViews() {
        setupToolbar();
        setupWordSection();
        bindClickListeners();
        setupTimerOption();
        setupSettingsControls();
        binding.blackOverlay.setOnClickListener(this::onCloseClicked);
        // Thumbnail clicks go through onImageClicked, which expands an image only when extra
        // images exist and the lock screen is off.
        binding.thumbnailsBinding.firstImage.setOnClickListener(imageClickListener);
        binding.thumbnailsBinding.thirdImage.setOnClickListener(imageClickListener);
        binding.thumbnailsBinding.fourthImage.setOnClickListener(imageClickListener);
        binding.thumbnailsBinding.secondImage.setOnClickListener(imageClickListener);
    }

    public final void setupSettingsControls() {
        // Volume progress is the raw music stream index; the label is progress * 100 / max, so max
        // 15 and progress 6 read as 40%.
        binding.slideBinding.volumeRow.icon.setImageResource(R.drawable.popup_icon_sound);
        binding.slideBinding.volumeRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.slideBinding.volumeRow.valueText.setText(String.format(Locale.getDefault(), "%d%%", ((int) (((progress * 100F) / seekBar.getMax())))));
                // Only user drags change the volume, so the setProgress call in
                // showSettingsOverlay updates the label and icon without touching the stream.
                if (fromUser)
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                binding.slideBinding.volumeRow.icon.setImageResource(progress == 0 ? R.drawable.popup_icon_mute : R.drawable.popup_icon_sound);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.slideBinding.volumeRow.seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        binding.slideBinding.wordTimerRow.icon.setImageResource(R.drawable.popup_icon_word_timer);
        // A maximum of 7 plus WORD_TIMER_MIN_SECONDS gives a 3 to 10 second range.
        binding.slideBinding.wordTimerRow.seekBar.setMax(7);
        binding.slideBinding.wordTimerRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.slideBinding.wordTimerRow.valueText.setText(String.format(Locale.getDefault(), "%ds", progress + WORD_TIMER_MIN_SECONDS));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.slideBinding.sleepTimerRow.icon.setImageResource(R.drawable.popup_icon_sleep_timer);
        // A maximum of 290 plus SLEEP_MIN_MINUTES gives a 10 to 300 minute range.
        binding.slideBinding.sleepTimerRow.seekBar.setMax(290);
        binding.slideBinding.sleepTimerRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.slideBinding.sleepTimerRow.valueText.setText(String.format(Locale.getDefault(), "%dm", progress + SLEEP_MIN_MINUTES));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.slideBinding.wordsOnlySwitch.setOnCheckedChangeListener(this::onWordsOnlyToggled);
        binding.slideBinding.startButton.setOnClickListener(this::onApplySettingsClicked);
        binding.slideBinding.cancelButton.setOnClickListener(v -> hideSettingsOverlay());
    }

    private void onWordsOnlyToggled(CompoundButton buttonView, boolean isChecked) {
        binding.slideBinding.setWordsOnly(isChecked);
    }

    private void onApplySettingsClicked(View view) {
        hideSettingsOverlay();
        // Progress is turned back into real values: word progress 2 gives 5 seconds, and sleep
        // progress 20 gives 30 minutes.
        startSlideshow(currentWord, binding.slideBinding.wordTimerRow.seekBar.getProgress() + WORD_TIMER_MIN_SECONDS, binding.slideBinding.wordsOnlySwitch.isChecked(),
                binding.slideBinding.sleepTimerRow.seekBar.getProgress() + SLEEP_MIN_MINUTES);
    }

    public final void hideSettingsOverlay() {
        // The overlay is set to GONE only when the fade ends, so it stays on screen during the
        // 300ms fade.
        binding.slideBinding.getRoot().animate().alpha(0).setDuration(FADE_DURATION_MS).withEndAction(this::onSettingsOverlayHidden)
                .start();
    }

    public final void showSettingsOverlay() {
        // Opening the settings always ends a running slideshow first.
        stopSlideshow();
        binding.slideBinding.getRoot().animate().alpha(1).setDuration(FADE_DURATION_MS).withEndAction(this::onSettingsOverlayShown)
                .start();
        // Stored values are turned back into seek bar positions by subtracting the same minimums
        // that onApplySettingsClicked adds.
        binding.slideBinding.wordTimerRow.seekBar.setProgress(viewModel.getWordSeconds() - WORD_TIMER_MIN_SECONDS);
        binding.slideBinding.volumeRow.seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        binding.slideBinding.sleepTimerRow.seekBar.setProgress(viewModel.getSleepMinutes() - SLEEP_MIN_MINUTES);
        binding.slideBinding.sleepTimerRow.valueText.setText(String.format(Locale.getDefault(), "%dm", viewModel.getSleepMinutes()));
        // The view becomes VISIBLE at its current alpha and fades in; onSettingsOverlayShown pins
        // alpha to 1 at the end.
        binding.slideBinding.getRoot().setVisibility(View.VISIBLE);
    }

    private void onSettingsOverlayShown() {
        binding.slideBinding.getRoot().setAlpha(1);
    }

    private void onSettingsOverlayHidden() {
        binding.slideBinding.getRoot().setVisibility(View.GONE);
    }

    public final void setupTimerOption() {
        binding.dictionaryBinding.toggleButton.setOnClickListener(this::onToggleSettingsClicked);
        // On the lock screen the writing toggle is hidden and the translations view gets a fixed
        // 64dp height.
        if (lockScreenOn) {
            binding.dictionaryBinding.toggleButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.dictionaryBinding.translates.getLayoutParams();
            params.height = UiUtils.dpToPx(getContext(), 64);
            binding.dictionaryBinding.translates.requestLayout();
        }
    }

    public final void setupWordSection() {
        binding.wordBinding.dictionaryButton.setOnClickListener(this::openDictionary);
        // On the lock screen the header is removed, the word area gets a fixed 110dp height and
        // the content top margin drops to zero.
        if (lockScreenOn) {
            binding.wordBinding.header.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.wordBinding.wordContainer.getLayoutParams();
            params.height = UiUtils.dpToPx(getContext(), 110);
            binding.wordBinding.wordContainer.requestLayout();

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.wordBinding.contentLayout.getLayoutParams();
            params2.topMargin = 0;
            binding.wordBinding.contentLayout.requestLayout();
        }
    }

    public final void setupToolbar() {
        binding.toolbarBinding.listButton.setOnClickListener(this::openWordList);
        binding.toolbarBinding.settingsButton.setOnClickListener(this::openSettings);
        binding.toolbarBinding.titleText.setText(R.string.vocabulary_title);
        binding.toolbarBinding.titleIcon.setImageResource(UiUtils.getAttrResourceId(getContext(), R.attr.appDrawableToolbarVocabulary));
        binding.toolbarBinding.menuButton.setOnClickListener(this::openMenu);
        // On the lock screen the card gets 16dp side and bottom margins and a border, the clock is
        // shown, and the home, list and menu buttons are hidden.
        if (lockScreenOn) {
            binding.toolbarBinding.homeButton.setVisibility(View.INVISIBLE);
            int margins = UiUtils.dpToPx(getContext(), 16);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rootCard.getLayoutParams();
            params.setMargins(margins, 0, margins, margins);
            binding.rootCard.setBackgroundResource(R.drawable.card_border);
            binding.clockLayout.setVisibility(View.VISIBLE);
            binding.toolbarBinding.listButton.setVisibility(View.GONE);
            binding.toolbarBinding.menuButton.setVisibility(View.GONE);

        }
    }

    private void openMenu(View view) {
        ((MainActivity) getActivity()).showHelpFragment();
    }

    private void openWordList(View view) {
        // The list is added over this fragment rather than replacing it; commitAllowingStateLoss
        // lets a click after state saving go through instead of throwing.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .add(R.id.fragment, new WordListFragment())
                .addToBackStack(WordListFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public final void observeUser() {
        viewModel.getUser().observe(this, this::onUserChanged);
    }

    private void openSettings(View v) {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    public final void bindClickListeners() {
        binding.controlPanelBinding.playButton.setOnClickListener(this::onPlayPauseClicked);
        binding.controlPanelBinding.previousButton.setOnClickListener(this::onPreviousClicked);
        binding.controlPanelBinding.nextButton.setOnClickListener(this::onNextClicked);
        binding.controlPanelBinding.speakButton.setOnClickListener(v -> restartSlideshow(false));
        binding.controlPanelBinding.favoriteButton.setOnClickListener(this::onFavoriteClicked);
        if (lockScreenOn) {
            binding.controlDivider.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.controlPanelBinding.getRoot().getLayoutParams();
            params.height = UiUtils.dpToPx(getContext(), 56);
            params.setMargins(0, 0, 0, 0);
            binding.controlPanelBinding.getRoot().requestLayout();

            binding.controlPanelBinding.toolbarBackground.setBackground(null);

            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) binding.controlPanelBinding.toolbarBackground.getLayoutParams();
            params1.setMargins(0, 16, 0, 0);
            params1.height = UiUtils.dpToPx(getContext(), 56);
            binding.controlPanelBinding.toolbarBackground.requestLayout();
        }
    }

    private void onUserChanged(USER user) {
        // Each of the three listed levels enables the play button; any other value leaves it
        // unchanged.
        switch (user) {
            case PREMIUM:
            case BEGINNER:
            case NORMAL:
                updateTimerToggle(true);
                break;
            default:
                break;
        }
    }

    public final void updateTimerToggle(final boolean value) {
        UiUtils.setViewEnabled(binding.controlPanelBinding.playButton, value);
    }

    private void onPlayPauseClicked(View view) {
        // The selected state marks a running slideshow: startSlideshow sets it and stopSlideshow
        // clears it.
        if (view.isSelected()) stopSlideshow();
        else showSettingsOverlay();
    }

    private void onPreviousClicked(View view) {
        // If currentWord is not in the list, indexOf gives -1 and the first-word message is shown,
        // as it is at index 0.
        int currentIndex = (wordList != null && wordList.size() > 0) ? wordList.indexOf(currentWord) : 0;
        if (currentIndex > 0)
            showWord(wordList.get(currentIndex - 1));
        else
            UiUtils.showSnackbar(binding.getRoot(), R.string.str_first, Snackbar.LENGTH_SHORT);
    }

    public final void showWord(Word word) {
        // An inserted pending word is removed on the first navigation; one that was already in
        // allWords stays, and the field is cleared either way.
        if (pendingWord != null) {
            if (!allWords.contains(pendingWord))
                wordList.remove(pendingWord);
            pendingWord = null;
        }
        // Any manual navigation ends auto-play before the view model switches words.
        stopSlideshow();
        viewModel.setCurrentWord(word);
    }

    private void onNextClicked(View view) {
        int wordCount = (wordList != null && wordList.size() > 0) ? wordList.size() : 0;
        int currentIndex = (wordCount > 0) ? wordList.indexOf(currentWord) : -1;
        // Navigation wraps: with 3 words at index 2 it goes to index 0, and a word not found in
        // the list also leads to index 0; the last-word message appears only when the list is null
        // or empty.
        Word nextWord = (currentIndex > -1 && currentIndex < wordCount - 1) ? wordList.get(currentIndex + 1) : (wordCount > 0) ? wordList.get(0) : null;
        if (nextWord != null)
            showWord(nextWord);
        else
            UiUtils.showSnackbar(binding.getRoot(), R.string.str_last, Snackbar.LENGTH_SHORT);
    }

    private void onFavoriteClicked(View view) {
        if (currentWord != null) {
            // The new state is the inverse of current membership; with favoriteIds still null it
            // passes false.
            final boolean selected = favoriteIds != null && !favoriteIds.contains(currentWord.getId());
            viewModel.setFavorite(currentWord, selected);
        }
    }

    private void onCloseClicked(View view) {
        // Tapping the black overlay ends the slideshow and removes the banner.
        stopSlideshow();
        fadeOutBanner();
    }

    private void onToggleSettingsClicked(View view) {
        // The current visibility is the source of truth; the inverse is saved in the view model
        // and then applied.
        final boolean isOn = binding.dictionaryBinding.translates.getVisibility() == View.VISIBLE;
        viewModel.setWritingVisible(!isOn);
        setWritingVisible(!isOn);
    }

    public final void setWritingVisible(final boolean visible) {
        // INVISIBLE keeps the layout space; the toggle's selected state means the writing is
        // hidden.
        binding.dictionaryBinding.translates.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.dictionaryBinding.toggleButton.setSelected(!visible);
    }

    private void openDictionary(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }
        DictionaryModule.Model model = new DictionaryModule.Model();
        // The popup is built from the Chinese text of the word bound to the layout, then added on
        // the child fragment manager over R.id.root.
        model.word = binding.wordBinding.getWord().getChinese();
        DictionaryPopupFragment fragment = DictionaryPopupFragment.newInstance(model);
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_up, 0, 0, R.anim.anim_slide_out_down)
                .add(R.id.root, fragment)
                .addToBackStack(DictionaryPopupFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    private CountdownTimer getCountdownTimer() {
        return countdownTimer;
    }

    public final void stopSlideshow() {
        // Each step checks for a null view model, activity or detached fragment, so it can run
        // when no slideshow is active or during teardown.
        if (viewModel != null) viewModel.stopAutoPlay();
        if (countdownTimer != null) countdownTimer.cancel();
        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isAdded()) {
            binding.controlPanelBinding.playButton.setSelected(false);
            binding.controlPanelBinding.nextButton.setVisibility(View.VISIBLE);
            binding.controlPanelBinding.countdownIcon.setVisibility(View.INVISIBLE);
            binding.controlPanelBinding.countdownText.setVisibility(View.INVISIBLE);
        }
    }

    public final void speak(final Word word, final Dictionary dictionary) {
        // Focus is requested on every call, including the lock screen case where onResume skips
        // it.
        requestAudioFocus();
        // With both options on, the word is spoken, then the meaning, then the guide check; with
        // one option, that one is spoken; with neither, the guide check runs at once.
        if (viewModel.isSpeakMeaningEnabled()) {
            if (viewModel.isSpeakWordEnabled()) {
                viewModel.speakWord(word, () -> speakMeaning(dictionary));
            } else {
                viewModel.speakMeaning(dictionary, this::showTtsGuideOnce);

            }
        } else if (viewModel.isSpeakWordEnabled()) {
            viewModel.speakWord(word, this::showTtsGuideOnce);
        } else
            showTtsGuideOnce();
    }

    private void speakMeaning(final Dictionary dictionary) {
        viewModel.speakMeaning(dictionary, this::showTtsGuideOnce);
    }

    public static int compareWords(Word word1, Word word2) {
        // Ordering is by pinyin, ignoring case.
        return word1.getPinyin().compareToIgnoreCase(word2.getPinyin());
    }

    public final void sortWords() {
        // Sorting is in place; right after onWordsLoaded wordList is the list object the LiveData
        // delivered, while allWords keeps the load order.
        Collections.sort(wordList, (word1, word2) -> compareWords(word1, word2));
    }

    private void setRunningAnimator(Animator animation) {
        runningAnimator = animation;
    }

    private Animator getRunningAnimator() {
        return runningAnimator;
    }

    public final void animateImageExpand(final View thumbView, Drawable drawable) {
        // Any expand or collapse still running is cancelled first, so two sets never drive
        // expandedImageLayout at once.
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }

        binding.expandedImage.setImageDrawable(drawable);

        final Rect visibleRect = new Rect(), imageRect = new Rect(), speechRect = new Rect();
        final Point globalOffset = new Point();

        // The thumbnail's on-screen rect gives the start bounds and the thumbnails container's
        // rect gives the final bounds.
        thumbView.getGlobalVisibleRect(visibleRect);
        binding.thumbnailsBinding.getRoot().getGlobalVisibleRect(imageRect);
        // Only the offset is needed from this call; it gives the content layout's global position.
        binding.contentLayout.getGlobalVisibleRect(speechRect, globalOffset);

        // Both rects are shifted by the content layout's global top offset, so the X and Y values
        // below are measured from the same origin.
        visibleRect.offset(0, -globalOffset.y);
        imageRect.offset(0, -globalOffset.y);

        // Widen the start bounds along one axis so they keep the aspect ratio of the final bounds
        float startScale, widthRatioBase;
        // Example: final bounds 400x200 (ratio 2) and a 100x100 thumbnail (ratio 1) take this
        // branch; startScale = 100/200 = 0.5, 0.5 * 400 = 200, half the difference is 50, so the
        // start bounds widen to 200x100.
        if ((float) imageRect.width() / imageRect.height() > (float) visibleRect.width() / visibleRect.height()) {
            startScale = (float) visibleRect.height() / imageRect.height();
            widthRatioBase = startScale * imageRect.width();
            float animatorTransferHeight = (widthRatioBase - visibleRect.width()) / 2;
            visibleRect.left -= animatorTransferHeight;
            visibleRect.right += animatorTransferHeight;
        } else {
            // In the other case the width sets the scale and the start bounds grow vertically by
            // half the difference on each side.
            startScale = (float) visibleRect.width() / imageRect.width();
            widthRatioBase = startScale * imageRect.height();
            float animatorTransferHeight = (widthRatioBase - visibleRect.height()) / 2;
            visibleRect.top -= animatorTransferHeight;
            visibleRect.bottom += animatorTransferHeight;
        }

        binding.expandedImageLayout.setVisibility(View.VISIBLE);

        // With the pivot at the top-left corner, scaling keeps that corner fixed, so animating X
        // and Y from the start bounds' left and top lines the view up with them.
        binding.expandedImageLayout.setPivotX(0f);
        binding.expandedImageLayout.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();

        set.play(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.X, visibleRect.left, imageRect.left))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.Y, visibleRect.top, imageRect.top))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_Y, startScale, 1f));

        // The expand runs for 500ms with an accelerating curve.
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setRunningAnimator(null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setRunningAnimator(null);
            }
        });
        set.start();
        // The field is set only after start, so the cancel check at the top of the next call sees
        // this set.
        runningAnimator = set;

        // A final copy is needed for the click listener; it and the final visibleRect define the
        // collapse target.
        final float startScaleFinal = startScale;
        // Collapsing animates back to the widened start bounds and hides expandedImageLayout at the
        // end, or when cancelled.
        binding.expandedImageLayout.setOnClickListener(new View.OnClickListener() {
            // Collapse cancels a running expand, so its start-and-end listener clears the field
            // before the new set is stored.
            @Override
            public void onClick(View view) {
                if (getRunningAnimator() != null) {
                    runningAnimator.cancel();
                }
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.X, visibleRect.left))
                        .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.Y, visibleRect.top))
                        .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_Y, startScaleFinal));
                // The collapse also runs for 500ms, with a decelerating curve.
                set.setDuration(500);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
                        setRunningAnimator(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
                        setRunningAnimator(null);
                    }
                });
                set.start();
                runningAnimator = set;
            }
        });
    }

    private void onImageClicked(View v) {
        if (SettingsManager.getInstance(getContext()).hasExtraImages() && !lockScreenOn)
            animateImageExpand(v, ((ImageView) v).getDrawable());
    }

    private void onAudioFocusChanged(int focusChange) {
        // Only a permanent loss stops speech and the slideshow; transient losses are ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            viewModel.stopSpeaking();
            stopSlideshow();
        }
    }
}
