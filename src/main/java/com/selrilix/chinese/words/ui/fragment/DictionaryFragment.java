/*
 * Dictionary screen with three parts: a search box with history, a handwriting panel that sends
 * strokes for recognition and offers candidate words, and a tab pager of translators that receives
 * each query. onActivityCreated wires these in a fixed order: the view model first, then search,
 * handwriting and tabs, then an optional initial word from the arguments. Searches go through
 * performSearch, which passes the term to the pager adapter and saves typed input to history. The
 * translator order is rebuilt whenever settings report a dictionary change, and a screen-off
 * broadcast closes the handwriting panel until the view is destroyed.
 */
package com.selrilix.chinese.words.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.UiUtils;
import com.selrilix.chinese.words.module.DictionaryModule;
import com.selrilix.chinese.words.ui.MainActivity;

import app.adapter.TranslatorPagerAdapter;
import app.ApiProvider;
import app.SettingsManager;
import app.databinding.DictionaryFragmentBinding;
import app.databinding.DictionaryHistoryItemBinding;
import app.databinding.HolderExampleBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.SearchResult;
import model.Timestamped;
import receiver.ScreenOffReceiver;
import viewmodel.DictionaryViewModel;

import java.util.ArrayList;
import java.util.List;

public class DictionaryFragment extends BaseFragment<DictionaryFragmentBinding> implements BaseFragment.BackPressHandler {

    public static final String TAG = "DictionaryFragment";

