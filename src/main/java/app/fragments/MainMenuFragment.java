/*
 * Shows a menu over the current screen, and a tap on one of its rows closes it and then asks
 * MainActivity to show the vocabulary, translator or dictionary screen. Each handler first removes
 * this fragment with a synchronous commit that tolerates saved state, then pops the back stack,
 * and only after that calls observeUser and showFragment on the host. Listeners are wired in
 * onActivityCreated, after onCreateView has inflated the binding.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

import app.databinding.MainMenuBinding;

public class MainMenuFragment extends BaseFragment<MainMenuBinding> {

    public static final String tag = MainMenuFragment.class.getSimpleName();

    /**
     * Only dismisses the menu: commitNowAllowingStateLoss removes the fragment at once, even after
     * the activity has saved its state, and popBackStack then drops the top back stack entry
     * asynchronously.
     */
    private void handleDismiss(@SuppressWarnings("unused") View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Bound to the root layout, so a tap outside the option rows closes the menu the same way the
     * close icon does.
     */
    private void handleClose(@SuppressWarnings("unused") View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Casts the host to MainActivity and passes false to observeUser before showing the vocabulary
     * screen; openTranslator does the same, while openDictionary passes true.
     */
    private void openVocabulary(@SuppressWarnings("unused") View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).observeUser(false);
        ((MainActivity) getActivity()).showFragment(new VocabularyFragment());
    }

    private void openTranslator(@SuppressWarnings("unused") View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).observeUser(false);
        ((MainActivity) getActivity()).showFragment(new TranslateFragment());
    }

    private void openDictionary(@SuppressWarnings("unused") View v) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                .commitNowAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).observeUser(true);
        ((MainActivity) getActivity()).showFragment(new MainDictionaryFragment());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The icon and the root layout only dismiss the menu, and each of the three option layouts
        // opens one screen.
        binding.closeIcon.setOnClickListener(this::handleDismiss);
        binding.rootLayout.setOnClickListener(this::handleClose);
        binding.vocabularyLayout.setOnClickListener(this::openVocabulary);
        binding.translatorLayout.setOnClickListener(this::openTranslator);
        binding.dictionaryLayout.setOnClickListener(this::openDictionary);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_menu, container);
    }
}
