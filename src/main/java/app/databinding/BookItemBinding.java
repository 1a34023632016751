/*
 * Declares the binding type for the item_book layout: four child views passed in by a subclass,
 * plus two bindable variables, the book Item and a BookAdapter.BookListener handler. Subclasses
 * implement the two setters, while the getters just return the stored fields. The static inflate
 * and bind methods hand the item_book layout id to ViewDataBinding and cast the result to this
 * type. The overloads without a component pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.BookAdapter;
import model.Item;

import com.selrilix.chinese.words.R;

public abstract class BookItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView icon;

  @Bindable
  public Item mBook;

  @Bindable
  public BookAdapter.BookListener mHandler;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox selected;

  /**
   * The parameter order (name, selected, count, icon) differs from the field order, and count is
   * stored under the name countView.
   */
  public BookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, CheckBox selected, TextView count, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.countView = count;
    this.selected = selected;
    this.icon = icon;
  }

  public abstract void setBook(@Nullable Item book);

  @Nullable
  public Item getBook() {
    return mBook;
  }

  public abstract void setHandler(@Nullable BookAdapter.BookListener handler);

  @Nullable
  public BookAdapter.BookListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated row stays unattached, so the caller must
    // add binding.getRoot() itself.
    return (BookItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_book, null, false, bindingComponent);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; root may be null only if
    // attachToRoot is false.
    return (BookItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_book, root, attachToRoot, bindingComponent);
  }

  public static BookItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an item_book inflation, because the layout id is what selects
    // the binding class.
    return (BookItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_book);
  }
}
