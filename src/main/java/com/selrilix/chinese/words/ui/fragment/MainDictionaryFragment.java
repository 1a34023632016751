/*
 * Dictionary tab of the main screen: a toolbar with settings and menu buttons around a child
 * DictionaryFragment. It reveals the child's edit layout, forwards back presses to the child and
 * records itself as the current screen class. It also turns lock-screen mode off on start and
 * stores the time of each pause.
 */
package com.selrilix.chinese.words.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;

import app.SettingsManager;
import app.databinding.FragmentMainDictionaryBinding;

public class MainDictionaryFragment extends BaseFragment<FragmentMainDictionaryBinding> implements BaseFragment.BackPressHandler {

    public static final String TAG = MainDictionaryFragment.class.getSimpleName();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_dictionary, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.toolbar.backButton.setVisibility(View.GONE);
        binding.toolbar.titleView.setText(R.string.dictionary_title);
        binding.toolbar.iconView.setImageResource(UiUtils.getAttrResourceId(getContext(), R.attr.appDrawableToolbarDictionary));
        binding.toolbar.settingsButton.setOnClickListener(this::onSettingsClick);
        binding.toolbar.menuButton.setOnClickListener(this::openMenu);

        // The child is looked up under R.id.fragment and cast. Its view must already exist,
        // because its binding is used right away.
        DictionaryFragment dictionaryFragment = (DictionaryFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        dictionaryFragment.binding.editLayout.setVisibility(View.VISIBLE);
        SettingsManager.getInstance(getContext()).setScreenClass(getClass());
    }

    @Override
    public boolean onBackPressed() {
        DictionaryFragment dictionaryFragment = (DictionaryFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        // The result is the child's: true only when it closed its handwriting panel, otherwise
        // false for the caller to handle.
        return dictionaryFragment.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setLockScreenOn(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the current time in milliseconds on every pause.
        SettingsManager.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    private void onSettingsClick(View view) {
        final Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    private void openMenu(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // The menu button opens the help fragment through MainActivity instead of a local menu.
        mainActivity.showHelpFragment();
    }
}
