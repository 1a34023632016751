/*
 * Shows the splash drawable as a plain view and at once starts MainActivity in a new task, with
 * the activities above it cleared and no transition animation.
 */
package com.selrilix.chinese.words.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;

import ui2.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundResource(R.drawable.splash);
        setContentView(view);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Zero for both resources also suppresses this activity's own transition.
        overridePendingTransition(0, 0);
    }
}
