/*
 * Shows the words of one dictionary in a RecyclerView under a single sticky header, which shows
 * the dictionary name and the word count. Each row shows its 1-based index. A row's text is
 * highlighted when it equals selectedWord, but only while the current dictionary equals the one
 * given at construction. A row's right-hand image is marked selected when its id is in
 * selectedIds. setWords diffs by word id and setSelectedIds diffs selection membership, so only
 * affected rows are notified.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Word;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.databinding.ItemHeaderWordsBinding;
import app.databinding.ItemWordBinding;
import model.Item;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> implements StickyRecyclerHeadersAdapter<WordAdapter.WordHeaderViewHolder> {

  public interface WordListener {
    void onWordClick(Word word);
    void onWordToggle(Word word);
    void onWordLongClick(Word word);
  }

  public static final String TAG = "f";
  /**
   * Dictionary currently shown; setDictionary updates it and also recomputes hasSelectedWord.
   */
  public Item dictionary;
  /**
   * The dictionary selectedWord belongs to, compared against each newly set dictionary.
   */
  public Item initialDictionary;
  public List<? extends Word> words;
  /**
   * Ids whose rows are marked; null means none are marked.
   */
  public List<Long> selectedIds;
  public Word selectedWord;
  public WordListener listener;
  public boolean hasSelectedWord;

  public WordAdapter(WordListener listener, Item initialDictionary, Word selectedWord) {
    this.listener = listener;
    this.initialDictionary = initialDictionary;
    this.selectedWord = selectedWord;
  }

  @Override
  public void onBindHeaderViewHolder(WordHeaderViewHolder holder, int position) {
    holder.binding.setViewModel(this.dictionary);
    // The count comes from getItemCount, so 12 words give "Name (12) ". With no dictionary the
    // header is blank.
    holder.binding.headerText.setText(this.dictionary != null ? this.dictionary.getName() + " (" + getItemCount() + ") " : "");
  }

  @Override
  public void onBindViewHolder(WordViewHolder holder, int position) {
    Word item = words.get(position);
    holder.binding.setWord(item);
    // Positions start at 0, so the first row reads "1.".
    holder.binding.index.setText(String.format(Locale.getDefault(), "%d.", position + 1));

    boolean isSelected = selectedIds != null && selectedIds.contains(item.getId());

    // The highlight needs both the dictionary check and a match on Word.equals.
    holder.binding.text.setSelected(hasSelectedWord && item.equals(selectedWord));
    holder.binding.imageRight.setSelected(isSelected);
  }

  @Override
  public WordHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemHeaderWordsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header_words, parent, false);
    return new WordHeaderViewHolder(binding);
  }

  @Override
  public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    ItemWordBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_word, parent, false);
    binding.setListener(listener);

    return new WordViewHolder(binding);
  }

  @Override
  public long getHeaderId(int position) {
    // Every row returns the same header id, so one header spans the whole list.
    return 1;
  }

  @Override
  public int getItemCount() {
    return words != null ? words.size() : 0;
  }

  public void setDictionary(Item dictionary) {
    this.dictionary = dictionary;
    // equals is called on the argument, so the dictionary must be non-null.
    hasSelectedWord = dictionary.equals(initialDictionary);
  }

  public void setSelectedIds(final List<Long> selectedIds) {
    // Old and new lists are the same words, compared position by position. Only rows whose
    // selection membership flips are reported as changed. For example, going from {5} to {5, 7}
    // rebinds just the row with id 7.
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public int getOldListSize() {
        return getItemCount();
      }

      @Override
      public int getNewListSize() {
        return getItemCount();
      }

      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
      }

      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        long idOld = words.get(oldItemPosition).getId();
        boolean isSelectedOld = WordAdapter.this.selectedIds != null
            && WordAdapter.this.selectedIds.contains(idOld);

        // At this point the field still holds the old ids and the parameter holds the new ones.
        // That is why the field is assigned only after the diff.
        boolean isSelectedNew = selectedIds != null && selectedIds.contains(idOld);
        return isSelectedOld == isSelectedNew;
      }
    });

    this.selectedIds = selectedIds;
    result.dispatchUpdatesTo(this);
  }

  public void setWords(final List<? extends Word> words) {
    Objects.toString(words);
    if(this.words == null) {
      this.words = words;
      notifyDataSetChanged();
    } else {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
          return WordAdapter.this.words.size();
        }

        @Override
        public int getNewListSize() {
          return words.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          Word oldItem = WordAdapter.this.words.get(oldItemPosition);
          Word newItem = words.get(newItemPosition);
          // Rows are matched by id. Contents always count as equal, so rows that stay are not
          // rebound and only insertions, removals and moves are dispatched.
          return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
          return true;
        }
      });
      // Replaced after calculateDiff because the callback reads the field as the old list.
      this.words = words;
      result.dispatchUpdatesTo(this);
    }
  }

  public static class WordHeaderViewHolder extends RecyclerView.ViewHolder {
    public ItemHeaderWordsBinding binding;

    public WordHeaderViewHolder(ItemHeaderWordsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public static class WordViewHolder extends RecyclerView.ViewHolder {
    public ItemWordBinding binding;

    public WordViewHolder(ItemWordBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
