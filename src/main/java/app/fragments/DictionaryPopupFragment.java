/*
 * Shows a dictionary result as a popup over the current screen. newInstance stores the parcelable
 * model in the arguments, and onActivityCreated reads it back under the same key and hosts a
 * DictionaryFragment built from it in the R.id.fragment container. Meanwhile the backdrop fades
 * from transparent to a translucent gray, and the close button pops the back stack. When the view
 * is destroyed it calls observeUser(false) on a hosting MainActivity, the counterpart of the
 * observeUser(true) that WordListFragment2.onWordClick makes before adding this popup.
 */
package app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import app.databinding.DictionaryPopupBinding2;

/**
 * <p>다른 화면보다 위에서 하단에서 올라 오늘 사전 화면이다.</p>
 */
public class DictionaryPopupFragment extends BaseFragment<DictionaryPopupBinding2> {

    public static final String TAG = DictionaryPopupFragment.class.getSimpleName();

    /**
     * The key is the model class's simple name, and onActivityCreated must read it back with that
     * same key.
     */
    public static DictionaryPopupFragment newInstance(DictionaryModule.Model result) {
        DictionaryPopupFragment fragment = new DictionaryPopupFragment();

        Bundle args = new Bundle();
        args.putParcelable(DictionaryModule.Model.class.getSimpleName(), result);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_dictionary_popup, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.closeButton.setOnClickListener(this::onCloseClick);

        // The animation starts at fully transparent black, so ArgbEvaluator blends both alpha and
        // colour toward the gray resource, and every frame is passed to onBackdropAnimated.
        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.argb(0, 0, 0, 0), getResources().getColor(R.color.colorGrayTranslucent));
        // With a 300 ms delay and a 300 ms duration, the backdrop darkens between 300 and 600 ms
        // after this call.
        backgroundAnimator.setStartDelay(300);
        backgroundAnimator.setDuration(300);
        backgroundAnimator.addUpdateListener(this::onBackdropAnimated);
        backgroundAnimator.start();

        DictionaryModule.Model result = getArguments().getParcelable(DictionaryModule.Model.class.getSimpleName());
        DictionaryFragment fragment = DictionaryFragment.newInstance(result);

        // commitNowAllowingStateLoss runs the replace synchronously, so the child is attached
        // before this method returns, and it does not throw if state was already saved; anim_none
        // is used for both enter and exit.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_none, R.anim.anim_none)
                .replace(R.id.fragment, fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // This runs before super.onDestroyView, while getActivity is still set.
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }
        super.onDestroyView();
    }

    private void onCloseClick(View view) {
        // Pops this popup off the parent manager's back stack, where WordListFragment2 added it;
        // the pop completes before the call returns.
        getFragmentManager().popBackStackImmediate();
    }

    private void onBackdropAnimated(ValueAnimator animator) {
        // The animated value is the boxed ARGB int produced by ArgbEvaluator.
        binding.coordinatorLayout.setBackgroundColor((int) animator.getAnimatedValue());
    }

}
