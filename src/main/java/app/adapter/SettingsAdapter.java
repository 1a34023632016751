/*
 * Shows SettingItem rows in a RecyclerView under sticky headers, one for each category. Each row
 * gets its whole SettingItem through data binding, and each header shows the category text.
 * setSettings refreshes everything the first time it is called. Later calls diff the old and new
 * lists, using the title as each row's key.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.databinding.ItemHeaderSettingsBinding;
import app.databinding.SettingItemBinding;
import model.SettingItem;

import java.util.List;
import java.util.Objects;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingViewHolder> implements StickyRecyclerHeadersAdapter<SettingsAdapter.SettingsHeaderViewHolder> {

  public static final String TAG = "e";

  /**
   * Null until the first setSettings call; getItemCount reports 0 while it is null.
   */
  public List<SettingItem> settings;

  public SettingsAdapter() {
  }

  @Override
  public void onBindHeaderViewHolder(SettingsHeaderViewHolder holder, int position) {
    holder.binding.setModel(settings.get(position));
    // The category value is used directly as the header title.
    holder.binding.titleView.setText(settings.get(position).getCategory());
  }

  @Override
  public SettingsHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemHeaderSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header_settings, parent, false);
    return new SettingsHeaderViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(SettingViewHolder holder, int position) {
    SettingItem setting = settings.get(position);
    Objects.toString(setting);
    holder.binding.setItem(setting);
  }

  @Override
  public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    SettingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_setting, parent, false);

    return new SettingViewHolder(binding);
  }

  @Override
  public long getHeaderId(int position) {
    // Adjacent settings whose categories have equal hash codes share one header, so each
    // category's entries need to be contiguous to get a single header.
    return Math.abs(settings.get(position).getCategory().hashCode());
  }

  @Override
  public int getItemCount() {
    return settings != null ? settings.size() : 0;
  }

  public void setSettings(final List<SettingItem> itemList) {
    Objects.toString(itemList);
    // With no previous list there is nothing to diff against, so all rows are refreshed.
    if(this.settings == null) {
      this.settings = itemList;
      notifyDataSetChanged();
    } else {
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
          return SettingsAdapter.this.settings.size();
        }

        @Override
        public int getNewListSize() {
          return itemList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
          SettingItem oldItem = SettingsAdapter.this.settings.get(oldItemPosition);
          SettingItem newItem = itemList.get(newItemPosition);
          // Titles serve as row keys, and equals is called on the old item's title, so titles must
          // be non-null.
          return oldItem.getTitle().equals(newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
          SettingItem oldItem = SettingsAdapter.this.settings.get(oldItemPosition);
          SettingItem newItem = itemList.get(newItemPosition);
          // Switching only the checked state keeps the row matched but marks it changed, so just
          // that row is rebound. Old descriptions must be non-null because equals is called on
          // them.
          return oldItem.getTitle().equals(newItem.getTitle())
              && oldItem.getDescription().equals(newItem.getDescription())
              && oldItem.isChecked() == newItem.isChecked()
              ;
        }
      });
      // The field is replaced after the diff because the callback reads it as the old list.
      // Rebinding started by dispatchUpdatesTo then sees the new list.
      this.settings = itemList;
      result.dispatchUpdatesTo(this);
    }
  }

  public static class SettingsHeaderViewHolder extends RecyclerView.ViewHolder {
    public ItemHeaderSettingsBinding binding;

    public SettingsHeaderViewHolder(ItemHeaderSettingsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }


  public static class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingItemBinding binding;

    public SettingViewHolder(SettingItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
