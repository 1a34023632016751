/*
 * Binds the dictionary-history row layout: a time TextView, a word TextView, and two bindable
 * variables, a click listener and a Timestamped item. Each inflate or bind overload ends in a
 * library call keyed by the same layout. The subclass implements both setters and decides how
 * changes reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import model.Timestamped;

public abstract class DictionaryHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView wordView;

  /**
   * In DictionaryHistoryItemWithListenerBinding this field is read at click time rather than while
   * views are bound.
   */
  @Bindable
  public DictionaryFragment.HistoryAdapter.HistoryClickListener mListener;

  @Bindable
  public Timestamped mItem;

  /**
   * The TextViews must be passed as time, then word; both have the same type, so swapping them
   * compiles but fills each field with the other view.
   */
  public DictionaryHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeView, TextView wordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.wordView = wordView;
  }

  public abstract void setListener(@Nullable DictionaryFragment.HistoryAdapter.HistoryClickListener listener);

  @Nullable
  public DictionaryFragment.HistoryAdapter.HistoryClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract like setListener, so storing the value and scheduling a rebind are left to the
   * subclass.
   */
  public abstract void setItem(@Nullable Timestamped item);

  /**
   * Returns the stored field; it is null until setItem runs.
   */
  @Nullable
  public Timestamped getItem() {
    return mItem;
  }

  @NonNull
  public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit root and attach flag go straight through to inflateInternal with this layout.
    return ViewDataBinding.<DictionaryHistoryItemBinding>inflateInternal(inflater, R.layout.item_dictionary_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DictionaryHistoryItemBinding>inflateInternal(inflater, R.layout.item_dictionary_history, null, false, component);
  }

  public static DictionaryHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding for the view before the cast.
    return (DictionaryHistoryItemBinding)bind(component, view, R.layout.item_dictionary_history);
  }
}
