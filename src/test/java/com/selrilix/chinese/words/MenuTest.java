package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ToolbarBinding;
import app.fragments.MainMenuFragment;
import app.fragments.VocabularyFragment;

public class MenuTest extends AppTestBase {

    MainActivity main;

    Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    MainMenuFragment menu() {
        return BooksTest.find(main, MainMenuFragment.class);
    }

    MainMenuFragment openMenuFromStudy() {
        completeGuide();
        main = startMain(null).get();
        ((VocabularyFragment) screen()).binding.toolbarBinding.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        return menu();
    }

    @Test
    public void menuSwitchesToTranslatorAndBack() {
        openMenuFromStudy().binding.translatorLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof TranslateFragment);
        assertNull(menu());
        ToolbarBinding toolbar = ((TranslateFragment) screen()).binding.toolbarBinding;
        assertEquals("[Translator] [Settings] [Menu] ", text(toolbar.toolbar) + buttons(toolbar.toolbar));
        toolbar.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((TranslateFragment) screen()).binding.toolbarBinding.helpButton.performClick();
        ShadowLooper.idleMainLooper();
        menu().binding.dictionaryLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof MainDictionaryFragment);
        toolbar = ((MainDictionaryFragment) screen()).binding.toolbar;
        assertEquals("[Dictionary] [Settings] [Menu] ", text(toolbar.toolbar) + buttons(toolbar.toolbar));

        main.showHelpFragment();
        ShadowLooper.idleMainLooper();
        menu().binding.vocabularyLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen() instanceof VocabularyFragment);
        assertNull(menu());
    }

    @Test
    public void closeAndTapOutsideDismissTheMenu() {
        openMenuFromStudy().binding.closeIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(menu());
        assertTrue(screen() instanceof VocabularyFragment);

        main.showHelpFragment();
        ShadowLooper.idleMainLooper();
        menu().binding.rootLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(menu());
        assertTrue(screen() instanceof VocabularyFragment);
        assertTrue(main.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }
}
