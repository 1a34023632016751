/*
 * Lists the words of one word book, whose id comes from the fragment arguments. onCreateView
 * builds a WordAdapter seeded with SettingsManager's current book and word, with sticky headers
 * and dividers; onActivityCreated then gets FavoritesViewModel and observes the book, its words
 * and the favourite ids, each feeding the adapter. As the adapter's listener it opens a
 * DictionaryPopupFragment on click, flips the favourite on toggle, and on long click restarts
 * MainActivity with that word.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrilix.chinese.words.R;
import model.Item;
import com.selrilix.chinese.words.model.Word;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.SettingsManager;
import app.adapter.WordAdapter;
import app.databinding.WordListFragmentBinding;

import java.util.Collections;
import java.util.List;

import viewmodel.FavoritesViewModel;

/**
 * <p>단어장의 단어 목록 화면</p>
 */
public class WordListFragment2 extends BaseFragment<WordListFragmentBinding> implements WordAdapter.WordListener {

    public static final String TAG = WordListFragment2.class.getSimpleName();

    public static final String KEY_BOOK_ID = "book_id";

    public FavoritesViewModel viewModel;

    public WordAdapter adapter;
    /**
     * This is SettingsManager's current word, read in onCreateView; onWordsLoaded scrolls the list
     * to just above it.
     */
    public Word selectedWord;

    public static WordListFragment2 newInstance(long bookId) {
        WordListFragment2 fragment = new WordListFragment2();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_BOOK_ID, bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onBookChanged(Item item) {
        adapter.setDictionary(item);
    }

    private void onWordsLoaded(List<? extends Word> words) {
        // A shuffle value of 1 sorts by pinyin, ignoring case, so "ni" and "Ai" become "Ai", "ni";
        // any other value keeps the order the view model gave.
        Integer shuffleType = SettingsManager.getInstance(getContext()).getShuffleLiveData().getValue();
        if(shuffleType == 1) {
            Collections.sort(words, (o1, o2) -> o1.getPinyin().compareToIgnoreCase(o2.getPinyin()));
        }
        adapter.setWords(words);

        // indexOf matches with equals. For example, index 10 scrolls to 9, leaving one word above
        // the selected one; index 0 is already at the top, and -1 (not found) does not scroll.
        int index = words.indexOf(selectedWord);
        if(index > 0) {
            binding.recyclerView.getLayoutManager().scrollToPosition(index-1);
        }
    }

    @Override
    public void onWordClick(Word word) {
        // observeUser(true) pairs with the observeUser(false) in
        // DictionaryPopupFragment.onDestroyView.
        if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }

        // Only the word's Chinese text goes into the model passed to the popup.
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = word.getChinese();

        DictionaryPopupFragment fragment = DictionaryPopupFragment.newInstance(model);
        // The popup is added, not replaced, over R.id.root, so the list stays underneath it; the
        // back stack entry lets Back or the popup's close button remove it, sliding up on enter
        // and down on pop.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_up, 0, 0, R.anim.anim_slide_out_down)
                .add(R.id.root, fragment)
                .addToBackStack(DictionaryPopupFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onWordToggle(Word word) {
        // The new state is the opposite of the view model's current favourite flag for this word
        // id.
        viewModel.setWordFavorite(word, !viewModel.isFavorite(word.getId()));
    }

    @Override
    public void onWordLongClick(Word word) {
        // This finishes the current activity, then starts MainActivity with start_screen 0 and the
        // word; CLEAR_TOP drops activities above an existing MainActivity.
        getActivity().finish();

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("start_screen", 0);
        intent.putExtra("Word", word);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(FavoritesViewModel.class);

        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
        binding.toolbar.titleText.setText(R.string.str_word_list_dialog_title);

        // A missing book id falls back to 0.
        observeWords(getArguments().getLong(KEY_BOOK_ID, 0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_word_list, container);

        Item selectedBook = SettingsManager.getInstance(getContext()).getCurrentBook();
        selectedWord = SettingsManager.getInstance(getContext()).getCurrentWord();
        adapter = new WordAdapter(this, selectedBook, selectedWord);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);

        return binding.getRoot();
    }

    public final void observeWords(long vocabulary) {
        // Three sources are observed separately: the book, its words, and the favourite ids, which
        // the adapter marks as the selected ids.
        viewModel.observeVocabulary(vocabulary).observe(this, this::onBookChanged);
        viewModel.getWordsByVocabulary(vocabulary).observe(this, this::onWordsLoaded);
        viewModel.getFavoriteIds().observe(this, this::onFavoriteIdsChanged);
    }

    /**
     * The favourite ids arrive as a raw List and are handed to the adapter as its selected ids.
     */
    private void onFavoriteIdsChanged(List favoriteIds) {
        adapter.setSelectedIds(favoriteIds);
    }

}