    public TranslatorPagerAdapter pagerAdapter;
    public HistoryAdapter historyAdapter;
    public DictionaryViewModel viewModel;
    /**
     * When true, GOOGLE is moved to the front of the translator list in setupTabs and
     * onLanguagesChanged. It is read only during those calls, so it must be set before them to
     * affect the tabs.
     */
    public boolean googleFirst;
    public ExampleAdapter exampleAdapter;
    public ScreenOffReceiver screenOffReceiver;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_dictionary, container);
    }

    /**
     * Stores the model under the class's simple name. onActivityCreated reads it back with the
     * same key and searches its word without adding it to history.
     */
    public static DictionaryFragment newInstance(DictionaryModule.Model model) {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putParcelable(DictionaryModule.Model.class.getSimpleName(), model);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be obtained before setupSearch and setupTabs, because both read from the view
        // model.
        viewModel = ViewModelProviders.of(this).get(DictionaryViewModel.class);

        // The TabLayout's first child is the strip that holds the tabs. When it is a LinearLayout,
        // a divider is drawn only between adjacent tabs.
        final View tabStrip = binding.tabLayout.getChildAt(0);
        if (tabStrip instanceof LinearLayout) {
            final LinearLayout linearLayout = (LinearLayout) tabStrip;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.common_divider));
        }
        setupSearch();
        setupExamples();
        // setupTabs creates pagerAdapter, so it has to run before searchWord below, which passes
        // the query to that adapter.
        setupTabs();
        if (getArguments() != null) {
            DictionaryModule.Model model = getArguments().getParcelable(DictionaryModule.Model.class.getSimpleName());
            if (model != null) {
                searchWord(model.getWord());
            }
        }
        // The fragment is the lifecycle owner, so delivery of dictionary-change updates follows
        // the fragment's lifecycle.
        SettingsManager.getInstance(getContext()).getDictionaryChangedLiveData().observe(this, this::onLanguagesChanged);
        // Turning the screen off closes the handwriting panel. The receiver is unregistered in
        // onDestroyView, as this runs once per view.
        screenOffReceiver = new ScreenOffReceiver(this::hideExamples);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenOffReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the cursor to the end of the existing text each time the screen resumes.
        binding.searchEdit.setSelection(binding.searchEdit.getText().length());
    }

    @Override
    public boolean onBackPressed() {
        // A back press is consumed only to close an open handwriting panel; returning false leaves
        // the handling to the caller.
        if (binding.handwritingLayout.getVisibility() == View.VISIBLE) {
            hideExamples();
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupSearch() {
        binding.searchButton.setOnClickListener(this::onSearchClicked);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the text content, so clearing the box in onClearTextClick
                // also hides the clear button.
                binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
        // The button is shown here only if saved history exists; otherwise performSearch reveals
        // it after the first typed search.
        if (viewModel.getHistory().size() > 0) {
            binding.historyButton.setVisibility(View.VISIBLE);
        }
        binding.searchEdit.setOnTouchListener(this::onEditTouch);
        binding.historyButton.setOnClickListener(this::onToggleHistoryClick);
        binding.clearButton.setOnClickListener(this::onClearTextClick);
        historyAdapter = new HistoryAdapter(this::onHistoryItemClick);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.historyList.setAdapter(historyAdapter);
    }

    private boolean onEditTouch(View view, MotionEvent motionEvent) {
        // Acts only on touch release and only while the history button is visible. Returning false
        // still lets the EditText take focus and place the cursor.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && binding.historyButton.getVisibility() == View.VISIBLE) {
            showHistory();
        }
        return false;
    }

    private void onSearchClicked(View view) {
        submitSearch();
        binding.searchEdit.setSelection(binding.searchEdit.getText().length());
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; any other action returns false and gets
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    public final void setupExamples() {
        binding.handwritingButton.setOnClickListener(this::onHandwritingClick);
        binding.handwriting.closeButton.setOnClickListener(this::onCloseClick);
        binding.handwriting.clearButton.setOnClickListener(this::onHandwritingClearClick);
        binding.handwriting.undoButton.setOnClickListener(this::onHandwritingUndoClick);
        binding.handwriting.handwritingView.setListener(this::recognizeHandwriting);
        // With six columns, the adapter's fixed count of 12 cells fills exactly two rows.
        binding.handwriting.exampleList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        binding.handwriting.exampleList.setHasFixedSize(true);
        exampleAdapter = new ExampleAdapter(this::onExampleClick);
        binding.handwriting.exampleList.setAdapter(exampleAdapter);
    }

    private void onExampleClick(Example item) {
        if (item != null) {
            // The chosen candidate is appended after the existing text, not at the cursor, and the
            // panel then closes.
            binding.searchEdit.append(item.word);
            hideExamples();
        }
    }

    private void onHandwritingClick(View view) {
        binding.handwritingLayout.setVisibility(View.VISIBLE);
        binding.handwritingBackground.setVisibility(View.VISIBLE);

        // The soft keyboard is hidden while the handwriting panel is open.
        UiUtils.hideKeyboard(getContext(), binding.searchEdit);
    }

    private void onCloseClick(View view) {
        hideExamples();
    }

    private void onHandwritingClearClick(View view) {
        binding.handwriting.handwritingView.clear();

    }

    private void onHandwritingUndoClick(View view) {
        binding.handwriting.handwritingView.undo();
    }

    public final void hideExamples() {
        binding.handwritingLayout.setVisibility(View.GONE);
        binding.handwritingBackground.setVisibility(View.GONE);
        // Clearing the strokes here means the panel reopens with an empty drawing area.
        binding.handwriting.handwritingView.clear();

    }

    public final void recognizeHandwriting(List<List<Point>> handwriting) {
        if (handwriting.size() > 0) {
            // Strokes are sent as "=R <count> =S <points> x y ..."
            final StringBuilder hwrString = new StringBuilder("=R " + handwriting.size());
            for (List<Point> stroke : handwriting) {
                hwrString.append(" =S ").append(stroke.size());
                for (Point point : stroke) {
                    hwrString.append(" ").append(point.x).append(" ").append(point.y);
                }
            }

            // The request runs on the io scheduler and its result arrives on the main thread,
            // where onDataLoaded fills the grid. Failures are only logged at debug level. The
            // current time in milliseconds is passed as the first argument.
            ApiProvider.getInstance().getHandwritingApi().recognize(System.currentTimeMillis(), hwrString.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onDataLoaded, DictionaryFragment::logError);
        } else {
            // With no strokes, no request is sent and the candidate grid is emptied.
            clearExamples();

        }
    }

    public final void clearExamples() {
        // setExamples copies into the adapter's own list, so an empty list here leaves all 12
        // cells bound to null.
        exampleAdapter.setExamples(new ArrayList<>());
        exampleAdapter.notifyDataSetChanged();
    }

    private void onDataLoaded(SearchResult result) throws Exception {
        // The result content is the candidate string, separated by semicolons and commas, that
        // showExamples parses.
        showExamples(result.content);
    }

    public static void logError(Throwable t) throws Exception {
        Log.d(TAG, "readData() throwable=" + t);

    }

    public final void showExamples(String mixed) {
        Log.d(TAG, "showList() " + mixed);
        final List<Example> data = new ArrayList<>();
        // For example, "a,x;b,y;c" gives two candidates, a/x and b/y. "c" has no second field and
        // is dropped, and any field after the second is ignored.
        for (String entry : mixed.split(";")) {
            String[] fields = entry.split(",");
            if (fields.length >= 2) {
                data.add(new Example(fields[0], fields[1]));
            }
        }
        exampleAdapter.setExamples(data);
        // At most the first 12 parsed candidates can appear, because the adapter never reports
        // more cells.
        exampleAdapter.notifyDataSetChanged();
    }

    private void onHistoryItemClick(Timestamped item) {
        // Goes through submitSearch, so a picked entry is saved to history again, just like typed
        // input.
        binding.searchEdit.setText(item.getLabel());
        submitSearch();
    }

    private void onClearTextClick(View view) {
        hideHistory();
        binding.searchEdit.setText("");
    }

    private void onToggleHistoryClick(View view) {
        // The button's selected state mirrors whether the list is open; showHistory and
        // hideHistory keep the two in sync.
        if (view.isSelected()) {
            hideHistory();
        } else {
            showHistory();
        }
    }

    public final void showHistory() {
        binding.historyButton.setSelected(true);
        List<? extends Timestamped> history = viewModel.getHistory();
        // With ten or more entries, the timestamp of the tenth entry (index 9) is passed to
        // deleteHistory. The adapter then gets its own copy of the list.
        if (history.size() >= 10) {
            viewModel.deleteHistory(history.get(9).getTime());
        }
        historyAdapter.setItems(new ArrayList<>(history));
        historyAdapter.notifyDataSetChanged();
        binding.historyLayout.setVisibility(View.VISIBLE);
    }

    public final void hideHistory() {
        binding.historyButton.setSelected(false);
        binding.historyLayout.setVisibility(View.GONE);
    }

    public final void submitSearch() {
        // The keyboard and history list are dismissed even when the box is empty; only a non-empty
        // term starts a search.
        UiUtils.hideKeyboard(getContext(), binding.searchEdit);
        hideHistory();

        final String term = binding.searchEdit.getText().toString();
        if (!TextUtils.isEmpty(term)) {
            performSearch(term, true);
        }
    }

    /**
     * Used for words that come from outside the search box, such as the argument model. It neither
     * records history nor reveals the history button.
     */
    public void searchWord(String word) {
        performSearch(word, false);
    }

    public void performSearch(String term, boolean fromInput) {
        // Every translator page gets the query through the pager adapter, which must already exist
        // from setupTabs.
        pagerAdapter.setQuery(term);
        if (fromInput) {
            viewModel.saveSearchHistory(term);
            binding.historyButton.setVisibility(View.VISIBLE);
        }
    }

    public void setGoogleFirst(boolean googleFirst) {
        this.googleFirst = googleFirst;
    }

    private void onLanguagesChanged(Boolean dirty) {
        if (dirty != null && dirty) {
            // The adapter is reset and notified before the new translator list is set, then
            // notified again afterwards, so the pager is rebuilt from an empty state.
            pagerAdapter.reset();
            pagerAdapter.notifyDataSetChanged();
            ArrayList<DictionaryModule.Translator> translators = viewModel.getTranslators(getContext());
            // Same move to the front of the list as in setupTabs.
            if (googleFirst) {
                translators.remove(DictionaryModule.Translator.GOOGLE);
                translators.add(0, DictionaryModule.Translator.GOOGLE);
            }
            pagerAdapter.setTranslators(translators);
            pagerAdapter.notifyDataSetChanged();

            // TabLayout rebuilds its tabs from the adapter after each data change, which drops
            // custom views, so the single-line labels are applied again here.
            int itemCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < itemCount; i++) {
                final TextView view = new TextView(getContext());
                view.setLines(1);
                view.setSingleLine();
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_normal));
                view.setGravity(Gravity.CENTER);
                view.setText(binding.tabLayout.getTabAt(i).getText());
                binding.tabLayout.getTabAt(i).setCustomView(view);
            }
        }
    }

    public final void setupTabs() {
        binding.viewPager.setEnable(false);
        binding.tabLayout.setBackgroundColor(UiUtils.getThemeColor(getContext(), android.R.attr.windowBackground));
        // TabLayout fills its tabs from the adapter once setAdapter is called below, so
        // getTabCount afterwards counts one tab per translator.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ArrayList<DictionaryModule.Translator> translators = viewModel.getTranslators(getContext());
        // Removing and then inserting at 0 moves GOOGLE to the front. For example, [A, GOOGLE, B]
        // becomes [GOOGLE, A, B]. If GOOGLE is absent it is still added, so [A, B] becomes
        // [GOOGLE, A, B].
        if (googleFirst) {
            translators.remove(DictionaryModule.Translator.GOOGLE);
            translators.add(0, DictionaryModule.Translator.GOOGLE);
        }
        pagerAdapter = new TranslatorPagerAdapter(getChildFragmentManager(), translators, getResources());
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby translators does not rebuild their pages.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pagerAdapter);

        int itemCount = binding.tabLayout.getTabCount();
        // Each tab gets a centered, one-line TextView that ellipsizes at the end. Its pixel size
        // comes from text_size_normal, and it carries the tab's existing title.
        for (int i = 0; i < itemCount; i++) {
            final TextView view = new TextView(getContext());
            view.setLines(1);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_normal));
            view.setGravity(Gravity.CENTER);
            view.setText(binding.tabLayout.getTabAt(i).getText());
            binding.tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void onDestroyView() {
        // observeUser(false) is called only when the host is MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }
        getContext().unregisterReceiver(screenOffReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Backs the history list. items stays null until setItems, and getItemCount reports that as
     * zero. The listener goes into each item's binding, so clicks reach onHistoryItemClick.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        public static final String TAG = "DictionaryFragment$d";
        public List<Timestamped> items;
        public HistoryClickListener listener;

        public HistoryAdapter(HistoryClickListener listener) {
            this.listener = listener;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final DictionaryHistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dictionary_history, parent, false);
            binding.setListener(listener);
            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            holder.binding.setItem(items.get(position));
        }

        public void setItems(List<Timestamped> items) {
            // Keeps the given list itself; showHistory passes a fresh copy each time.
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public interface HistoryClickListener {
            void onHistorySelected(Timestamped item);
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public DictionaryHistoryItemBinding binding;

        public HistoryViewHolder(DictionaryHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Backs the candidate grid, whose cells are filled from the front of examples; any cell past
     * the end is bound to null.
     */
    public static class ExampleAdapter extends RecyclerView.Adapter<ExampleViewHolder> {

        public static final String TAG = "DictionaryFragment$c";
        /**
         * Owned by the adapter and never replaced, only cleared and refilled.
         */
        public List<Example> examples = new ArrayList<>();
        public ExampleClickListener listener;

        public ExampleAdapter(ExampleClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final HolderExampleBinding binding = DataBindingUtil.inflate(inflater, R.layout.holder_example, parent, false);
            binding.setListener(listener);
            return new ExampleViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ExampleViewHolder holder, int position) {
            // Positions beyond the parsed candidates bind null, which gives empty cells.
            holder.binding.setWord(examples.size() > position ? examples.get(position) : null);
        }

        public void setExamples(List<Example> examples) {
            // Copies the given entries, so later changes to the caller's list do not reach the
            // grid.
            this.examples.clear();
            this.examples.addAll(examples);
        }

        // The grid always shows a fixed number of cells, empty ones bound to null
        @Override
        public int getItemCount() {
            return 12;
        }

        public interface ExampleClickListener {
            void onExampleSelected(Example example);
        }
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder {
        public HolderExampleBinding binding;

        public ExampleViewHolder(HolderExampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One recognition candidate: word is the first comma field, which a click appends to the
     * search box, and meaning is the second.
     */
    public static class Example {

        public String word;
        public String meaning;

        public Example(String word, String meaning) {
            this.word = word;
            this.meaning = meaning;
        }
    }
}
