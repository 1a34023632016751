/*
 * Lists the selectable app themes, each pairing an activity style with a preference style.
 * fromIndex turns a stored position into a theme and resolves the final RANDOM entry to one of the
 * others.
 */
package com.selrilix.chinese.words.ui;

import com.selrilix.chinese.words.R;

import java.util.Random;

public enum Theme {
    WHITE(R.style.AppTheme_White, R.style.AppTheme_White_Preference),
    RED(R.style.AppTheme_Red, R.style.AppTheme_Red_Preference),
    PINK(R.style.AppTheme_Pink, R.style.AppTheme_Pink_Preference),
    ORANGE(R.style.AppTheme_Orange, R.style.AppTheme_Orange_Preference),
    GREEN(R.style.AppTheme_Green, R.style.AppTheme_Green_Preference),
    BLUE(R.style.AppTheme_Blue, R.style.AppTheme_Blue_Preference),
    CYAN(R.style.AppTheme_Cyan, R.style.AppTheme_Cyan_Preference),
    PURPLE(R.style.AppTheme_Purple, R.style.AppTheme_Purple_Preference),
    GRAY(R.style.AppTheme_Gray, R.style.AppTheme_Gray_Preference),
    LIGHT_GRAY(R.style.AppTheme_LightGray, R.style.AppTheme_LightGray_Preference),
    /**
     * RANDOM carries -1 for both styles, so it must be resolved through fromIndex before its style
     * ids are read.
     */
    RANDOM(-1, -1);

    private int mStyleResId;
    private int mPreferenceStyle;

    Theme(int mStyleResId, int mPreferenceStyle) {
        this.mStyleResId = mStyleResId;
        this.mPreferenceStyle = mPreferenceStyle;
    }

    // The last entry (RANDOM) resolves to one of the other themes.
    public static Theme fromIndex(int index) {
        final int themeIndex;
        // With 11 values, index 10 is RANDOM and nextInt(10) picks 0 to 9, so RANDOM itself is
        // never returned. An index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
        if (index == values().length - 1) {
            themeIndex = new Random().nextInt(index);
        } else {
            themeIndex = index;
        }
        return Theme.values()[themeIndex];
    }

    public int getPreferenceStyle() {
        return mPreferenceStyle;
    }

    public int getStyleResId() {
        return mStyleResId;
    }
}
