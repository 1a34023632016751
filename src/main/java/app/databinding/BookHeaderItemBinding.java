/*
 * Binds the book-header row layout to one TextView and a bindable Item. Every inflate overload
 * ends in inflateInternal with the same layout and either a given or the default binding
 * component. bind wraps a view that is already inflated. The concrete binding that comes back
 * supplies the view and implements setHeader.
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

import model.Item;

public abstract class BookHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public Item header;

  /**
   * The TextView is handed in by the subclass constructor and kept final, so it cannot be swapped
   * after construction.
   */
  public BookHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setHeader(@Nullable Item header);

  /**
   * Only reads the field, so it returns whatever the subclass setter last stored, or null before
   * any set.
   */
  @Nullable
  public Item getHeader() {
    return header;
  }

  @NonNull
  public static BookHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component; the two-argument overload then inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, together with this layout id.
    return ViewDataBinding.<BookHeaderItemBinding>inflateInternal(inflater, R.layout.item_header_books, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookHeaderItemBinding>inflateInternal(inflater, R.layout.item_header_books, null, false, component);
  }

  public static BookHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is then
    // cast to this type.
    return (BookHeaderItemBinding)bind(component, view, R.layout.item_header_books);
  }
}
