/*
 * Lists vocabulary items in a RecyclerView with sticky headers and dividers, and shows a word
 * count for each item. Data comes from an activity-scoped VocabularyViewModel: one observer
 * replaces the whole list, and one observer per vocabulary updates that item's count. A click
 * pushes WordListFragment2 for the item onto the back stack, and a long click toggles the item's
 * enabled flag through setFavorite. The hasVisibleItems checks keep at least one item with content
 * enabled.
 */
package app.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.fragment.BaseFragment;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.databinding.ListFragmentBinding;

import java.util.List;

import app.adapter.BookAdapter;
import model.Item;
import viewmodel.VocabularyViewModel;

public class WordListFragment extends BaseFragment<ListFragmentBinding>
        implements BookAdapter.BookListener {

    public static final String tag = WordListFragment.class.getSimpleName();

    public BookAdapter adapter;
    public VocabularyViewModel viewModel;
    public StickyRecyclerHeadersDecoration stickyDecoration;

    private void handleBackClick(@SuppressWarnings("unused") View v) {
        getActivity().onBackPressed();
    }

    /**
     * Headers are rebuilt after the items change, so stale sticky headers are not drawn.
     */
    private void updateItems(List<? extends Item> items) {
        adapter.setItems(items);
        stickyDecoration.invalidateHeaders();
    }

    private void updateItemCount(final Item item, Integer itemCount) {
        adapter.setCount(item, itemCount);
    }

    /**
     * Each call adds its own observer tied to this fragment's lifecycle and updates only that
     * item's count.
     */
    private void observeItem(final Item item) {
        viewModel.getWordCount(item.getId()).observe(this, wordCount -> {
            updateItemCount(item, wordCount);
        });
    }

    @Override
    public void onBookClick(Item item) {
        // Action should only fire if we're at least STARTED
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // add, not replace, keeps this list under the new fragment; the four animations cover
            // enter, exit, pop-enter and pop-exit.
            WordListFragment2 f = WordListFragment2.newInstance(item.getId());
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right, R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right)
                    .add(R.id.fragment,
                            f, null).addToBackStack(WordListFragment2.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBookLongClick(Item item) {

        // Enabling a disabled item is always allowed. Disabling is allowed only if another
        // selected item would still show content. For example, with only items 1 and 3 enabled and
        // item 1 holding 0 words, a long click on item 3 is ignored.
        if (!item.isEnabled() || hasVisibleItemsWithout(item)) {
            viewModel.setFavorite(item.getId(), !item.isEnabled());
        }
    }

    /**
     * Selected item 1 alone with a count of 0 counts as nothing visible. For example, [1] with
     * count 0 gives false, [1] with count 4 gives true, and [1, 3] gives true.
     */
    public final boolean hasVisibleItems() {
        List<Item> selected = adapter.getSelectedItems();

        if (selected.size() == 1 && selected.get(0).getId() == 1
                && adapter.getCountById(1) == 0) {
            //noinspection SimplifiableIfStatement
            return false;
        }

        return selected.size() > 0;
    }

    public final boolean hasVisibleItemsWithout(Item item) {
        List<Item> selected = adapter.getSelectedItems();
        // The same test as hasVisibleItems, run on the selection with this item taken out.
        selected.remove(item);

        if (selected.size() == 1 && selected.get(0).getId() == 1
                && adapter.getCountById(1) == 0) {
            //noinspection SimplifiableIfStatement
            return false;
        }

        return selected.size() > 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get this same instance.
        this.viewModel = ViewModelProviders.of(getActivity()).get(VocabularyViewModel.class);

        // Fades the empty container's background from transparent to half-opaque black (alpha 0x80
        // of 0xFF) over 300 ms, after a 250 ms delay; a tap on it goes back.
        ObjectAnimator animator = ObjectAnimator
                .ofObject(binding.emptyContainer, "backgroundColor", new ArgbEvaluator(),
                        0x00000000, 0x80000000);
        animator.setStartDelay(250);
        animator.setDuration(300);
        animator.start();

        binding.emptyContainer.setOnClickListener(this::handleBackClick);

        observeData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        inflateBinding(inflater, R.layout.fragment_list, container);

        adapter = new BookAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        stickyDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(stickyDecoration);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs only once the list has items, because an empty adapter means the data has not
        // arrived yet.
        if (adapter.getItemCount() > 0 && !hasVisibleItems()) {

            // Nothing would be shown otherwise, so enable item 2
            viewModel.setFavorite(2, true);
        }
    }

    public final void observeData() {
        // The fragment is the lifecycle owner, so these observers stop when it is destroyed.
        viewModel.getVocabularyItems().observe(this, this::updateItems);

        Stream.of(viewModel.getVocabularies()).forEach(this::observeItem);
    }
}
