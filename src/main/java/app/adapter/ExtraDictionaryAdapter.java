/*
 * Backs a list of ExternalDictionary entries with a checkbox on each row, where the order of
 * selection matters. selectedValues holds the chosen entries' value strings in the order they were
 * picked. getView uses it to check the box and show the row's 1-based place in that order.
 * setSelected only edits that list, so a caller must refresh the adapter for rows to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilix.chinese.words.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class ExtraDictionaryAdapter extends ArrayAdapter<ExtraDictionaryAdapter.ExternalDictionary> {

  public static final String TAG = ExtraDictionaryAdapter.class.getSimpleName();

  /**
   * Values in the order they were selected. Entries are matched to items by their value string,
   * not by position.
   */
  public ArrayList<String> selectedValues = new ArrayList<>();

  public ExtraDictionaryAdapter(@NonNull Context context) {
    super(context, R.layout.item_extra_dictionary, R.id.text);
  }

  public int getSelectedCount() {
    return selectedValues != null ? selectedValues.size() : 0;
  }

  public List<String> getSelectedValues() {
    return selectedValues;
  }

  public final int getSelectionOrder(int position) {
    // The result is 1-based, so the second value picked shows 2. An unselected row gives 0.
    return selectedValues.indexOf(getItem(position).value) + 1;
  }

  public boolean isSelected(int position) {
    if (selectedValues != null) {
      return selectedValues.contains(getItem(position).value);
    } else {
      return false;
    }
  }

  public void setSelectedValues(ArrayList<String> values) {
    // Stores the list itself, so later setSelected calls change the caller's list too.
    this.selectedValues = values;
  }

  public void setSelected(int position, boolean selected) {
    if (selected) {
      selectedValues.add(getItem(position).value);
    } else {
      // Removes the first equal value, which shifts every later value down one place. With a, b
      // and c selected, removing a makes b number 1 on the next draw.
      selectedValues.remove(getItem(position).value);
    }
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    View view;
    if (convertView != null) {
      view = convertView;
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extra_dictionary, parent, false);
    }

    TextView text = view.findViewById(R.id.text);
    text.setText(getItem(position).name);

    boolean selected = isSelected(position);
    CheckBox checkBox = view.findViewById(R.id.checkbox);
    checkBox.setChecked(selected);

    TextView textView = view.findViewById(R.id.number);
    // Hiding the badge and number on unselected rows keeps a recycled view from showing an old
    // number.
    view.findViewById(R.id.round).setVisibility(selected ? View.VISIBLE : View.GONE);
    textView.setVisibility(selected ? View.VISIBLE : View.GONE);
    if (selected) {
      textView.setText(String.valueOf(getSelectionOrder(position)));
    }
    view.requestLayout();
    return view;
  }

  /**
   * Lombok generates accessors plus equals, hashCode and toString over name and value.
   */
  @Data
  public static class ExternalDictionary {
    public String name;
    public String value;

    public ExternalDictionary(String name, String value) {
      this.name = name;
      this.value = value;
    }
  }
}
