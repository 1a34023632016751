/*
 * Hosts the main screen. onCreate fixes portrait orientation when the portrait_only resource says
 * so, then asks for READ_PHONE_STATE; it starts the app if the permission is granted and finishes
 * if it is denied. startApp connects billing, watches the user plan to show or drop the banner ad,
 * routes the launch intent to a start fragment, adds the guide on first run and prepares the exit
 * panel with its native ad. The back key goes through fragment handlers, then the back stack, then
 * the exit panel. The lifecycle callbacks forward start, resume, pause, stop and destroy to both
 * ad managers.
 */
package com.selrilix.chinese.words.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zennorel.admanager.AdManager;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;
import com.selrilix.chinese.words.ui.fragment.GuideFragment;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import app.BillingManager;
import app.SettingsManager;

import app.databinding.ActivityMainBinding;

import app.fragments.MainMenuFragment;
import app.fragments.VocabularyFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ui2.BaseActivity;

import viewmodel.AdBannerViewModel;
import viewmodel.AdLayoutViewModel;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public static final String TAG = "MainActivity";
    public static final String LOCK_SCREEN_EXTRA = "lock_screen_on";
    public static final String START_SCREEN_EXTRA = "start_screen";
    public static final int START_SCREEN_DEFAULT = 0;
    public static final int START_SCREEN_FIRST = 1;
    public static final int START_SCREEN_SECOND = 2;
    public static final int REQUEST_CODE_OVERLAY = 1001;
    public AdLayoutViewModel viewModel;
    /**
     * Set through setLockScreenOn from the LOCK_SCREEN_EXTRA flag of the intent. It makes back
     * finish at once, records start times in onStart and clears the current fragment before a new
     * one is shown.
     */
    public boolean lockScreenOn;

    public AdManager bannerAd;
    public AdManager nativeAd;
    /**
     * adShown and adVariant record whether a banner is attached and for which variant, so
     * updateBannerAd reattaches only when one of them changes.
     */
    public boolean adShown;
    public boolean adVariant;

    // Called from the permission listener once the permission is granted.
    public static void runStartApp(MainActivity activity) {
        activity.startApp();
    }

    public final void startApp() {
        initServices();
        observeUserPlan();
        handleIntent(getIntent());
        // The guide goes into fragment_full, not the R.id.fragment container that the start screen
        // uses, so it does not replace that screen.
        if (!SettingsManager.getInstance(this).isGuideComplete()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_full, new GuideFragment())
                    .commitAllowingStateLoss();
        }
        // viewModel has to be assigned before setupButtons, because createNativeAd reads it.
        viewModel = ViewModelProviders.of(this).get(AdLayoutViewModel.class);
        setupButtons();
    }

    private void onPanelCloseClick(View view) {
        hidePanel();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * PREMIUM removes the banner and destroys both ads; BEGINNER and NORMAL keep the banner shown;
     * any other value leaves the ads as they are.
     */
    private void applyUserPlan(boolean variant, USER user) {
        switch (user) {
            case PREMIUM:
                updateBannerAd(false, variant);
                break;
            case BEGINNER:
            case NORMAL:
                updateBannerAd(true, variant);
                break;
            default:
                break;
        }
    }

    public final void showPanel() {
        binding.finishPopup.getRoot().setVisibility(View.VISIBLE);
    }

    public void showHelpFragment() {
        View current = getCurrentFocus();
        if (current != null) {
            UiUtils.hideKeyboard(this, current);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, new MainMenuFragment())
                .addToBackStack(MainMenuFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public final AdManager createNativeAd() {
        return viewModel.loadAd(this, binding.finishPopup.adContainer);
    }

    /**
     * The splash waits 1000 ms, fades over 1000 ms, then becomes GONE, about 2 s in total.
     */
    public final void scheduleHideSplash() {
        binding.splash.animate().setStartDelay(TimeUnit.SECONDS.toMillis(1))
                .alpha(0.0F).setDuration(TimeUnit.SECONDS.toMillis(1))
                .withEndAction(this::hideSplash).start();
    }

    public final void hideSplash() {
        binding.splash.setVisibility(View.GONE);
    }

    /**
     * An int extra in the current intent overrides the stored setting. 1 maps to
     * TranslateFragment, 2 to MainDictionaryFragment, and any other value, 0 included, to
     * VocabularyFragment. For example, an intent without the extra and a stored value of 5 opens
     * the vocabulary screen.
     */
    public final Class<? extends BaseFragment> resolveStartScreenClass() {
        int startScreen;
        if (getIntent().hasExtra(START_SCREEN_EXTRA)) {
            startScreen = getIntent().getIntExtra(START_SCREEN_EXTRA, START_SCREEN_DEFAULT);
        } else {
            startScreen = SettingsManager.getInstance(this).getStartScreen();
        }

        switch (startScreen) {
            case START_SCREEN_FIRST:
                return TranslateFragment.class;
            case START_SCREEN_SECOND:
                return MainDictionaryFragment.class;
        }

        return VocabularyFragment.class;
    }

    /**
     * After a theme change this opens settings, uses the stored screen class and hides the splash
     * at once. Otherwise the splash fades out later.
     */
    public final void handleIntent(Intent intent) {
        Class<?> screenClass = null;
        if (isThemeChanged(intent)) {
            openSettings(intent);
            screenClass = SettingsManager.getInstance(this).getScreenClass();
            hideSplash();
        } else {
            scheduleHideSplash();
        }

        // A lock-screen launch also skips the splash, even when a fade was just scheduled above,
        // since hideSplash sets GONE right away.
        boolean lockScreen = intent.getBooleanExtra(LOCK_SCREEN_EXTRA, false);
        if (lockScreen) {
            hideSplash();
        }
        setLockScreenOn(lockScreen);

        if (screenClass == null) {
            screenClass = resolveStartScreenClass();
        }

        // newInstance needs a public no-argument constructor. If it fails, the error is only
        // printed and no fragment is shown. The extras of the intent become the arguments of the
        // fragment.
        try {
            Fragment fragment = (Fragment) screenClass.newInstance();
            fragment.setArguments(intent.getExtras());
            showFragment(fragment);
        } catch (InstantiationException | IllegalAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public final void hidePanel() {
        binding.finishPopup.getRoot().setVisibility(View.GONE);
    }

    public final void initServices() {
        BillingManager.getInstance().connect(getApplicationContext());
    }

    public final void observeUserPlan() {
        observeUser(false);
    }

    public final void setupButtons() {
        binding.finishPopup.cancelButton.setOnClickListener(this::onPanelCloseClick);
        binding.finishPopup.exitButton.setOnClickListener(this::onCloseClick);
        // Premium users get no native ad, so nativeAd stays null and the lifecycle callbacks skip
        // it.
        if (!SettingsManager.getInstance(this).isPremium()) {
            nativeAd = createNativeAd();
        }
    }

    public final boolean isPanelVisible() {
        return binding.finishPopup.getRoot().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The overlay permission is read back from the system rather than from resultCode. Below M
        // the result is ignored and the setting is left unchanged.
        if (requestCode == REQUEST_CODE_OVERLAY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean enable = Settings.canDrawOverlays(this);
                SettingsManager.getInstance(this).setClipboardTranslation(enable, true);
            }
        }
    }

    /**
     * Back is handled in this order. A current fragment that implements BackPressHandler and
     * returns true consumes it. Otherwise the back stack is popped. If there was nothing to pop,
     * an open exit panel is closed, a lock-screen launch finishes, and any other case opens the
     * exit panel. So on the root screen the first back shows the panel and the second hides it.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null
                && fragment instanceof BaseFragment.BackPressHandler
                && ((BaseFragment.BackPressHandler) fragment).onBackPressed()) {
        } else {
            if (!UiUtils.popBackStack(getSupportFragmentManager())) {
                if (isPanelVisible()) {
                    hidePanel();
                } else {
                    if (isLockScreenOn()) {
                        finish();
                    } else {
                        showPanel();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The orientation is requested before super.onCreate. An IllegalStateException from
            // that request is printed, and startup continues in the current orientation.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);

        // Nothing else is set up until the permission result arrives.
        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        MainActivity.runStartApp(MainActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        finish();
                    }
                })
                .setDeniedMessage(R.string.get_permission_msg)
                .setPermissions(Manifest.permission.READ_PHONE_STATE).check();
    }

    @Override
    public void onDestroy() {
        SettingsManager.getInstance(this).setLastPauseTime(0L);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that resolveStartScreenClass, which reads getIntent(), sees the
        // extras of this new intent instead of the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        // Ads are paused and stopped before the super call and resumed and started after it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (nativeAd != null) {
            nativeAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only lock-screen launches store their start time, in epoch milliseconds.
        if (isLockScreenOn()) {
            SettingsManager.getInstance(this).setLastLockScreenOn(System.currentTimeMillis());
        }
        if (bannerAd != null) {
            bannerAd.start();
        }
        if (nativeAd != null) {
            nativeAd.start();
        }
    }

    @Override
    public void onStop() {
        if (bannerAd != null) {
            bannerAd.stop();
        }
        if (nativeAd != null) {
            nativeAd.stop();
        }
        super.onStop();
    }

    public boolean isLockScreenOn() {
        return lockScreenOn;
    }

    public boolean isThemeChanged(Intent intent) {
        return intent.getBooleanExtra(SettingsActivity.THEME_CHANGED_EXTRA, false);
    }

    public void observeUser(boolean variant) {
        SettingsManager.getInstance(this).getUserLiveData().observe(this, user -> applyUserPlan(variant, user));
    }

    public final void openSettings(Intent intent) {
        Intent settings = new Intent(this, SettingsActivity.class);
        if (intent.getExtras() != null) {
            settings.putExtras(intent.getExtras());
        }
        startActivity(settings);
    }

    /**
     * When the banner is shown and the variant differs from adVariant, the popup ad container is
     * hidden, the banner views are removed and adShown is reset, so a fresh banner is attached for
     * the new variant. When the banner is hidden, the views are removed and both managers are
     * destroyed. For example, from the start state where adVariant and adShown are both false, a
     * call (true, true) resets and attaches a banner, and a repeated (true, true) does nothing.
     */
    public final void updateBannerAd(boolean visible, boolean variant) {
        if (visible) {
            if (adVariant != variant) {
                adVariant = variant;
                binding.finishPopup.adContainer.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                adShown = false;
            }
            if (!adShown) {
                binding.finishPopup.adContainer.setVisibility(View.VISIBLE);
                AdBannerViewModel banner = ViewModelProviders.of(this).get(AdBannerViewModel.class);
                bannerAd = banner.attachAd(this, binding.bannerContainer, variant);
            }
        } else {
            binding.finishPopup.adContainer.setVisibility(View.GONE);
            binding.bannerContainer.removeAllViews();
            if (bannerAd != null) bannerAd.destroy();
            if (nativeAd != null) nativeAd.destroy();
        }
        adShown = visible;
    }

    /**
     * In lock-screen mode the current fragment is removed synchronously first. The replacement is
     * then committed at once and kept off the back stack.
     */
    public void showFragment(Fragment fragment) {
        if (isLockScreenOn()) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commitNowAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                .replace(R.id.fragment, fragment).disallowAddToBackStack().commitNowAllowingStateLoss();
    }

    public void setLockScreenOn(boolean lockScreenOn) {
        this.lockScreenOn = lockScreenOn;

        // FLAG_SHOW_WHEN_LOCKED lets the window appear over the keyguard. It is cleared again for
        // normal launches, because the same window keeps its flags across onNewIntent.
        if (lockScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
}
