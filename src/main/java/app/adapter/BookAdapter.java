/*
 * Shows a list of Item rows in a RecyclerView, grouped under sticky headers by category, and
 * prints a count next to each row. The counts live in a LongSparseArray keyed by item id and are
 * separate from the list, so they survive list replacement. setItems does a full refresh the first
 * time it is called. Later calls compute a DiffUtil diff that matches rows by id and rebinds them
 * when their enabled flag changes. setCount updates one stored count and rebinds only the row with
 * that id, and row clicks reach the BookListener through the data-binding handler.
 */
package app.adapter;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.selrilix.chinese.words.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.databinding.BookHeaderItemBinding;
import app.databinding.BookItemBinding;
import model.Item;
import app.BookCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> implements StickyRecyclerHeadersAdapter<BookAdapter.BookHeaderViewHolder> {

  public interface BookListener {
    void onBookClick(Item item);
    void onBookLongClick(Item item);
  }

  public static final String TAG = "b";
  public Context context;

  /**
   * Keyed by item id and kept across setItems calls, so a count set before its item is listed
   * still shows once the item arrives.
   */
  public LongSparseArray<Integer> counts;
  /**
   * Null until the first setItems call; getItemCount reports 0 while it is null.
   */
  public List<? extends Item> items;

  public BookListener listener;

  public BookAdapter(Context context, BookListener listener) {
    this.context = context;
    this.listener = listener;
    counts = new LongSparseArray<>();
  }

  @NonNull
  public List<Item> getSelectedItems() {
    // Keeps list order and returns a new ArrayList, so the caller can change the result without
    // touching the adapter's list.
    return new ArrayList<>(Stream.of(items).filter(Item::isEnabled).toList());
  }

  public int getCountById(long id) {
    // Ids with no stored count yet give 0, as their rows show.
    return counts.get(id, 0);
  }


  @Override
  public void onBindHeaderViewHolder(BookHeaderViewHolder holder, int position) {
    // The header binding receives the item at the given position, and the title text is looked up
    // from that item's category.
    holder.binding.setHeader(items.get(position));
    holder.binding.titleText.setText(
        BookCategories.getBookTitle(context, items.get(position).getCategory()));
  }

  @Override
  public void onBindViewHolder(BookViewHolder holder, int position) {
    Item item = items.get(position);
    Objects.toString(counts.get(item.getId()));
    holder.binding.setBook(item);
    // Ids with no stored count print as "( 0 )"; digits follow the default locale.
    holder.binding.countView.setText(String.format(Locale.getDefault(), "( %d )", counts.get(item.getId(), 0)));
  }

  @NonNull
  @Override
  public BookHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BookHeaderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header_books, parent, false);
    return new BookHeaderViewHolder(binding);
  }

  @NonNull
  @Override
  public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BookItemBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.item_book, parent, false);
    // Every created row shares the listener given to the constructor.
    binding.setHandler(listener);
    return new BookViewHolder(binding);
  }

  @Override
  public long getHeaderId(int position) {
    // Items whose categories have equal hash codes get the same header id, so a run of adjacent
    // items from one category sits under a single header.
    return Math.abs(items.get(position).getCategory().hashCode());
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public void setItems(final List<? extends Item> items) {
    Objects.toString(items);
    // With no previous list there is nothing to diff against, so every row is refreshed.
    if(this.items == null) {
      this.items = items;
      notifyDataSetChanged();
    } else {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
          return BookAdapter.this.items.size();
        }

        @Override
        public int getNewListSize() {
          return items.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          Item oldItem = BookAdapter.this.items.get(oldItemPosition);
          Item newItem = items.get(newItemPosition);
          // Rows are matched by id. Their contents count as equal when the enabled flag matches,
          // so a change to any other field does not rebind a row that stays in the list.
          return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
          Item oldItem = BookAdapter.this.items.get(oldItemPosition);
          Item newItem = items.get(newItemPosition);
          return oldItem.isEnabled() == newItem.isEnabled();
        }
      });
      // The callback reads the field as the old list, so the field must be replaced only after
      // calculateDiff. Rebinding triggered by dispatchUpdatesTo then reads the new list.
      this.items = items;
      result.dispatchUpdatesTo(this);
    }
  }

  /**
   * The count is always stored, even when no list is set. The row is rebound only when the value
   * actually changed, and it is located by id in the current list, whose entries may differ from
   * item in their enabled flag.
   */
  public void setCount(Item item, int count) {
    item.getName();
    int oldCount = counts.get(item.getId(), 0);
    counts.put(item.getId(), count);
    if (oldCount != count) {
      if (items != null) {
        // The row position is found by mapping the current list to ids and searching for this
        // item's id.
        notifyItemChanged(Stream.of(items).map(Item::getId).toList().indexOf(item.getId()));
      }
    }
  }

  public static class BookHeaderViewHolder extends RecyclerView.ViewHolder {
    public BookHeaderItemBinding binding;

    public BookHeaderViewHolder(BookHeaderItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public static class BookViewHolder extends RecyclerView.ViewHolder {
    public BookItemBinding binding;

    public BookViewHolder(BookItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
