/*
 * Abstract binding for the item_word row. It holds typed references to two images and two text
 * views, plus two bindable variables: a word listener and a Word. The setters are left to the
 * concrete subclass, so setting either variable can mark it dirty and request a rebind; the
 * getters just return the stored fields. The static inflate and bind overloads all end in
 * inflateInternal or the base bind with R.layout.item_word, using the default binding component
 * unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Word;

import app.adapter.WordAdapter;

public abstract class ItemWordBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time, so it may stay null; clicks are then dropped.
   */
  @Bindable
  public WordAdapter.WordListener mListener;

  /**
   * Null is allowed, and the row's text view is then cleared.
   */
  @Bindable
  public Word mWord;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView text;

  public ItemWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView index, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.index = index;
    this.text = text;
  }

  /**
   * The concrete setter stores the value, sets its dirty bit and schedules a rebind; writing
   * mListener directly skips all of that.
   */
  public abstract void setListener(@Nullable WordAdapter.WordListener listener);

  @Nullable
  public WordAdapter.WordListener getListener() {
    return mListener;
  }

  public abstract void setWord(@Nullable Word word);

  @Nullable
  public Word getWord() {
    return mWord;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemWordBinding)inflateInternal(inflater, R.layout.item_word, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and unattached, leaving layout parameters to whatever adds the row.
    return (ItemWordBinding)inflateInternal(inflater, R.layout.item_word, null, false, bindingComponent);
  }

  public static ItemWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemWordBinding)bind(bindingComponent, view, R.layout.item_word);
  }
}
