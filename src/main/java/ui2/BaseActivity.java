/*
 * Base activity that applies the saved theme before creation and gives subclasses a data binding.
 * onCreate picks the style from SettingsManager, makes the window background transparent when the
 * AppTheme style is translucent, resets the last pause time, and only then calls the superclass.
 * Subclasses call setContentLayout afterwards to fill binding.
 */
package ui2;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorel.admanager.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.ui.SettingsActivity;
import com.selrilix.chinese.words.ui.Theme;

import app.SettingsManager;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public static final String TAG = "a";
    /**
     * Stays null until setContentLayout runs.
     */
    public B binding;

    public final void setContentLayout(int layoutRes) {
        binding = DataBindingUtil.setContentView(this, layoutRes);
    }

    @Override
    public void onBackPressed() {
        // Fragments get the back press first; the activity pops or finishes only when UiUtils
        // reports that the press was not handled.
        if (!UiUtils.handleBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Theme theme = SettingsManager.getInstance(this).getThemeLiveData().getValue();

        // Settings screen uses its own style variant of the theme
        int styleId = this instanceof SettingsActivity ? theme.getPreferenceStyle() : theme.getStyleResId();
        setTheme(styleId);

        // The flag is read from AppTheme itself, not from the style just applied, and defaults to
        // false when the attribute is absent.
        TypedArray a = getTheme().obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.windowIsTranslucent});
        boolean windowIsTranslucent = a.getBoolean(0, false);
        a.recycle();
        if (windowIsTranslucent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        SettingsManager.getInstance(this).setLastPauseTime(0L);
        super.onCreate(savedInstanceState);
    }
}
