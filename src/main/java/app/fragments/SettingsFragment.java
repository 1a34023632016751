/*
 * Builds the settings screen from R.xml.preferences and wires each preference key to a handler
 * that writes the new value through the SettingsManager singleton. onCreatePreferences inflates
 * the hierarchy first; onActivityCreated then gets SettingsManager, adjusts the list and the
 * host's toolbar, binds the purchase, share and support, display, TTS and guide groups, and
 * finally restores a scroll position passed in the launching intent. Change handlers return true
 * to let the preference store the new value, or false to reject it while overlay or notification
 * permission is missing; list handlers also set the summary to the chosen entry's label. A theme
 * change restarts MainActivity and carries the scroll position that scrollToSavedPosition reads
 * back.
 */
package app.fragments;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.db.SettingsDatabases;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.ui.GuideActivity;
import com.selrilix.chinese.words.ui.InAppPurchaseActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.Theme;

import java.util.ArrayList;
import java.util.List;

import app.BillingManager;
import app.SettingsManager;
import app.config.BuildConfig;
import app.adapter.ExtraDictionaryAdapter;

public class SettingsFragment extends PreferenceFragmentCompat {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Links the overlay permission screen started by requestOverlayPermission to its result in
     * onActivityResult.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 1001;

    /**
     * Upper limit on dictionaries the picker in showDictionaryPicker allows; the lower limit there
     * is 1.
     */
    public static final int MAX_SELECTED_DICTIONARIES = 3;

    /**
     * Assigned in onActivityCreated; every handler below uses it, so none can run before that
     * point.
     */
    public SettingsManager preferences;
    /**
     * Latest value from the user LiveData, set in onUserChanged; until the first emission it is
     * null, which onPurchaseClick treats as not PREMIUM.
     */
    public USER user;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must come first, because the add methods below read from and write through it.
        preferences = SettingsManager.getInstance(getContext());

        getListView().setPadding(0, 0, 0, 0);

        // The title and back icon are looked up in the host activity's layout, so the host must
        // provide R.id.title and R.id.icon.
        TextView title = getActivity().findViewById(R.id.title);
        title.setText(R.string.action_settings);

        View icon = getActivity().findViewById(R.id.icon);
        icon.setOnClickListener(this::onBackClick);

        setDividerHeight(1);

        addPurchasePreferences();

        addShareAndSupportPreferences();

        addDisplayPreferences();

        addTtsPreferences();

        addGuidePreferences();

