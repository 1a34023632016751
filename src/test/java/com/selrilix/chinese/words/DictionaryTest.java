package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.module.DictionaryModule.Translator;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;
import com.selrilix.chinese.words.ui.fragment.MainDictionaryFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.fragments.WebViewFragment;

public class DictionaryTest extends AppTestBase {

    MainActivity main;

    DictionaryFragment openDictionary() {
        completeGuide();
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, 2);
        main = startMain(intent).get();
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(screen instanceof MainDictionaryFragment);
        return (DictionaryFragment) screen.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    static List<String> loadedUrls(DictionaryFragment dic) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < dic.pagerAdapter.getCount(); i++) {
            WebViewFragment page = (WebViewFragment) dic.pagerAdapter.getItem(i);
            urls.add(page.binding == null ? null : Shadows.shadowOf(page.binding.web).getLastLoadedUrl());
        }
        return urls;
    }

    static void search(DictionaryFragment dic, String word) {
        dic.binding.searchEdit.setText(word);
        dic.binding.searchButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchLoadsEveryTabAndListsTheWord() {
        DictionaryFragment dic = openDictionary();
        // English device: Google, MDBG, WordReference (English)
        assertEquals(3, dic.binding.tabLayout.getTabCount());
        assertEquals(Translator.GOOGLE.getDisplayName(app.getResources()), dic.binding.tabLayout.getTabAt(0).getText());
        assertEquals("WordReference (English)", dic.binding.tabLayout.getTabAt(2).getText());

        search(dic, "你好 a");
        String q = "%E4%BD%A0%E5%A5%BD+a";
        List<String> expected = new ArrayList<>();
        expected.add("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/en/" + q);
        expected.add("https://www.mdbg.net/chinese/dictionary?page=worddict&wdrst=0&wdqb=" + q);
        expected.add("http://www.wordreference.com/zhen/" + q);
        assertEquals(expected, loadedUrls(dic));

        dic.binding.historyButton.performClick();
        assertEquals(View.VISIBLE, dic.binding.historyLayout.getVisibility());
        RecyclerView list = dic.binding.historyList;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("你好 a", dic.historyAdapter.items.get(0).getLabel());
    }
}
