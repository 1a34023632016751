/*
 * Hosts SettingsFragment and a banner ad whose visibility follows the user plan. onCreate commits
 * the fragment synchronously, then initViewModel fetches the ad view model and observes the user
 * LiveData. PREMIUM hides and destroys the banner, while BEGINNER and NORMAL load one. The
 * lifecycle callbacks forward start, resume, pause, stop and destroy to whatever adManager
 * currently holds. MainActivity reads THEME_CHANGED_EXTRA to decide whether to reopen this screen.
 */
package com.selrilix.chinese.words.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.zennorel.admanager.AdManager;
import com.google.android.material.snackbar.Snackbar;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.model.USER;

import app.BillingManager;
import app.SettingsManager;

import app.databinding.SettingsActivityBinding;

import app.fragments.SettingsFragment;

import ui2.BaseActivity;

import viewmodel.AdBannerViewModel;

public class SettingsActivity extends BaseActivity<SettingsActivityBinding> {

    public static final String TAG = "SettingsActivity";
    public static final String THEME_CHANGED_EXTRA = "theme_changed";
    public static final String FIRST_VISIBLE_EXTRA = "first_visible";
    public static final String SCROLL_OFFSET_EXTRA = "scroll_offset";
    public AdBannerViewModel adViewModel;
    public AdManager adManager;

    /**
     * Any user value other than the three listed leaves the banner as it is.
     */
    private void applyUserPlan(USER user) {
        switch (user) {
            case PREMIUM:
                showAds(false);
                break;
            case BEGINNER:
            case NORMAL:
                showAds(true);
                break;
            default:
                break;
        }
    }

    public final void initViewModel() {
        adViewModel = ViewModelProviders.of(this).get(AdBannerViewModel.class);
        SettingsManager.getInstance(this).getUserLiveData().observe(this, this::applyUserPlan);
    }

    /**
     * Showing reassigns adManager, the instance that the lifecycle callbacks drive. Hiding clears
     * the container's views and destroys the ad, so a restart doesn't bring it back.
     */
    public final void showAds(boolean ads) {
        if (ads) {
            adManager = adViewModel.loadAd(this, binding.bannerContainer);
        } else {
            binding.bannerContainer.removeAllViews();
            if (adManager != null) adManager.destroy();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_settings);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new SettingsFragment())
                .commitNowAllowingStateLoss();
        // initViewModel runs after setContentLayout because showAds, reached through the observer,
        // uses binding.bannerContainer.
        initViewModel();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused and stopped before the super call, and started and resumed after it.
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
        // This check runs on every resume, so the snackbar appears again each time the screen
        // returns while BillingManager reports premium.
        if (BillingManager.getInstance().isPremium()) {
            UiUtils.showSnackbar(binding.getRoot(), R.string.error_msg_full_device, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adManager != null) {
            adManager.start();
        }
    }

    @Override
    public void onStop() {
        if (adManager != null) {
            adManager.stop();
        }
        super.onStop();
    }
}
