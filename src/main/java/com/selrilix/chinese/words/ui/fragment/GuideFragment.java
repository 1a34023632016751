/*
 * Shows an onboarding pager of guide images with a dot indicator. Each page is a child fragment
 * that GuidePagerAdapter creates from GUIDE_IMAGES, and the array order is the page order. On the
 * last page the start button replaces the indicator. Pressing it inside MainActivity marks the
 * guide complete in settings and removes this fragment; on Android M and later it first asks for
 * overlay permission if that is not granted. Any other host just receives a back press.
 */
package com.selrilix.chinese.words.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.ui.MainActivity;

import app.SettingsManager;
import app.databinding.GuideFragmentBinding;
import app.databinding.PagerGuideImageBinding;
import ui2.PageIndicator;

public class GuideFragment extends BaseFragment<GuideFragmentBinding> {

    public static final String TAG = "GuideFragment";
    public static final String IMAGE_KEY = "guide_image";


    /**
     * Array order is page order, and the last entry is the page that shows the start button.
     */
    public static int[] GUIDE_IMAGES = new int[]{
            R.drawable.guide_contents_01,
            R.drawable.guide_contents_02,
            R.drawable.guide_contents_03,
            R.drawable.guide_contents_04,
            R.drawable.guide_contents_05,
            R.drawable.guide_contents_07,
            R.drawable.guide_contents_08,
            R.drawable.guide_contents_06,
    };

    public GuidePagerAdapter pagerAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_guide, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new GuidePagerAdapter(fragmentManager);
        // The limit equals the page count, so every guide page stays alive once it has been
        // created.
        binding.viewPager.setOffscreenPageLimit(GUIDE_IMAGES.length);
        binding.viewPager.setAdapter(pagerAdapter);

        // The indicator gets the pager, one dot per image and space_8dp as the margin between
        // dots.
        PageIndicator pageIndicator = new PageIndicator(getContext(), binding.indicatorLayout, binding.viewPager, R.drawable.circle_indicator);
        pageIndicator.count = GUIDE_IMAGES.length;
        pageIndicator.marginRes = R.dimen.space_8dp;
        pageIndicator.refresh();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With eight images, only position 7 shows the start button. On that page the
                // indicator becomes INVISIBLE, which keeps its space in the layout, rather than
                // GONE.
                binding.startButton.setVisibility(position == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                binding.indicatorLayout.setVisibility(position == pagerAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.startButton.setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            if (activity instanceof MainActivity) {
                // The permission is checked only from Android M on; earlier versions complete the
                // guide directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                    UiUtils.showOverlayPermissionDialog(getActivity(),
                            (dialog, which) -> onOverlayPermissionResult(activity, dialog, which));
                } else {
                    // commitNowAllowingStateLoss removes the fragment immediately and does not
                    // throw if the activity state has already been saved.
                    SettingsManager.getInstance(getContext()).setGuideComplete(true);
                    ((MainActivity) activity).getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.anim_guide_complete, R.anim.anim_guide_complete)
                            .remove(this)
                            .commitNowAllowingStateLoss();
                }
            } else {
                // Outside MainActivity, the guide is left by simulating a back press.
                getActivity().onBackPressed();
            }
        }
    }

    public static class GuidePageFragment extends BaseFragment<PagerGuideImageBinding> {

        public static final String TAG = GuidePageFragment.class.getSimpleName();

        /**
         * Only the image id is stored in the arguments; the page's onActivityCreated reads it back
         * under IMAGE_KEY.
         */
        public static GuidePageFragment newInstance(@DrawableRes int image, boolean isLast) {
            final Bundle args = new Bundle();
            final GuidePageFragment fragment = new GuidePageFragment();
            args.putInt(IMAGE_KEY, image);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        @Nullable
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflateBinding(inflater, R.layout.fragment_pager_guide_image, container);
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            binding.imageView.setImageResource(getArguments().getInt(IMAGE_KEY));
        }
    }

    public static class GuidePagerAdapter extends FragmentPagerAdapter {

        public static final String TAG = "GuideFragment$b";

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this for a position when it needs that page's fragment;
            // positions run from 0 to GUIDE_IMAGES.length - 1.
            return GuidePageFragment.newInstance(GUIDE_IMAGES[position], position == getCount() - 1);
        }

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }
    }

    /**
     * Whichever button closes the dialog, the guide is first marked complete and removed. A
     * positive answer then opens the system overlay-permission screen for this package, with the
     * result returned to the activity under REQUEST_CODE_OVERLAY. Any other answer turns clipboard
     * translation off in settings.
     */
    private void onOverlayPermissionResult(Activity activity, DialogInterface dialog, int which) {
        SettingsManager.getInstance(getContext()).setGuideComplete(true);
        ((MainActivity) activity).getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_guide_complete, R.anim.anim_guide_complete)
                .remove(this)
                .commitNowAllowingStateLoss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getContext().getPackageName()));
            getActivity().startActivityForResult(intent, MainActivity.REQUEST_CODE_OVERLAY);
        } else {
            SettingsManager.getInstance(getContext()).setClipboardTranslation(false, true);
        }
    }
}