        // This runs last, once every preference is bound, and uses the intent that started the
        // host activity.
        scrollToSavedPosition(getActivity().getIntent());
    }

    /**
     * This only acts when the intent has "first_visible"; a missing "scroll_offset" counts as 0.
     * For example, first_visible 5 with scroll_offset -40, as onThemeChange records it, puts item
     * 5 at the top, shifted 40 pixels above the top edge, as it was before the restart.
     */
    public final void scrollToSavedPosition(Intent intent) {
        if(intent != null && intent.hasExtra("first_visible")) {
            int firstVisible = intent.getIntExtra("first_visible", 0);
            int scrollOffset = intent.getIntExtra("scroll_offset", 0);

            // The cast assumes the preference list uses a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) getListView().getLayoutManager();
            manager.scrollToPositionWithOffset(firstVisible, scrollOffset);
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // PreferenceFragmentCompat calls this before onActivityCreated, so every findPreference in
        // the add methods sees the inflated keys.
        addPreferencesFromResource(R.xml.preferences);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    public final void addDisplayPreferences() {
        bindChangeListener(R.string.pref_start_screen, this::onStartScreenChange);
        setSummaryFromEntry(R.string.pref_start_screen);

        bindChangeListener(R.string.pref_clipboard_translation, this::onClipboardTranslationChange);

        // On Android 10 and later the clipboard boundary preference is hidden and gets no listener
        // or summary; on earlier versions it gets both.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Preference clipboardBoundaryPreference = findPreference(getString(R.string.pref_clipboard_boundary));
            clipboardBoundaryPreference.setVisible(false);
        } else {
            bindChangeListener(R.string.pref_clipboard_boundary, this::onClipboardBoundaryChange);
            setSummaryFromEntry(R.string.pref_clipboard_boundary);
        }

        bindChangeListener(R.string.pref_lock_display, this::onLockDisplayChange);
        setSummaryFromEntry(R.string.pref_lock_display);

        bindChangeListener(R.string.pref_auto_next_word, this::onAutoNextWordChange);

        bindChangeListener(R.string.pref_theme, this::onThemeChange);
        setSummaryFromEntry(R.string.pref_theme);

        bindChangeListener(R.string.pref_shuffle, this::onShuffleChange);
        setSummaryFromEntry(R.string.pref_shuffle);

        bindChangeListener(R.string.pref_meaning_visible, this::onMeaningVisibleChange);

        bindChangeListener(R.string.pref_meaning_language, this::onMeaningLanguageChange);
        setSummaryFromEntry(R.string.pref_meaning_language);

        bindClickListener(R.string.dummy_pref_extra_dictionary, this::onExtraDictionaryClick);

        // Once extra images exist the preference is disabled, so the download can only be started
        // while they are absent.
        Preference extraImagePreference = findPreference(getString(R.string.pref_extra_images));
        extraImagePreference.setEnabled(!preferences.hasExtraImages());

        bindClickListener(R.string.pref_extra_images, this::onExtraImagesClick);
    }

    public final void addShareAndSupportPreferences() {
        bindClickListener(R.string.pref_share, this::onShareClick);
        bindClickListener(R.string.pref_contact, this::onContactClick);
        bindClickListener(R.string.pref_review, this::onReviewClick);
        bindClickListener(R.string.pref_delete_favorite, this::onDeleteFavoriteClick);
        bindClickListener(R.string.pref_delete_history, this::onDeleteHistoryClick);
    }

    public final void addGuidePreferences() {
        bindClickListener(R.string.pref_guide, this::onGuideClick);
        bindClickListener(R.string.pref_tts_guide, this::onTtsGuideClick);

        Preference versionPreference = findPreference(getString(R.string.pref_version));
        versionPreference.setSummary(BuildConfig.VERSION_NAME);
    }

    public final void addPurchasePreferences() {
        // The fragment is the lifecycle owner, so onUserChanged only runs while the fragment is
        // active and then on each change of user state.
        preferences.getUserLiveData().observe(this, this::onUserChanged);

        bindClickListener(R.string.pref_purchase, this::onPurchaseClick);

        bindChangeListener(R.string.pref_noti_study, this::onNotiStudyChange);
    }

    public final void addTtsPreferences() {
        bindChangeListener(R.string.pref_auto_tts, this::onAutoTtsChange);

        bindChangeListener(R.string.pref_auto_tts_meaning, this::onAutoTtsMeaningChange);

        // The TTS type preference is hidden but still gets its listener and summary, so its stored
        // value stays consistent.
        Preference ttsTypePreference = findPreference(getString(R.string.pref_tts_type));
        ttsTypePreference.setVisible(false);
        bindChangeListener(R.string.pref_tts_type, this::onTtsTypeChange);
        setSummaryFromEntry(R.string.pref_tts_type);

        bindChangeListener(R.string.pref_tts_rate, this::onTtsRateChange);
        setSummaryFromEntry(R.string.pref_tts_rate);

        bindChangeListener(R.string.pref_tts_pitch, this::onTtsPitchChange);
        setSummaryFromEntry(R.string.pref_tts_pitch);
    }


    /**
     * The string resource is the preference key, and it must exist in R.xml.preferences, because
     * the result of findPreference is used without a null check.
     */
    public final void bindChangeListener(int preferenceIdRes, Preference.OnPreferenceChangeListener listener) {
        Preference preference = findPreference(getString(preferenceIdRes));
        preference.setOnPreferenceChangeListener(listener);
    }

    public final void bindClickListener(int preferenceIdRes, Preference.OnPreferenceClickListener listener) {
        Preference preference = findPreference(getString(preferenceIdRes));
        preference.setOnPreferenceClickListener(listener);
    }

    /**
     * Shows the label of the currently stored value. The key must name a ListPreference.
     */
    public final void setSummaryFromEntry(int keyRes) {
        // findPreference is generic, so the result is typed by this assignment; the summary
        // becomes the label of the stored value, not the raw value.
        ListPreference preference = findPreference(getString(keyRes));
        preference.setSummary(preference.getEntry());
    }

    /**
     * From API 23, enabling this without overlay permission shows a dialog and returns false, so
     * the box stays unchecked; if permission is later granted, onActivityResult checks it.
     * Disabling, or running on an older API, stores the value at once.
     */
    private boolean onClipboardTranslationChange(Preference preference, Object newValue) {
        boolean enabled = (boolean) newValue;
        if(enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(getContext())) {
                UiUtils.showOverlayPermissionDialog(getActivity(), this::requestOverlayPermission);
                return false;
            }
        }

        preferences.setClipboardTranslation(enabled, false);
        return true;
    }

    /**
     * Only the positive button opens the system overlay settings for this package, through a
     * "package:" URI; any other button just closes the dialog.
     */
    private void requestOverlayPermission(DialogInterface dialogInterface, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        }
    }

    private boolean onClipboardBoundaryChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        preferences.setClipboardBoundary(value, false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onThemeChange(Preference preference, Object newValue) {
        // The list value must be a theme ordinal written as a decimal string. For example,
        // choosing "1" while the current theme has ordinal 0 stores 1 and restarts, while choosing
        // the current ordinal changes nothing, though the handler still returns true.
        Theme currentTheme = preferences.getThemeLiveData().getValue();
        int themeValue = Integer.parseInt(String.valueOf(newValue));

        if(currentTheme.ordinal() != themeValue) {
            preferences.setTheme(themeValue, false);

            // A theme change restarts MainActivity in a new task (CLEAR_TASK finishes the running
            // singleTask instance, which would otherwise keep its theme). It passes the first
            // visible position and the top child's pixel offset so scrollToSavedPosition can
            // restore the list.
            getActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("theme_changed", true);

            int firstVisible = ((LinearLayoutManager) getListView().getLayoutManager()).findFirstVisibleItemPosition();
            intent.putExtra("first_visible", firstVisible);
            // The first child is the first visible row, and its top is its pixel offset, negative
            // when it is partly scrolled off the top.
            int scrollOffset = getListView().getChildAt(0).getTop();
            intent.putExtra("scroll_offset", scrollOffset);

            startActivity(intent);
        }

        return true;
    }

    private boolean onMeaningLanguageChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        preferences.setMeaningLanguage(value, false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onTtsTypeChange(Preference preference, Object newValue) {
        String ttsType = (String) newValue;
        // The list value arrives as a string and is parsed to an integer TTS type before it is
        // stored.
        preferences.updateTtsType(Integer.valueOf(ttsType), false);
        updateListSummary((ListPreference) preference, ttsType);
        return true;
    }

    private boolean onAutoNextWordChange(Preference preference, Object newValue) {
        preferences.setAutoNextWord((boolean) newValue, false);
        return true;
    }

    private boolean onShuffleChange(Preference preference, Object newValue) {
        String newVal = (String) newValue;
        // The shuffle value is parsed to an int; WordListFragment2 sorts by pinyin when it is 1.
        preferences.setShuffle(Integer.parseInt(newVal), false);
        updateListSummary((ListPreference) preference, newVal);
        return true;
    }

    private boolean onTtsRateChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        // The list value is parsed as a float, so for example "1.5" is stored as 1.5f.
        preferences.setTtsRate(Float.valueOf(value), false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onTtsPitchChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        preferences.setTtsPitch(Float.valueOf(value), false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onAutoTtsChange(Preference preference, Object newValue) {
        boolean enable = (boolean) newValue;
        preferences.setAutoTts(enable, false);
        return true;
    }

    private boolean onExtraImagesClick(Preference preference) {
        preferences.startDownloadImages(getContext());
        return true;
    }

    /**
     * Returning false marks the click as not handled, so the preference's own click handling still
     * runs after the picker opens.
     */
    private boolean onExtraDictionaryClick(Preference preference) {
        showDictionaryPicker();
        return false;
    }

    /**
     * One entry is built for each index of the parallel name and value arrays, so values needs at
     * least as many items as names. The stored selection is preselected, and the changed selection
     * is only saved by the OK button; Cancel discards it.
     */
    public final void showDictionaryPicker() {
        final String[] names = getResources().getStringArray(R.array.pref_dic_entries);
        final String[] values = getResources().getStringArray(R.array.pref_dic_values);

        List<ExtraDictionaryAdapter.ExternalDictionary> dictionaries = new ArrayList<>();
        for(int i = 0; i < names.length; i++) {
            dictionaries.add(new ExtraDictionaryAdapter.ExternalDictionary(names[i], values[i]));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final ExtraDictionaryAdapter adapter = new ExtraDictionaryAdapter(getContext());
        adapter.addAll(dictionaries);
        adapter.selectedValues = preferences.getDictionaries(getContext());
        // No listener is passed to setAdapter; clicks are handled by the list listener set below,
        // after show() has created the dialog's list.
        builder.setAdapter(adapter, null)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> {
                    preferences.setDictionaries(adapter.getSelectedValues());
                })
                .setNegativeButton(R.string.str_cancel, null);
        AlertDialog dialog = builder.show();
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // 최소 1개에서 최대 MAX_SELECTED_DICTIONARIES개까지 선택할 수 있다.
            if(adapter.isSelected(position)) {
                if(adapter.getSelectedCount() <= 1) {
                    return;
                }
                adapter.setSelected(position, false);
            } else {
                if(adapter.getSelectedCount() >= MAX_SELECTED_DICTIONARIES) {
                    return;
                }
                adapter.setSelected(position, true);
            }
            // All rows are redrawn so the new selection marks appear.
            adapter.notifyDataSetChanged();
        });
    }

    private boolean onStartScreenChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        preferences.setStartScreen(value, false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onMeaningVisibleChange(Preference preference, Object newValue) {
        preferences.setMeaningVisible((boolean) newValue, false);
        return true;
    }

    private boolean onAutoTtsMeaningChange(Preference preference, Object newValue) {
        preferences.setAutoTtsMeaning((boolean) newValue, false);
        return true;
    }

    private boolean onLockDisplayChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        preferences.setLockDisplay(value, false);
        updateListSummary((ListPreference) preference, value);
        return true;
    }

    private boolean onShareClick(Preference preference) {
        preferences.shareApp(getContext());
        return true;
    }

    private boolean onContactClick(Preference preference) {
        preferences.sendFeedbackEmail(getContext());
        return true;
    }

    private boolean onReviewClick(Preference preference) {
        preferences.rateApp(getContext());
        return true;
    }

    private boolean onDeleteFavoriteClick(Preference preference) {
        // The word cache is reset first, then a short confirmation snackbar is shown.
        preferences.resetWordCache();
        showSnackbar(getString(R.string.abc_action_mode_done));
        return true;
    }

    private boolean onDeleteHistoryClick(Preference preference) {
        preferences.clearCurrentBook();
        // The current book is cleared first, then both the search and translation history tables
        // get the same Long.MAX_VALUE cutoff, the largest possible long.
        SettingsDatabases.getInstance(getContext()).searchHistoryDao().deleteBefore(Long.MAX_VALUE);
        SettingsDatabases.getInstance(getContext()).translationHistoryDao().deleteBefore(Long.MAX_VALUE);
        return true;
    }

    private boolean onGuideClick(Preference preference) {
        startActivity(new Intent(getContext(), GuideActivity.class));
        return true;
    }

    private boolean onTtsGuideClick(Preference preference) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pref_tts_guide_title)
                .setMessage(R.string.str_tts_guide_content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    private boolean onNotiStudyChange(Preference preference, Object newValue) {
        boolean enable = (boolean) newValue;
        // When enabling while the app's notifications are blocked, this opens notification
        // settings and returns false, so the box stays unchecked until the user enables it again.
        if(enable && !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            // Besides the platform's package extra, the package name and uid also go under plain
            // "app_package" and "app_uid" keys.
            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);

            // If no activity handles the notification settings action, the general application
            // settings screen opens instead.
            final ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
            startActivity(componentName == null ? new Intent(Settings.ACTION_APPLICATION_SETTINGS) : intent);
            return false;
        } else {
            preferences.setNotiStudy(getContext(), enable, false);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. Permission is checked again rather than relying on the
        // result code, and only when it was granted is the value stored and the box checked,
        // directly, without going through onClipboardTranslationChange.
        if(requestCode == REQUEST_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Settings.canDrawOverlays(getContext())) {
                preferences.setClipboardTranslation(true, true);
                CheckBoxPreference clipboardTranslationCheckBox = findPreference(getString(R.string.pref_clipboard_translation));
                clipboardTranslationCheckBox.setChecked(true);
            }
        }
    }

    public final void showSnackbar(String message) {
        SpannableStringBuilder spn = new SpannableStringBuilder()
                .append(message);
        // The span covers the whole message and colours it white; the snackbar is anchored to the
        // activity's content view.
        spn.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Snackbar.make(getActivity().findViewById(android.R.id.content), spn, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * This looks up the label for the new value, because the preference has not stored it until
     * the listener returns true. For example, with entries {"Off", "On"} and values {"0", "1"},
     * value "1" gives the summary "On".
     */
    public final void updateListSummary(ListPreference listPreference, String value) {
        int index = listPreference.findIndexOfValue(value);
        CharSequence summary = listPreference.getEntries()[index];
        listPreference.setSummary(summary);
    }

    private void onUserChanged(USER user) {
        this.user = user;

        Preference purchasePreference = findPreference(getString(R.string.pref_purchase));
        // Purchase is offered only to users who are not PREMIUM, while the study notification
        // preference is enabled on every update.
        purchasePreference.setEnabled(this.user != USER.PREMIUM);

        Preference notiStudyCheckBox = findPreference(getString(R.string.pref_noti_study));
        notiStudyCheckBox.setEnabled(true);
    }

    private boolean onPurchaseClick(Preference preference) {
        // A device that BillingManager already reports as premium gets an error snackbar;
        // otherwise the purchase screen opens only for users who are not PREMIUM, and a PREMIUM
        // user gets nothing.
        if(BillingManager.getInstance().isPremium()) {
            UiUtils.showSnackbar(getView(), R.string.error_msg_full_device, Snackbar.LENGTH_LONG);
        } else if(user != USER.PREMIUM) {
            startActivity(new Intent(getContext(), InAppPurchaseActivity.class));
        }
        return true;
    }

}
