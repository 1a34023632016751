/*
 * Drives the book list and a book's word list inside a MainActivity started as a returning user,
 * with each test running on a new install. openBooks reaches the book list from the study screen's
 * toolbar and waits until four books and their counts have loaded; bookRow and wordRow force a
 * layout so that rows have view holders; openBook taps a row and waits for its words. The tests
 * check the row counts and category headers, the mark on the word being studied, the dictionary
 * popup, the restart into study, the rule that keeps one book switched on, and how starring a word
 * feeds book 1.
 */
package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.SettingsManager;
import app.adapter.BookAdapter;
import app.adapter.WordAdapter;
import app.databinding.BookItemBindingImpl;
import app.databinding.ItemWordBindingImpl;
import app.fragments.DictionaryPopupFragment;
import app.fragments.VocabularyFragment;
import app.fragments.WordListFragment;
import app.fragments.WordListFragment2;

public class BooksTest extends AppTestBase {

    /**
     * Searches only the activity's top-level fragments and gives the first one of the type, or
     * null; fragments nested inside others are not found.
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Set by openBooks, so openBooks must run before openBook or any back press in a test.
     */
    MainActivity main;

    WordListFragment openBooks() {
        completeGuide();
        main = startMain(null).get();
        VocabularyFragment study = find(main, VocabularyFragment.class);
        study.binding.toolbarBinding.listButton.performClick();
        ShadowLooper.idleMainLooper();
        WordListFragment books = find(main, WordListFragment.class);
        // Room fills both the items and their counts on its own threads; waiting for both keeps a
        // row from being bound before its count exists.
        await(() -> books.adapter.getItemCount() == 4 && books.adapter.counts.size() == 4);
        return books;
    }

