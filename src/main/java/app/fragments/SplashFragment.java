/*
 * Shows the splash layout and fades its logo in over one second once the activity is created.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;

import app.databinding.SplashBinding;

import java.util.concurrent.TimeUnit;

/**
 * <p>스플래시 화면</p>
 */
public class SplashFragment extends BaseFragment<SplashBinding> {

    public static final String TAG = SplashFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_splash, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // alphaBy adds 1.0 to the current alpha, so the logo ends fully opaque only if the layout
        // gives it alpha 0 to start.
        binding.logoImage.animate()
                .alphaBy(1.0f)
                .setDuration(TimeUnit.SECONDS.toMillis(1))
                .start();
    }

}
