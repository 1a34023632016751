/*
 * Shows a dictionary entry as a popup layer. On create, it fades in a dimmed background, slides
 * the content in, reads the DictionaryModule.Model extra and puts a DictionaryFragment for it in
 * place. The window header shows that model and then each model the application's dictionary
 * module publishes later. The user's tier decides whether a banner ad is attached, and the ad
 * manager follows the activity lifecycle. Closing, by the button or back, slides the view down by
 * its own height and then finishes the activity.
 */
package com.selrilix.chinese.words.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.zennorel.admanager.AdManager;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.WordsApplication;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import app.databinding.DictionaryPopupBinding;

import app.SettingsManager;

import viewmodel.AdBannerViewModel;

import ui2.BaseActivity;

public class DictionaryPopupActivity extends BaseActivity<DictionaryPopupBinding> {

    public static final String TAG = DictionaryPopupActivity.class.getSimpleName();

    public DictionaryModule.Model model;
    public AdManager adManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Portrait is locked when the portrait_only resource says so. An IllegalStateException
            // from the call is only printed, so creation continues.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The status bar is made transparent on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The orientation and status bar are set before super.onCreate. binding is used only after
        // setContentLayout below.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_dictionary_popup);

        // Animates the background from transparent to black at alpha 0x80, which is 128 of 255
        // (about half opaque), over 600 ms.
        ObjectAnimator anim = ObjectAnimator.ofObject(binding.coordinatorLayout, "backgroundColor", new ArgbEvaluator(), Color.TRANSPARENT, 0x80000000);
        anim.setDuration(600);
        anim.start();

        startEntryAnimation();

        readModelExtra(getIntent());
        setupFragment();

        ((WordsApplication) getApplication()).getDictionaryModule().getModelLiveData().observe(this, this::showDictionary);

        observeUser();
    }

    /**
     * Called for each value of the module's LiveData. It replaces only the header model; the
     * fragment keeps the model it was created with.
     */
    private void showDictionary(DictionaryModule.Model model) {
        binding.windowBinding.setModel(model);
    }

    public final void readModelExtra(Intent intent) {
        // The key is the Model class's full name. The field is null if the intent has no such
        // extra.
        model = intent.getParcelableExtra(DictionaryModule.Model.class.getName());
    }

    public final void observeUser() {
        SettingsManager pref = SettingsManager.getInstance(this);
        // The observer is tied to this activity's lifecycle, so applyUserMode runs again whenever
        // the user tier changes.
        pref.getUserLiveData().observe( this, this::applyUserMode);
    }

    private void applyUserMode(USER user) {
        // BEGINNER and NORMAL get a banner. PREMIUM clears the container and destroys the ad, if
        // any.
        switch (user) {
            case BEGINNER:
            case NORMAL:
                setupAds(true);
                break;
            case PREMIUM:
                setupAds(false);
                break;
        }
    }

    public final void setupFragment() {
        // The close button goes through dismiss, so it animates the same way as back.
        binding.windowBinding.closeButton.setOnClickListener(__ -> dismiss());
        binding.windowBinding.openButton.setVisibility(View.INVISIBLE);

        binding.windowBinding.setModel(model);

        DictionaryFragment dictFrag = DictionaryFragment.newInstance(model);
        dictFrag.setGoogleFirst(true);

        // Adds the fragment at once, without throwing if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, dictFrag).commitNowAllowingStateLoss();
    }

    public final void setupAds(boolean show) {
        if (show) {
            AdBannerViewModel adBannerViewModel = ViewModelProviders.of(this).get(AdBannerViewModel.class);
            // The view model is scoped to this activity. The returned manager is kept for the
            // lifecycle callbacks below.
            adManager =  adBannerViewModel.attachAd(this, binding.bannerContainer, true);
        } else {
            // Banner views are removed even when no ad was ever attached.
            binding.bannerContainer.removeAllViews();
            if (adManager != null) adManager.destroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the field changes. The header and the fragment set up in onCreate stay as they
        // were.
        readModelExtra(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the ad manager when one exists. start and resume run
        // after the super call; pause, stop and destroy run before it.
        if (adManager != null) adManager.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) adManager.resume();
    }

    @Override
    public void onPause() {
        if (adManager != null) adManager.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (adManager != null) adManager.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) adManager.destroy();
        super.onDestroy();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back animates out through dismiss instead of the default finish, which is why the
        // missing-super lint check is suppressed.
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void startEntryAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.dictionary_animation);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 250 ms after the entry animation starts, hide(false) is posted on the main
                // looper to the application's dictionary module.
                new Handler(Looper.getMainLooper()).postDelayed(this::hideDictionary, 250L);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            private void hideDictionary() {
                ((WordsApplication) getApplication()).getDictionaryModule().hide(false);
            }
        });
        binding.layout.startAnimation(anim);
    }

    public final void dismiss() {
        // Slides the root down by its current height over 400 ms, then finishes the activity.
        binding.getRoot()
                .animate()
                .translationYBy(binding.getRoot().getHeight())
                .withEndAction(this::finish)
                .setDuration(400)
                .start();
    }
}