    /**
     * Matches the book id rather than the position. RecyclerView has view holders only after a
     * layout, so it is measured and laid out here; an unknown id returns null and the caller fails
     * at once.
     */
    BookItemBindingImpl bookRow(WordListFragment books, long id) {
        RecyclerView list = books.binding.recyclerView;
        for (int i = 0; i < books.adapter.getItemCount(); i++) {
            if (books.adapter.items.get(i).getId() == id) {
                // Zero specs are MeasureSpec.UNSPECIFIED with size 0, so the list measures to its
                // own content; the 480 by 1600 layout then lays out the rows.
                list.measure(0, 0);
                list.layout(0, 0, 480, 1600);
                return (BookItemBindingImpl) ((BookAdapter.BookViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        return null;
    }

    WordListFragment2 openBook(WordListFragment books, long id) {
        // The click goes to the view the row's binding calls mboundView1; the word list is ready
        // only once its adapter has both words and their book.
        bookRow(books, id).mboundView1.performClick();
        ShadowLooper.idleMainLooper();
        WordListFragment2 words = find(main, WordListFragment2.class);
        await(() -> words.adapter.words != null && words.adapter.dictionary != null);
        return words;
    }

    WordAdapter.WordViewHolder wordRow(WordListFragment2 words, int position) {
        RecyclerView list = words.binding.recyclerView;
        list.measure(0, 0);
        // 4000 pixels tall so rows far down a twelve-word book still get holders; a position
        // outside the laid-out area would return null.
        list.layout(0, 0, 480, 4000);
        return (WordAdapter.WordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void booksOpenTheirWordsAndAWordGoesToStudy() {
        WordListFragment books = openBooks();
        // Counts show as "( n )": book 2 holds 12 words, and book 1 is empty on a new install.
        assertEquals("( 12 )", bookRow(books, 2).countView.getText().toString());
        assertEquals("( 0 )", bookRow(books, 1).countView.getText().toString());
        // books 2 and 3 share their category header, book 4 has its own
        BookAdapter adapter = books.adapter;
        // Adapter positions are book id minus one, so positions 1 and 2 are books 2 and 3, and
        // position 3 is book 4.
        assertEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        assertFalse(adapter.getHeaderId(2) == adapter.getHeaderId(3));
        BookAdapter.BookHeaderViewHolder header = adapter.onCreateHeaderViewHolder(books.binding.recyclerView);
        adapter.onBindHeaderViewHolder(header, 1);
        assertEquals(app.getString(R.string.str_bookcat_schoolCuriculum), header.binding.titleText.getText().toString());

        WordListFragment2 words = openBook(books, 2);
        assertEquals(12, words.adapter.getItemCount());
        assertEquals(2, words.adapter.dictionary.getId());
        // the word being studied is marked
        Word current = SettingsManager.getInstance(app).getCurrentWord();
        int index = words.adapter.words.indexOf(current);
        // The word from settings is located with indexOf, which relies on Word.equals; its row's
        // text view is selected.
        assertTrue(wordRow(words, index).binding.text.isSelected());

        // the left icon opens the dictionary popup for the word's characters
        wordRow(words, 0).binding.imageLeft.performClick();
        ShadowLooper.idleMainLooper();
        DictionaryPopupFragment popup = DictionaryPopupTest.findPopup(words.getChildFragmentManager());
        List<String> urls = DictionaryTest.loadedUrls((DictionaryFragment) popup.getChildFragmentManager().findFragmentById(R.id.fragment));
        // Page 1 is the MDBG query, which ends with the URL-encoded Chinese of the first word in
        // the list.
        assertTrue(urls.get(1), urls.get(1).endsWith("wdqb=" + DictionaryTest.encoded(words.adapter.words.get(0).getChinese())));

        // a click on the row reopens the study screen with that word
        Word picked = words.adapter.words.get(3);
        ((ItemWordBindingImpl) wordRow(words, 3).binding).itemLayout.performClick();
        // The tap finishes this activity and asks for a new MainActivity with start screen 0.
        // Robolectric does not launch started activities, so the test starts that intent itself.
        assertTrue(main.isFinishing());
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(0, next.getIntExtra(MainActivity.START_SCREEN_EXTRA, -1));
        MainActivity again = startMain(next).get();
        VocabularyFragment study = find(again, VocabularyFragment.class);
        await(() -> study.currentWord != null);
        assertEquals(picked.getId(), study.currentWord.getId());
    }

    @Test
    public void lastVisibleBookStaysOn() {
        WordListFragment books = openBooks();
        // books 1 (no favourites yet) and 2 are on: book 2 can't be switched off
        bookRow(books, 2).icon.performClick();
        await(() -> books.adapter.getSelectedItems().size() == 2);
        assertTrue(books.adapter.items.get(1).isEnabled());

        // Switching book 3 on first makes three, so book 2 can then go off and the count drops
        // back to two.
        bookRow(books, 3).icon.performClick();
        await(() -> books.adapter.getSelectedItems().size() == 3);
        bookRow(books, 2).icon.performClick();
        await(() -> books.adapter.getSelectedItems().size() == 2);
        assertFalse(books.adapter.items.get(1).isEnabled());
        // now book 3 is the last one beside the empty favourites
        bookRow(books, 3).icon.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(books.adapter.items.get(2).isEnabled());
    }

    @Test
    public void aSwitchedOffFavouritesBookShowsItsNewCount() {
        WordListFragment books = openBooks();
        // Favourites is switched off first, to show that its count still updates after a word is
        // starred in book 2 and back returns to the list.
        bookRow(books, 1).icon.performClick();
        await(() -> !books.adapter.items.get(0).isEnabled());
        WordListFragment2 words = openBook(books, 2);
        wordRow(words, 0).binding.imageRight.performClick();
        main.onBackPressed();
        await(() -> "( 1 )".contentEquals(bookRow(books, 1).countView.getText()));
    }

    @Test
    public void aTapOnTheBoxOpensTheBookAndLeavesItsTick() {
        WordListFragment books = openBooks();
        BookItemBindingImpl row = bookRow(books, 2);
        View box = row.selected;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are sent to the row at a point inside its checkbox. The row opens the book,
        // and the box and book 2 both stay on.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.mboundView1.dispatchTouchEvent(MotionEvent.obtain(now, now, action, box.getLeft() + 5, box.getTop() + 5, 0));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(row.selected.isChecked());
        assertTrue(books.adapter.items.get(1).isEnabled());
        assertNotNull(find(main, WordListFragment2.class));
    }

    @Test
    public void starMakesAFavouriteThatBookOneLists() {
        SettingsManager.getInstance(app).setShuffle(1, true);
        WordListFragment books = openBooks();
        WordListFragment2 words = openBook(books, 2);
        // shuffle 1 sorts by pinyin
        List<String> pinyin = new ArrayList<>();
        // Collects the pinyin in the order shown and compares it with a case-insensitive sort of
        // the same list.
        for (Word w : words.adapter.words) pinyin.add(w.getPinyin());
        List<String> sorted = new ArrayList<>(pinyin);
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, pinyin);

        Word word = words.adapter.words.get(2);
        wordRow(words, 2).binding.imageRight.performClick();
        // The favourite is saved on Room's threads, so the test waits for the view model before it
        // checks the star's selected state.
        await(() -> words.viewModel.isFavorite(word.getId()));
        assertTrue(wordRow(words, 2).binding.imageRight.isSelected());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        await(() -> "( 1 )".contentEquals(bookRow(books, 1).countView.getText()));

        // Book 1 now lists exactly the starred word, and a second tap on the star removes it.
        WordListFragment2 favourites = openBook(books, 1);
        assertEquals(1, favourites.adapter.getItemCount());
        assertEquals(word.getId(), favourites.adapter.words.get(0).getId());
        // the star again takes it off
        wordRow(favourites, 0).binding.imageRight.performClick();
        await(() -> favourites.adapter.getItemCount() == 0);
    }
}
