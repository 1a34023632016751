/*
 * Shows the guide screen, inflating the activity_guide layout through BaseActivity's
 * setContentLayout, with no further setup.
 */
package com.selrilix.chinese.words.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;

import app.databinding.ActivityGuideBinding;

import ui2.BaseActivity;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {
    public final static String TAG = GuideActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_guide);
    }
}
